/*
 * Gives the status bar height in pixels from the platform's own dimension resource, or a dp-based
 * fallback when that is missing.
 */
package com.melmenia.library_base.utils;

import android.content.Context;

public class StatusBarUtil {
    /** 系统状态栏高度（像素），取不到时按 25dp 计 */
    public static int getStatusBarHeight(Context context) {
        // Looks up the platform dimension by name; 0 means it was not found.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            return context.getResources().getDimensionPixelSize(id);
        }
        return MyUtil.dip2px(context, 25);
    }
}
