/*
 * One mall product card, holding an id, a name, a cover image and two prices, all as strings.
 * Since both prices are text, choosing or comparing them needs parsing first; as strings, "12"
 * sorts before "9.90". Unlike several other beans, id is a string here.
 */
package com.torvero.zcx.bean;

/**
 * 商城商品列表项。
 */
public class Home_Rv_HotMallBean {

    private String id;
    private String name;
    private String cover_img;
    private String price;
    private String discounts_price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDiscounts_price() {
        return discounts_price;
    }

    public void setDiscounts_price(String discounts_price) {
        this.discounts_price = discounts_price;
    }
}
