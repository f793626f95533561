/*
 * Holds the signed-in user's data returned by login or registration, with getter and setter pairs.
 * The whole object is cached and passed between pages, so every field, tokens included, goes
 * wherever the bean is written. Code paths read it both as cached JSON and as a Serializable
 * extra, so renaming a field affects both forms.
 */
package com.torvero.zcx.bean;

import java.io.Serializable;

/**
 * 登录/注册返回的用户信息；整份以 JSON 存进 ACache 的 "data"，也作 Intent extra "entity"。
 */
public class LoginBean implements Serializable {

    /**
     * uid is a String here, while some other beans hold uid as an int, so compare them only after
     * converting.
     */
    private String uid;
    private int type;//用户类型
    private String phone;
    private String nickname;
    /**
     * sex reads 0 when unset, which matches neither 1 nor 2, so display code needs a third case.
     */
    private int sex;//1男 2女
    private String face;
    /**
     * logintoken and rongyun_token are kept as plain Strings and travel with every copy of this
     * bean.
     */
    private String logintoken;
    private String rongyun_token;
    /**
     * Whether null counts as empty is up to the checking code. Test both null and "" to send such
     * users to pick an industry.
     */
    private String category_id;//为空时先去选择行业

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getLogintoken() {
        return logintoken;
    }

    public void setLogintoken(String logintoken) {
        this.logintoken = logintoken;
    }

    public String getRongyun_token() {
        return rongyun_token;
    }

    public void setRongyun_token(String rongyun_token) {
        this.rongyun_token = rongyun_token;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }
}
