package com.torvero.zcx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable. order is an OrderListBean, which is Serializable too.
 */
public class SalesReturnBean implements Serializable{
    /**
     * id : 2
     * type : 1
     * money : 34999.00
     * logistics_id : 22
     * logistics_num : 123456789
     * reasons : echtj
     * status : 1
     * add_time : 1543910507
     * check_time : 0
     * check_notes : 请到线下提交
     */

    public String money;
    public String logistics_id;
    public String logistics_num;
    public String reasons;
    public int type;
    public int status;
    /**
     * id is an int here, while order.id is a String.
     */
    public int id;
    public long add_time;
    public long check_time;
    public String check_notes;
    /**
     * id : 24
     * uid : 13752
     * order_num : 2018120415520763260596
     * addr_id : 1
     * goods_id : 1
     * goods_spec_id : 1
     * goods_name : iPhone X
     * goods_spec : 内存16G
     * num : 1
     * money : 0.00
     * coupon_id : 0
     * sum_money : 0.00
     * membership_id : 0
     * is_back : 2
     * status : 2
     * add_time : 1543910113
     */

    public OrderListBean order;
    /**
     * img_data stays null when the payload omits it.
     */
    public List<String> img_data;
}
