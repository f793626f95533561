package com.torvero.zcx.bean;

import java.io.Serializable;

/**
 * Serializable, and reused as SalesReturnBean.order.
 */
public class OrderListBean implements Serializable {
    /**
     * id : 17
     * uid : 13741
     * order_num : 201811221430057825
     * addr_id : 2
     * goods_id : 1
     * goods_spec_id : 2
     * goods_name : iPhone X
     * goods_spec : 内存32G
     * num : 2
     * money : 0.00
     * coupon_id : 0
     * sum_money : 0.00
     * membership_id : 0
     * is_back : 0
     * status : 1
     * add_time : 1542866470
     */

    public String id;
    public String uid;
    public String order_num;
    public String goods_name;
    public int num;
    public String money;
    public String sum_money;
    public int status;
    public String add_time;
    public String goods_cover_img;
    public String goods_spec;
    /**
     * The 0 defaults stay in place whenever the payload leaves these keys out. position does not
     * appear in the sample payload.
     */
    public int is_backable = 0;
    public int position = 0;
    public int is_back = 0;
    /**
     * id : 2
     * is_def : 0
     */

    public AddressBean addr;
}
