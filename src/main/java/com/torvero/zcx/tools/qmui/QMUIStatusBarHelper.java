/*
 * Switches the status bar to dark icons for a light background. It returns false for a null
 * activity or below Android 6.0, where the light-status-bar flag is not available.
 */
package com.torvero.zcx.tools.qmui;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏亮色模式（白底深色图标）
 */
public class QMUIStatusBarHelper {

    /**
     * 设置状态栏深色图标；6.0 以下系统不支持，返回 false
     */
    public static boolean setStatusBarLightMode(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        Window window = activity.getWindow();
        // Translucent status is cleared and bar-background drawing is enabled so the window paints
        // the status bar itself, which the light flag relies on.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // OR-ing keeps every other system UI flag already set on the decor view.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return true;
    }
}
