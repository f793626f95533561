/*
 * Two-level product specification. Each GoodsSpecBean is a first-level option with its own price,
 * stock and image, and its son list holds second-level SonBean options with the same fields but no
 * children. Both levels have an isSelect flag that starts false to mark a pick. The toString
 * methods print the data fields only.
 */
package com.torvero.zcx.bean;

import java.util.List;

public class GoodsSpecBean {

    public String spec_id;
    public String pid;
    public String grade;
    public String goods_id;
    public String name;
    public String price;
    public String discounts_price;
    public int stock_num;//剩余库存
    public int sales_num;
    public String cover_img;
    /**
     * Second level of the tree. SonBean has no son field, so nesting stops at two levels.
     */
    public List<SonBean> son;//规格子项数据
    public boolean isSelect = false;

    /**
     * Leaves out isSelect and prints son through SonBean.toString for each child, or prints null.
     */
    @Override
    public String toString() {
        return "GoodsSpecBean{" +
                "spec_id='" + spec_id + '\'' +
                ", pid='" + pid + '\'' +
                ", grade='" + grade + '\'' +
                ", goods_id='" + goods_id + '\'' +
                ", name='" + name + '\'' +
                ", price='" + price + '\'' +
                ", discounts_price='" + discounts_price + '\'' +
                ", stock_num=" + stock_num +
                ", sales_num=" + sales_num +
                ", cover_img='" + cover_img + '\'' +
                ", son=" + son +
                '}';
    }

    /**
     * Static nested, so a SonBean holds no reference to its parent GoodsSpecBean; only its string
     * fields relate it to a parent.
     */
    public static class SonBean {

        public String spec_id;
        public String pid;
        public String grade;
        public String goods_id;
        public String name;
        public String price;
        public String discounts_price;
        public int stock_num;
        public int sales_num;
        public String cover_img;
        public boolean isSelect = false;

        /**
         * Also leaves out isSelect.
         */
        @Override
        public String toString() {
            return "SonBean{" +
                    "spec_id='" + spec_id + '\'' +
                    ", pid='" + pid + '\'' +
                    ", grade='" + grade + '\'' +
                    ", goods_id='" + goods_id + '\'' +
                    ", name='" + name + '\'' +
                    ", price='" + price + '\'' +
                    ", discounts_price='" + discounts_price + '\'' +
                    ", stock_num=" + stock_num +
                    ", sales_num=" + sales_num +
                    ", cover_img='" + cover_img + '\'' +
                    '}';
        }
    }


}
