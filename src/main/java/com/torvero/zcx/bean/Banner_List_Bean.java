/*
 * Holds one banner entry as plain fields with getters and setters. The two-argument constructor
 * sets only id and img. The int fields stay 0 and item_id stays null until their setters run.
 */
package com.torvero.zcx.bean;

/**
 * 轮播图。mold 决定点击去向（1商品 2专栏 3课程 4电子书 5项目 6专家 7问答），pid 为目标 id。
 */
public class Banner_List_Bean {

    private String id;
    private String img;
    private String item_id;
    /**
     * pid only means something together with mold. Nothing here checks mold, so a value outside
     * the listed codes is stored unchanged.
     */
    private int pid;
    private int mold;
    private int course_type;//1直播 2录播 3线下
    /**
     * No values are documented for this flag here. It is 0 until set.
     */
    private int course_is_one;

    public Banner_List_Bean() {
    }

    /**
     * Use this constructor when only an id and an image are known. Every other field keeps its
     * default, either 0 or null.
     */
    public Banner_List_Bean(String id, String img) {
        this.id = id;
        this.img = img;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getMold() {
        return mold;
    }

    public void setMold(int mold) {
        this.mold = mold;
    }

    public int getCourse_type() {
        return course_type;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public int getCourse_is_one() {
        return course_is_one;
    }

    public void setCourse_is_one(int course_is_one) {
        this.course_is_one = course_is_one;
    }
}
