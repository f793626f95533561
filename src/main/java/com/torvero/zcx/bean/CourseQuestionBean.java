/*
 * Represents one answer option of an in-class question. question_id links the option to its
 * question.
 */
package com.torvero.zcx.bean;

/**
 * 课程随堂问题的选项。
 */
public class CourseQuestionBean {

    private int id;
    private int question_id;
    private String content;
    /**
     * Unlike the other fields, this selection flag is public and has no accessor, so callers read
     * and write it directly. It is false until set.
     */
    public boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
