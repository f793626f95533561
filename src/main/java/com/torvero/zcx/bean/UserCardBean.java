/*
 * Holds one card record as public fields. Gson maps the JSON key "int" onto intX through
 * SerializedName, because int is a Java keyword and cannot be used as a field name.
 */
package com.torvero.zcx.bean;

import com.google.gson.annotations.SerializedName;

public class UserCardBean {

    /**
     * type : 3
     * content_id : 666666
     * card_num : 1009788143
     * status : 2
     * title : 测试题目
     * price : 588.00
     * int : 19
     * create_time : 1543635150
     * update_time : 1543675001
     */
    public int type;
    public String content_id;
    public String card_num;
    public String password;
    public String status;
    public String title;
    public String thumb;
    public String price;
    @SerializedName("int")
    public String intX;
    public String create_time;
    public String update_time;
    public int content_type;
}
