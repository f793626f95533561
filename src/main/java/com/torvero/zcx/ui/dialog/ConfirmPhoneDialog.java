/*
 * Asks for a code in a PayPsdInputView and, on confirm, sends a giving request for one course
 * order. The three-argument constructor supplies course_id, order_id and the context used for the
 * cache lookup and the toast. Confirm calls the optional listener and then sends the cached "uid",
 * both ids and the trimmed input. The dialog dismisses only on success, which also shows a toast
 * and closes Order_ConfigAct and Order_PayStutasAct. Cancel calls the listener and dismisses at
 * once. initView applies button labels and visibility once, from the constructor strings and
 * setBtnGone flags.
 */
package com.torvero.zcx.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.melmenia.library_base.common.BaseDialog;
import com.melmenia.library_base.utils.ACache;
import com.melmenia.library_base.utils.AppManager;
import com.melmenia.library_base.utils.Debug;
import com.melmenia.library_base.utils.MyToast;
import com.melmenia.library_base.utils.MyUtil;
import com.torvero.zcx.R;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.LybApiHttp;
import com.torvero.zcx.ui.act.home.Order_ConfigAct;
import com.torvero.zcx.ui.act.home.Order_PayStutasAct;
import com.torvero.zcx.view.PayPsdInputView;

public class ConfirmPhoneDialog extends BaseDialog {

    Button btn_cancel;
    Button btn_confirm;
    boolean confirmFlag;//是否隐藏接受按钮
    boolean cancelFlag;//是否隐藏拒绝按钮
    private IDialogListener dialogListener;
    private String content;//对话框内容
    private String cancel;//拒绝提示信息
    private String confirm;//接受提示信息
    private PayPsdInputView et_content;
    /**
     * Sent unchanged as the course argument of giving; set only by the three-argument constructor.
     */
    private String course_id;
    /**
     * Sent unchanged as the order argument of giving; set only by the three-argument constructor.
     */
    private String order_id;
    /**
     * Set only by the three-argument constructor; requstData uses it for the ACache lookup and the
     * toast.
     */
    private Context context;

    public ConfirmPhoneDialog(Context context, String course_id, String order_id) {
        super(context);
        this.course_id = course_id;
        this.order_id = order_id;
        this.context = context;
    }

    public ConfirmPhoneDialog(Context context, String conntent) {
        super(context);
        this.content = conntent;
    }

    public ConfirmPhoneDialog(Context context, String content, String cancel, String confirm) {
        super(context);
        this.content = content;
        this.cancel = cancel;
        this.confirm = confirm;
    }

    public ConfirmPhoneDialog setBtnGone(boolean confirmFlag, boolean cancelFlag) {
        this.confirmFlag = confirmFlag;
        this.cancelFlag = cancelFlag;
        return this;
    }

    public ConfirmPhoneDialog setBtnConfirm(String confirm) {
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
        return R.layout.dialog_phone;
    }

    @Override
    protected void initWindow() {
        windowDeploy(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.y += MyUtil.dip2px(getContext(), 45);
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
        // Kept so requstData can read the entered code when confirm is tapped.
        et_content = (PayPsdInputView) getView(R.id.et_content);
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
                dismiss();
                break;
            // Unlike cancel, confirm does not dismiss here. requstData dismisses only after the
            // request succeeds, so after a failure the dialog stays open with its input for
            // another try. The listener is called before the request, whatever its outcome.
            case R.id.btn_confirm:
                if (getIDialogListener() != null) {
                    getIDialogListener().onDlgConfirm();
                }
                requstData();
                break;
            default:
                break;
        }
    }

    private void requstData() {
        // The user id is read from ACache under "uid", the input is trimmed so surrounding spaces
        // are not sent, and the final "1" is passed as given.
        LybApiHttp.getInstance().giving(ACache.get(context).getAsString("uid"), course_id,
                order_id, et_content.getText().toString().trim(), "1")
                .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                    @Override
                    public void _onNext(Object entity) {
                        Debug.e(entity);
                        dismiss();
                        MyToast.show(context, "转赠成功");
                        // After success, AppManager closes both order activities in addition to
                        // this dialog.
                        AppManager.getInstance().killActivity(Order_ConfigAct.class, Order_PayStutasAct.class);
                    }
                });
    }

    public interface IDialogListener {
        void onDlgCancel();

        void onDlgConfirm();
    }
}
