/*
 * Offers three payment choices and reports the tapped one to an optional IDialogListener. Each
 * choice calls its listener method when a listener is set and then dismisses, so the dialog closes
 * even without a listener. The window wraps its content, is centered and is shifted 45 dp along y.
 * Tapping outside or pressing back cancels it without any listener call.
 */
package com.torvero.zcx.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.melmenia.library_base.common.BaseDialog;
import com.melmenia.library_base.utils.MyUtil;
import com.torvero.zcx.R;

public class ChoosePayStyleDialog extends BaseDialog {

    /**
     * May be null; each click checks it before use.
     */
    private IDialogListener dialogListener;

    public ChoosePayStyleDialog(Context context) {
        super(context);
    }

    public void setIDialogListener(IDialogListener l) {
        dialogListener = l;
    }

    public IDialogListener getIDialogListener() {
        return this.dialogListener;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_choose_paystyle;
    }

    @Override
    protected void initWindow() {
        windowDeploy(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // dip2px converts 45 dp into this device's pixels before it is added to the y offset from
        // center.
        params.y += MyUtil.dip2px(getContext(),45);
        getWindow().setAttributes(params);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initView() {
        getViewAndClick(R.id.ali_pay);
        getViewAndClick(R.id.wechat_pay);
        getViewAndClick(R.id.balance_pay);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()){
            case R.id.ali_pay:
                if (getIDialogListener() != null) {
                    getIDialogListener().aliPay();
                }
                dismiss();
                break;

            case R.id.wechat_pay:
                if (getIDialogListener() != null) {
                    getIDialogListener().weChatPay();
                }
                dismiss();
                break;

            case R.id.balance_pay:
                if (getIDialogListener() != null) {
                    getIDialogListener().balancePay();
                }
                dismiss();
                break;

        }
    }

    /**
     * Implemented by the caller; exactly one of these methods runs per tap, before the dialog
     * closes.
     */
    public interface IDialogListener {
        void weChatPay();

        void aliPay();

        void balancePay();
    }
}
