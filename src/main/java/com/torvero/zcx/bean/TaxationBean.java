/*
 * Plain holder for one article row: an int id, a title and a long create_time, each changed only
 * through its setter.
 */
package com.torvero.zcx.bean;

/**
 * 财税文章列表项。
 */
public class TaxationBean {

    private int id;
    private String title;
    private long create_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
