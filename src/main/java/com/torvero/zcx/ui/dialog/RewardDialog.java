/*
 * Shows a reward popup with an image, optional HTML text and an optional money amount. These
 * values come from the constructor and are applied to the views in initView. The window is sized
 * to its content, centred, offset by 45dp, and closes on back press or an outside tap. Confirm
 * goes to the listener when one is set and otherwise closes the dialog, while the cancel icon
 * always closes it.
 */
package com.torvero.zcx.ui.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.aries.ui.view.radius.RadiusTextView;
import com.melmenia.library_base.common.BaseDialog;
import com.melmenia.library_base.utils.MyUtil;
import com.torvero.zcx.R;
import com.torvero.zcx.tools.GlideUtil;

public class RewardDialog extends BaseDialog {

    private IDialogListener dialogListener;
    RadiusTextView btn_confirm;
    ImageView btn_cancel;
    ImageView img;

    TextView tv_content;

    TextView tv_money;

    private String htmlStr;
    private String money;
    private String imgUrl;
    /**
     * Fallback image shown when no URL is given, and also passed to the image loader together with
     * a URL.
     */
    private int imgRes = R.mipmap.l26_ic_1;


    /**
     * Leaves the text, money and URL null, so initView shows the fallback image, keeps the
     * layout's own content text and hides the money view.
     */
    public RewardDialog(Context context) {
        super(context);
    }
    public RewardDialog(Context context, String htmlStr, String money, String imgUrl,int imgRes) {
        super(context);
        this.htmlStr = htmlStr;
        this.money = money;
        this.imgUrl = imgUrl;
        this.imgRes = imgRes;

    }




    public void setIDialogListener(IDialogListener p_IDialogListener)
    {
        this.dialogListener = p_IDialogListener;
    }
    public IDialogListener getIDialogListener()
    {
        return dialogListener;
    }


    public static interface IDialogListener
    {
        public void onDlgConfirm();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_reward;
    }

    @Override
    protected void initWindow() {
        windowDeploy(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        WindowManager.LayoutParams attras = getWindow().getAttributes();
        // Moves the centred window 45dp along the vertical axis, converted to pixels for the
        // screen density.
        attras.y += MyUtil.dip2px(getContext(),45);
        getWindow().setAttributes(attras);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initView() {

        btn_confirm = (RadiusTextView) getViewAndClick(R.id.btn_confirm);
        btn_cancel = (ImageView) getViewAndClick(R.id.btn_cancle);
        img = (ImageView) getView(R.id.img);
        tv_content = (TextView) getView(R.id.tv_content);
        tv_money = (TextView) getView(R.id.tv_money);
        // Placeholder only, because the money check below either hides this view or overwrites the
        // text.
        tv_money.setText("0.00");
        if (TextUtils.isEmpty(imgUrl)) {
            img.setImageResource(imgRes);
        } else {
            GlideUtil.loadRoundImage(getContext(), imgUrl, 12, imgRes, img);
        }
        if(!TextUtils.isEmpty(htmlStr)){

            // Parses the string as HTML, so its tags are rendered as styling instead of appearing
            // as literal text.
            tv_content.setText(Html.fromHtml(htmlStr));
        }
        if (TextUtils.isEmpty(money)) {
            tv_money.setVisibility(View.GONE);
        } else {
            tv_money.setVisibility(View.VISIBLE);
            tv_money.setText(money);
        }


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onViewClick(View p_view) {
        switch (p_view.getId()) {
            case R.id.btn_confirm:
                // With a listener set, confirm leaves the dialog open, so the listener has to
                // dismiss it; without one, confirm just closes it.
                if (getIDialogListener() != null) {
                    getIDialogListener().onDlgConfirm();
                } else {
                    dismiss();
                }
                break;
            case R.id.btn_cancle:
                dismiss();
                break;
            default:
                break;
        }
    }
}
