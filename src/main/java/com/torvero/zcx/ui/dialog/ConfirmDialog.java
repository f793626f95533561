/*
 * Shows a message with optional cancel and confirm buttons and reports the tapped one to an
 * optional IDialogListener. The constructors, setBtnConfirm and setBtnGone fix the text and
 * visibility, and initView applies them once; any value that MyUtil.isNoEmpty rejects leaves the
 * layout's own text in place. Either button calls its listener method when a listener is set and
 * then dismisses the dialog.
 */
package com.torvero.zcx.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.melmenia.library_base.common.BaseDialog;
import com.melmenia.library_base.utils.MyUtil;
import com.torvero.zcx.R;

public class ConfirmDialog extends BaseDialog {

    Button btn_cancel;
    Button btn_confirm;
    boolean confirmFlag;//是否隐藏接受按钮
    boolean cancelFlag;//是否隐藏拒绝按钮
    private IDialogListener dialogListener;
    private String content;//对话框内容
    private String cancel;//拒绝提示信息
    private String confirm;//接受提示信息

    public ConfirmDialog(Context context) {
        super(context);
    }

    public ConfirmDialog(Context context, String conntent) {
        super(context);
        this.content = conntent;
    }

    /**
     * Any of the three strings may be null or empty; the matching layout text is then kept.
     */
    public ConfirmDialog(Context context, String content, String cancel, String confirm) {
        super(context);
        this.content = content;
        this.cancel = cancel;
        this.confirm = confirm;
    }

    /**
     * A true flag hides its button, so new ConfirmDialog(ctx, text).setBtnGone(false, true) leaves
     * only the confirm button. It returns this for chaining. These flags are read only in
     * initView, so a later call does not change buttons already shown.
     */
    public ConfirmDialog setBtnGone(boolean confirmFlag, boolean cancelFlag) {
        this.confirmFlag = confirmFlag;
        this.cancelFlag = cancelFlag;
        return this;
    }

    /**
     * Replaces the confirm label given to the four-argument constructor; like setBtnGone, it
     * affects the button only if it is called before initView reads the field.
     */
    public ConfirmDialog setBtnConfirm(String confirm) {
        this.confirm = confirm;
        return this;
    }


    public void setIDialogListener(IDialogListener onDlgListener) {
        dialogListener = onDlgListener;
    }

    public IDialogListener getIDialogListener() {
        return this.dialogListener;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_comfirm;
    }

    @Override
    protected void initWindow() {
        windowDeploy(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Same 45 dp shift from center as the other dialogs, converted to pixels with dip2px.
        params.y += MyUtil.dip2px(getContext(),45);
        getWindow().setAttributes(params);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initView() {
        btn_cancel = (Button) getViewAndClick(R.id.btn_cancel);
        btn_confirm = (Button) getViewAndClick(R.id.btn_confirm);
        TextView tv_content = (TextView) getView(R.id.tv_content);
        if (MyUtil.isNoEmpty(content)) {
            tv_content.setText(content);
        }
        if (MyUtil.isNoEmpty(cancel)) {
            btn_cancel.setText(cancel);
        }
        if (MyUtil.isNoEmpty(confirm)) {
            btn_confirm.setText(confirm);
        }
        // Both branches set visibility explicitly, so a false flag yields VISIBLE whatever the
        // layout declares.
        if (confirmFlag) {
            btn_confirm.setVisibility(View.GONE);
        } else {
            btn_confirm.setVisibility(View.VISIBLE);
        }
        if (cancelFlag) {
            btn_cancel.setVisibility(View.GONE);
        } else {
            btn_cancel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                if (getIDialogListener() != null) {
                    getIDialogListener().onDlgCancel();
                }
                // Dismissal follows the listener call, so the listener runs while the dialog is
                // still showing.
                dismiss();
                break;
            case R.id.btn_confirm:
                if (getIDialogListener() != null) {
                    getIDialogListener().onDlgConfirm();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface IDialogListener {
        void onDlgCancel();

        void onDlgConfirm();
    }
}
