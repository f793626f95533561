/*
 * Carries the company and job details of a new recruitment task between screens as a Parcelable
 * Intent extra. NewTaskOrderActivity receives it, shows jobReward as the price, fills network_logo
 * after uploading logo, and sends it to task creation and the result screen. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, so adding or moving
 * a field means changing both methods together.
 */
package com.torvero.zcx.ui.act.mine.recruit_task;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class JavaBean implements Parcelable {

    /**
     * NewTaskOrderActivity uploads this value and writes the path returned by the server into
     * network_logo.
     */
    public String logo;
    public String network_logo;
    public String companyName;
    public String companyAddress;
    public String companyScale;
    public String companyBusiness;
    public String companyFinancing;
    public String jobName;
    public String jobType;
    public String jobGroup;
    /**
     * Both a list of tags and a single tag string are carried; the Parcel keeps both.
     */
    public List<String> tagData;
    public String tag;
    public String jobProvince;
    public String jobCity;
    public String jobArea;
    public String jobAddress;
    public String jobNature;
    public String jobExp;
    public String jobEducation;
    /**
     * The salary bounds are kept as strings and are never parsed as numbers here.
     */
    public String salary_min;
    public String salary_max;
    public String jobIntro;
    /**
     * Shown on the order screen prefixed with "¥".
     */
    public String jobReward;

    public JavaBean() {
    }


    /**
     * The read order must mirror writeToParcel field for field; a mismatch would shift every later
     * value into the wrong field.
     */
    protected JavaBean(Parcel in) {
        logo = in.readString();
        network_logo = in.readString();
        companyName = in.readString();
        companyAddress = in.readString();
        companyScale = in.readString();
        companyBusiness = in.readString();
        companyFinancing = in.readString();
        jobName = in.readString();
        jobType = in.readString();
        jobGroup = in.readString();
        // createStringArrayList pairs with writeStringList and turns a null list back into null.
        tagData = in.createStringArrayList();
        tag = in.readString();
        jobProvince = in.readString();
        jobCity = in.readString();
        jobArea = in.readString();
        jobAddress = in.readString();
        jobNature = in.readString();
        jobExp = in.readString();
        jobEducation = in.readString();
        salary_min = in.readString();
        salary_max = in.readString();
        jobIntro = in.readString();
        jobReward = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(logo);
        dest.writeString(network_logo);
        dest.writeString(companyName);
        dest.writeString(companyAddress);
        dest.writeString(companyScale);
        dest.writeString(companyBusiness);
        dest.writeString(companyFinancing);
        dest.writeString(jobName);
        dest.writeString(jobType);
        dest.writeString(jobGroup);
        dest.writeStringList(tagData);
        dest.writeString(tag);
        dest.writeString(jobProvince);
        dest.writeString(jobCity);
        dest.writeString(jobArea);
        dest.writeString(jobAddress);
        dest.writeString(jobNature);
        dest.writeString(jobExp);
        dest.writeString(jobEducation);
        dest.writeString(salary_min);
        dest.writeString(salary_max);
        dest.writeString(jobIntro);
        dest.writeString(jobReward);
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<JavaBean> CREATOR = new Creator<JavaBean>() {
        @Override
        public JavaBean createFromParcel(Parcel in) {
            return new JavaBean(in);
        }

        @Override
        public JavaBean[] newArray(int size) {
            return new JavaBean[size];
        }
    };
}
