/*
 * Holds one project's full details and is Serializable, as is the nested LecturerDataBean, so the
 * whole object, including lecturer_data, can go through Java serialization. Unlike MyProjectBean,
 * prices here are doubles and times are longs or ints.
 */
package com.torvero.zcx.bean;

import java.io.Serializable;
import java.util.List;

public class ProjectPlanningDetailsBean implements Serializable {
    public String id;
    public String name;
    public int integral;
    public int sales_num;
    public String intros;
    public String cover_img;
    public String classify_id;
    public int is_integral;
    public int is_collect;
    public int is_buy;
    public int is_apply;
    public int is_check;
    public String check_note;
    public String lecturer;
    public double price;
    public double discounts_price;
    public long apply_time;
    public String address;
    public String notice;
    public long end_time;
    public long start_time;
    /**
     * Defaults: store_name, coupon_id and store_face start as empty strings rather than null,
     * discounts_type starts at -1, discounts starts at 1.0, and isUserIntegral starts false.
     */
    public String store_name = "";
    public String phone;
    public int add_time;
    public String coupon_id = "";
    public int discounts_type = -1;
    public double discounts = 1.0;
    public double integral_money;
    public int is_invoice;
    public String invoice_number;
    public String invoice_name;
    public String invoice_email;
    public String invoice_info;
    public boolean isUserIntegral = false;
    public List<LecturerDataBean> lecturer_data;
    public String shop_uid;
    public String classify_name;
    public String store_face = "";
    public int status;
    public int invoice_type;


    public static class LecturerDataBean implements Serializable {
        public String head_img;
        public String nickname;
        public String introduce;
        public String id;
        public String experts_type;
        public String experts_type_id;
        public String item_id;
    }
}
