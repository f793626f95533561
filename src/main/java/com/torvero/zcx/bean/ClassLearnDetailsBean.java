/*
 * Detail payload for one course. It carries the purchase, collection, trial, live and popup flags
 * along with the course fields, plus a list of Home_Rv_LiveBean entries in lists. No field has a
 * default, so absent strings and lists stay null and numbers stay 0.
 */
package com.torvero.zcx.bean;

import java.util.List;

public class ClassLearnDetailsBean {

    /**
     * The id is an int here, while ClassLearnBean keeps its id as a String.
     */
    public int id;
    public int uid;
    public int category_id;
    public String store_face;
    public String store_name;
    public String title;
    public String thumb;
    public String url;
    public String content;
    public String price;
    public String original_price;
    public int sales_volume;
    public int integral;
    public String money;
    public String video;//视频视频跟音频是同一个路径
    public String pdfs;
    public String qukuai_urls;
    /**
     * create_time, update_time and start_time are int, while end_time and the live times are long.
     */
    public int create_time;
    public int update_time;
    public int status;
    public int type;//1专题 2专属课
    public int is_coupon;
    public long duration;
    public int tag_id;
    public String nickname;
    public String level_icon;
    public String level_name;
    public int start_time;
    public long end_time;
    public String experts_name;
    public String ext;
    public String tag_name;
    /**
     * The flags use two encodings. is_one and is_collect take 1 or 2, while is_buy and tanchuang
     * take 0 or 1. A zero default therefore reads as "no" only for the last two.
     */
    public int is_one;//是否购买 1是  2否
    public int is_collect;//是否收藏 1是  2否
    public int table_count;
    public int comment_count;
    public long line_start_time;//直播开始时间
    public long line_end_time;//直播结束时间
    public String weihou_live_id;

    /**
     * The trial length is an int in seconds and is 0 when absent.
     */
    public int shikan_time;//试看时长 秒
    public int is_buy;//0否  1是
    public String names;//课程名称
    public String size;
    public String address;//课程地址
    public int tanchuang;//弹窗  0否  1是

    public List<Home_Rv_LiveBean> lists;
}
