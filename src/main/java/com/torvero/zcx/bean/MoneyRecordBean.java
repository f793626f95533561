package com.torvero.zcx.bean;

/**
 * create_time is a long. money is kept as text, as in the sample "20.00".
 */
public class MoneyRecordBean {
    /**
     * id : 1
     * uid : 13743
     * money : 20.00
     * money_type : 1
     * type : 2
     * note : 邀请用户赠送
     * create_time : 1534495350
     */

    public String id;
    public String uid;
    public String money;
    public int money_type;
    public int type;
    public String note;
    public long create_time;
}
