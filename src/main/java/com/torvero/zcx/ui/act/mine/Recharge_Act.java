/*
 * Lets the user top up their balance. The screen shows a three-column grid of preset amounts from
 * chargeMoneyList, followed by one extra cell for a typed amount. The user picks Alipay (pay_type
 * 1) or WeChat (pay_type 2, the default). tv_paymoney mirrors the chosen amount. Pressing
 * tv_recharge works out the amount and recharge id from the selected cell and calls chargeOrder.
 * The returned order_num goes to toPay, and that result is handed to PayUtils for the chosen
 * payment app. On success the activity posts a refresh_user_info event and closes. The loading
 * spinner is shown before chargeOrder and hidden on the toPay result or on either error.
 */
package com.torvero.zcx.ui.act.mine;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.RechargeMoneyAdapter;
import com.torvero.zcx.bean.ClassWxPayBean;
import com.torvero.zcx.bean.RechargeBean;
import com.torvero.zcx.bean.SimpleStringEntity;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.MyLog;
import com.torvero.zcx.tools.PayUtils;
import com.torvero.zcx.view.GridSpacingItemDecoration;

import java.util.List;

import org.simple.eventbus.EventBus;

public class Recharge_Act extends BaseAct {

    private LinearLayout ll_aliPay;
    private LinearLayout ll_wechatPay;
    /**
     * 1 means Alipay and 2 means WeChat. The recharge branch rejects 0 as "no method chosen".
     */
    private int pay_type = 2;
    private TextView tv_paymoney;

    RechargeMoneyAdapter mAdapter;

    private RecyclerView recyclerView;

    @Override
    public int initLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initView() {
        // The header uses the activity's label. Adding it to "" turns the CharSequence into a
        // String.
        setHeader("" + getTitle());
        // The activity itself is the click listener. onViewClick handles the same ids.
        findViewById(R.id.tv_recharge).setOnClickListener(this);
        tv_paymoney = (TextView)findViewById(R.id.tv_paymoney);
        ll_aliPay = (LinearLayout)findViewById(R.id.ll_aliPay);
        ll_aliPay.setOnClickListener(this);
        ll_wechatPay = (LinearLayout)findViewById(R.id.ll_wechatPay);
        ll_wechatPay.setOnClickListener(this);
        // WeChat starts selected so the view matches the initial pay_type of 2.
        ll_wechatPay.setSelected(true);
        pay_type = 2;
        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        // Three cells per row. This must agree with the span count of 3 given to the spacing
        // decoration.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 20, false));

    }

    @Override
    public void initData() {
        mAdapter = new RechargeMoneyAdapter();
        recyclerView.setAdapter(mAdapter);
        // Text typed into the custom cell is copied to the amount label as it changes.
        mAdapter.setInputMoney(new RechargeMoneyAdapter.InputMoney() {
            @Override
            public void onInputChange(String s) {
                tv_paymoney.setText( ""+s);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mAdapter.setSelectIndex(position);
                // The last cell is the custom-input cell added in requestData. For example, with 3
                // presets the size is 4, and position 3 takes its amount from the typed text
                // instead of a price.
                if(position==mAdapter.getData().size() - 1){
                    MyLog.error("wjx", position+"onItemClick:" + position + ":" + (position == (mAdapter.getData().size() - 1))+"  "+mAdapter.getInputNum());
                    tv_paymoney.setText(mAdapter.getInputNum());
                }else{
                    MyLog.error("wjx", position+"onItemClick:" + position + ":" + (position == (mAdapter.getData().size() - 1))+"  "+mAdapter.getItem(position).price);
                    tv_paymoney.setText(mAdapter.getItem(position).price);
                }

            }
        });

        // Requested only after the adapter exists, because the response writes into mAdapter.
        requestData();
    }



    @Override
    public void requestData() {

        HttpRequestRepository.getInstance().chargeMoneyList().safeSubscribe(new DefaultLoadingSubscriber<List<RechargeBean>>() {
            @Override
            public void _onNext(List<RechargeBean> entity) {
                // setNewData replaces the presets first. The blank RechargeBean added next then
                // becomes the custom cell and stays last.
                mAdapter.setNewData(entity);
                mAdapter.addData(new RechargeBean());
                // Shows the first preset's price as the starting amount, which expects the list to
                // hold at least one item.
                tv_paymoney.setText(entity.get(0).price);
            }
        });
    }


