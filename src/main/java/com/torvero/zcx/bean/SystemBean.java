/*
 * Plain holder for one notice: fields change only through their setters, with no checks, so unset
 * Strings are null and id and create_time are 0.
 */
package com.torvero.zcx.bean;

/**
 * 系统通知。
 */
public class SystemBean {

    private int id;
    private String title;
    private String content;
    /**
     * A long, so any epoch value fits; nothing here converts it.
     */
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
