package com.torvero.zcx.ui.popwindow;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow with a transparent background. Shown as a drop-down with MATCH_PARENT height, on
 * Android 7 and later it fills only the space below its anchor instead of the whole screen.
 */
public class MyPopWindow extends PopupWindow {

    public MyPopWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getHeight() == android.view.ViewGroup.LayoutParams.MATCH_PARENT) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
            setHeight(screenHeight - rect.bottom);
        }
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }
}
