/*
 * Grid entry with a title and either an image string or a drawable resource id. The static getData
 * builds eight fixed home-grid entries from bundled mipmap resources.
 */
package com.torvero.zcx.bean;

import com.torvero.zcx.R;

import java.util.ArrayList;
import java.util.List;

public class Home_Gv_Bean {

    private String shop_img;
    private String title;
    /**
     * Stays 0 when the String constructor is used, so getImg returns 0 for such entries.
     */
    private int img;

    public Home_Gv_Bean(String shop_img, String title) {
        this.shop_img = shop_img;
        this.title = title;
    }

    public Home_Gv_Bean(int img, String title) {
        this.img = img;
        this.title = title;
    }
    /**
     * 获取Gridview假数据
     */
    public static List<Home_Gv_Bean> getData() {

        // Each call makes a fresh list of eight items that pairs mipmap ic_3 through ic_10, in
        // order, with their titles. Position 0 is therefore ic_3 and position 7 is ic_10.
        List<Home_Gv_Bean> list = new ArrayList<>();
        list.add(new Home_Gv_Bean(R.mipmap.ic_3, "课程学习"));
        list.add(new Home_Gv_Bean(R.mipmap.ic_4, "知识专栏"));
        list.add(new Home_Gv_Bean(R.mipmap.ic_5, "电子书籍"));
        list.add(new Home_Gv_Bean(R.mipmap.ic_6, "精品商城"));
        list.add(new Home_Gv_Bean(R.mipmap.ic_7, "财税问答"));
        list.add(new Home_Gv_Bean(R.mipmap.ic_8, "财税库"));
        list.add(new Home_Gv_Bean(R.mipmap.ic_9, "项目策划"));
        list.add(new Home_Gv_Bean(R.mipmap.ic_10, "任务悬赏"));
        return list;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
