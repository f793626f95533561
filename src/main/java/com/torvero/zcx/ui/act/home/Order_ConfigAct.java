/*
 * Drives a checkout screen for one item whose details all arrive as string extras on the launching
 * Intent. initData fills the views from those extras and wires the points checkbox, then
 * requestData fetches order data into the shared object field, which the invoice row and pay()
 * both need and skip without. The points checkbox and the coupon picker result each rebuild the
 * pay button total from payMoney, payYhMoney and payJfMoney. is_ntegral, coupon_id and type carry
 * the same choices into the pay2 request. pay() then either opens the status page directly or
 * hands the response to PayUtils and waits for its callback.
 */
package com.torvero.zcx.ui.act.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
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
import com.torvero.zcx.R;
import com.torvero.zcx.bean.ClassWxPayBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.http.LybApiHttp;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.tools.PayUtils;
import com.torvero.zcx.ui.act.pay.PayFailed_Act;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.simple.eventbus.EventBus;

/**
 * Overrides BaseAct's initLayoutId, initView, initData and requestData hooks, and uses its
 * setHeader, startAct and context members.
 */
public class Order_ConfigAct extends BaseAct {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_newPrice)
    TextView tvNewPrice;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * Toggles the points deduction; its listener in initData checks the user's balance over the
     * network before applying it.
     */
    @BindView(R.id.cb)
    CheckBox cb;
    /**
     * Coupon row, hidden when the is_coupon extra is "0"; a tap opens the coupon picker with
     * request code 100.
     */
    @BindView(R.id.layout_yh)
    RelativeLayout layoutYh;
    @BindView(R.id.tv_pay_go)
    TextView tvPayGo;
    /**
     * Selecting this row sets type to 1; onViewClicked keeps the three payment rows mutually
     * selected by hand.
     */
    @BindView(R.id.layout_zhifu)
    LinearLayout layoutZhifu;
    /**
     * Sets type to 2, which pay() routes through PayUtils.toClassWx.
     */
    @BindView(R.id.layout_weichat)
    LinearLayout layoutWeichat;
    /**
     * Sets type to 3, for which pay() skips PayUtils and opens the status page as soon as pay2
     * succeeds.
     */
    @BindView(R.id.layoutyue)
    LinearLayout layoutyue;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_jf)
    TextView tv_jf;
    @BindView(R.id.tv_jfdkm)
    TextView tv_jfdkm;
    /**
     * Points row, hidden together with tv_line when the money extra is exactly "0.00".
     */
    @BindView(R.id.layout_1)
    RelativeLayout layout1;
    /**
     * Invoice row; opens Order_SettlementAct1 with the fetched order's id and type.
     */
    @BindView(R.id.layout_dzfp)
    RelativeLayout layoutDzfp;
    /**
     * Shows the coupon deduction as a negative amount, or empty text when no coupon applies.
     */
    @BindView(R.id.tv_orderPrice)
    TextView tvOrderPrice;
    @BindView(R.id.img_go)
    ImageView imgGo;
    @BindView(R.id.tv_line)
    TextView tv_line;
    @BindView(R.id.tv_li)
    TextView tv_li;
    @BindView(R.id.img_icon)
    ImageView img_icon;
    /**
     * Coupon id sent to pay2; set from the picker result and reset to empty when the picker
     * returns no data.
     */
    private String coupon_id = "";
    /**
     * Holds the same id as coupon_id, but is passed back to the coupon picker as the current
     * choice.
     */
    private String c_id = "";
    /**
     * 1 while the points deduction is applied, else 0; sent to pay2 as a string and checked when a
     * coupon result decides whether to subtract payJfMoney.
     */
    private int is_ntegral = 0;// 判断是否使用积分
    /**
     * Set only when the order request fails; afterwards both the invoice row and the pay button
     * just show the already-bought toast.
     */
    private boolean is_buy = false;// 判断是否购买


    /**
     * Points at the current activity from initView onward; nothing in this class clears it.
     */
    public static Order_ConfigAct instance;

    @Override
    public int initLayoutId() {
        return R.layout.activity_order__config;
    }

    @Override
    public void initView() {
        setHeader("订单结算");
        ButterKnife.bind(this);
        instance = this;

    }

    /**
     * Parsed response of the order request, null until requestData's _onNext runs; its
     * "order_num", "id", "type" and "price" keys are read later.
     */
    private JSONObject object;

    @Override
    public void initData() {
        // Adds strike-through so tvPrice reads as the original price beside tvNewPrice.
        tvPrice.setPaintFlags(tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // equals is called on the extra itself, so is_coupon, money, newPrice, price and is_my_buy
        // must be present on the Intent.
        if (getIntent().getStringExtra("is_coupon").equals("0")) {
            layoutYh.setVisibility(View.GONE);
            tv_li.setVisibility(View.GONE);
        }
        // An item with no points deduction ("0.00") hides the points row and its divider, and the
        // integral texts are never set.
        if (getIntent().getStringExtra("money").equals("0.00")) {
            layout1.setVisibility(View.GONE);
            tv_line.setVisibility(View.GONE);
        } else {
            tv_jf.setText(getIntent().getStringExtra("integral"));
            // Html.fromHtml("&yen") supplies the currency prefix used by every amount on this
            // screen.
            tv_jfdkm.setText(Html.fromHtml("&yen") + getIntent().getStringExtra("money"));
        }
        GlideUtil.loadNormalImage(getIntent().getStringExtra("thumb"), img);
        // The level badge is loaded only when lever_icon is non-empty; its value is appended to a
        // fixed base path.
        if (TextUtils.isEmpty(getIntent().getStringExtra("lever_icon"))) {
            img_icon.setVisibility(View.GONE);
        } else {
            Glide.with(img_icon.getContext())
                    .load("http://static.example/" + getIntent().getStringExtra("lever_icon"))
                    .into(img_icon);
        }
        tvTitle.setText(getIntent().getStringExtra("title"));
        tv_name.setText(getIntent().getStringExtra("name"));
        tv_type.setText(getIntent().getStringExtra("type"));
        if (AppUtil.isNoEmpty(getIntent().getStringExtra("experts_name"))) {
            tvDesc.setText("[" + getIntent().getStringExtra("experts_name") + "]");
        } else {
            tvDesc.setText("");
        }
        tvTime.setText(getIntent().getStringExtra("time"));
        // The literal "免费" marks a free item: the new price text is shown as-is in a fixed colour,
        // the original price is hidden, and payMoney is left null.
        if (getIntent().getStringExtra("newPrice").equals("免费")) {
            tvNewPrice.setText(getIntent().getStringExtra("newPrice"));
            tvNewPrice.setTextColor(Color.parseColor("#303F9F"));
            // INVISIBLE keeps the layout space, unlike the GONE used for a "0.00" original price
            // below.
            tvPrice.setVisibility(View.INVISIBLE);
        } else {
            // An original price of "0.00" only hides the struck-through price.
            if (getIntent().getStringExtra("price").equals("0.00")) {
                tvPrice.setVisibility(View.GONE);
            } else {
                tvPrice.setText(Html.fromHtml("&yen") + getIntent().getStringExtra("price"));
            }
            tvNewPrice.setText(Html.fromHtml("&yen") + getIntent().getStringExtra("newPrice"));
            // The initial button total is the plain new price; the checkbox listener and the
            // coupon result overwrite this text later.
            tvPayGo.setText("立即支付(" + Html.fromHtml("&yen") + getIntent().getStringExtra("newPrice") + ")");
            // payMoney is the base total for the points and coupon branches. It stays null only
            // for a free item.
            payMoney = getIntent().getStringExtra("newPrice");
        }


        tvNum.setText(getIntent().getStringExtra("person_num") + "人");

        // Checking fetches the user's info before applying points; unchecking resets the total
        // without a request.
        cb.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                HttpAnswerRepository.getInstance().user_info(ACache.get(context).getAsString("uid"))
                        .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                            @Override
                            public void _onNext(Object entity) {
                                // Round-trips the untyped entity through JSON so its integral
                                // field can be read by name and compared as a double with the
                                // integral extra.
                                JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(entity));

                                if (jsonObject.getDoubleValue("integral") < Double.parseDouble(getIntent().getStringExtra("integral"))) {
                                    MyToast.show("积分不足");
                                    // Unchecking here re-enters this listener with b false, which
                                    // resets is_ntegral to 0 and restores the total.
                                    cb.setChecked(false);
                                } else {
                                    is_ntegral = 1;
                                    // 折后价格
                                    BigDecimal bigDecimal1 = new BigDecimal(getIntent().getStringExtra("newPrice"));
                                    // 积分抵扣价格
                                    BigDecimal bigDecimal2 = new BigDecimal(getIntent().getStringExtra("money"));
                                    // Example: newPrice "99.00" minus money "5.00" gives 94.00,
                                    // shown as is when no coupon is applied.
                                    BigDecimal bigDecimal3 = bigDecimal1.subtract(bigDecimal2);

                                    // Remembered so later coupon results in onActivityResult can
                                    // subtract the points again.
                                    payJfMoney = getIntent().getStringExtra("money");
                                    if (TextUtils.isEmpty(payYhMoney)) {
                                        tvPayGo.setText("立即支付(" + Html.fromHtml("&yen") + bigDecimal3 + ")");
                                    } else {
                                        // With a coupon already applied, the coupon amount in
                                        // payYhMoney is taken off the points-reduced total through
                                        // AppUtil.numSubtrct.
                                        tvPayGo.setText("立即支付(" + Html.fromHtml("&yen") + (AppUtil.numSubtrct(bigDecimal3.doubleValue(), payYhMoney)) + ")");
                                    }
                                }

                            }
                        });
            } else {
                // Rebuilds the total from payMoney, keeping any coupon deduction but dropping the
                // points; payJfMoney keeps its last value but is ignored while is_ntegral is 0.
                is_ntegral = 0;
                if (TextUtils.isEmpty(payYhMoney)) {
                    tvPayGo.setText("立即支付(" + Html.fromHtml("&yen") + payMoney + ")");
                } else {
                    tvPayGo.setText("立即支付(" + Html.fromHtml("&yen") + (AppUtil.numSubtrct(payMoney, payYhMoney)) + ")");
                }
            }
        });

        // The order data arrives asynchronously, so the pay button can be tapped before object is
        // filled, in which case pay() does nothing.
        requestData();
    }

    /**
     * Requests the order for the item id; the third argument is always "1" and the last tells the
     * server whether this is a gift.
     */
    @Override
    public void requestData() {
        // is_my_buy 为 1 时是自己购买，否则为赠送
        String is_give;
        // is_my_buy "1" gives is_give "0"; any other value, for example "0", gives "1".
        if (getIntent().getStringExtra("is_my_buy").equals("1")) {
            is_give = "0";
        } else {
            is_give = "1";
        }

        LybApiHttp.getInstance()
                .Order_Config(ACache.get(this).getAsString("uid"),
                        getIntent().getStringExtra("id"), "1", is_give)
                .safeSubscribe(new DefaultSubscriber<Object>() {
                    @Override
                    public void _onNext(Object entity) {
                        // Converts the entity to a fastjson object through Gson so later code can
                        // read keys by name.
                        object = JSON.parseObject(new Gson().toJson(entity));
                        Debug.e(object);
                    }

                    @Override
                    public void _onError(String e) {
                        super._onError(e);
                        // Marks the item as bought for this screen whenever the order request
                        // fails, after the base error handling runs.
                        is_buy = true;
                    }
                });
    }

    @Override
    public void onViewClick(View view) {

    }

    /**
     * One handler for all tappable rows: the three payment rows only record type and selection
     * state, while the coupon and invoice rows start other screens.
     */
    @OnClick({R.id.tv_pay_go, R.id.layout_zhifu, R.id.layout_weichat, R.id.layoutyue, R.id.layout_yh,
            R.id.layout_dzfp})
    public void onViewClicked(View view) {
        // Only the invoice branch fills this Intent.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.layout_zhifu:
                type = 1;
                layoutWeichat.setSelected(false);
                layoutZhifu.setSelected(true);
                layoutyue.setSelected(false);
                break;
            case R.id.layout_weichat:
                type = 2;
                layoutWeichat.setSelected(true);
                layoutZhifu.setSelected(false);
                layoutyue.setSelected(false);
                break;
            case R.id.layoutyue:
                type = 3;
                layoutWeichat.setSelected(false);
                layoutZhifu.setSelected(false);
                layoutyue.setSelected(true);
                break;
            case R.id.layout_yh:
                Intent intent1 = new Intent(this, Order_CouponAct.class);
                // The "" prefix turns a missing extra into the text "null" rather than a null
                // extra.
                intent1.putExtra("content_id", ""+getIntent().getStringExtra("id"));
                // Before any coupon is picked, c_id is empty.
                intent1.putExtra("c_id", ""+c_id);
                intent1.putExtra("type", "1");
                // Request code 100 is matched in onActivityResult together with result code 201.
                startActivityForResult(intent1, 100);
                break;
            case R.id.layout_dzfp:
                // The invoice screen needs the order id, so it opens only after the order request
                // has succeeded and object is set.
                if (!is_buy) {
                    if (object == null) {
                        break;
                    }
                    intent.putExtra("order_id", "" + object.getIntValue("id"));
                    intent.putExtra("type", "" + object.getString("type"));
                    startAct(intent, Order_SettlementAct1.class);
                } else {
                    MyToast.show(context, "你已购买");
                }
                break;

            case R.id.tv_pay_go:
                // type 0 means no payment row has been tapped yet.
                if (type == 0) {
                    MyToast.show(this, "请选择支付方式");
                } else {
                    if (!is_buy) {
                        if (layoutyue.isSelected()) {
                            pay();
                        } else {
                            pay();
                        }
                    } else {
                        MyToast.show(context, "你已购买");
                    }
                }
                break;
        }
    }

    /**
     * 0 until a payment row is tapped; 1, 2 and 3 choose the branch pay() takes after pay2
     * succeeds.
     */
    private int type = 0; // 1 支付宝 2 微信 3 余额
    /**
     * payMoney is the new price, payYhMoney the current coupon deduction (empty or null for none),
     * payJfMoney the points deduction; all are decimal strings used only to rebuild the button
     * text.
     */
    private String payMoney, payYhMoney, payJfMoney;

    //1 支付宝 2 微信 3 余额
    private void pay() {
        // Without the order response there is no order_num, so the tap is silently ignored.
        if (object != null) {
            // Sends the order number, payment type, coupon id and points flag; what follows
            // depends on type and the response body.
            LybApiHttp.getInstance()
                    .pay2(object.getString("order_num"), ACache.get(this).getAsString("uid"), "" + type,
                            coupon_id, "" + is_ntegral)
                    .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                        @Override
                        public void _onNext(Object entity) {
                            // Created per payment; the callbacks set on it below fire after the
                            // external payment finishes.
                            PayUtils payUtils = new PayUtils(Order_ConfigAct.this);
                            if (type == 3) {
                                // For type 3 the payment is complete once pay2 succeeds, so this
                                // screen closes and the status page opens with the item's extras.
                                finish();
                                // pageType 1002 marks the buyer's own purchase and 0 a gift; only
                                // the own-purchase path posts the refresh_my_couser event, with an
                                // empty payload.
                                if (getIntent().getStringExtra("is_my_buy").equals("1")) {
                                    Intent intent = new Intent();
                                    intent.putExtra("pageType", 1002);
                                    intent.putExtra("course_id", getIntent().getStringExtra("id"));
                                    intent.putExtra("order_id", "" + object.getIntValue("id"));
                                    intent.putExtra("thumb", getIntent().getStringExtra("thumb"));
                                    intent.putExtra("title", getIntent().getStringExtra("title"));
                                    intent.putExtra("desc", getIntent().getStringExtra("name") + "[" + getIntent().getStringExtra("experts_name") + "]");
                                    EventBus.getDefault().post("", "refresh_my_couser");
                                    startAct(intent, Order_PayStutasAct.class);
                                } else {
                                    Intent intent = new Intent();
                                    intent.putExtra("pageType", 0);
                                    intent.putExtra("course_id", getIntent().getStringExtra("id"));
                                    intent.putExtra("order_id", "" + object.getIntValue("id"));
                                    intent.putExtra("thumb", getIntent().getStringExtra("thumb"));
                                    intent.putExtra("title", getIntent().getStringExtra("title"));
                                    intent.putExtra("desc", getIntent().getStringExtra("name") + "[" + getIntent().getStringExtra("experts_name") + "]");
                                    startAct(intent, Order_PayStutasAct.class);
                                }
                            }
                            if (type == 2) {
                                // For type 2 the pay2 response itself holds the payment
                                // parameters, parsed into ClassWxPayBean.
                                JSONObject object_alipay = JSON.parseObject(new Gson().toJson(entity));

                                ClassWxPayBean wxPayBean = JSON.parseObject(object_alipay.toJSONString(), ClassWxPayBean.class);
                                // The callback is set before toClassWx starts the payment; success
                                // opens the status page, failure opens PayFailed_Act and closes
                                // this screen.
                                payUtils.setWxBack(status -> {
                                    if (status) {
                                        if (getIntent().getStringExtra("is_my_buy").equals("1")) {
                                            Intent intent = new Intent();
                                            intent.putExtra("pageType", 1002);
                                            intent.putExtra("course_id", getIntent().getStringExtra("id"));
                                            // Here order_id comes from the pay2 response, while
                                            // the type 1 and type 3 branches read it from object.
                                            intent.putExtra("order_id", "" + object_alipay.getIntValue("id"));
                                            intent.putExtra("thumb", getIntent().getStringExtra("thumb"));
                                            intent.putExtra("title", getIntent().getStringExtra("title"));
                                            intent.putExtra("desc", getIntent().getStringExtra("name") + "[" + getIntent().getStringExtra("experts_name") + "]");
                                            EventBus.getDefault().post("", "refresh_my_couser");
                                            startAct(intent, Order_PayStutasAct.class);
                                        } else {
                                            Intent intent = new Intent();
                                            intent.putExtra("pageType", 0);
                                            intent.putExtra("course_id", getIntent().getStringExtra("id"));
                                            intent.putExtra("order_id", "" + object_alipay.getIntValue("id"));
                                            intent.putExtra("thumb", getIntent().getStringExtra("thumb"));
                                            intent.putExtra("title", getIntent().getStringExtra("title"));
                                            intent.putExtra("desc", getIntent().getStringExtra("name") + "[" + getIntent().getStringExtra("experts_name") + "]");
                                            startAct(intent, Order_PayStutasAct.class);
                                        }
                                    } else {
                                        startAct(PayFailed_Act.class);
                                        finish();
                                    }
                                });

                                payUtils.toClassWx(wxPayBean);
                            }
                            if (type == 1) {
                                JSONObject object_alipay = JSON.parseObject(JSON.toJSONString(entity));
                                // The type 1 response carries a "sign" string; when it is empty,
                                // no callback is set and nothing visible happens.
                                String info = object_alipay.getString("sign");
                                if (AppUtil.isNoEmpty(info)) {
                                    payUtils.setAlipayBack(status -> {
                                        // Success leaves this screen open behind the status page;
                                        // only the failure path calls finish.
                                        if (status) {
                                            if (getIntent().getStringExtra("is_my_buy").equals("1")) {
                                                Intent intent = new Intent();
                                                intent.putExtra("pageType", 1002);
                                                intent.putExtra("course_id", getIntent().getStringExtra("id"));
                                                intent.putExtra("order_id", "" + object.getIntValue("id"));
                                                intent.putExtra("thumb", getIntent().getStringExtra("thumb"));
                                                intent.putExtra("title", getIntent().getStringExtra("title"));
                                                intent.putExtra("desc", getIntent().getStringExtra("name") + "[" + getIntent().getStringExtra("experts_name") + "]");
                                                EventBus.getDefault().post("", "refresh_my_couser");
                                                startAct(intent, Order_PayStutasAct.class);
                                            } else {
                                                Intent intent = new Intent();
                                                intent.putExtra("pageType", 0);
                                                intent.putExtra("course_id", "" + getIntent().getStringExtra("id"));
                                                intent.putExtra("order_id", "" + object.getIntValue("id"));
                                                intent.putExtra("thumb", getIntent().getStringExtra("thumb"));
                                                intent.putExtra("title", getIntent().getStringExtra("title"));
                                                intent.putExtra("desc", getIntent().getStringExtra("name") + "[" + getIntent().getStringExtra("experts_name") + "]");
                                                startAct(intent, Order_PayStutasAct.class);
                                            }
                                        } else {
                                            startAct(PayFailed_Act.class);
                                            finish();
                                        }
                                    });
                                    payUtils.toAlipay(info);

                                }
                            }
                        }

                        // Only delegates to the base handler; no selection or total is reset after
                        // a failed payment.
                        @Override
                        public void _onError(String e) {
                            super._onError(e);
                        }
                    });
        }
    }


    /**
     * Applies the coupon picker result and recomputes the pay button total from payMoney, the
     * coupon deduction and, when is_ntegral is 1, payJfMoney.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Other request or result codes with non-null data leave everything unchanged.
            if (requestCode == 100 && resultCode == 201) {
                coupon_id = data.getStringExtra("id");
                c_id = data.getStringExtra("id");
                // is_type "1" means discounts is a fixed amount, "3" clears the coupon, and any
                // other value is treated as a rate.
                if (data.getStringExtra("is_type").equals("1")) {
                    // Example: discounts "10" shows a minus sign, the currency prefix and 10, and
                    // the same string is stored in payYhMoney.
                    tvOrderPrice.setText("-" + Html.fromHtml("&yen") + data.getStringExtra("discounts"));
                    payYhMoney = data.getStringExtra("discounts");
                    if (is_ntegral == 0) {
                        tvPayGo.setText("立即支付(" + Html.fromHtml("&yen") + AppUtil.numSubtrct(payMoney, data.getStringExtra("discounts")) + ")");
                    } else {
                        //减去优惠金额
                        String discounts = AppUtil.numSubtrct(payMoney, data.getStringExtra("discounts"));
                        //减去积分
                        discounts = AppUtil.numSubtrct(discounts, payJfMoney);
                        tvPayGo.setText("立即支付(" + Html.fromHtml("&yen") + (discounts) + ")");
                    }
                } else if (data.getStringExtra("is_type").equals("3")) {
                    // Clearing still leaves coupon_id and c_id set to the returned id from the
                    // lines above.
                    tvOrderPrice.setText("");
                    payYhMoney = "";
                    if (is_ntegral == 0) {
                        tvPayGo.setText("立即支付(" + Html.fromHtml("&yen") + payMoney + ")");
                    } else {
                        tvPayGo.setText("立即支付(" + Html.fromHtml("&yen") + (AppUtil.numSubtrct(payMoney, payJfMoney)) + ")");
                    }
                } else if (object != null) {
                    // Rate example: price 100 and discounts "0.8" give 1 - 0.8f, about 0.19999999
                    // in float arithmetic, so rawDiscount is about 19.9999988. That rounds HALF_UP
                    // to 20.0 and shows as 20.00. The base here is the order's price from object,
                    // while the total still starts from payMoney.
                    double rawDiscount = object.getDouble("price") * (1 - Float.parseFloat(data.getStringExtra("discounts")));
                    BigDecimal discountDecimal = new BigDecimal(rawDiscount);
                    double price_ys = discountDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    DecimalFormat df = new DecimalFormat("#0.00");
                    tvOrderPrice.setText("-" + Html.fromHtml("&yen") + (df.format(price_ys)));
                    // Stored as the unpadded double text, for example "20.0".
                    payYhMoney = String.valueOf(price_ys);
                    if (is_ntegral == 0) {
                        tvPayGo.setText("立即支付(" + Html.fromHtml("&yen") + AppUtil.numSubtrct(payMoney, price_ys) + ")");
                    } else {
                        String newPrice = AppUtil.numSubtrct(payMoney, price_ys);
                        tvPayGo.setText("立即支付(" + Html.fromHtml("&yen") + AppUtil.numSubtrct(newPrice, payJfMoney) + ")");
                    }
                }
            }
        } else {
            // With no result data, the chosen coupon is dropped and the total is shown again from
            // payMoney, minus the integral deduction if one is applied.
            coupon_id = "";
            // c_id is cleared too, so the next picker launch starts with no selection.
            c_id = "";
            payYhMoney = "";
            tvOrderPrice.setText("");
            if (is_ntegral == 0) {
                tvPayGo.setText("立即支付(" + Html.fromHtml("&yen") + payMoney + ")");
            } else {
                tvPayGo.setText("立即支付(" + Html.fromHtml("&yen") + (AppUtil.numSubtrct(payMoney, payJfMoney)) + ")");
            }
        }
    }

}
