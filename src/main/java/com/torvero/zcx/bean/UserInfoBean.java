/*
 * Holds a user profile as public fields, mixing Strings for ids, prices and times with ints for
 * flags and a double for balance. Only face has an initializer, so it starts as an empty string
 * rather than null. Every other reference field starts null and every int starts at 0.
 */
package com.torvero.zcx.bean;

public class UserInfoBean {

    /**
     * store_name 店铺名称
     * tag_id 标签id
     * category_id 分类id
     * is_auth 认证 1=等待中，2=通过，3=未通过
     * quiz_price 提问价格
     */
    public String tag_id;
    public String category_id;
    public String is_auth;
    public String quiz_price;
    public String store_name;
    public String add_time;
    public String city;
    public String birthday;
    public String login_time;
    public String phone;
    public String nickname;
    public String login_sina;
    public String login_qq;
    public String login_wechat;
    public String logintoken;
    public String credits;
    public String integral;
    /**
     * This is the only double here; the other money values, such as quiz_price and
     * inquiries_price, are Strings that need parsing.
     */
    public double balance;
    public String password;
    public String wechat_openid;
    public int is_sign; //0未签到  1已签到
    public int status;//状态：1正常 null禁用
    public int level_id; //用户等级id
    public String rongyun_token;
    public String push_token;
    public String true_name;
    public String expertise;
    public int sex;
    public String institution;
    public int identity_id;//v认证
    public String experts_type;
    public String experts_type_id;
    public int uid;
    public int type;
    public String card_number;
    public String inquiries_price;//随机提问
    public String inquiries_discount_price;
    public int distribution;//0 不是分销商,  1 是分销商
    public int distribution2;//对应上面的  0 普通用户  1 内部用户
    public int is_attention;// 1已经关注 0未关注
    public String face = "";
    public String quiz;//问答描述
    public String update_time;
    public String answer;
}
