/*
 * Category entry with a string id, a display name and an icon; it has no behaviour.
 */
package com.torvero.zcx.bean;

public class ClassifyBean {
    public String classify_id;
    public String name;
    public String icon;

}
