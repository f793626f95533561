/*
 * Presents a share sheet that sends one item to one of four social targets through ShareUtil. The
 * item is a cover image, title, text and link, all fixed at construction. show opens the sheet
 * only when E_BookDetailAct.needsLogin reports false. Each target first checks that its client app
 * is installed: if it is missing, a toast appears and the sheet stays open; otherwise the share
 * starts and the sheet is dismissed at the end of onViewClick. Cancel notifies the optional
 * listener's onDlgCancel and then closes the sheet.
 */
package com.torvero.zcx.ui.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.permissions.RxPermissions;
import com.melmenia.library_base.common.BaseDialog;
import com.melmenia.library_base.utils.MyUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.torvero.zcx.R;
import com.torvero.zcx.tools.PayUtils;
import com.torvero.zcx.tools.ShareUtil;
import com.torvero.zcx.ui.act.home.E_BookDetailAct;

public class ShareDialog extends BaseDialog {

    private IDialogListener dialogListener;
    TextView btn_cancel;

    private String content;
    private String imageUrl;
    private String title;
    private String url;
    /**
     * The share calls, toasts and QQ permission request all use this constructor context, and the
     * QQ path casts it to Activity, so callers must pass an Activity.
     */
    private Context context;
    /**
     * Passed unchanged to every ShareUtil.share call, so it receives the outcome for whichever
     * platform is picked.
     */
    private UMShareListener shareListener;

    /**
     * The dialog is shown only when E_BookDetailAct.needsLogin returns false for this context;
     * otherwise show does nothing.
     */
    @Override
    public void show() {
        if (!E_BookDetailAct.needsLogin(getContext())) {
            super.show();
        }
    }

    public ShareDialog(Context context, String cover, String content, String title, String url,UMShareListener shareListener) {
        super(context);
        this.content = content;
        imageUrl = cover;
        this.title = title;
        this.url = url;
        this.context = context;
        this.shareListener = shareListener;
    }


    /**
     * Returns this so the call can be chained after the constructor.
     */
    public ShareDialog setBtnConfirm(String p_strConfirm) {
        this.confirm = p_strConfirm;
        return this;
    }


    private String cancel;
    private String confirm;

    public void setIDialogListener(IDialogListener p_IDialogListener) {
        this.dialogListener = p_IDialogListener;
    }

    public IDialogListener getIDialogListener() {
        return dialogListener;
    }


    public static interface IDialogListener {
        public void onDlgCancel();

        public void onDlgConfirm();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.share_dialog;
    }

    @Override
    protected void initWindow() {

        // The window is full width and content height, centred and then shifted 45dp, and it can
        // be cancelled by back press or an outside tap.
        windowDeploy(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        WindowManager.LayoutParams attras = getWindow().getAttributes();
        attras.y += MyUtil.dip2px(getContext(), 45);
        getWindow().setAttributes(attras);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initView() {

        // All five buttons are routed to onViewClick through getViewAndClick, but only the cancel
        // view is kept in a field.
        btn_cancel = (TextView) getViewAndClick(R.id.tv_cancla);
        getViewAndClick(R.id.tv_weichat);
        getViewAndClick(R.id.tv_py);
        getViewAndClick(R.id.tv_wb);
        getViewAndClick(R.id.tv_qq);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onViewClick(View p_view) {


        switch (p_view.getId()) {
            case R.id.tv_cancla:

                // The listener is notified before the sheet closes, and onDlgConfirm is never
                // called from this class.
                if (getIDialogListener() != null) {
                    getIDialogListener().onDlgCancel();
                }
                dismiss();
                break;

            case R.id.tv_py:
                // Friends-circle and chat sharing both use the WeChat availability check and
                // differ only in the SHARE_MEDIA target.
                if (PayUtils.isWeiXinAvailable(context)){
                    ShareUtil.share(context,imageUrl,title,this.content,url, shareListener, SHARE_MEDIA.WEIXIN_CIRCLE);
                }else {
                    Toast.makeText(context,"您的手机还没有安装微信",Toast.LENGTH_SHORT).show();
                    // Returning here skips the dismiss at the end, so the sheet stays open and
                    // another target can be chosen.
                    return;
                }
                break;
            case R.id.tv_qq:
                if (PayUtils.isQQClientAvailable(context)){
                    // The share runs inside the permission callback, which may fire after the
                    // dismiss below has already closed the sheet.
                    RxPermissions rxPermissions = new RxPermissions((Activity) context);
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                        ShareUtil.share(context,imageUrl,title,this.content,url, shareListener, SHARE_MEDIA.QQ);
                    });
                }else {
                    Toast.makeText(context,"您的手机还没有安装QQ",Toast.LENGTH_SHORT).show();
                    return;
                }


                break;
            case R.id.tv_wb:
                if (PayUtils.isWeiboInstalled(context)){
                    ShareUtil.share(context,imageUrl,title,this.content,url, shareListener, SHARE_MEDIA.SINA);
                }else {
                    Toast.makeText(context,"您的手机还没有安装新浪微博",Toast.LENGTH_SHORT).show();
                    return;
                }


                break;
            case R.id.tv_weichat:
                if (PayUtils.isWeiXinAvailable(context)){
                    ShareUtil.share(context,imageUrl,title,this.content,url, shareListener, SHARE_MEDIA.WEIXIN);
                }else {
                    Toast.makeText(context,"您的手机还没有安装微信",Toast.LENGTH_SHORT).show();
                    return;
                }


                break;
            default:
                break;
        }
        // Every case except the not-installed returns reaches this line, so the sheet closes as
        // soon as a share is started, not when it finishes.
        dismiss();
    }
}
