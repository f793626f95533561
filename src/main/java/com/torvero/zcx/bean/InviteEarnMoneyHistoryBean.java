/*
 * Earnings history: a double total and a time string over a list of DataBean rows.
 */
package com.torvero.zcx.bean;

import java.util.List;

public class InviteEarnMoneyHistoryBean {

    public double money;
    public String time;
    public List<DataBean> data;

    /**
     * Each row holds ids, int timestamps, a type string and its money as a String, unlike the
     * outer double.
     */
    public static class DataBean {
        public int created_at;
        public int distributionable_id;
        public int updated_at;
        public String distributionable_type;
        public String group_by;
        public int id;
        public int source_uid;
        public int uid;
        public String remark;
        public String money;
    }
}
