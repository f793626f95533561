/*
 * Integer ids for data-binding variables, the all-sentinel and handleClick.
 */
package com.torvero.zcx;

public class BR {
  public static final int _all = 0;

  public static final int handleClick = 1;
}
