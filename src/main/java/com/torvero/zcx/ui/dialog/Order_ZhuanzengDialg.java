/*
 * Shows a small centered dialog with two choice rows, layout_have and layout_no. A tap on either
 * row reports to an optional listener and then closes the dialog. Closing by the back key or an
 * outside tap does not reach the listener, because only onViewClick calls it.
 */
package com.torvero.zcx.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.melmenia.library_base.common.BaseDialog;
import com.melmenia.library_base.utils.MyUtil;
import com.torvero.zcx.R;

public class Order_ZhuanzengDialg extends BaseDialog {

    private IDialogListener dialogListener;
    private LinearLayout tvHave,tvNo;

    public Order_ZhuanzengDialg(Context context) {
        super(context);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_zhuanzen;
    }

    @Override
    protected void initView() {
        // Both rows are fetched with getViewAndClick, and onViewClick below handles their ids.
        tvHave = (LinearLayout) getViewAndClick(R.id.layout_have);
        tvNo = (LinearLayout) getViewAndClick(R.id.layout_no);
    }

    @Override
    protected void initData() {

    }

    public void setIDialogListener(IDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public IDialogListener getIDialogListener() {
        return dialogListener;
    }

    /**
     * The listener is optional; the dialog dismisses itself after either row whether or not a
     * listener is set.
     */
    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.layout_have:
                if (getIDialogListener() != null) {
                    getIDialogListener().onDlgConfirm();
                }
                dismiss();
                break;
            case R.id.layout_no:
                if (getIDialogListener() != null) {
                    getIDialogListener().onDlgCancel();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Wraps the content, centers it, then adds 45 dp (converted to pixels) to the window's y
     * offset so it sits below center. The dialog can be cancelled by back or an outside tap.
     */
    @Override
    protected void initWindow() {
        windowDeploy(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.y += MyUtil.dip2px(getContext(), 45);
        getWindow().setAttributes(params);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * onDlgConfirm answers layout_have and onDlgCancel answers layout_no.
     */
    public interface IDialogListener {
        /**
         * 点击确定按钮
         */
        void onDlgConfirm();
        void onDlgCancel();
    }
}
