/*
 * Course or column list item. Most String fields default to empty rather than null, while ids,
 * counts and times are ints or longs that default to 0.
 */
package com.torvero.zcx.bean;

public class ClassLearnBean {

    public String id;
    public int category_id;
    public int uid;
    public String title="";
    public String thumb="";
    public String url="";
    public String video="";
    public String content="";
    public int sales_volume;
    public String update_time="";
    /**
     * create_time is a long while update_time is a String.
     */
    public long create_time;
    public String price="";
    /**
     * Unlike price, original_price has no default and stays null when it is not set.
     */
    public String original_price;
    public int experts_type_id;
    public String experts_name="";
    public int tag_id;
    public String tag_name="";
    public int level_id;
    public int is_one;
    public int is_comment;
    public int comment_count;
    public int make_count;
    /**
     * Uses the same codes as KnowledgeListBean.course_type.
     */
    public int type;//0专栏1专属课2专题
    public long duration;
    public String table_count="";
    public String pdfs="";
    public String nickname="";
    public String level_icon="";
    public String level_name="";
    public long start_time;
    public long end_time;

    public long line_start_time;//直播开始时间
    public long line_end_time;//直播结束时间
}
