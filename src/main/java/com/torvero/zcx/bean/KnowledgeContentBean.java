/*
 * Content payload for columns, courses and e-books, nested in KnowledgeListBean.contents. Unlike
 * ClassLearnBean, prices, counts, status and type are strings here, while the times are longs.
 */
package com.torvero.zcx.bean;

public class KnowledgeContentBean {

    public String id;
    public String uid;
    public String category_id;
    public String category_store_id;
    public String title;
    public String price;
    public String original_price;
    public String is_coupon;
    public String ext;
    public String sales_volume;
    public String comment_count;
    public long update_time;
    public long create_time;
    public String status;
    public String thumb;
    public String nickname;
    public String level_icon;
    public String level_name;
    public String content;
    public String description;
    /**
     * Kept as a String here, while KnowledgeListBean.type, with the same listed codes, is an int
     * that drives the row layout.
     */
    public String type;//1专栏 2课程 3电子书
    public long start_time;
    public long end_time;
    /**
     * In seconds, so 5400 means 90 minutes.
     */
    public long duration;//视频时长 单位秒
    public String experts_name;
    public String video;
    public String pdfs;
    public String tag_name;
    public String table_count;
    public long line_start_time;//直播开始时间
    public long line_end_time;//直播结束时间
    public String weihou_live_id;//微吼直播ID
    public int is_one;//是否试看 1是   2否
    public String section_count;
    public String size;
    public String address;
    public String names;
    public String integral;
    public String money;//专栏金额
    public String url;//电子书路径
    public String tag_id;
}
