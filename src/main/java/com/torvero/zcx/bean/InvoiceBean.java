/*
 * Serializable record of the invoice and payment choices for the order at list index position. It
 * bundles the order, goods and coupon ids with the points flag and the invoice details.
 */
package com.torvero.zcx.bean;

import java.io.Serializable;

public class InvoiceBean implements Serializable {

    public int position;
    public String order_num;//订单ID
    public String coupon_id;//红包ID
    public String goods_id;//商品ID
    public int is_integral;//是否使用积分  0否 1是
    public int is_invoice;//是否开发票 0否 1是
    public int invoice_type;//1个人 2公司
    public String invoice_name;//发票抬头
    public String invoice_info;//发票内容
    public String invoice_email;//电子邮箱
    public String invoice_number;//税号

    /**
     * The argument order differs from the field order: the invoice fields come first, then
     * order_num, goods_id, coupon_id and is_integral, with invoice_number last. Swapping two
     * String arguments still compiles.
     */
    public InvoiceBean(int position, int is_invoice, int invoice_type, String invoice_name, String invoice_email, String invoice_info, String order_num, String goods_id, String coupon_id, int is_integral, String invoice_number) {
        this.position = position;
        this.is_invoice = is_invoice;
        this.invoice_type = invoice_type;
        this.invoice_name = invoice_name;
        this.invoice_email = invoice_email;
        this.invoice_info = invoice_info;
        this.order_num = order_num;
        this.goods_id = goods_id;
        this.coupon_id = coupon_id;
        this.is_integral = is_integral;
        this.invoice_number = invoice_number;
    }
}
