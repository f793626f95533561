/*
 * Holds a follow record with its ids and string timestamps. The profile of the user in
 * attention_user sits in a nested AttentionUserBean.
 */
package com.torvero.zcx.bean;

public class AttentionBean {

    public String id;
    public String uid;
    public String attention_id;
    public String create_time;
    public String update_time;
    public AttentionUserBean attention_user;

    /**
     * Static nested, so it is created without an enclosing AttentionBean. Prices and discount
     * prices are strings, and sex is an int.
     */
    public static class AttentionUserBean {

        public String uid;
        public String true_name;
        public String nickname;
        public String face;
        public String store_face;
        public String store_name;
        public String phone;
        public int sex;
        public String birthday;
        public String add_time;
        public String type;
        public String experts_type_id;
        public String inquiries_price;
        public String quiz_price;
        public String inquiries_discount_price;
        public String quiz_discount_price;
        public String city;
    }
}
