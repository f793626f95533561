/*
 * One reading history record: ids, content type and course type codes, a note, a minute string and
 * timestamps.
 */
package com.torvero.zcx.bean;

public class KnowLedgeHistoryBean {

    public String id;
    public int uid;
    public int type;//1专栏 2课程
    public String catalog_id;
    public int course_type;
    public String content_id;
    public String note;
    public String minute;
    public long create_time;
    public String update_time;
    public int is_one;//是否试看 1是  2否
}
