/*
 * Holds one résumé as a single object: flat String and int fields, plus three lists of nested
 * entries for work, education and items. Every field is reached only through its own getter and
 * setter, which neither check nor copy values, so a list handed in stays shared with the caller.
 * The nested classes are static, so entries can be built without a VitaBean and then passed in
 * through the list setters. Unset Strings and lists are null and the ints are 0.
 */
package com.torvero.zcx.bean;

import java.util.List;

/**
 * 简历。
 */
public class VitaBean {

    /**
     * An int, while the ids of the nested entries are Strings.
     */
    private int id;
    /**
     * A String, matching the uid type in UserBean and TaskDetailsBean.
     */
    private String uid;
    private String head_img;
    private String name;
    /**
     * Held as text, so a check for the code 1 must compare with the String "1", not the int.
     */
    private String sex;//1男 2女
    /**
     * A String; no date format is enforced here.
     */
    private String birthday;
    private String education;
    /**
     * A String, so a year count must be parsed before comparing.
     */
    private String year_num;
    private String city;
    private String phone;
    private String email;
    private String position_type;
    private String work_nature;
    private String salary_min;//单位 k
    /**
     * Same unit as salary_min; both are Strings, so a range check needs parsing, e.g. "8" and "15"
     * compare wrongly as text because "8" sorts after "15".
     */
    private String salary_max;
    private String work_city;
    private String work_type;//求职状态
    private String evaluations;//专业技能
    private String describes;//自我描述
    /**
     * Unlike sex, this code is an int, so it compares with 1 directly.
     */
    private int is_pay;//1已付费查看
    /**
     * A String amount kept apart from is_pay; nothing here ties the two, so it may be set whether
     * or not is_pay is 1.
     */
    private String resume_pay_money;
    /**
     * Null until set; getResume_work returns this same list, so changes made through the getter
     * alter this bean.
     */
    private List<ResumeWorkBean> resume_work;
    private List<ResumeEducationBean> resume_education;
    private List<ResumeItemBean> resume_item;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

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

    public String getPosition_type() {
        return position_type;
    }

    public void setPosition_type(String position_type) {
        this.position_type = position_type;
    }

    public String getWork_nature() {
        return work_nature;
    }

    public void setWork_nature(String work_nature) {
        this.work_nature = work_nature;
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

    public String getWork_city() {
        return work_city;
    }

    public void setWork_city(String work_city) {
        this.work_city = work_city;
    }

    public String getWork_type() {
        return work_type;
    }

    public void setWork_type(String work_type) {
        this.work_type = work_type;
    }

    public String getEvaluations() {
        return evaluations;
    }

    public void setEvaluations(String evaluations) {
        this.evaluations = evaluations;
    }

    public String getDescribes() {
        return describes;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public String getResume_pay_money() {
        return resume_pay_money;
    }

    public void setResume_pay_money(String resume_pay_money) {
        this.resume_pay_money = resume_pay_money;
    }

    public List<ResumeWorkBean> getResume_work() {
        return resume_work;
    }

    /**
     * Stores the caller's list itself, not a copy, so later edits by the caller show up here.
     */
    public void setResume_work(List<ResumeWorkBean> resume_work) {
        this.resume_work = resume_work;
    }

    public List<ResumeEducationBean> getResume_education() {
        return resume_education;
    }

    /**
     * As with resume_work, the list passed in is shared, not copied.
     */
    public void setResume_education(List<ResumeEducationBean> resume_education) {
        this.resume_education = resume_education;
    }

    public List<ResumeItemBean> getResume_item() {
        return resume_item;
    }

    /**
     * Same sharing rule as the other two list setters.
     */
    public void setResume_item(List<ResumeItemBean> resume_item) {
        this.resume_item = resume_item;
    }

    /**
     * Static, so an entry needs no enclosing VitaBean and can be built and filled on its own
     * before going into resume_work.
     */
    public static class ResumeWorkBean {

        /**
         * A String id, unlike VitaBean's int id.
         */
        private String id;
        private String company_name;
        private String position_name;
        /**
         * Held as text, so parse and multiply by 1000 for millisecond APIs, e.g. "1500000000"
         * becomes 1500000000000 ms.
         */
        private String start_time;//秒级时间戳
        private String end_time;
        private String contents;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getPosition_name() {
            return position_name;
        }

        public void setPosition_name(String position_name) {
            this.position_name = position_name;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getContents() {
            return contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }
    }

    /**
     * One entry of resume_education; static like the other nested entries.
     */
    public static class ResumeEducationBean {

        private String id;
        private String school_name;
        private String major_name;
        /**
         * A String, so a year must be parsed before any arithmetic.
         */
        private String years;//毕业年份
        /**
         * Per-entry value, separate from the outer VitaBean.education field.
         */
        private String education;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSchool_name() {
            return school_name;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public String getMajor_name() {
            return major_name;
        }

        public void setMajor_name(String major_name) {
            this.major_name = major_name;
        }

        public String getYears() {
            return years;
        }

        public void setYears(String years) {
            this.years = years;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }
    }

    /**
     * One entry of resume_item, holding name, duty, a time range and contents as Strings.
     */
    public static class ResumeItemBean {

        private String id;
        private String name;
        private String duty;
        /**
         * No unit is given here; ResumeWorkBean documents seconds for its own start_time only.
         */
        private String start_time;
        private String end_time;
        private String contents;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDuty() {
            return duty;
        }

        public void setDuty(String duty) {
            this.duty = duty;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getContents() {
            return contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }
    }
}
