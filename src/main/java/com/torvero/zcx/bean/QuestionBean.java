/*
 * Holds one risk-assessment question with its raw option text and its option list. Nothing here
 * parses content, so list stays null until a caller sets it. Setting list afterwards does not
 * rewrite content, so the two can drift apart.
 */
package com.torvero.zcx.bean;

import java.util.List;

/**
 * 风险测评题目；content 是选项的 JSON 数组文本，解析后放进 list。
 */
public class QuestionBean {

    private int id;
    private String title;
    private String content;
    /**
     * list is returned as the same object, so edits to an option's check flag through getList
     * change this question.
     */
    private List<Question2Bean> list;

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

    public List<Question2Bean> getList() {
        return list;
    }

    public void setList(List<Question2Bean> list) {
        this.list = list;
    }
}
