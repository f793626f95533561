/*
 * Shows a summary of the task built on the release page, lets the user pick one of three payment
 * options, and submits the order. initView copies the extras into fields and fills the summary,
 * and initData sizes the option tiles. Clicking pay maps the selected tile to a payment code, and
 * goToPay sends the order to the server. Depending on that code, the reply then either starts a
 * payment flow through PayUtils or opens RewardPayResultActivity directly.
 */
package com.torvero.zcx.ui.act.reward;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.ClassWxPayBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.PayUtils;

public class RewardOrderActivity extends BaseAct {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.layout_weichat)
    LinearLayout layoutWeichat;
    @BindView(R.id.layout_zhifu)
    LinearLayout layoutZhifu;
    @BindView(R.id.layoutyue)
    LinearLayout layoutyue;
    @BindView(R.id.tv_pay_go)
    TextView tvPayGo;
    /**
     * Order values copied from the extras that ReleaseRewardActivity sends; goToPay passes them
     * unchanged to task_add.
     */
    private String name;
    private String classify;
    private String time;
    private String reward;
    private String addr;
    private String content;
    @BindView(R.id.v_line)
    View vLine;

    @Override
    public int initLayoutId() {
        return R.layout.activity_reward_order;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setHeader("订单结算");
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        classify = intent.getStringExtra("classify");
        time = intent.getStringExtra("time");
        reward = intent.getStringExtra("reward");
        addr = intent.getStringExtra("addr");
        content = intent.getStringExtra("content");


        tvName.setText(name);
        tvContent.setText(content);
        tvTime.setText(time);
        // The reward string is shown exactly as it was typed, with only the currency sign added in
        // front.
        tvPrice.setText("¥" + reward);

    }

    @Override
    public void initData() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // This is the space left for the three options after four 12-dip gaps: a left margin on
        // each option plus a right margin on the last. If dip_12 were 36 px on a 1080 px screen,
        // width = 1080 - 144 = 936, and each option gets 312 px.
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
        // The three payment tiles act as a single choice: clicking one selects it and clears the
        // other two.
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
                // The selected tile becomes the code sent to the server: weichat gives 2, zhifu 1
                // and yue 3. With nothing selected, a toast is shown and no request is made.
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
                goToPay(pay_type);
                break;
        }
    }

    private void goToPay(final int pay_type) {
        // Submits every order field, with the payment code as a string; the reply decides which
        // payment step follows.
        HttpAnswerRepository.getInstance().task_add(name, classify, time, reward, addr, content, pay_type + "").safeSubscribe(new DefaultLoadingSubscriber<Object>() {
            @Override
            public void _onNext(Object object) {
                // The reply is round-tripped through JSON text so its fields can be read by key.
                // "data" holds the payment payload, and "id" is the task id passed to the result
                // page, which is opened with type 12.
                JSONObject json = JSON.parseObject(JSON.toJSONString(object));
                String entity = json.getString("data");
                PayUtils payUtils = new PayUtils(RewardOrderActivity.this);
                Intent intent = new Intent();
                intent.putExtra("pageType", 1001);
                // For code 1, the payload's sign is handed to toAlipay, and the callback opens the
                // result page with the reported status. An empty sign starts nothing and opens no
                // page.
                if (pay_type == 1) {
                    String sign = JSON.parseObject(entity).getString("sign");
                    if (AppUtil.isNoEmpty(sign)) {
                        payUtils.setAlipayBack(status -> {
                            RewardPayResultActivity.start(context, 12, json.getString("id"), name, content, status);
                        });
                        payUtils.toAlipay(sign);
                    }
                } else if (pay_type == 2) {
                    // For code 2, the payload is mapped onto ClassWxPayBean and passed to
                    // toClassWx, whose callback also opens the result page with the reported
                    // status.
                    JSONObject jsonObject = JSON.parseObject(entity);
                    ClassWxPayBean bean = JSON.parseObject(jsonObject.toJSONString(), ClassWxPayBean.class);
                    payUtils.setWxBack(status -> {
                        RewardPayResultActivity.start(context, 12, json.getString("id"), name, content, status);
                    });
                    payUtils.toClassWx(bean);
                } else {
                    // Any other code, that is 3, needs no external payment step, so the result
                    // page opens at once and is marked as successful.
                    RewardPayResultActivity.start(context, 12, json.getString("id"), name, content, true);
                }
            }
        });
    }

}
