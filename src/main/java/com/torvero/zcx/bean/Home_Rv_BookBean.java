/*
 * Describes one ebook, with listing fields (title, thumb, price) and detail fields (content,
 * purchase, collection and comment states, points deduction, store info). It implements
 * Serializable and holds only strings and primitives, so the whole object can be put in an Intent
 * as is. Prices and point amounts are strings, so arithmetic on them needs parsing. The int state
 * flags are read by comparing them with their documented codes. Unset fields stay 0 or null. Since
 * 0 is neither of is_collect's documented codes, an unset is_collect means neither collected nor
 * uncollected.
 */
package com.torvero.zcx.bean;

import java.io.Serializable;

/**
 * 电子书（列表项与详情共用，作 Intent extra "item"）。
 */
public class Home_Rv_BookBean implements Serializable {

    private int id;
    /**
     * The store's uid is an int, while the store's name and face are kept in separate fields
     * below.
     */
    private int uid;//店铺 uid
    private String title;
    private String thumb;
    private String description;
    private String content;//HTML 简介
    /**
     * The two prices are independent strings. Nothing checks that price is not above
     * original_price.
     */
    private String price;
    private String original_price;
    private String level_icon;
    private int is_collect;//1已收藏 2未收藏
    private int is_buy;//1已购买
    private int is_catalog;//0无目录
    private int is_coupon;//0不可用优惠券
    /**
     * integral and money are stored as set. Neither is computed from the other in this class.
     */
    private String integral;//可用积分
    private String money;//积分抵扣金额
    private String qukuai_urls;//区块链地址
    private String store_name;
    private String store_face;
    /**
     * Nothing ties this count to is_catalog, so the two are read separately.
     */
    private int logs;//章节数
    /**
     * A long that is not converted in this class.
     */
    private long create_time;
    private int is_comment;//0未评价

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getLevel_icon() {
        return level_icon;
    }

    public void setLevel_icon(String level_icon) {
        this.level_icon = level_icon;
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

    public int getIs_catalog() {
        return is_catalog;
    }

    public void setIs_catalog(int is_catalog) {
        this.is_catalog = is_catalog;
    }

    public int getIs_coupon() {
        return is_coupon;
    }

    public void setIs_coupon(int is_coupon) {
        this.is_coupon = is_coupon;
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

    public String getQukuai_urls() {
        return qukuai_urls;
    }

    public void setQukuai_urls(String qukuai_urls) {
        this.qukuai_urls = qukuai_urls;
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

    public int getLogs() {
        return logs;
    }

    public void setLogs(int logs) {
        this.logs = logs;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }
}
