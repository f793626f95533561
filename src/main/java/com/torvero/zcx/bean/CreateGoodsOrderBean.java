/*
 * Serializable order record for one shop's goods. It nests the cart item in goods_data and the
 * delivery address in addr_data, and holds the coupon, discount, points and invoice choices. Both
 * nested beans are part of its serialized form, so Java serialization succeeds only if ShopCarBean
 * and AddressBean are Serializable as well.
 */
package com.torvero.zcx.bean;

import java.io.Serializable;

public class CreateGoodsOrderBean implements Serializable {

    public String id;
    public int uid;
    public int shop_uid;
    public String order_num;
    public int cart_order_id;
    public String money;
    public String coupon_money;
    /**
     * coupon_id starts empty and is_coupon starts at 0, so an order that never got a coupon
     * carries an empty id rather than a null one.
     */
    public String coupon_id = "";
    public int is_coupon = 0;
    public int coupon_type;
    /**
     * It starts at -1, outside both listed codes, so it marks that no type has been set.
     */
    public int discounts_type = -1;// 1抵扣 2折扣
    /**
     * A double that starts at 1 rather than 0, unlike the String money fields.
     */
    public double discounts = 1;//折扣
    public String integral_money;
    public int integral;
    public String addr_id;
    public String notes;
    public int pay_type;
    public int is_pay;
    public int status;
    public String add_time;
    public String pay_time;
    public int finish_time;
    public String cancel_notes;
    public int is_invoice;
    public int invoice_type;
    public String invoice_name;
    public String invoice_email;
    public String invoice_info;
    public String invoice_number;
    public ShopCarBean goods_data;
    public AddressBean addr_data;
    /**
     * Points-use choice, false by default; unlike the other flags it is a boolean, not an int.
     */
    public boolean isUserIntegral = false;

    /**
     * Prints nearly every field: discounts_type and discounts come near the end and is_coupon is
     * left out. The nested beans print through their own toString, or as null.
     */
    @Override
    public String toString() {
        return "CreateGoodsOrderBean{" +
                "id='" + id + '\'' +
                ", uid=" + uid +
                ", shop_uid=" + shop_uid +
                ", order_num='" + order_num + '\'' +
                ", cart_order_id=" + cart_order_id +
                ", money='" + money + '\'' +
                ", coupon_money='" + coupon_money + '\'' +
                ", coupon_id='" + coupon_id + '\'' +
                ", coupon_type=" + coupon_type +
                ", integral_money='" + integral_money + '\'' +
                ", integral=" + integral +
                ", addr_id='" + addr_id + '\'' +
                ", notes='" + notes + '\'' +
                ", pay_type=" + pay_type +
                ", is_pay=" + is_pay +
                ", status=" + status +
                ", add_time='" + add_time + '\'' +
                ", pay_time='" + pay_time + '\'' +
                ", finish_time=" + finish_time +
                ", cancel_notes='" + cancel_notes + '\'' +
                ", is_invoice=" + is_invoice +
                ", invoice_type=" + invoice_type +
                ", invoice_name='" + invoice_name + '\'' +
                ", invoice_email='" + invoice_email + '\'' +
                ", invoice_info='" + invoice_info + '\'' +
                ", invoice_number='" + invoice_number + '\'' +
                ", discounts_type=" + discounts_type +
                ", discounts=" + discounts +
                ", goods_data=" + goods_data +
                ", addr_data=" + addr_data +
                ", isUserIntegral=" + isUserIntegral +
                '}';
    }


}
