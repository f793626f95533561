/*
 * Plain holder of a bank card record: all public fields, no methods, and a position int with no
 * behaviour attached.
 */
package com.torvero.zcx.bean;

public class BankBean {

    public String id;
    public String uid;
    public String bank_id;
    public String bank_num;
    public String bank_name;
    public String open_bank;
    public String create_time;
    public String update_time;
    public String icon;
    public String name;
    public int position;


}
