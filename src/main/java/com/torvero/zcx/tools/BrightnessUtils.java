/*
 * Reads the system brightness setting and turns a 0–255 level into the current window's
 * screenBrightness fraction, so the change holds only while this window is showing.
 */
package com.torvero.zcx.tools;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * 阅读页亮度：只改当前窗口，不改系统设置。亮度取值 0~255（与系统一致）
 */
public class BrightnessUtils {

    /** 系统当前屏幕亮度 0~255，取不到时返回 128 */
    public static int getAutoScreenBrightness(Activity activity) {
        try {
            return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            return 128;
        }
    }

    /** 设置当前窗口亮度，brightness 0~255（最低按 1 算，避免黑屏） */
    public static void setBrightness(Activity activity, int brightness) {
        // The level is clamped to 1..255 and then divided by 255. For example, 0 becomes 1/255 ≈
        // 0.004 and 300 becomes 1.0.
        int value = Math.max(1, Math.min(255, brightness));
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = value / 255f;
        activity.getWindow().setAttributes(lp);
    }
}
