/*
 * Holds one recorded-course entry for the home list as plain fields with getter and setter pairs.
 * Values are stored exactly as set. Duration is the only field with a unit given, and any
 * conversion for display has to happen in the caller.
 */
package com.torvero.zcx.bean;

/**
 * 首页录播课。
 */
public class Home_Rv_RecordBean {

    private int id;
    /**
     * is_one is an int flag that defaults to 0. Its allowed values are not fixed here.
     */
    private int is_one;
    private String title;
    private String thumb;
    private String level_icon;
    private String nickname;
    private String experts_name;
    private int sales_volume;
    /**
     * A display split works as follows for 3725: 3725 / 3600 gives 1 hour, the remaining 125 / 60
     * gives 2 minutes, and 125 % 60 leaves 5 seconds. A long is used here, so large totals do not
     * overflow an int.
     */
    private long duration;//时长 秒
    /**
     * table_count is a plain int, 0 when unset. Nothing here ties it to duration.
     */
    private int table_count;
    private String tag_name;
    /**
     * Prices are Strings, so any arithmetic or ordering needs parsing first. original_price is not
     * checked against price.
     */
    private String price;
    private String original_price;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_one() {
        return is_one;
    }

    public void setIs_one(int is_one) {
        this.is_one = is_one;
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

    public String getLevel_icon() {
        return level_icon;
    }

    public void setLevel_icon(String level_icon) {
        this.level_icon = level_icon;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getExperts_name() {
        return experts_name;
    }

    public void setExperts_name(String experts_name) {
        this.experts_name = experts_name;
    }

    public int getSales_volume() {
        return sales_volume;
    }

    public void setSales_volume(int sales_volume) {
        this.sales_volume = sales_volume;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getTable_count() {
        return table_count;
    }

    public void setTable_count(int table_count) {
        this.table_count = table_count;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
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
}
