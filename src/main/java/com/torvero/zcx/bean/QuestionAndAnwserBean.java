/*
 * Holds a record with a list of AnswerBean answers, image strings, status flags and money as
 * public fields. The zw field has this same class as its type, so one record can nest another. It
 * stays null unless set, which is where the nesting stops.
 */
package com.torvero.zcx.bean;

import java.util.List;

public class QuestionAndAnwserBean {

    public List<AnswerBean> answers;
    public String pay_type;
    public String check_time;
    public QuestionAndAnwserBean zw;
    public int status;
    public String id;
    public String is_zw;
    public String pid;
    public String category_id;
    public String order_num;
    public String answer_id;
    public String true_name;
    public String expert_uid;
    public int type;
    public long add_time;
    public int is_asked;
    public String is_pay;
    public String nickname;
    public String uid;
    public String contents;
    public String expertise;
    public String institution;
    public String money;
    public List<String> img_data;
    public int is_check;
    public String check_note;
    public String face;
    public int is_cancel;
    public String is_open;


}
