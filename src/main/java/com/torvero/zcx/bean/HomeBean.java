/*
 * Collects the eight home-page sections into one object, each a list of its own bean type. There
 * is no no-argument constructor, so all eight lists are passed in at once, in order data1 to
 * data8.
 */
package com.torvero.zcx.bean;

import java.util.List;

/**
 * 首页各栏目的列表，一个 HomeBean 装下整个首页。
 */
public class HomeBean {

    /**
     * The number in each name is the only link to its section. The section meaning comes from the
     * trailing notes.
     */
    private List<Home_Rv_LiveBean> data1;//直播课
    private List<Home_Rv_RecordBean> data2;//录播课
    private List<Home_Rv_OffLineBean> data3;//线下课
    private List<Home_Rv_NewColumnsBean> data4;//最新专栏
    private List<Home_Rv_Tax_AnswerBean> data5;//税务解答
    private List<Home_Rv_BookBean> data6;//电子图书
    private List<Home_Rv_HotMallBean> data7;//热销商城
    private List<Home_Rv_Project_PlanBean> data8;//项目策划

    /**
     * Each parameter has a different element type, so passing lists in the wrong order fails to
     * compile. The lists are stored by reference, so later changes to a caller's list show up
     * here. Null arguments are kept as null.
     */
    public HomeBean(List<Home_Rv_LiveBean> data1, List<Home_Rv_RecordBean> data2, List<Home_Rv_OffLineBean> data3,
                    List<Home_Rv_NewColumnsBean> data4, List<Home_Rv_Tax_AnswerBean> data5, List<Home_Rv_BookBean> data6,
                    List<Home_Rv_HotMallBean> data7, List<Home_Rv_Project_PlanBean> data8) {
        this.data1 = data1;
        this.data2 = data2;
        this.data3 = data3;
        this.data4 = data4;
        this.data5 = data5;
        this.data6 = data6;
        this.data7 = data7;
        this.data8 = data8;
    }

    public List<Home_Rv_LiveBean> getData1() {
        return data1;
    }

    public void setData1(List<Home_Rv_LiveBean> data1) {
        this.data1 = data1;
    }

    public List<Home_Rv_RecordBean> getData2() {
        return data2;
    }

    public void setData2(List<Home_Rv_RecordBean> data2) {
        this.data2 = data2;
    }

    public List<Home_Rv_OffLineBean> getData3() {
        return data3;
    }

    public void setData3(List<Home_Rv_OffLineBean> data3) {
        this.data3 = data3;
    }

    public List<Home_Rv_NewColumnsBean> getData4() {
        return data4;
    }

    public void setData4(List<Home_Rv_NewColumnsBean> data4) {
        this.data4 = data4;
    }

    public List<Home_Rv_Tax_AnswerBean> getData5() {
        return data5;
    }

    public void setData5(List<Home_Rv_Tax_AnswerBean> data5) {
        this.data5 = data5;
    }

    public List<Home_Rv_BookBean> getData6() {
        return data6;
    }

    public void setData6(List<Home_Rv_BookBean> data6) {
        this.data6 = data6;
    }

    public List<Home_Rv_HotMallBean> getData7() {
        return data7;
    }

    public void setData7(List<Home_Rv_HotMallBean> data7) {
        this.data7 = data7;
    }

    public List<Home_Rv_Project_PlanBean> getData8() {
        return data8;
    }

    public void setData8(List<Home_Rv_Project_PlanBean> data8) {
        this.data8 = data8;
    }
}
