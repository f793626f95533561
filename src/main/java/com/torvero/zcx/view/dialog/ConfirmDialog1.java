/*
 * A confirmation dialog with a content line and optional custom button labels, built on BaseDialog
 * through its layout, window, view, data and click hooks. The constructors only store the strings;
 * initData later applies each one that is non-empty, so the layout's own texts stay otherwise.
 * Cancel notifies the second listener and dismisses; confirm only notifies the first listener,
 * which must dismiss the dialog itself if needed.
 */
package com.torvero.zcx.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.torvero.zcx.R;
import com.torvero.zcx.tools.AppUtil;

/**
 * 自定义dialog
 *
 */
public class ConfirmDialog1 extends BaseDialog {

    public String mContent;
    String btn_confirm, btn_cancel;

    TextView dlg_confirm,  cancel;
    public TextView textView ;

    public ConfirmDialog1(Context context) {
        super(context);
    }

    public ConfirmDialog1(Context context,  String content) {
        super(context);
        mContent = content;

    }
    public ConfirmDialog1(Context context,  String content,String btn_confirm,String  btn_cancel) {
        super(context);
        this.mContent = content;
        this.btn_cancel = btn_cancel;
        this.btn_confirm = btn_confirm;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dlg_confirm1;
    }

    @Override
    protected void initWindow() {
        windowDeploy(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Moves the centred dialog 45 dp below the middle of the screen.
        lp.y = lp.y + dip2px(getContext(), 45);
        getWindow().setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initView() {
        // Both buttons are looked up with getViewAndClick and told apart by id in onViewClick.
        dlg_confirm = getViewAndClick(R.id.dlg_confirm);
        cancel = getViewAndClick(R.id.cancel);
        textView = getView(R.id.content);
    }

    @Override
    protected void initData() {

        if (AppUtil.isNoEmpty(mContent)) {
            textView.setText(mContent);
        }
        if (AppUtil.isNoEmpty(btn_confirm)) {
            dlg_confirm.setText(btn_confirm);
        }
        if (AppUtil.isNoEmpty(btn_cancel)) {
            cancel.setText(btn_cancel);
        }
    }

    @Override
    protected void onViewClick(View v) {
        if (v.getId() == R.id.cancel) {
            if (getListener2() != null) {
                getListener2().onDlgCancel(this);
            }
            dismiss();
        }
        // The dialog stays open after confirm unless the listener closes it.
        if (v.getId() == R.id.dlg_confirm) {
            if (getListener() != null) getListener().onDlgConfirm(this);
        }

    }

    /**
     * Scales by screen density and adds 0.5 so the int cast rounds to nearest: 45 dp at density
     * 1.5 gives 67.5 + 0.5 = 68 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
