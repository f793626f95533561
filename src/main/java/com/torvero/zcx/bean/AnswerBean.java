/*
 * Holds one answer and its author: the answerer's face, nickname, true name and expertise, the
 * text contents, optional images and a voice URL, the price as text, and a nested expert record.
 * It has plain getters and setters and, unlike AnswerDetailsBean, is not Serializable.
 */
package com.torvero.zcx.bean;

import java.util.List;

/**
 * 问题下的一条回答（也用于问答列表行）。
 */
public class AnswerBean {

    private int id;
    private String face;
    private String nickname;
    private String true_name;
    private String expertise;
    private String contents;
    /**
     * This is a long, while AnswerDetailsBean.QuizBean keeps its add_time as an int.
     */
    private long add_time;
    /**
     * Kept as a String, so any arithmetic on the amount needs parsing first.
     */
    private String money;
    private List<String> img_data;
    private String voice_url;
    private ExpertUserBean expert_user;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public List<String> getImg_data() {
        return img_data;
    }

    public void setImg_data(List<String> img_data) {
        this.img_data = img_data;
    }

    public String getVoice_url() {
        return voice_url;
    }

    public void setVoice_url(String voice_url) {
        this.voice_url = voice_url;
    }

    public ExpertUserBean getExpert_user() {
        return expert_user;
    }

    public void setExpert_user(ExpertUserBean expert_user) {
        this.expert_user = expert_user;
    }

    /**
     * Exposes public fields with no accessors. uid is a String although the answer's id is an int,
     * and inquiries_discount_price is text, like money.
     */
    public static class ExpertUserBean {

        public String uid;
        public String true_name;
        public String expertise;
        public String face;
        public String inquiries_discount_price;
    }
}
