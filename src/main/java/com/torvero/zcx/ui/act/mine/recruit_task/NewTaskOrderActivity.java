/*
 * Checkout screen for a new recruitment task. It receives a JavaBean under "data", shows jobReward
 * as the price, and lets the user choose one of three payment tiles, with the choice held only in
 * the tiles' selected flags. On pay, it uploads the logo and stores the returned path in
 * network_logo. It then creates the task with the chosen pay type and starts an Alipay or WeChat
 * payment, or goes straight to the result screen for the third option. The loading indicator is
 * shown before the upload and hidden on any error, or once goToPay has handled the create
 * response.
 */
package com.torvero.zcx.ui.act.mine.recruit_task;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.ClassWxPayBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.PayUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class NewTaskOrderActivity extends BaseAct {
    @BindView(R.id.layout_weichat)
    LinearLayout layoutWeichat;
    @BindView(R.id.layout_zhifu)
    LinearLayout layoutZhifu;
    @BindView(R.id.layoutyue)
    LinearLayout layoutyue;
    @BindView(R.id.tv_pay_go)
    TextView tvPayGo;
    /**
     * Filled from the Intent in initView; goToPay later reads and changes its network_logo.
     */
    JavaBean javaBean;
    @BindView(R.id.tv_price)
    TextView tv_price;

    /**
     * Callers must open the screen this way so that the bean is present under "data".
     */
    public static void start(Context context, JavaBean javaBean) {
        Intent intent = new Intent(context, NewTaskOrderActivity.class);
        intent.putExtra("data", javaBean);
        context.startActivity(intent);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_answerorder;
    }

    @Override
    public void initView() {
        setHeader("订单结算");
        ButterKnife.bind(this);
        // A missing "data" extra makes this null, and the next line would throw.
        javaBean = getIntent().getParcelableExtra("data");
        String price = "¥" + javaBean.jobReward;
        tv_price.setText(price);
    }

    @Override
    public void initData() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Four dip_12 gaps are subtracted, matching three left margins plus the last tile's right
        // margin; with a 1080px screen and dip_12 at 36px, 1080 - 144 = 936 leaves 312px per tile.
        int width = dm.widthPixels - getResources().getDimensionPixelSize(R.dimen.dip_12) * 4;

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutWeichat.getLayoutParams();
        lp.width = width / 3;
        lp.setMargins(getResources().getDimensionPixelSize(R.dimen.dip_12), 0, 0, 0);
        layoutWeichat.setLayoutParams(lp);

        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) layoutZhifu.getLayoutParams();
        lp1.width = width / 3;
        lp1.setMargins(getResources().getDimensionPixelSize(R.dimen.dip_12), 0, 0, 0);
        layoutZhifu.setLayoutParams(lp1);

        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) layoutyue.getLayoutParams();
        lp2.width = width / 3;
        lp2.setMargins(getResources().getDimensionPixelSize(R.dimen.dip_12), 0, getResources().getDimensionPixelSize(R.dimen.dip_12), 0);
        layoutyue.setLayoutParams(lp2);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onViewClick(View v) {
        // Exactly one tile is marked selected at a time, so the pay button can read the choice
        // back from the selected flags.
        switch (v.getId()) {
            case R.id.layout_weichat:
                layoutWeichat.setSelected(true);
                layoutZhifu.setSelected(false);
                layoutyue.setSelected(false);
                break;
            case R.id.layout_zhifu:
                layoutWeichat.setSelected(false);
                layoutZhifu.setSelected(true);
                layoutyue.setSelected(false);
                break;
            case R.id.layoutyue:
                layoutWeichat.setSelected(false);
                layoutZhifu.setSelected(false);
                layoutyue.setSelected(true);
                break;
            case R.id.tv_pay_go:

                // The codes follow goToPay: the layoutZhifu tile gives 1 (Alipay branch), the
                // layoutWeichat tile gives 2 (WeChat branch), and layoutyue gives 3, which skips
                // third-party payment.
                int pay_type;
                if (layoutWeichat.isSelected()) {
                    pay_type = 2;
                } else if (layoutZhifu.isSelected()) {
                    pay_type = 1;
                } else if (layoutyue.isSelected()) {
                    pay_type = 3;
                } else {
                    MyToast.show(context, "请选择支付方式");
                    return;
                }
                // The anonymous subscriber below needs an effectively final copy of the chosen
                // code.
                int type = pay_type;
                showCustomLoading();
                // Uploads a one-element list containing the local logo before the task is created.
                HttpAnswerRepository.getInstance().uploadImageAll(new ArrayList<>(Arrays.asList(javaBean.logo))).safeSubscribe(new DefaultSubscriber<Object>() {
                    @Override
                    public void _onNext(Object s) {
                        // The response is converted to JSON with Gson, read as an array of
                        // strings, and its first element is parsed as an object for "path"; an
                        // empty array would throw here.
                        JSONObject json = JSON.parseObject(JSON.parseArray(new Gson().toJson(s), String.class).get(0));
                        javaBean.network_logo = json.getString("path");
                        goToPay(type);
                    }

                    @Override
                    public void _onError(String e) {
                        super._onError(e);
                        hideLoading();
                    }
                });
                break;
        }
    }

    private void goToPay(int pay_type) {
        // The pay code is sent as a string, for example "2" for WeChat.
        HttpAnswerRepository.getInstance().enterprise_recruit_create_task(javaBean, pay_type + "").safeSubscribe(new DefaultSubscriber<Object>() {
            @Override
            public void _onNext(Object object) {
                // The response is serialized again so that "data" (payment parameters) and "id"
                // (the new task id given to the result screen) can be read from it.
                JSONObject json = JSON.parseObject(JSON.toJSONString(object));
                String entity = json.getString("data");
                PayUtils payUtils = new PayUtils(NewTaskOrderActivity.this);
                Intent intent = new Intent();
                intent.putExtra("pageType", 1001);
                if (pay_type == 1) {
                    // If the sign is empty, no payment starts and the screen just hides its
                    // loading indicator.
                    String sign = JSON.parseObject(entity).getString("sign");
                    if (AppUtil.isNoEmpty(sign)) {
                        payUtils.setAlipayBack(status -> NewTaskPayResultActivity.start(context, 10, json.getString("id"), javaBean, status));
                        payUtils.toAlipay(sign);
                    }
                } else if (pay_type == 2) {
                    JSONObject jsonObject = JSON.parseObject(entity);
                    ClassWxPayBean bean = JSON.parseObject(jsonObject.toJSONString(), ClassWxPayBean.class);
                    payUtils.setWxBack(status -> NewTaskPayResultActivity.start(context, 10, json.getString("id"), javaBean, status));
                    payUtils.toClassWx(bean);
                } else {
                    // The third option has no external payment step, so the result screen opens at
                    // once with success true.
                    NewTaskPayResultActivity.start(context, 10, json.getString("id"), javaBean, true);
                }
                // Runs right after a payment is launched; the result screen is opened later by the
                // payment callbacks.
                hideLoading();
            }

            @Override
            public void _onError(String e) {
                super._onError(e);
                hideLoading();
            }
        });
    }

}
