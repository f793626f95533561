/*
 * Base dialog with no title bar and a transparent window background, whose subclasses give the
 * layout and the window, view and data setup through hooks called once, from onCreate on first
 * show. Clicks registered through getViewAndClick go to onViewClick. windowDeploy turns fractional
 * or pixel sizes into window layout params.
 */
package com.melmenia.library_base.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog 基类。第一次 show 时（onCreate）依次：initLayoutId 设置布局 → initWindow → initView → initData，
 * 所以子类构造函数里赋值的字段在 initView 中已可用。点击统一走 onViewClick。
 */
public abstract class BaseDialog extends Dialog implements View.OnClickListener {
    protected Context context;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature must be requested before setContentView, because the platform rejects
        // feature requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(initLayoutId());
        if (getWindow() != null) {
            // A transparent window background lets the layout's own background and shape show in
            // place of the default dialog frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        initWindow();
        initView();
        initData();
    }

    protected abstract int initLayoutId();

    protected abstract void initWindow();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void onViewClick(View v);

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    /**
     * 设置窗口大小与位置。宽高：负数为 MATCH_PARENT(-1)/WRAP_CONTENT(-2)；0~1 之间为屏幕宽/高的比例；
     * 大于 1 为像素。
     */
    public void windowDeploy(float width, float height, int gravity) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // The existing params are changed and then passed back with setAttributes; changing the
        // object alone does not update the window.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = size(width, dm.widthPixels);
        lp.height = size(height, dm.heightPixels);
        lp.gravity = gravity;
        window.setAttributes(lp);
    }

    private static int size(float value, int screen) {
        // For example, width 0.8 on a 1080px screen gives 864px; a value of exactly 1 gives the
        // full screen size, not 1 pixel.
        if (value > 0 && value <= 1) {
            return (int) (screen * value);
        }
        // Any other value is truncated to int, so -1 and -2 pass through as MATCH_PARENT and
        // WRAP_CONTENT, and 0 stays 0.
        return (int) value;
    }

    public View getView(int id) {
        return findViewById(id);
    }

    public View getViewAndClick(int id) {
        View v = findViewById(id);
        if (v != null) {
            v.setOnClickListener(this);
        }
        return v;
    }
}
