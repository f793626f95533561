/*
 * Holds one project record as plain public fields, with every scalar kept as a String, including
 * times, prices and flags, so a caller must parse values such as price or start_time before doing
 * arithmetic. The lecturers field holds LecturersBean entries with a type, nickname, head image
 * and introduction.
 */
package com.torvero.zcx.bean;

import java.util.List;

public class MyProjectBean {

    /**
     * id : 3
     * shop_uid : 13734
     * apply_time : 1544702914
     * status : 2
     * is_check : 2
     * check_note : 请到线下提交投标资料
     * sales_num : 3
     * lecturer : a:1:{i:0;s:1:"2";}
     * price : 188868.00
     * discounts_price : 155556.00
     * classify_id : 8
     * start_time : 1450100064
     * end_time : 1450883582
     */

    public String id;
    public String shop_uid;
    public String name;
    public String cover_img;
    public String notice;
    public String address;
    public String apply_time;
    public String status;
    public String is_check;
    public String check_note;
    public String intros;
    public String sales_num;
    /**
     * Kept as one String, separate from lecturers; its sample value is serialized text that
     * nothing in this class parses.
     */
    public String lecturer;
    public String price;
    public String discounts_price;
    public String classify_id;
    public String phone;
    public String start_time;
    public String end_time;
    public String add_time;
    public String is_integral;
    public String integral_money;


    /**
     * experts_type : 外语类
     * introduce : 一级建造师、高级经济师、一级证券经纪授业讲师  精通战略管理、人力资源咨询、绩效考核、薪酬体系设计、企业融资等
     */

   public List<LecturersBean> lecturers;

    public static class LecturersBean {
        public String experts_type;
        public String nickname;
        public String head_img;
        public String introduce;
    }
}
