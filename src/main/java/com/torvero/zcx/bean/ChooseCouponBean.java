/*
 * Serializable carrier for a coupon chosen for an order at list index position, with its discount
 * amount and discount type.
 */
package com.torvero.zcx.bean;

import java.io.Serializable;

public class ChooseCouponBean implements Serializable {

    public int position;
    public String coupon_id;//红包ID
    public String order_id;//订单ID
    public double discounts;//这是优惠后折扣金额
    public int discounts_type;//优惠类型 1抵扣 2折扣
    /**
     * Defaults to empty, but the constructor always overwrites it, so a null argument leaves it
     * null.
     */
    public String select_coupon_id = "";

    /**
     * The argument order differs from the field order: discounts comes before coupon_id, and
     * discounts_type comes last.
     */
    public ChooseCouponBean(int position, double discounts, String coupon_id, String order_id, String select_coupon_id, int discounts_type) {
        this.position = position;
        this.discounts = discounts;
        this.coupon_id = coupon_id;
        this.order_id = order_id;
        this.discounts_type = discounts_type;
        this.select_coupon_id = select_coupon_id;
    }
}
