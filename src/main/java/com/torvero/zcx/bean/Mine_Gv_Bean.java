/*
 * Pairs a drawable resource id with a display title and supplies two fixed lists built from those
 * pairs. getUserData and getBusinessData each build a new ArrayList of twelve entries on every
 * call, so a caller can change a returned list or its items without affecting later calls. The two
 * lists share ten entries in the same order. They differ only in the seventh and eighth entries,
 * where the business list uses the p1_ic_1 and p1_ic_2 icons with different titles.
 */
package com.torvero.zcx.bean;

import com.torvero.zcx.R;

import java.util.ArrayList;
import java.util.List;

public class Mine_Gv_Bean {

    /**
     * img : R.mipmap.l1_ic_2
     * title : 我的关注
     */

    private int img;
    private String title;
    public Mine_Gv_Bean(int img, String title) {
        this.img = img;
        this.title = title;
    }
    /**
     * The order of the add calls is the order of the returned list. For example, index 0 uses
     * l1_ic_2, so inserting one line shifts every later index by one.
     */
    public static List<Mine_Gv_Bean>getUserData(){
        List<Mine_Gv_Bean> data=new ArrayList<>();
        data.add(new Mine_Gv_Bean(R.mipmap.l1_ic_2,"我的关注"));
        data.add(new Mine_Gv_Bean(R.mipmap.l1_ic_3,"我的课程"));
        data.add(new Mine_Gv_Bean(R.mipmap.l1_ic_4,"我的订单"));
        data.add(new Mine_Gv_Bean(R.mipmap.l1_ic_5,"悬赏任务"));
        data.add(new Mine_Gv_Bean(R.mipmap.l1_ic_6,"我的问答"));
        data.add(new Mine_Gv_Bean(R.mipmap.l1_ic_7,"我的项目"));
        data.add(new Mine_Gv_Bean(R.mipmap.l1_ic_8,"我的投递"));
        data.add(new Mine_Gv_Bean(R.mipmap.l1_ic_9,"我的简历"));
        data.add(new Mine_Gv_Bean(R.mipmap.l1_ic_10,"优惠券"));
        data.add(new Mine_Gv_Bean(R.mipmap.l1_ic_11,"学习经历"));
        data.add(new Mine_Gv_Bean(R.mipmap.l1_ic_12,"我的收藏"));
        data.add(new Mine_Gv_Bean(R.mipmap.l1_ic_13, "邀请赚佣金"));
        return data;
    }

    public static List<Mine_Gv_Bean> getBusinessData(){
        List<Mine_Gv_Bean> data=new ArrayList<>();
        data.add(new Mine_Gv_Bean(R.mipmap.l1_ic_2,"我的关注"));
        data.add(new Mine_Gv_Bean(R.mipmap.l1_ic_3,"我的课程"));
        data.add(new Mine_Gv_Bean(R.mipmap.l1_ic_4,"我的订单"));
        data.add(new Mine_Gv_Bean(R.mipmap.l1_ic_5,"悬赏任务"));
        data.add(new Mine_Gv_Bean(R.mipmap.l1_ic_6,"我的问答"));
        data.add(new Mine_Gv_Bean(R.mipmap.l1_ic_7,"我的项目"));
        data.add(new Mine_Gv_Bean(R.mipmap.p1_ic_1,"招聘管理"));
        data.add(new Mine_Gv_Bean(R.mipmap.p1_ic_2,"招聘任务"));
        data.add(new Mine_Gv_Bean(R.mipmap.l1_ic_10,"优惠券"));
        data.add(new Mine_Gv_Bean(R.mipmap.l1_ic_11,"学习经历"));
        data.add(new Mine_Gv_Bean(R.mipmap.l1_ic_12,"我的收藏"));
        data.add(new Mine_Gv_Bean(R.mipmap.l1_ic_13, "邀请赚佣金"));



        return data;
    }


    public int getImg() {
        return img;
    }

    /**
     * Setters change only this instance. Because each list method creates new objects, such
     * changes never show up in lists returned later.
     */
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
