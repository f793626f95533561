/*
 * Collects an account and a password in two text fields for the caller. Confirm only notifies the
 * optional listener and leaves the dialog open, so the caller reads getAccount and getPass inside
 * onDlgConfirm, decides whether to dismiss, and may call clearInput to reset the fields. Cancel
 * notifies the listener and dismisses. initView applies the message, labels and button visibility
 * once, from the constructor strings, setBtnConfirm and setBtnGone.
 */
package com.torvero.zcx.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.melmenia.library_base.common.BaseDialog;
import com.melmenia.library_base.utils.MyUtil;
import com.torvero.zcx.R;

public class EntityCardDialog extends BaseDialog {

    Button btn_cancel;
    Button btn_confirm;
    boolean confirmFlag;//是否隐藏接受按钮
    boolean cancelFlag;//是否隐藏拒绝按钮
    private IDialogListener dialogListener;
    private String content;//对话框内容
    private String cancel;//拒绝提示信息
    private String confirm;//接受提示信息
    /**
     * Both fields stay null until initView runs; each accessor below checks for that.
     */
    private EditText etAcc;
    private EditText etPas;

    public EntityCardDialog(Context context) {
        super(context);
    }

    public EntityCardDialog(Context context, String conntent) {
        super(context);
        this.content = conntent;
    }

    public EntityCardDialog(Context context, String content, String cancel, String confirm) {
        super(context);
        this.content = content;
        this.cancel = cancel;
        this.confirm = confirm;
    }

    public EntityCardDialog setBtnGone(boolean confirmFlag, boolean cancelFlag) {
        this.confirmFlag = confirmFlag;
        this.cancelFlag = cancelFlag;
        return this;
    }

    public EntityCardDialog setBtnConfirm(String confirm) {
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
        return R.layout.dialog_entity_card;
    }

    @Override
    protected void initWindow() {
        windowDeploy(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.y += MyUtil.dip2px(getContext(),45);
        getWindow().setAttributes(params);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initView() {
        btn_cancel = (Button) getViewAndClick(R.id.btn_cancel);
        btn_confirm = (Button) getViewAndClick(R.id.btn_confirm);
        // Looked up without a click handler; only the two buttons are wired through
        // getViewAndClick.
        etAcc = (EditText) findViewById(R.id.et_account);
        etPas = (EditText) findViewById(R.id.et_password);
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
        // A true flag hides its button and a false one forces it visible, whatever the layout
        // declares.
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


    /**
     * Can be called before initView; a null field is skipped rather than cleared.
     */
    public void clearInput(){
        if (etPas!=null){
            etPas.setText("");
        }
        if (etAcc!=null){
            etAcc.setText("");
        }
    }


    /**
     * Returns an empty string instead of null when the field is missing or empty, so callers can
     * test length() without a null check. The text is not trimmed, so " abc " comes back with its
     * spaces.
     */
    public String getAccount(){
        if (etAcc!=null&&etAcc.length()>0){
            return etAcc.getText().toString();
        }
        return "";
    }


    /**
     * Same contract as getAccount: an empty string for a missing or empty field, otherwise the
     * raw, untrimmed text.
     */
    public String getPass(){
        if (etPas!=null&&etPas.length()>0){
            return etPas.getText().toString();
        }
        return "";
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                if (getIDialogListener() != null) {
                    getIDialogListener().onDlgCancel();
                }
                dismiss();
                break;
            // No dismiss here: the dialog stays up so the caller can check the input, clear it or
            // dismiss the dialog itself.
            case R.id.btn_confirm:
                if (getIDialogListener() != null) {
                    getIDialogListener().onDlgConfirm();
                }
                break;
            default:
                break;
        }
    }

    /**
     * onDlgConfirm runs while the dialog and its fields are still showing, so the entered values
     * can be read there.
     */
    public interface IDialogListener {
        void onDlgCancel();

        void onDlgConfirm();
    }
}
