/*
 * Holds a user, a user count string and a list of LogsBean entries. logs starts as an empty
 * ArrayList, so it is non-null unless it is replaced with null.
 */
package com.torvero.zcx.bean;

import java.util.ArrayList;
import java.util.List;

public class VIPDetailsBena {


    /**
     * user :
     * users_count : 0
     * logs :
     */

    public InvitationToEarnMoneyBean.UsersBean user;
    public String users_count;
    public List<LogsBean> logs = new ArrayList<>();

    public static class LogsBean {
        /**
         * pay_time : 1546395142
         * push_money : 46.20
         * num : 3
         */

        public String name;
        public long pay_time;
        public String push_money;
        public int num;
    }

}
