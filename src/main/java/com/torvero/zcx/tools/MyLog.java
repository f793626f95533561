/*
 * Thin debug-only wrappers over android.util.Log, with a default tag for the one-argument forms.
 */
package com.torvero.zcx.tools;

import android.util.Log;

import com.torvero.zcx.BuildConfig;

/**
 * 日志，只在 debug 包输出
 */
public class MyLog {

    private static final String TAG = "zcx";

    public static void d(String msg) {
        debug(TAG, msg);
    }

    public static void e(String msg) {
        error(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            // String.valueOf writes a null message as the text "null".
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void error(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
