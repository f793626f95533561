/*
 * Empty class with no fields or methods, so an instance carries no data.
 */
package com.torvero.zcx.bean;

public class Home_Rv_NewColumPersonBean {
}
