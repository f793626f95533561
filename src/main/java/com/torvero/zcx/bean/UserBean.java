/*
 * Plain holder for the other party's uid, name and face, all Strings that stay null until their
 * setters run.
 */
package com.torvero.zcx.bean;

/**
 * 会话列表里显示的对方资料。
 */
public class UserBean {

    private String uid;
    private String name;
    private String face;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }
}
