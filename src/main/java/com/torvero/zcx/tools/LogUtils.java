/*
 * Debug-only error logging that splits long messages into pieces of at most 3000 chars each.
 */
package com.torvero.zcx.tools;

import android.util.Log;

import com.torvero.zcx.BuildConfig;

/**
 * 错误日志，只在 debug 包输出；长日志按 Logcat 单条上限分段
 */
public class LogUtils {

    private static final String TAG = "LogUtils";
    private static final int MAX_LENGTH = 3000;

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (!BuildConfig.DEBUG) {
            return;
        }
        String text = String.valueOf(msg);
        for (int i = 0; i < text.length(); i += MAX_LENGTH) {
            // A 7000-char message is written as three entries of 3000, 3000 and 1000 chars. A null
            // message is logged as the text "null".
            Log.e(tag, text.substring(i, Math.min(text.length(), i + MAX_LENGTH)));
        }
        // The loop does not run for an empty string, so one empty entry is written to keep the
        // call visible.
        if (text.isEmpty()) {
            Log.e(tag, text);
        }
    }
}
