/*
 * One cancel reason with its id and timestamps. isSelect starts false and holds a selection flag.
 */
package com.torvero.zcx.bean;

public class CancelReasonBean {

    public String id;
    public String reason;
    public String created_at;
    public String updated_at;
    public boolean isSelect=false;
}
