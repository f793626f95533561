/*
 * Plain holder for one task row, changed only through its setters with no checks; unset Strings
 * stay null and the numbers 0.
 */
package com.torvero.zcx.bean;

/**
 * 悬赏任务列表项。
 */
public class TaskBean {

    private int id;
    private String name;
    /**
     * A String, so the amount keeps its text form and must be parsed before any arithmetic.
     */
    private String money;
    private String address;
    private long end_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }
}
