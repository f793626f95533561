/*
 * Shows the checkout for one knowledge item passed in the "data" intent extra, lets the user apply
 * a coupon and spend points, and pays for it. initView fills the summary and price labels and
 * wires the points checkbox. initData then requests the server order, whose JSON is kept in object
 * and supplies the order number, id, type and price that later steps need. The pay-button label is
 * rebuilt from the shared strings payMoney, payYhMoney and payJfMoney and the is_ntegral flag
 * whenever the checkbox or the coupon result changes. Tapping pay reads which of three method rows
 * is selected and calls pay, which hands the server reply to PayUtils and opens the status screen
 * with page type 1004.
 */
package com.torvero.zcx.ui.act.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.melmenia.library_base.utils.ACache;
import com.melmenia.library_base.utils.Debug;
import com.melmenia.library_base.utils.MyToast;
import com.melmenia.library_base.utils.TimeUtils;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.Home_Rv_NewCol_ItemAdapter;
import com.torvero.zcx.bean.ClassWxPayBean;
import com.torvero.zcx.bean.Knowledge_DatailBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.http.LybApiHttp;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.PayUtils;
import com.torvero.zcx.ui.act.pay.PayFailed_Act;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class Order_Know_ColuConfigAct extends BaseAct {
    @BindView(R.id.img_leaver)
    ImageView img_leaver;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_line)
    TextView tv_line;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.layout_1)
    RelativeLayout layout1;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_orderPrice)
    TextView tvOrderPrice;
    @BindView(R.id.tv_newPrice)
    TextView tvNewPrice;
    @BindView(R.id.layout_yh)
    RelativeLayout layoutYh;
    @BindView(R.id.layout_weichat)
    LinearLayout layoutWeichat;
    @BindView(R.id.img_go)
    ImageView imgGo;
    @BindView(R.id.layout_zhifu)
    LinearLayout layoutZhifu;
    @BindView(R.id.layoutyue)
    LinearLayout layoutyue;
    @BindView(R.id.layout_dzfp)
    RelativeLayout layoutDzfp;
    @BindView(R.id.tv_pay_go)
    TextView tvPayGo;
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.tv_integral_money)
    TextView tv_integral_money;
    @BindView(R.id.tv_li)
    TextView tv_li;
    @BindView(R.id.cb)
    CheckBox cb;


    /**
     * Item being checked out; it must be non-null, since initView and requestData dereference it
     * without a check.
     */
    private Knowledge_DatailBean data;
    private Home_Rv_NewCol_ItemAdapter adapter;
    /**
     * Order JSON from the Order_Config reply. It stays null until that reply arrives, and while it
     * is null the pay button, the invoice row and the rate-coupon branch do nothing.
     */
    private JSONObject object;
    /**
     * Coupon id sent to pay2; an empty string means no coupon.
     */
    private String coupon_id;
    /**
     * Holds the same id as coupon_id and is passed to the coupon screen as the "c_id" extra.
     */
    private String c_id;
    /**
     * Item price as text, set only when the price is not "0.00"; every pay-button total starts
     * from it.
     */
    private String payMoney;
    /**
     * Coupon amount as text; when it is empty or null, no coupon is taken off the label.
     */
    private String payYhMoney;
    /**
     * Points deduction as text, set once the points balance check passes.
     */
    private String payJfMoney;
    /**
     * 1 when points are applied, else 0. It is sent to pay2 as a string and picks which label
     * formula onActivityResult uses.
     */
    private int is_ntegral = 0;
    /**
     * Set only when the order request fails; after that, the invoice row and the pay button show a
     * toast instead of acting.
     */
    private boolean is_buy = false;

    @Override
    public int initLayoutId() {
        return R.layout.activity_order__know__colu_config;
    }

    @Override
    public void initView() {
        setHeader("订单结算");
        ButterKnife.bind(this);
        data = (Knowledge_DatailBean) getIntent().getSerializableExtra("data");
        // An empty level icon hides the badge; otherwise the icon's relative path is appended to a
        // fixed host.
        if (TextUtils.isEmpty(data.getLevel_icon())) {
            img_leaver.setVisibility(View.GONE);
        } else {
            Glide.with(img_leaver.getContext()).load("http://app.example/" + data.getLevel_icon()).into(img_leaver);
        }
        tv_title.setText(data.getTitle());
        tv_time.setText(TimeUtils.timeStampYYYY(data.getStart_time()) + "更新");
        tvDesc.setText(data.getDescription());
        // Free is detected by the exact text "0.00", so "0" or "0.0" takes the paid branch; in the
        // free branch payMoney is not assigned.
        if ("0.00".equals(data.getPrice())) {
            tvPrice.setVisibility(View.INVISIBLE);
            tvNewPrice.setText("免费");
            tvNewPrice.setTextColor(Color.parseColor("#303F9F"));
        } else {
            // Strikes through the original price so it reads as the old price beside the current
            // one.
            tvPrice.setPaintFlags(tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvPrice.setText(Html.fromHtml("&yen") + data.getOriginal_price());
            tvNewPrice.setText(Html.fromHtml("&yen") + data.getPrice());
            tvPayGo.setText("立即支付(" + Html.fromHtml("&yen") + data.getPrice() + ")");
            payMoney = data.getPrice();
        }
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(layout);
        adapter = new Home_Rv_NewCol_ItemAdapter(data.getTeacher());
        rv.setAdapter(adapter);
        // A points value of exactly "0.00" hides both the points row and its hint line.
        if (data.getMoney().equals("0.00")) {
            layout1.setVisibility(View.GONE);
            tv_li.setVisibility(View.GONE);
        } else {
            tv_integral.setText(data.getIntegral());
            tv_integral_money.setText("¥" + data.getMoney());
        }
        // The coupon row and its divider appear only when is_coupon is nonzero.
        if (data.getIs_coupon() == 0) {
            layoutYh.setVisibility(View.GONE);
            tv_line.setVisibility(View.GONE);
        } else {
            layoutYh.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.VISIBLE);
        }
        // Checking the box first fetches the user's current points. The deduction is applied only
        // inside that reply, so is_ntegral and the label stay unchanged until it arrives.
        cb.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                HttpAnswerRepository.getInstance().user_info(ACache.get(context).getAsString("uid")).safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                    @Override
                    public void _onNext(Object entity) {
                        JSONObject object = JSON.parseObject(JSON.toJSONString(entity));
                        // The balance is compared as doubles. When it is short, setChecked(false)
                        // re-enters this listener with false, which resets is_ntegral and the
                        // label.
                        if (object.getDoubleValue("integral") < Double.parseDouble(data.getIntegral())) {
                            MyToast.show("积分不足");
                            cb.setChecked(false);
                        } else {
                            is_ntegral = 1;
                            // BigDecimal keeps the two-decimal scale of both strings: price
                            // "99.00" minus points money "10.00" shows as "89.00".
                            BigDecimal price = new BigDecimal(data.getPrice());
                            BigDecimal integralMoney = new BigDecimal(data.getMoney());
                            BigDecimal result = price.subtract(integralMoney);
                            tvPayGo.setText("立即支付(" + Html.fromHtml("&yen") + result + ")");
                            payJfMoney = data.getMoney();
                            // If a coupon is already chosen, payYhMoney is combined with this
                            // result through numSubtrct before the label is set.
                            if (TextUtils.isEmpty(payYhMoney)) {
                                tvPayGo.setText("立即支付(" + Html.fromHtml("&yen") + result + ")");
                            } else {
                                tvPayGo.setText("立即支付(" + Html.fromHtml("&yen") + AppUtil.numSubtrct(result.doubleValue(), payYhMoney) + ")");
                            }
                        }
                    }
                });
            } else {
                // Unchecking rebuilds the label from payMoney and any coupon, without the points.
                is_ntegral = 0;
                if (TextUtils.isEmpty(payYhMoney)) {
                    tvPayGo.setText("立即支付(" + Html.fromHtml("&yen") + payMoney + ")");
                } else {
                    tvPayGo.setText("立即支付(" + Html.fromHtml("&yen") + AppUtil.numSubtrct(payMoney, payYhMoney) + ")");
                }
            }
        });
    }

    @Override
    public void initData() {
        // These are reset before the request so that pay2 and the coupon screen get empty strings,
        // not null, when no coupon is chosen.
        coupon_id = "";
        c_id = "";
        requestData();
    }


    @Override
    public void requestData() {
        // The reply becomes object; the error path is the only place is_buy is set.
        LybApiHttp.getInstance().Order_Config(ACache.get(this).getAsString("uid"), data.getId() + "", "2", "0").safeSubscribe(new DefaultSubscriber<Object>() {
            @Override
            public void _onNext(Object entity) {
                object = JSON.parseObject(new Gson().toJson(entity));
                Debug.e(object);
            }

            @Override
            public void _onError(String e) {
                // Any error sets is_buy, not only an error that means the item was already bought.
                super._onError(e);
                is_buy = true;
            }
        });
    }


    @Override
    public void onViewClick(View v) {

    }

    @OnClick({R.id.layout_yh, R.id.layout_weichat, R.id.layout_zhifu, R.id.layout_dzfp, R.id.layoutyue, R.id.tv_pay_go})
    public void onViewClicked(View view) {
        // The empty intent is used by the invoice branch; the coupon branch replaces it with its
        // own.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.layout_yh:
                // Opens the coupon list for this item with request code 100, which
                // onActivityResult checks.
                intent = new Intent(this, Order_CouponAct.class);
                intent.putExtra("content_id", data.getId() + "");
                intent.putExtra("c_id", c_id + "");
                intent.putExtra("type", "2");
                startActivityForResult(intent, 100);
                break;
            case R.id.layout_weichat:
                // The three method rows act as one radio group: each tap selects one row and
                // clears the other two.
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
            case R.id.layout_dzfp:
                // Opens the settlement screen with the order id and type from object, and does
                // nothing until the order reply has arrived.
                if (!is_buy) {
                    if (object == null) {
                        break;
                    }
                    intent.putExtra("order_id", object.getIntValue("id") + "");
                    intent.putExtra("type", object.getString("type") + "");
                    startAct(intent, Order_SettlementAct1.class);
                } else {
                    MyToast.show(context, "你已购买");
                }
                break;
            case R.id.tv_pay_go:
                if (!is_buy) {
                    // The selected row sets the type sent to pay2: layoutyue 3, layoutZhifu 1,
                    // layoutWeichat 2. With no row selected, a toast asks for a method and nothing
                    // is sent.
                    int type = -1;
                    if (layoutyue.isSelected()) {
                        type = 3;
                    } else if (layoutZhifu.isSelected()) {
                        type = 1;
                    } else if (layoutWeichat.isSelected()) {
                        type = 2;
                    } else {
                        MyToast.show(context, "请选择支付方式");
                        return;
                    }
                    pay(type);
                } else {
                    MyToast.show(context, "你已购买");
                }
                break;
        }
    }

    private void pay(int type) {
        // Without the order reply there is no order number to pay, so the tap is dropped silently.
        if (object == null) {
            return;
        }
        // The server gets the order number, the chosen type, the coupon id (empty when none) and
        // the 0/1 points flag; the totals are only shown on the label and are not sent.
        LybApiHttp.getInstance().pay2(object.getString("order_num"),
                ACache.get(this).getAsString("uid"),
                type + "",
                coupon_id,
                is_ntegral + "").safeSubscribe(new DefaultLoadingSubscriber<Object>() {
            @Override
            public void _onNext(Object entity) {
                PayUtils payUtils = new PayUtils(Order_Know_ColuConfigAct.this);
                // The type decides how the reply is handled: 1 reads "sign" and passes it to
                // toAlipay, 2 maps the reply into ClassWxPayBean for toClassWx, and 3 goes
                // straight to the status screen.
                switch (type) {
                    case 1:
                        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(entity));
                        String sign = jsonObject.getString("sign");
                        // An empty sign skips the SDK call and leaves the user on this screen.
                        if (AppUtil.isNoEmpty(sign)) {
                            // On success, opens the status screen with page type 1004, whose view
                            // button and back key close this screen. On failure, opens the failure
                            // screen and finishes this one.
                            payUtils.setAlipayBack(status -> {
                                if (status) {
                                    Intent intent = new Intent();
                                    intent.putExtra("pageType", 1004);
                                    startAct(intent, Order_PayStutasAct.class);
                                } else {
                                    startAct(PayFailed_Act.class);
                                    finish();
                                }
                            });
                            payUtils.toAlipay(sign);
                        }
                        break;
                    case 2:
                        // Round-trips the reply through Gson and fastjson to bind it to
                        // ClassWxPayBean.
                        JSONObject object = JSON.parseObject(new Gson().toJson(entity));
                        ClassWxPayBean wxPayBean = JSON.parseObject(object.toJSONString(), ClassWxPayBean.class);
                        payUtils.setWxBack(status -> {
                            if (status) {
                                Intent intent = new Intent();
                                intent.putExtra("pageType", 1004);
                                startAct(intent, Order_PayStutasAct.class);
                            } else {
                                startAct(PayFailed_Act.class);
                                finish();
                            }
                        });
                        payUtils.toClassWx(wxPayBean);
                        break;
                    case 3://余额
                        // Reaching _onNext counts as success here; the reply body is not read.
                        Intent intent = new Intent();
                        intent.putExtra("pageType", 1004);
                        startAct(intent, Order_PayStutasAct.class);
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No result data, such as after backing out of the coupon screen, drops the chosen coupon
        // and redraws the label without it.
        if (data != null) {
            // Only request 100 with result 201 applies a choice; other results that carry data
            // change nothing.
            if (requestCode == 100 && resultCode == 201) {
                // coupon_id is what pay2 sends, and c_id is what the coupon list receives the next
                // time it opens.
                coupon_id = data.getStringExtra("id");
                c_id = data.getStringExtra("id");
                // For is_type "1", discounts is a fixed amount taken off payMoney, and payJfMoney
                // is also taken off when points are on. The "is_type" extra must be present.
                if (data.getStringExtra("is_type").equals("1")) {
                    tvOrderPrice.setText("-" + Html.fromHtml("&yen") + data.getStringExtra("discounts"));
                    payYhMoney = data.getStringExtra("discounts");
                    if (is_ntegral == 0) {
                        tvPayGo.setText("立即支付(" + Html.fromHtml("&yen") + AppUtil.numSubtrct(payMoney, data.getStringExtra("discounts")) + ")");
                    } else {
                        String discounts = AppUtil.numSubtrct(payMoney, data.getStringExtra("discounts"));
                        tvPayGo.setText("立即支付(" + Html.fromHtml("&yen") + AppUtil.numSubtrct(discounts, payJfMoney) + ")");
                    }
                } else if (data.getStringExtra("is_type").equals("3")) {// 不使用优惠券
                    // Clears the coupon line and payYhMoney, so the label keeps only the points
                    // deduction, if any.
                    tvOrderPrice.setText("");
                    payYhMoney = "";
                    tvPayGo.setText("立即支付(" + Html.fromHtml("&yen") + (is_ntegral == 0 ? payMoney : AppUtil.numSubtrct(payMoney, payJfMoney)) + ")");
                } else if (object != null) {
                    // With price 50 and discounts "0.8", the float makes 1 − rate about
                    // 0.19999999, so the product is about 9.9999994; rounding HALF_UP to 2 places
                    // gives 10.0, which "#0.00" shows as "10.00".
                    double discountAmount = object.getDouble("price") * (1 - Float.parseFloat(data.getStringExtra("discounts")));
                    BigDecimal discountDecimal = new BigDecimal(discountAmount);
                    double discount = discountDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    DecimalFormat df = new DecimalFormat("#0.00");
                    tvOrderPrice.setText("-" + Html.fromHtml("&yen") + df.format(discount));
                    // Keeps the rounded amount, so the checkbox listener takes off the same value
                    // that is shown.
                    payYhMoney = String.valueOf(discount);
                    if (is_ntegral == 0) {
                        tvPayGo.setText("立即支付(" + Html.fromHtml("&yen") + AppUtil.numSubtrct(payMoney, discount) + ")");
                    } else {
                        String newPrice = AppUtil.numSubtrct(payMoney, discount);
                        tvPayGo.setText("立即支付(" + Html.fromHtml("&yen") + AppUtil.numSubtrct(newPrice, payJfMoney) + ")");
                    }
                }
            }
        } else {
            coupon_id = "";
            c_id = "";
            payYhMoney = "";
            tvOrderPrice.setText("");
            if (is_ntegral == 0) {
                tvPayGo.setText("立即支付(" + Html.fromHtml("&yen") + payMoney + ")");
            } else {
                tvPayGo.setText("立即支付(" + Html.fromHtml("&yen") + AppUtil.numSubtrct(payMoney, payJfMoney) + ")");
            }
        }
    }
}
