/*
 * Writes error-level logs under one fixed tag, gated by a public static DEBUG flag that other code
 * can change at runtime.
 */
package com.melmenia.library_base.utils;

import android.util.Log;

/**
 * 调试日志，DEBUG 为 false 时不输出。
 */
public class Debug {
    public static boolean DEBUG = true;
    private static final String TAG = "Debug";

    public static void e(Object msg) {
        if (DEBUG) {
            // String.valueOf turns a null message into "null" instead of failing.
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
