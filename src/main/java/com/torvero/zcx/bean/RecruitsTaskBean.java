/*
 * Adds an int shop_uid to the inherited recruit fields; other beans here keep uid as a String.
 */
package com.torvero.zcx.bean;

/**
 * 招聘任务/我发布的职位，与职位同结构，另带发布店铺的 uid。
 */
public class RecruitsTaskBean extends DeliverBean.RecruitBean {

    private int shop_uid;

    public int getShop_uid() {
        return shop_uid;
    }

    public void setShop_uid(int shop_uid) {
        this.shop_uid = shop_uid;
    }
}
