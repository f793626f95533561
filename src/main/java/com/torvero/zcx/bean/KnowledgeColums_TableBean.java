/*
 * Holds one column catalogue entry: an id, a title and a type code, with getter and setter pairs.
 */
package com.torvero.zcx.bean;

/**
 * 专栏目录项。
 */
public class KnowledgeColums_TableBean {

    private int id;
    private String title;
    /**
     * type defaults to 0 when unset. Only 1 is named, so code testing for free should check == 1
     * and not != 0.
     */
    private int type;//1免费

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
