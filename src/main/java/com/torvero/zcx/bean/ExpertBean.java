/*
 * Describes one expert in a list: identity, avatar, type, specialty, answer count and two question
 * prices. uid and both prices are strings, so comparing prices or doing arithmetic on them needs
 * parsing first.
 */
package com.torvero.zcx.bean;

/**
 * 专家列表项。
 */
public class ExpertBean {

    private String uid;
    private String face;
    private String true_name;
    private String experts_type;
    private String expertise;
    /**
     * Stays 0 until set.
     */
    private int answer_num;
    /**
     * The two prices are independent. Nothing here requires the discount price to be present or
     * lower than quiz_price.
     */
    private String quiz_price;
    private String quiz_discount_price;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public String getExperts_type() {
        return experts_type;
    }

    public void setExperts_type(String experts_type) {
        this.experts_type = experts_type;
    }

    public String getExpertise() {
        return expertise;
    }

    public void setExpertise(String expertise) {
        this.expertise = expertise;
    }

    public int getAnswer_num() {
        return answer_num;
    }

    public void setAnswer_num(int answer_num) {
        this.answer_num = answer_num;
    }

    public String getQuiz_price() {
        return quiz_price;
    }

    public void setQuiz_price(String quiz_price) {
        this.quiz_price = quiz_price;
    }

    public String getQuiz_discount_price() {
        return quiz_discount_price;
    }

    public void setQuiz_discount_price(String quiz_discount_price) {
        this.quiz_discount_price = quiz_discount_price;
    }
}