    @Override
    public void onViewClick(View v) {

        switch (v.getId()) {
            case R.id.ll_aliPay:
                pay_type = 1;
                ll_wechatPay.setSelected(false);
                ll_aliPay.setSelected(true);
                break;
            case R.id.ll_wechatPay:
                pay_type = 2;
                ll_aliPay.setSelected(false);
                ll_wechatPay.setSelected(true);
                break;
            case R.id.tv_recharge:
                // pay_type is only ever set to 1 or 2 in this class, so this check catches an
                // unset method.
                if (pay_type == 0) {
                    MyToast.show("请选择支付方式");
                    return;
                }
                String order_price;
                String recharge_id;

                // The custom cell sends an empty recharge id and the typed amount. "abc" or a
                // missing value is rejected by the catch, "0" or "-5" by the first bound,
                // "9999999" by the second, and "50.5" is sent.
                if(mAdapter.getSelectIndex()==mAdapter.getData().size() - 1){
                    recharge_id="";
                    order_price=mAdapter.getInputNum();
                    double inputPrice;
                    try {
                        inputPrice = Double.parseDouble(order_price);
                    } catch (NumberFormatException | NullPointerException e) {
                        MyToast.show("请输入正确的充值金额");
                        return;
                    }
                    if(inputPrice<=0){
                        MyToast.show("支付金额不能小于0");
                        return;
                    }
                    if(inputPrice>=9999999){
                        MyToast.show("超过最大充值金额");
                        return;
                    }
                }else{
                    // A preset cell sends its own price and id without further checks.
                    order_price=mAdapter.getData().get(mAdapter.getSelectIndex()).price;
                    recharge_id=mAdapter.getData().get(mAdapter.getSelectIndex()).id;
                }


                // The spinner is shown here. Each success and error path below hides it again.
                showCustomLoading();

                HttpRequestRepository.getInstance()
                        .chargeOrder(recharge_id, order_price, getUid(), pay_type)
                        .safeSubscribe(new DefaultSubscriber<SimpleStringEntity>() {
                            @Override
                            public void _onNext(SimpleStringEntity entity) {

                                // The order number from the first call is what the payment request
                                // uses.
                                String orderNum = entity.order_num;

                                HttpRequestRepository.getInstance().toPay(orderNum, getUid(), pay_type, "RechargeOrder")
                                        .safeSubscribe(new DefaultSubscriber<Object>() {
                                            @Override
                                            public void _onNext(Object entity) {
                                                // The spinner is hidden before control passes to the
                                                // payment app.
                                                hideLoading();
                                                PayUtils payUtils = new PayUtils(Recharge_Act.this);
                                                if (pay_type == 2) {//微信支付
                                                    // The loose response goes through Gson to JSON text,
                                                    // then fastjson maps it onto ClassWxPayBean.
                                                    JSONObject object = JSON.parseObject(new Gson().toJson(entity));
                                                    ClassWxPayBean wxPayBean = JSON.parseObject(object.toJSONString(), ClassWxPayBean.class);

                                                    // Only a successful result shows the toast,
                                                    // refreshes user info and closes. A failure leaves
                                                    // the screen open.
                                                    payUtils.setWxBack(status -> {
                                                        if (status) {
                                                            MyToast.show("充值成功");
                                                            // The event has an empty payload and the tag
                                                            // refresh_user_info, which subscribers elsewhere
                                                            // listen for.
                                                            EventBus.getDefault().post("", "refresh_user_info");
                                                            finish();
                                                        }
                                                    });



                                                    payUtils.toClassWx(wxPayBean);


                                                }
                                                if (pay_type == 1) {//支付宝
                                                    // Only the sign field is passed to Alipay. If it is
                                                    // empty, nothing further happens and the spinner is
                                                    // already hidden.
                                                    String sign = JSON.parseObject(JSON.toJSONString(entity)).getString("sign");
                                                    if (AppUtil.isNoEmpty(sign)) {

                                                        payUtils.setAlipayBack(status -> {
                                                            if(status){
                                                                MyToast.show("充值成功");
                                                                EventBus.getDefault().post("", "refresh_user_info");
                                                                finish();
                                                            }
                                                        });
                                                        payUtils.toAlipay(sign);
                                                    }
                                                }
                                            }
                                            @Override
                                        public void _onError(String e) {
                                            super._onError(e);
                                            hideLoading();
                                            }

                                        });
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
}
