/*
 * Holds one received resume submission: the submission id, the applicant's shown details, the
 * position applied for and a time, with getter and setter pairs. Sex, education and years are
 * Strings shown as given, with no code mapping here. Nothing is computed or checked.
 */
package com.torvero.zcx.bean;

/**
 * 收到的简历投递。
 */
public class RecruitManageBean {

    /**
     * send_id identifies the submission itself, so the same applicant can appear under several
     * send_ids.
     */
    private int send_id;//投递 id
    private String name;
    private String head_img;
    private String sex;
    private String education;
    private String year_num;
    private String position_name;//投递的职位
    /**
     * add_time is a long kept as set. Its unit is not fixed here.
     */
    private long add_time;

    public int getSend_id() {
        return send_id;
    }

    public void setSend_id(int send_id) {
        this.send_id = send_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getYear_num() {
        return year_num;
    }

    public void setYear_num(String year_num) {
        this.year_num = year_num;
    }

    public String getPosition_name() {
        return position_name;
    }

    public void setPosition_name(String position_name) {
        this.position_name = position_name;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }
}
