/*
 * Carries the basic résumé fields as Strings between screens; implementing Serializable lets the
 * whole object go into an Intent extra in one piece.
 */
package com.torvero.zcx.bean;

import java.io.Serializable;

/**
 * 简历基本信息（页面间传递，extra "baseinfo"）。
 */
public class Vitae_BaseInfoBean implements Serializable {

    private String name;
    /**
     * Holds the text 男 or 女, while VitaBean.sex holds the codes 1 and 2, so moving a value between
     * the two needs a mapping.
     */
    private String sex;//男/女
    private String birthday;
    /**
     * Named edu here and education in VitaBean; workYear below likewise matches year_num, so
     * values are copied field by field.
     */
    private String edu;
    private String workYear;
    private String city;
    private String phone;
    private String email;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEdu() {
        return edu;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public String getWorkYear() {
        return workYear;
    }

    public void setWorkYear(String workYear) {
        this.workYear = workYear;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
