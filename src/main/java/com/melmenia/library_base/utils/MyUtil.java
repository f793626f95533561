/*
 * Small helpers for converting dp to pixels and for checking that a string is non-null and
 * non-empty.
 */
package com.melmenia.library_base.utils;

import android.content.Context;
import android.text.TextUtils;

public class MyUtil {
    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 10dp at density 2.75 is 27.5, which becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 非 null 且非空串 */
    public static boolean isNoEmpty(String s) {
        return !TextUtils.isEmpty(s);
    }
}
