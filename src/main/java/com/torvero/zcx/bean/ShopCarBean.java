package com.torvero.zcx.bean;

import java.io.Serializable;

public class ShopCarBean implements Serializable {
    /**
     * id : 3
     * uid : 13731
     * goods_id : 1
     * spec_id : 2
     * spec_type : 1
     * spec_name : 内存32G
     * spec_name_one : 颜色银色
     * stock_num : 0
     * sales_num : 0
     * num : 1
     * status : 1
     * add_time : 1542623855
     * shop_uid : 4
     * is_integral : 0
     * integral : 0
     * integral_money : 0.00
     * name : iPhone X
     * price : 12888.00
     * discounts_price : 11888.00
     */

    public String id;
    public int uid;
    public String goods_id;
    public int spec_id;
    public int spec_type;
    public String spec_name;
    public String spec_name_one;
    public int stock_num;
    public int sales_num;
    public int num;
    public int status;
    /**
     * add_time is an int. The sample 1542623855 fits below Integer.MAX_VALUE, which is 2147483647.
     */
    public int add_time;
    public int shop_uid;
    public int is_integral;
    public int integral;
    public double integral_money;
    public String name;
    public String cover_img;
    /**
     * Doubles here, while ShoppingBean.GoodsDataBean keeps price and discounts_price as Strings.
     */
    public double price;
    public double discounts_price;
    public int is_coupon;
    /**
     * Not in the sample payload. Starts false.
     */
    public boolean check = false;
}
