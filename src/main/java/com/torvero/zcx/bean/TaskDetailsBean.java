/*
 * Plain holder for one task's full record, set and read through getters and setters that do no
 * checks. It shares id, name, money, address and end_time with TaskBean in the same types, so a
 * list row and its details carry matching values.
 */
package com.torvero.zcx.bean;

/**
 * 悬赏任务详情。
 */
public class TaskDetailsBean {

    private int id;
    /**
     * A String here, unlike the int shop_uid in RecruitsTaskBean.
     */
    private String uid;//发布者
    private String nickname;
    private String name;
    private long end_time;
    private String address;
    private String notes;
    /**
     * A String, as in TaskBean.
     */
    private String money;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
