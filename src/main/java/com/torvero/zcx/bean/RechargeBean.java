/*
 * Holds an id, a price and two time strings; price starts empty and isSelect starts false.
 */
package com.torvero.zcx.bean;

public class RechargeBean {

    /**
     * id : 6
     * price : 100000.00
     * create_time : 1529663236
     * update_time : 0
     */

    public String id;
    public String price = "";
    public String create_time;
    public String update_time;
    public boolean isSelect = false;

}
