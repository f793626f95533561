/*
 * Carries one ebook chapter as plain fields with accessors. type and is_buy are raw ints, so the
 * caller decides from them whether the chapter content can be shown.
 */
package com.torvero.zcx.bean;

/**
 * 电子书章节。
 */
public class BookCatalogBean {

    private int id;
    private String title;
    private String content;//HTML 正文
    private int type;//1免费 2付费
    private int is_buy;//0未购买
    /**
     * Stays 0 until set.
     */
    private int study_count;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public int getStudy_count() {
        return study_count;
    }

    public void setStudy_count(int study_count) {
        this.study_count = study_count;
    }
}
