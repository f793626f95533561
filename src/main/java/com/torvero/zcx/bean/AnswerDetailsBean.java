/*
 * Carries a question-and-answer detail: the question in quiz, the answer in answer, and the price
 * of viewing the answer in look_money. Java serialization requires every object it writes to be
 * Serializable, and both nested classes implement it as well. No serialVersionUID is declared, so
 * Java derives that id from each class's shape, and adding, removing or retyping fields changes
 * it.
 */
package com.torvero.zcx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 问答详情：提问 quiz 与回答 answer。
 */
public class AnswerDetailsBean implements Serializable {

    private QuizBean quiz;
    /**
     * This AnswerBean is the nested AnswerDetailsBean.AnswerBean, which shadows
     * com.torvero.zcx.bean.AnswerBean inside this file. The two classes have different fields.
     */
    private AnswerBean answer;
    private String look_money;//查看回答的价格

    public QuizBean getQuiz() {
        return quiz;
    }

    public void setQuiz(QuizBean quiz) {
        this.quiz = quiz;
    }

    public AnswerBean getAnswer() {
        return answer;
    }

    public void setAnswer(AnswerBean answer) {
        this.answer = answer;
    }

    public String getLook_money() {
        return look_money;
    }

    public void setLook_money(String look_money) {
        this.look_money = look_money;
    }

    /**
     * The question: its author's face and nickname, its text, its images, its creation time and
     * its money.
     */
    public static class QuizBean implements Serializable {

        private int id;
        private String face;
        private String nickname;
        private String contents;
        /**
         * This is an int, while the nested answer keeps add_time as a long, so code that formats
         * both times must handle each type.
         */
        private int add_time;
        private List<String> img_data;
        /**
         * The money is text, as is look_money on the outer bean.
         */
        private String money;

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

        public String getContents() {
            return contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public int getAdd_time() {
            return add_time;
        }

        public void setAdd_time(int add_time) {
            this.add_time = add_time;
        }

        public List<String> getImg_data() {
            return img_data;
        }

        public void setImg_data(List<String> img_data) {
            this.img_data = img_data;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }

    /**
     * The expert's answer: the expert's uid, face, true name, type and expertise, the text in
     * contens, images, a voice URL, the time it was added, a view count, and whether viewing has
     * been paid for.
     */
    public static class AnswerBean implements Serializable {

        private int id;
        /**
         * This is a String, while id is an int.
         */
        private String expert_uid;
        private String face;
        private String true_name;
        private String experts_type;
        private String expertise;
        private int is_look;//1已付费查看
        private long add_time;
        private int look_num;
        private List<String> img_data;
        /**
         * The field is spelled contens, so getContens and setContens carry that spelling, unlike
         * contents in QuizBean and in the top-level AnswerBean.
         */
        private String contens;
        private String voice_url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getExpert_uid() {
            return expert_uid;
        }

        public void setExpert_uid(String expert_uid) {
            this.expert_uid = expert_uid;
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

        public int getIs_look() {
            return is_look;
        }

        public void setIs_look(int is_look) {
            this.is_look = is_look;
        }

        public long getAdd_time() {
            return add_time;
        }

        public void setAdd_time(long add_time) {
            this.add_time = add_time;
        }

        public int getLook_num() {
            return look_num;
        }

        public void setLook_num(int look_num) {
            this.look_num = look_num;
        }

        public List<String> getImg_data() {
            return img_data;
        }

        public void setImg_data(List<String> img_data) {
            this.img_data = img_data;
        }

        public String getContens() {
            return contens;
        }

        public void setContens(String contens) {
            this.contens = contens;
        }

        public String getVoice_url() {
            return voice_url;
        }

        public void setVoice_url(String voice_url) {
            this.voice_url = voice_url;
        }
    }
}
