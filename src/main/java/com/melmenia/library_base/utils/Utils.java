package com.melmenia.library_base.utils;

import android.content.Context;

/**
 * 保存 Application 的 Context，须在 Application.onCreate 中调用 init。
 */
public class Utils {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
