/*
 * Lets the user pick one of three payment methods for an order, then asks the server to restart
 * payment for that order and hands the reply to the matching client-side flow. The order id and
 * amount come from the launching Intent extras "id" and "money". The chosen method lives in
 * payType, and the three selectable rows show it through their selected state. Alipay and WeChat
 * report their outcome through callbacks on PayUtils, which open PaySuccess_Act or PayFailed_Act.
 * Wallet payment goes straight to the success screen.
 */
package com.torvero.zcx.ui.act.pay;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.ClassWxPayBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.PayUtils;
import com.torvero.zcx.ui.dialog.ConfirmDialog;

/**
 * Views are bound with ButterKnife in initView, so the bound fields are null until that runs.
 */
public class PayOrder_Act extends BaseAct {
    //1 支付宝 2微信 3钱包
    private int payType = 2;

    @BindView(R.id.ll_wechatPay)
    LinearLayout wxPay;
    @BindView(R.id.ll_aliPay)
    LinearLayout aliPay;
    @BindView(R.id.ll_walletPay)
    LinearLayout walletPay;

    @BindView(R.id.tv_price)
    TextView tv_price;

    /**
     * Created lazily by showWalletDialog and reused after that.
     */
    ConfirmDialog confirmDialog;

    @Override
    public int initLayoutId() {
        return R.layout.activity_payorder;
    }

    @Override
    public void initView() {
        // Binding must happen before the selected state and price text below are set, because
        // those fields are bound views.
        ButterKnife.bind(this);
        setHeader(getTitle() + "");
        // Pre-selects WeChat so the highlighted row matches payType's starting value of 2.
        wxPay.setSelected(true);
        // Shows the "money" extra as given, after a yen sign; if the extra is missing, the text
        // reads "¥null".
        tv_price.setText("¥" + getIntent().getStringExtra("money"));
    }

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {

    }

    @Override
    public void onViewClick(View v) {
    }

    /**
     * Handles taps on all three method rows and the pay button; the three rows share one pattern:
     * clear every row, then set payType and highlight the tapped row.
     */
    @OnClick({R.id.tv_pay, R.id.ll_wechatPay, R.id.ll_aliPay, R.id.ll_walletPay})
    public void ButterKnifeClick(View view) {
        switch (view.getId()) {
            case R.id.ll_wechatPay: {
                reSetCheckPay();
                payType = 2;
                wxPay.setSelected(true);
                break;
            }
            case R.id.ll_walletPay: {
                reSetCheckPay();
                payType = 3;
                walletPay.setSelected(true);
                break;
            }
            case R.id.ll_aliPay: {
                reSetCheckPay();
                payType = 1;
                aliPay.setSelected(true);
                break;
            }
            case R.id.tv_pay: {
                // Sends the order id and payType as a string, for example "1" for Alipay; the
                // callback runs only when the request yields a value.
                HttpAnswerRepository.getInstance().resume_pay
                        (getIntent().getStringExtra("id"), payType + "").safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                            @Override
                            public void _onNext(Object entity) {
                                PayUtils payUtils = new PayUtils(PayOrder_Act.this);
                                // Reads payType when the reply arrives, so a row tapped while the
                                // request is in flight changes which branch runs.
                                switch (payType) {
                                    case 1: {
                                        // Round-trips the untyped reply through a JSON string to
                                        // reach its "sign" field; if the sign is empty, nothing
                                        // further happens and no result screen opens.
                                        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(entity));
                                        String sign = jsonObject.getString("sign");
                                        if (AppUtil.isNoEmpty(sign)) {
                                            // The callback is set before toAlipay starts, so the
                                            // result has somewhere to go. true opens the success
                                            // screen with pageType 1003, false opens the failure
                                            // screen.
                                            payUtils.setAlipayBack(status -> {
                                                if (status) {
                                                    Intent mIntent = new Intent();
                                                    mIntent.putExtra("pageType", 1003);
                                                    startAct(mIntent, PaySuccess_Act.class);
                                                } else {
                                                    startAct(PayFailed_Act.class);
                                                }
                                            });
                                            payUtils.toAlipay(sign);
                                        }
                                        break;
                                    }
                                    case 2: {
                                        // Converts the reply with Gson, then reparses it with
                                        // fastjson into ClassWxPayBean, the shape that toClassWx
                                        // expects.
                                        JSONObject jsonObject = JSON.parseObject(new Gson().toJson(entity));
                                        ClassWxPayBean wxPayBean = JSON.parseObject(jsonObject.toJSONString(), ClassWxPayBean.class);
                                        payUtils.setWxBack(status -> {
                                            if (status) {
                                                Intent mIntent = new Intent();
                                                mIntent.putExtra("pageType", 1003);
                                                startAct(mIntent, PaySuccess_Act.class);
                                            } else {
                                                startAct(PayFailed_Act.class);
                                            }
                                        });
                                        payUtils.toClassWx(wxPayBean);
                                        break;
                                    }
                                    // No client-side step is run here; once the server replies,
                                    // the success screen opens directly.
                                    case 3: {
                                        Intent mIntent = new Intent();
                                        mIntent.putExtra("pageType", 1003);
                                        startAct(mIntent, PaySuccess_Act.class);
                                        break;
                                    }
                                }
                            }
                        });
                break;
            }
        }
    }

    /**
     * Clears all three rows so that only the row selected next stays highlighted.
     */
    private void reSetCheckPay() {
        wxPay.setSelected(false);
        aliPay.setSelected(false);
        walletPay.setSelected(false);
    }

    /**
     * Builds the insufficient-balance dialog once and shows it again on later calls; both buttons
     * only dismiss it.
     */
    private void showWalletDialog() {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(context, "余额不足，无法完成支付", "取消", "充值");
            confirmDialog.setIDialogListener(new ConfirmDialog.IDialogListener() {
                @Override
                public void onDlgCancel() {
                    confirmDialog.dismiss();
                }

                @Override
                public void onDlgConfirm() {
                    confirmDialog.dismiss();
                }
            });
        }
        confirmDialog.show();
    }
}
