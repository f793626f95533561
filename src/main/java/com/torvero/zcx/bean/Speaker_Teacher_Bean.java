/*
 * Plain holder for one teacher record: every field is read and written only through its own getter
 * and setter, with no validation, so id is 0 and the Strings are null until set.
 */
package com.torvero.zcx.bean;

/**
 * 主讲老师。
 */
public class Speaker_Teacher_Bean {

    private int id;
    private String name;
    private String face;
    private String description;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
