/*
 * Toggles the status bar and navigation bar for a full-screen reader through the decor view's
 * system UI flags. Hiding ORs in a stable set that also lays content out full screen and makes the
 * bars reappear only briefly on swipe. Showing clears only the single visibility flag, so the
 * layout flags stay and content does not shift. Status and navigation flags are merged into the
 * current value, so the two bars can be changed independently.
 */
package com.torvero.zcx.tools;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 阅读页全屏：状态栏、导航栏的隐藏与显示
 */
public class SystemBarUtils {

    private static final int UNSTABLE_STATUS = View.SYSTEM_UI_FLAG_FULLSCREEN;
    private static final int UNSTABLE_NAV = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
    private static final int STABLE_STATUS = View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    private static final int STABLE_NAV = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    /** 虚拟导航栏高度（px），有实体按键、没有导航栏时返回 0 */
    public static int getNavigationBarHeight(Context context) {
        // A device with a hardware menu or back key is treated as having no on-screen navigation
        // bar.
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        if (hasMenuKey || hasBackKey) {
            return 0;
        }
        Resources res = context.getResources();
        // Looks up the platform's own dimension by name. If it is not found (id 0), the height is
        // 0.
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** 隐藏状态栏，内容铺到状态栏下面 */
    public static void hideStableStatusBar(Activity activity) {
        setFlag(activity, STABLE_STATUS);
    }

    /** 显示状态栏，布局保持全屏（不跳动） */
    public static void showUnStableStatusBar(Activity activity) {
        clearFlag(activity, UNSTABLE_STATUS);
    }

    public static void hideStableNavBar(Activity activity) {
        setFlag(activity, STABLE_NAV);
    }

    public static void showUnStableNavBar(Activity activity) {
        clearFlag(activity, UNSTABLE_NAV);
    }

    private static void setFlag(Activity activity, int flag) {
        View decorView = activity.getWindow().getDecorView();
        // ORing keeps the flags set by other calls, so hiding the status bar does not bring back a
        // hidden navigation bar.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flag);
    }

    private static void clearFlag(Activity activity, int flag) {
        View decorView = activity.getWindow().getDecorView();
        // Only the given bit is cleared, so LAYOUT_STABLE, the layout full-screen flag and
        // IMMERSIVE_STICKY set by the hide call stay in place.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~flag);
    }
}
