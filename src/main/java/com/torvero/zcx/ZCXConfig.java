/*
 * Holds an app-wide debug switch that is fixed to true.
 */
package com.torvero.zcx;

public class ZCXConfig {
    public final static boolean isDebug = true;// 是否开启debug模式

}
