/*
 * Carries a job intention of five String fields between pages. Being Serializable lets it ride in
 * an Intent. No serialVersionUID is declared, so the runtime computes one from the class shape.
 * Adding or removing a field therefore changes that id, and older serialized copies stop reading
 * back.
 */
package com.torvero.zcx.bean;

import java.io.Serializable;

/**
 * 求职意向（页面间传递，extra "jobintent"）。
 */
public class JobIntent implements Serializable {

    private String city;
    private String state;
    private String workNature;
    private String jobType;
    private String salary;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getWorkNature() {
        return workNature;
    }

    public void setWorkNature(String workNature) {
        this.workNature = workNature;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }
}
