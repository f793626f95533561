/*
 * Holds one order's details as public fields, nesting an AddressBean, a GoodsCommentBean and a
 * list of logisticsInfo entries, each with time, ftime and context strings. Numeric fields mix
 * types: money stays a String, num, status and goods_spec_id are ints, and add_time is a long.
 */
package com.torvero.zcx.bean;

import java.util.List;

public class OrderDetailsBean {
    /**
     * id : 1
     * uid : 13734
     * order_num : 20180823111530375596
     * logistics_id : 7
     * logistics_num : 6666666
     * goods_id : 1
     * goods_spec_id : 2
     * goods_name : iPhone X
     * goods_spec : 内存32G
     * num : 1
     * money : 5668.00
     * status : 1
     * add_time : 1529920175
     */

    public String id;
    public String uid;
    public String order_num;
    public String logistics_id;
    public String logistics_num;
    public String goods_id;
    public String money;
    public int goods_spec_id;
    public String goods_name;
    public String goods_cover_img;
    public String goods_spec;
    public int num;
    public int is_back;
    public int status;
    public long add_time;
    /**
     * is_def : 0
     */

    public AddressBean addr;
    public GoodsCommentBean comment;
    /**
     * Has no initializer, so it stays null until set and must be checked before iterating.
     */
    public List<logisticsInfo> logistics_info;

    public static class logisticsInfo {
        public String time;
        public String ftime;
        public String context;

    }
}
