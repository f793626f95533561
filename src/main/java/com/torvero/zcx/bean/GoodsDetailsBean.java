/*
 * Full product detail: string prices, int stock and sales, shop info, an image list, embedded
 * reviews and the spec tree. goods_spec holds the first-level specs, each with its own son list,
 * so a two-level choice reads goods_spec first and then son.
 */
package com.torvero.zcx.bean;

import java.util.List;

public class GoodsDetailsBean {

    public String id;
    public String name;
    public String icon;
    public String price;
    public String discounts_price;
    public String pv;
    public String uv;
    public String intros;
    public String level_id;
    public int is_recommend;
    public String status;
    public String is_check;
    /**
     * Product-wide stock; each spec and sub-spec also carries its own stock_num.
     */
    public int stock_num;
    public int sales_num;
    public String check_note;
    public String classify_id;
    public String add_time;
    public String shop_uid;
    public int spec_type;
    public String spec_name_one;
    public String spec_name_two;
    public String cover_img;
    public String store_name;
    public String store_face;
    public int comment_num;
    public int buy_num;
    public int is_integral;
    public int integral;
    public String integral_money;
    public String ship_price;
    public int is_collect;
    public int is_del;
    public List<String> img_data;
    public List<GoodsCommentBean> goods_comment;
    public List<GoodsSpecBean> goods_spec;//商品规格参数
}
