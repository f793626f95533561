/*
 * Points-task record with a type, counts, status, long timestamps and string integral values; it
 * holds data only.
 */
package com.torvero.zcx.bean;

public class IntegralTaskBean {

    public String id;
    public int type;
    public String cate;
    public int count;
    public int status;
    public int is_count;
    public long create_time;
    public long updtae_time;
    public String integral;
    public String few_integral;
    public long see_time;
}
