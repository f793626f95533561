/*
 * Process-wide wrapper over one private SharedPreferences file, plus a reader for the user type
 * that ACache stores at login.
 */
package com.torvero.zcx.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.melmenia.library_base.utils.ACache;

/**
 * SharedPreferences 封装（阅读设置等）
 */
public class SPHelper {

    private static final String SP_NAME = "zcx_sp";
    private static volatile SPHelper instance;
    private final SharedPreferences sp;
    private final Context context;

    private SPHelper(Context context) {
        // Only the application context is kept, so the first caller's Activity is not retained.
        // Context arguments passed to later getInstence calls are ignored.
        this.context = context.getApplicationContext();
        sp = this.context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static SPHelper getInstence(Context context) {
        if (instance == null) {
            synchronized (SPHelper.class) {
                if (instance == null) {
                    instance = new SPHelper(context);
                }
            }
        }
        return instance;
    }

    public String getString(String key) {
        // A missing key reads as an empty string.
        return sp.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply updates memory at once but writes to disk asynchronously.
        sp.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    /**
     * 登录时缓存的用户类型（ACache "type"：1 普通用户，2 专家，3 机构），未登录或无效为 0
     */
    public int getUserType() {
        String type = ACache.get(context).getAsString("type");
        try {
            // Surrounding spaces are trimmed before parsing, and text that is not a number falls
            // back to 0.
            return AppUtil.isEmpty(type) ? 0 : Integer.parseInt(type.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
