/*
 * Lets the user withdraw money to a bank card. On load, one request fetches the user's cards and
 * shows the first one, and another fetches the platform fee and shows it as a percentage. The
 * selected card lives in bank_id and pos. Those two fields are set by the list request and by the
 * "choose_bank" event, and they are read when the card row is tapped and when a withdrawal is
 * submitted. A "add_bank_success" event reloads the list. A successful withdrawal posts
 * "refresh_user_info" and closes the screen.
 */
package com.torvero.zcx.ui.act.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.BankBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.tools.NumberUtils;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class WithdrawCash_Act extends BaseAct {
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    @BindView(R.id.tv_bank_num)
    TextView tv_bank_num;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.img_bank_logo)
    ImageView img_bank_logo;
    @BindView(R.id.tv_service_charge)
    TextView tv_service_charge;
    @BindView(R.id.ll_no_bankcard)
    LinearLayout ll_no_bankcard;
    @BindView(R.id.ll_has_bankcard)
    RelativeLayout ll_has_bankcard;
    /**
     * Id of the selected card record. It is empty until the list loads or a card is chosen.
     */
    private String bank_id = "";
    /**
     * Index of the selected card, passed on to BankManager_Act.
     */
    private int pos = 0;

    @Override
    public int initLayoutId() {
        return R.layout.activity_withdraw_cash;
    }

    @Override
    public void initView() {
        // Concatenating with "" turns the CharSequence title into a String.
        setHeader("" + getTitle());
        // Binding comes before registering because chooseBank writes to the bound views.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so the bus drops its reference to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        requestData();
    }

    @Override
    public void requestData() {
        // On success this shows the first card and hides the no-card prompt; on error it shows the
        // prompt. The prompt's visibility later decides whether a withdrawal may be submitted.
        HttpRequestRepository.getInstance().mYbankList(getUid()).safeSubscribe(new DefaultLoadingSubscriber<List<BankBean>>() {
            @Override
            public void _onNext(List<BankBean> t) {
                ll_has_bankcard.setVisibility(View.VISIBLE);
                ll_no_bankcard.setVisibility(View.GONE);
                GlideUtil.loadNormalImage(t.get(0).icon, img_bank_logo);
                tv_bank_name.setText(t.get(0).bank_name);
                // Shows the last four digits; for example, a bank_num of "6222021234567890"
                // displays "7890".
                tv_bank_num.setText("尾号" + t.get(0).bank_num.substring(t.get(0).bank_num.length() - 4) + " 储蓄卡");
                bank_id = t.get(0).id; // 用户银行卡记录的 id（bank_id 是银行类型）
                // Resets to 0 because the first card in the list is now the one shown.
                pos = 0;
            }

            @Override
            public void _onError(String msg) {
                ll_has_bankcard.setVisibility(View.GONE);
                ll_no_bankcard.setVisibility(View.VISIBLE);
            }
        });

        HttpAnswerRepository.getInstance().platform_config(1).safeSubscribe(new DefaultLoadingSubscriber<Object>() {
            @Override
            public void _onNext(Object t) {
                // Serialising and reparsing turns the untyped response into a JSONObject, so
                // "service" can be read as a string.
                JSONObject json = JSON.parseObject(JSON.toJSONString(t));
                // The service value is multiplied by 100 to give a percentage. For example,
                // "0.006" becomes 0.6, which is passed through NumberUtils.killling before "%" is
                // appended.
                tv_service_charge.setText("提现手续费" + NumberUtils.killling(Double.parseDouble(json.getString("service")) * 100) + "%");
            }
        });
    }

    /**
     * Left empty; clicks on this screen go to ButterknifeClick.
     */
    @Override
    public void onViewClick(View v) {

    }

    @OnClick({R.id.tv_tixian, R.id.ll_no_bankcard, R.id.ll_has_bankcard})
    public void ButterknifeClick(View v) {
        switch (v.getId()) {
            case R.id.ll_no_bankcard:
                startAct(AddBank_Act.class);
                break;
            case R.id.ll_has_bankcard:
                BankManager_Act.start(context, bank_id, pos);
                break;
            case R.id.tv_tixian:
                // The checks run in order: a card is selected, then the amount is not empty, then
                // the amount is at least 100. The first check that fails shows its toast, and
                // nothing is sent.
                if (ll_no_bankcard.getVisibility() == View.VISIBLE) {
                    MyToast.show(WithdrawCash_Act.this, "请添加银行卡");
                } else if (et_money.length() < 1) {
                    MyToast.show(WithdrawCash_Act.this, "请输入要提现的金额");
                } else if (Double.valueOf(et_money.getText().toString()) < 100) {
                    MyToast.show(WithdrawCash_Act.this, "提现金额不能小于100");
                } else {
                    // Sends the amount as the text typed in the field, together with the selected
                    // card's bank_id.
                    HttpRequestRepository.getInstance().recharge(getUid(), bank_id, et_money.getText().toString()).safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                        @Override
                        public void _onError(String msg) {
                            super._onError(msg);
                        }

                        @Override
                        public void _onNext(Object t) {
                            MyToast.show("提现申请提交成功");
                            // Tells subscribers to the "refresh_user_info" tag to reload before
                            // this screen finishes.
                            EventBus.getDefault().post("", "refresh_user_info");
                            finish();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Runs on the main thread. It replaces the selected card and then redraws the card row in the
     * same way as a successful list load.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "choose_bank")
    public void chooseBank(BankBean bankBean) {
        pos = bankBean.position;
        bank_id = bankBean.id;

        ll_has_bankcard.setVisibility(View.VISIBLE);
        ll_no_bankcard.setVisibility(View.GONE);
        GlideUtil.loadNormalImage(bankBean.icon, img_bank_logo);
        tv_bank_name.setText(bankBean.bank_name);
        tv_bank_num.setText("尾号" + bankBean.bank_num.substring(bankBean.bank_num.length() - 4) + " 储蓄卡");
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "add_bank_success")
    public void addSuccess(String bankBean) {
        requestData();
    }
}
