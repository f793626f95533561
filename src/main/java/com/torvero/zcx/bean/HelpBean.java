/*
 * One help entry. The same four fields serve both a category, which uses icon and title, and an
 * item, which uses title and content. Fields that are never set stay null.
 */
package com.torvero.zcx.bean;

/**
 * 帮助分类/帮助条目。
 */
public class HelpBean {

    private int id;
    private String icon;
    private String title;
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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
}
