/*
 * Builds its content in onCreate in a fixed order: no title bar, then the subclass's layout, then
 * window setup, views and data through the four hooks. Views fetched with getViewAndClick send
 * their clicks to onViewClick. The confirm and cancel listeners and the tag are only stored here,
 * for callers and subclasses to use.
 */
package com.torvero.zcx.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the app's own dialogs: the layout is set and the hooks run when the dialog is first
 * shown, so subclasses may fill their fields after super(context).
 */
public abstract class BaseDialog extends Dialog implements View.OnClickListener {

    public interface OnDlgConfirmListener {
        void onDlgConfirm(BaseDialog dialog);
    }

    public interface OnDlgCancelListener {
        void onDlgCancel(BaseDialog dialog);
    }

    private OnDlgConfirmListener listener;
    private OnDlgCancelListener listener2;
    private Object tag;

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected abstract int initLayoutId();

    protected abstract void initWindow();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void onViewClick(View v);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the window rejects feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(initLayoutId());
        // Runs after the layout is set, so the hooks can find views and can size the window with
        // windowDeploy.
        initWindow();
        initView();
        initData();
    }

    /**
     * Window size and gravity. A value of 0..1 is a share of the screen, other positive values
     * are px, and negative values are the LayoutParams constants (-1 MATCH_PARENT, -2 WRAP_CONTENT).
     */
    protected void windowDeploy(float width, float height, int gravity) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Example on a 1080 px wide screen: 0.8 gives 864 px, 1 gives the full 1080 px, 300 gives
        // 300 px, and -2 stays WRAP_CONTENT.
        lp.width = size(width, dm.widthPixels);
        lp.height = size(height, dm.heightPixels);
        lp.gravity = gravity;
        window.setAttributes(lp);
        // Transparent, so only the layout's own background shows.
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    private static int size(float value, int screen) {
        if (value < 0) {
            return (int) value;
        }
        return value <= 1 ? (int) (screen * value) : (int) value;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        // The cast is unchecked: a wrong target type throws ClassCastException where the result is
        // assigned, not here.
        return (T) findViewById(id);
    }

    public <T extends View> T getViewAndClick(int id) {
        T view = getView(id);
        // An id that isn't in the content returns null and gets no click hook.
        if (view != null) {
            view.setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    public OnDlgConfirmListener getListener() {
        return listener;
    }

    public void setListener(OnDlgConfirmListener listener) {
        this.listener = listener;
    }

    public OnDlgCancelListener getListener2() {
        return listener2;
    }

    public void setListener2(OnDlgCancelListener listener2) {
        this.listener2 = listener2;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
