/*
 * Invite earnings summary: the total money as a double, the user count as a string, and the
 * invited users as a list of UsersBean.
 */
package com.torvero.zcx.bean;

import java.util.List;

public class InvitationToEarnMoneyBean {

    public double money_sum;
    public String users_count;
    public List<UsersBean> users;

    /**
     * Static nested user row. push_money and get_money_sum are strings, while add_time is a long.
     */
    public static class UsersBean {

        public String nickname;
        public String true_name;
        public String phone;
        public String face;
        public String uid;
        public int type;
        public int experts_type_id;
        public String birthday;
        public int sex;
        public long add_time;
        public String city;
        public String push_money;
        public String get_money_sum;
    }
}
