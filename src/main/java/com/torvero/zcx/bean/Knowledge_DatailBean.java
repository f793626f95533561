/*
 * Holds the full detail of a column, used for display and handed to the order page as an extra.
 * Because the bean travels as a Serializable extra, every field type and the nested teacher type
 * must also be serializable. Flags are ints that default to 0, and prices and amounts are Strings
 * kept as set. None of the getters or setters checks or converts anything.
 */
package com.torvero.zcx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 专栏详情，作 Intent extra "data" 传给下单页。
 */
public class Knowledge_DatailBean implements Serializable {

    private int id;
    /**
     * uid is an int here, while LoginBean keeps uid as a String. Comparing the two needs a
     * conversion, for example String.valueOf(uid).equals(login.getUid()).
     */
    private int uid;//店铺 uid
    private String title;
    private String thumb;
    private String description;
    private String level_icon;
    private String store_name;
    private String store_face;
    /**
     * The is_ flags read 0 when unset. A freshly built bean therefore reads as not collected and
     * not bought, and is_coupon 0 reads as no coupon allowed.
     */
    private int is_collect;//1已收藏
    private int is_buy;//1已购买
    private int is_coupon;//0不可用优惠券
    private int sales_volume;
    /**
     * price and original_price are Strings, so totals have to be parsed before arithmetic. Nothing
     * here checks that the original price is higher.
     */
    private String price;
    private String original_price;
    /**
     * start_time and end_time are longs kept as set. Nothing checks their order, and the unit is
     * not fixed here.
     */
    private long start_time;
    private long end_time;
    /**
     * qukuai_urls is a single String as received. It is not split into a list here.
     */
    private String qukuai_urls;
    /**
     * integral and money are Strings with no link to price in this class. Any use in an order
     * total is up to the caller.
     */
    private String integral;
    private String money;
    /**
     * The list must itself be serializable for the bean to pass as an extra. An ArrayList is; a
     * list type that is not would fail when the extra is written.
     */
    private List<Speaker_TeacherBean> teacher;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLevel_icon() {
        return level_icon;
    }

    public void setLevel_icon(String level_icon) {
        this.level_icon = level_icon;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_face() {
        return store_face;
    }

    public void setStore_face(String store_face) {
        this.store_face = store_face;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public int getIs_coupon() {
        return is_coupon;
    }

    public void setIs_coupon(int is_coupon) {
        this.is_coupon = is_coupon;
    }

    public int getSales_volume() {
        return sales_volume;
    }

    public void setSales_volume(int sales_volume) {
        this.sales_volume = sales_volume;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getQukuai_urls() {
        return qukuai_urls;
    }

    public void setQukuai_urls(String qukuai_urls) {
        this.qukuai_urls = qukuai_urls;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public List<Speaker_TeacherBean> getTeacher() {
        return teacher;
    }

    public void setTeacher(List<Speaker_TeacherBean> teacher) {
        this.teacher = teacher;
    }

    /**
     * Implements Serializable because it sits inside the teacher list of a Serializable bean.
     * Without it, writing a bean with a non-empty teacher list throws NotSerializableException.
     */
    public static class Speaker_TeacherBean implements Serializable {

        private String face;
        private String name;

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
