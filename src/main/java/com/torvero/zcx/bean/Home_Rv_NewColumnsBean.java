/*
 * Holds one knowledge-column list entry as plain fields with getter and setter pairs, plus a
 * nested type for the column's teachers. Every value is stored exactly as it is set. Nothing here
 * parses, formats or checks the price or time fields, so callers must handle the special values
 * noted on those fields themselves.
 */
package com.torvero.zcx.bean;

import java.util.List;

/**
 * 知识专栏列表项。
 */
public class Home_Rv_NewColumnsBean {

    private int id;
    private String title;
    private String description;
    private String level_icon;
    /**
     * Because price is a String, a free check has to compare text: "0" or "0.0" would not equal
     * "0.00", although they read as the same amount.
     */
    private String price;//"0.00" 为免费
    private String original_price;
    private long start_time;
    /**
     * Code that shows an update time must test for 0 first, or it will format the 0 as if it were
     * a real time. Nothing here ties this field to logs.
     */
    private long update_time;//0 表示未更新
    private long create_time;
    /**
     * logs is a plain int counter, 0 when unset, and nothing in this class keeps it in step with
     * update_time.
     */
    private int logs;//已更新篇数
    private int is_comment;//0未评价
    /**
     * teacher stays null until a setter gives it a value, so readers should null-check it.
     * getTeacher returns the same list object, so edits through it change this bean.
     */
    private List<TeacherBean> teacher;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLevel_icon() {
        return level_icon;
    }

    public void setLevel_icon(String level_icon) {
        this.level_icon = level_icon;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getLogs() {
        return logs;
    }

    public void setLogs(int logs) {
        this.logs = logs;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }

    public List<TeacherBean> getTeacher() {
        return teacher;
    }

    public void setTeacher(List<TeacherBean> teacher) {
        this.teacher = teacher;
    }

    /**
     * Holds the two strings, face and name, for one teacher of the column.
     */
    public static class TeacherBean {

        private String face;
        private String name;

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
