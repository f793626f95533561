/*
 * Declares the custom JPush message permission name as a string constant.
 */
package com.torvero.zcx;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.torvero.zcx.permission.JPUSH_MESSAGE";
  }
}
