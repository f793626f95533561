/*
 * Result of a cart order: one CreateGoodsOrderBean per entry in data, plus an order number and a
 * money string.
 */
package com.torvero.zcx.bean;

import java.util.List;

public class CreateShopCarOrderBean {

    public List<CreateGoodsOrderBean> data;
    public String order_num;
    public String money;

}
