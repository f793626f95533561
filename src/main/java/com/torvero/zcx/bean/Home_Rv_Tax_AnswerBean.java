/*
 * Holds one tax-answer entry for the home list: answer text, time and the answering user's
 * details, with getter and setter pairs. Nothing is computed or checked, and add_time is a long
 * whose unit is not fixed here.
 */
package com.torvero.zcx.bean;

/**
 * 首页税务解答。
 */
public class Home_Rv_Tax_AnswerBean {

    private int id;
    private String contents;
    private long add_time;
    private String face;
    private String nickname;
    /**
     * true_name and nickname are held side by side. Neither falls back to the other when it is
     * null, so display code must choose which to show.
     */
    private String true_name;
    private String expertise;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public String getExpertise() {
        return expertise;
    }

    public void setExpertise(String expertise) {
        this.expertise = expertise;
    }
}
