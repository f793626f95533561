/*
 * Holds one row of the talent list for a multi-type adapter. getItemType picks the layout from the
 * users field alone, so the resume fields and users can both be filled while only one layout is
 * used. Salaries are Strings and nothing checks that the minimum is below the maximum. User is a
 * small nested type with an id, a name and an image.
 */
package com.torvero.zcx.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 人才列表行：简历行，或把最多三位用户放在一起的用户行（users 不为空）。
 */
public class RecruitPersonBean implements MultiItemEntity {

    private int id;
    private String name;
    private String head_img;
    private String sex;
    private String education;
    private String year_num;
    private String position_type;
    /**
     * salary_min and salary_max are Strings, so any range display or comparison needs parsing
     * first.
     */
    private String salary_min;
    private String salary_max;
    private String city;
    /**
     * users decides the row type. No limit on its size is enforced here.
     */
    private List<User> users;

    /**
     * These constants are the values getItemType returns. The adapter must register its layouts
     * under the same numbers.
     */
    public static final int TYPE_RESUME = 0;
    public static final int TYPE_USERS = 1;

    @Override
    public int getItemType() {
        // The null check comes first, so a missing list cannot throw. A null users or an empty
        // list gives TYPE_RESUME (0), and a list of any size from 1 up gives TYPE_USERS (1).
        return users != null && !users.isEmpty() ? TYPE_USERS : TYPE_RESUME;
    }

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

    public String getPosition_type() {
        return position_type;
    }

    public void setPosition_type(String position_type) {
        this.position_type = position_type;
    }

    public String getSalary_min() {
        return salary_min;
    }

    public void setSalary_min(String salary_min) {
        this.salary_min = salary_min;
    }

    public String getSalary_max() {
        return salary_max;
    }

    public void setSalary_max(String salary_max) {
        this.salary_max = salary_max;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    /**
     * Holds one user shown in a grouped users row: an id, a name and a head image.
     */
    public static class User {

        private int id;
        private String name;
        private String head_img;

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

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }
    }
}
