/*
 * Sets a badge's visibility, size, padding and text from an unread count.
 */
package com.torvero.zcx.tools;

import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.widget.MsgView;

/**
 * 角标数字：0 隐藏，1 位数为圆点大小的正圆，超过 99 显示 "99+"
 */
public class MyUnreadMsgUtils {

    public static void show(MsgView msgView, int num) {
        if (msgView == null) return;
        if (num <= 0) {
            msgView.setVisibility(View.GONE);
            return;
        }
        msgView.setVisibility(View.VISIBLE);
        // 18 dp is the height and, for counts 1–9, also the width, which gives a circle. From 10
        // upward the width wraps its content with 6 dp of side padding, and a count of 150 shows
        // as "99+".
        int size = AppUtil.dip2px(msgView.getContext(), 18);
        ViewGroup.LayoutParams lp = msgView.getLayoutParams();
        // Without layout params the size is left unchanged, but the padding and text below are
        // still applied.
        if (lp != null) {
            lp.height = size;
            lp.width = num < 10 ? size : ViewGroup.LayoutParams.WRAP_CONTENT;
            msgView.setLayoutParams(lp);
        }
        int padding = num < 10 ? 0 : AppUtil.dip2px(msgView.getContext(), 6);
        msgView.setPadding(padding, 0, padding, 0);
        msgView.setText(num > 99 ? "99+" : String.valueOf(num));
    }
}
