package com.torvero.zcx.bean;

public class ScoreRecordBean {
    /**
     * id : 1
     * uid : 13743
     * integral : 5
     * type : 1
     * note : 分享获得
     * create_time : 1534495350
     */

    public int id;
    public String uid;
    public int integral;
    public int type;
    public String note;
    public long create_time;
    /**
     * config_type is a String. integral is an int, for example 5 in the sample.
     */
    public String config_type;
}
