/*
 * Holds one logistics message: an id, a state code, a time and the goods' name, number and image,
 * with getter and setter pairs. Nothing is computed or checked.
 */
package com.torvero.zcx.bean;

/**
 * 物流消息。
 */
public class LogisticsBean {

    private int id;
    /**
     * The codes are not in delivery order: in-delivery is 5 and signed is 3. Sorting by or
     * comparing state numerically therefore does not give progress order, so map each code
     * explicitly. An unset state reads 0, which matches none of the three.
     */
    private int state;//1已发货 5派送中 3已签收
    private long time;
    private String goods_name;
    /**
     * The number is held as a String, so leading zeros and letters survive.
     */
    private String logistics_num;
    private String goods_img;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getLogistics_num() {
        return logistics_num;
    }

    public void setLogistics_num(String logistics_num) {
        this.logistics_num = logistics_num;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }
}
