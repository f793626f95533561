/*
 * Holds one risk-assessment option: an id, text, a score and a public check flag that defaults to
 * false.
 */
package com.torvero.zcx.bean;

/**
 * 风险测评选项。
 */
public class Question2Bean {

    private int id;
    private String content;
    private int grade;//分值
    /**
     * check has no accessors and is not set by anything here. Callers toggle it directly to mark
     * the chosen option.
     */
    public boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }
}
