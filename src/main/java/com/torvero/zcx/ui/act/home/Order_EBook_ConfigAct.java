/*
 * Checkout screen for one e-book passed in as the serializable `item` extra. It shows the old and
 * new price, an optional points deduction and an optional coupon, and keeps `totalPrice` equal to
 * the price minus `integralPrice` minus `couponPrice`, floored at 0. Each time the screen resumes,
 * `requestData` reloads the order configuration into `object`. Paying, opening the invoice screen
 * and pricing a discount coupon all read that object, and paying or the invoice screen does
 * nothing while it is null. The coupon is picked in `Order_CouponAct` (request 100, result 201).
 * Paying sends the order number, the pay type, `coupon_id` and the points flag to `pay2`, then
 * routes to the success or failure screen.
 */
package com.torvero.zcx.ui.act.home;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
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
import com.torvero.zcx.bean.Home_Rv_BookBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.http.LybApiHttp;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.EqualsImageView;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.tools.PayUtils;
import com.torvero.zcx.ui.act.pay.PayFailed_Act;
import com.torvero.zcx.view.RoundAngleImageView;

import java.math.BigDecimal;

public class Order_EBook_ConfigAct extends BaseAct {



    @BindView(R.id.iv_icon)
    RoundAngleImageView ivIcon;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.img_go)
    ImageView imgGo;
    @BindView(R.id.layoutyue)
    LinearLayout layoutyue;
    @BindView(R.id.layout_zhifu)
    LinearLayout layoutZhifu;
    @BindView(R.id.layout_weichat)
    LinearLayout layoutWeichat;

    @BindView(R.id.layout_dzfp)
    RelativeLayout layoutDzfp;
    @BindView(R.id.tv_pay_go)
    TextView tvPayGo;


    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_newPrice)
    TextView tvNewPrice;
    @BindView(R.id.tv_orderPrice)
    TextView tvOrderPrice;
    /**
     * User-coupon id sent to `pay2`. It stays empty until a coupon result arrives and becomes "0"
     * when the coupon is cleared.
     */
    private String coupon_id = "";
    private Home_Rv_BookBean item;
    /**
     * Order configuration from `Order_Config`, holding `id`, `type`, `order_num` and `price`. It
     * is null until the first response.
     */
    private JSONObject object;
    @BindView(R.id.layout_yh)
    RelativeLayout layoutYh;

    /**
     * Sent back to the coupon screen so the coupon chosen before is shown as marked.
     */
    private String c_id = "";
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.tv_integral_money)
    TextView tv_integral_money;
    @BindView(R.id.layout_1)
    RelativeLayout layout1;
    @BindView(R.id.tv_line)
    TextView tv_line;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.v_line)
    TextView v_line;


    /**
     * 是否使用积分
     */
    private int is_ntegral = 0;
    /**
     * Set only when the config request fails; from then on paying and the invoice screen just show
     * "你已购买".
     */
    private boolean is_buy = false;
    /**
     * 合计购买金额
     */
    private double totalPrice = 0;
    /**
     * Money taken off by points, or 0 when points are not used. It is kept apart so a coupon
     * change can rebuild the total without losing the points deduction.
     */
    private double integralPrice = 0;
    /**
     * The money taken off by the coupon, or 0 when no coupon is used.
     */
    private double couponPrice = 0;

    @Override
    public int initLayoutId() {

        return R.layout.activity_order__ebook__config;
    }

    @Override
    public void initView() {

        setHeader("订单结算");


        ButterKnife.bind(this);
        tvPrice.getPaint().setAntiAlias(true);
        // Draws the original price with a line through it, next to the current price.
        tvPrice.setPaintFlags(tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The rest of the screen reads this bean without null checks, so the launching screen must
        // always pass it.
        item = (Home_Rv_BookBean) getIntent().getSerializableExtra("item");
        EqualsImageView.setImageView(ivIcon, 96, 132);
        GlideUtil.loadRectImage(item.getThumb(), ivIcon);
        Glide.with(ivLevel.getContext()).load("http://media.example/" + item.getLevel_icon()).into(ivLevel);
        tvName.setText(item.getTitle());
        tvContent.setText(item.getDescription());
        tvPrice.setText("¥" + item.getOriginal_price());
        tvNewPrice.setText("¥" + item.getPrice());
        // Starting total before any points or coupon, and the base every later recalculation goes
        // back to.
        totalPrice = Double.parseDouble(item.getPrice());
        tvPayGo.setText("立即支付(" + Html.fromHtml("&yen") + item.getPrice() + ")");

        // The points row is hidden when the item gives no points or no money for them, or when
        // either value is missing.
        if (AppUtil.isNoEmpty(item.getIntegral()) && AppUtil.isNoEmpty(item.getMoney())) {
            if (item.getIntegral().equals("0") || Float.valueOf(item.getMoney()) == 0) {
                v_line.setVisibility(View.GONE);
                layout1.setVisibility(View.GONE);
            } else {
                tv_integral.setText(item.getIntegral());
                tv_integral_money.setText("¥" + item.getMoney());
            }
        } else {
            v_line.setVisibility(View.GONE);
            layout1.setVisibility(View.GONE);
        }

        if (item.getIs_coupon() == 0) {
            //如果不能使用优惠券
            tv_line.setVisibility(View.GONE);
            layoutYh.setVisibility(View.GONE);
        } else {
            tv_line.setVisibility(View.VISIBLE);
            layoutYh.setVisibility(View.VISIBLE);
        }
        cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Ticking the box first fetches the user's current points, and the deduction
                // applies only after the server answers.
                HttpAnswerRepository.getInstance().user_info(ACache.get(context).getAsString("uid"))
                        .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                            @Override
                            public void _onNext(Object entity) {
                                JSONObject userInfo = JSON.parseObject(JSON.toJSONString(entity));
                                if (userInfo.getDoubleValue("integral") < Double.parseDouble(item.getIntegral())) {
                                    MyToast.show("积分不足");
                                    // Unticking runs the listener's other branch. Because
                                    // `is_ntegral` is still 0 there, the total stays as it was.
                                    cb.setChecked(false);
                                } else {
                                    // 使用积分
                                    is_ntegral = 1;
                                    // Subtracts from the current total, which may already include
                                    // a coupon. Example: price 50 and voucher 10 give 40; points
                                    // worth 5 make it 35.
                                    totalPrice = totalPrice - Double.parseDouble(item.getMoney());
                                    if (totalPrice < 0) {
                                        totalPrice = 0;
                                    }
                                    integralPrice = Double.parseDouble(item.getMoney());
                                    tvPayGo.setText("立即支付(" + Html.fromHtml("&yen") + String.format("%.2f",totalPrice) + ")");
                                }
                            }
                        });

            } else {
                // The total is restored only if points were applied. A failed check unchecks the box
                // before is_ntegral is set, so nothing changes then.
                if (is_ntegral==1)totalPrice = Math.max(0, Double.parseDouble(item.getPrice()) - couponPrice);
                // 不使用积分
                is_ntegral = 0;
                integralPrice = 0;
                tvPayGo.setText("立即支付(" + Html.fromHtml("&yen") + String.format("%.2f",totalPrice) + ")");

            }
        });

    }

    @Override
    public void initData() {


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Loads the config on every resume, including the return from the coupon or payment
        // screens.
        requestData();


    }

    @Override
    public void requestData() {

        // The fixed "3" matches the `type` sent to the coupon screen for e-books.
        LybApiHttp.getInstance().Order_Config(ACache.get(this).getAsString("uid"), item.getId() + "", "3", "0")
                .safeSubscribe(new DefaultSubscriber<Object>() {
                    @Override
                    public void _onNext(Object entity) {
                        object = JSON.parseObject(new Gson().toJson(entity));
                        Debug.e(object);

                    }

                    @Override
                    public void _onError(String e) {
                        super._onError(e);
                        // A failed config request is treated as the item being already bought.
                        is_buy = true;

                    }
                });
    }

    @Override
    public void onViewClick(View v) {

    }

    @OnClick({R.id.tv_pay_go, R.id.layoutyue, R.id.layout_zhifu, R.id.layout_weichat, R.id.layout_yh, R.id.layout_dzfp})
    public void onViewClicked(View view) {

        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_pay_go:
                // Balance maps to pay type 3, Alipay to 1 and WeChat to 2. If none is selected, a
                // toast shows and nothing is sent.
                if (!is_buy) {
                    int payType;
                    if (layoutyue.isSelected()) {
                        payType = 3;
                    } else if (layoutZhifu.isSelected()) {
                        payType = 1;
                    } else if (layoutWeichat.isSelected()) {
                        payType = 2;
                    } else {
                        MyToast.show(context, "请选择支付方式");
                        return;
                    }
                    pay(payType);
                } else {
                    MyToast.show(context, "你已购买");
                }


                break;
            case R.id.layoutyue:
                layoutWeichat.setSelected(false);
                layoutZhifu.setSelected(false);
                layoutyue.setSelected(true);
                break;
            case R.id.layout_zhifu:
                layoutWeichat.setSelected(false);
                layoutZhifu.setSelected(true);
                layoutyue.setSelected(false);
                break;
            case R.id.layout_weichat:
                layoutWeichat.setSelected(true);
                layoutZhifu.setSelected(false);
                layoutyue.setSelected(false);
                break;
            case R.id.layout_dzfp:
                if (!is_buy) {
                    // The invoice screen needs the order id and type from the config, so the tap
                    // is ignored until it has loaded.
                    if (object == null) break;
                    intent.putExtra("order_id", object.getString("id"));
                    intent.putExtra("type", object.getString("type") + "");
                    startAct(intent, Order_SettlementAct1.class);
                } else {
                    MyToast.show(context, "你已购买");
                }
                break;
            case R.id.layout_yh:
                // Opens the coupon list with request code 100, which `onActivityResult` checks
                // for.
                Intent intent1 = new Intent(this, Order_CouponAct.class);
                intent1.putExtra("content_id", item.getId() + "");
                intent1.putExtra("c_id", c_id + "");
                intent1.putExtra("type", "3");
                startActivityForResult(intent1, 100);
                break;
        }
    }

    private void pay(int type) {
        // Until the config has loaded there is no order number, so the tap does nothing.
        if (object == null) return;

        LybApiHttp.getInstance().pay2(object.getString("order_num"),
                ACache.get(this).getAsString("uid"), type + "", coupon_id,is_ntegral + "")
                .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                    @Override
                    public void _onNext(Object entity) {


                        PayUtils payUtils = new PayUtils(Order_EBook_ConfigAct.this);


                        switch (type) {


                            case 1:


                                JSONObject json = JSON.parseObject(JSON.toJSONString(entity));
                                String sign = json.getString("sign");
                                // If Alipay's response has no `sign`, no payment starts and the
                                // screen stays.
                                if (AppUtil.isNoEmpty(sign)) {
                                    payUtils.setAlipayBack(aBoolean -> {
                                        if (aBoolean) {
                                            Intent intent = new Intent();
                                            intent.putExtra("pageType", 1003);
                                            // Success opens the status page with `pageType` 1003
                                            // and keeps this screen open; failure opens the
                                            // failure page and closes it.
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


                                JSONObject object = JSON.parseObject(new Gson().toJson(entity));
                                ClassWxPayBean bean = JSON.parseObject(object.toJSONString(), ClassWxPayBean.class);


                                payUtils.setWxBack(aBoolean -> {
                                    if (aBoolean) {
                                        Intent intent = new Intent();
                                        intent.putExtra("pageType", 1003);
                                        startAct(intent, Order_PayStutasAct.class);
                                    } else {
                                        startAct(PayFailed_Act.class);
                                        finish();

                                    }
                                });

                                payUtils.toClassWx(bean);


                                break;
                            case 3:
                                // A balance payment is settled by the server call itself, so
                                // success goes straight to the status page.
                                Intent intent = new Intent();
                                intent.putExtra("pageType", 1003);
                                startAct(intent, Order_PayStutasAct.class);

                                break;
                        }
                    }
                });


    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            // Reacts only to the coupon screen's answer: request 100 paired with result 201.
            if (requestCode == 100 && resultCode == 201) {


                // Both fields take the user-coupon id, one for paying and one for marking the
                // choice on the next visit.
                coupon_id = data.getStringExtra("id");
                c_id = data.getStringExtra("id");


                // Type 1 is a fixed-amount voucher, so `discounts` is the money taken off.
                if (data.getStringExtra("is_type").equals("1")) {//1为代金券，2为折扣券
                    tvOrderPrice.setText("-" + Html.fromHtml("&yen") + data.getStringExtra("discounts"));
                    couponPrice = Double.parseDouble(data.getStringExtra("discounts"));
                    // Example: price 50, points 5, voucher 10 gives 35. A voucher larger than what
                    // is left gives 0.
                    totalPrice = Double.parseDouble(item.getPrice()) - integralPrice - Double.parseDouble(data.getStringExtra("discounts"));
                    if (totalPrice < 0) {
                        totalPrice = 0;
                    }
                    tvPayGo.setText("立即支付(" + Html.fromHtml("&yen") + String.format("%.2f",totalPrice) + ")");

                } else if (data.getStringExtra("is_type").equals("3")) {// 不使用优惠券
                    tvOrderPrice.setText("");
                    couponPrice = 0;
                    totalPrice = Math.max(0, Double.parseDouble(item.getPrice()) - integralPrice);
                    tvPayGo.setText("立即支付(" + Html.fromHtml("&yen") + String.format("%.2f",totalPrice) + ")");
                } else if (object != null) {


                    // Any other type is a rate coupon priced from the config's `price`. Example:
                    // price 50 and `discounts` 0.8 give 50 × 0.2 = 10 off.
                    double rawDiscount = object.getDouble("price") * (1 - Float.parseFloat(data.getStringExtra("discounts")));

                    // Rounds half-up to cents, so the amount shown and the amount subtracted are
                    // the same.
                    BigDecimal bigDecimal = new BigDecimal(rawDiscount).setScale(2, BigDecimal.ROUND_HALF_UP);
                    double discount = bigDecimal.doubleValue();

                    tvOrderPrice.setText("-" + Html.fromHtml("&yen") + String.format("%.2f",discount));
                    couponPrice = discount;
                    totalPrice = Double.parseDouble(item.getPrice()) - integralPrice - discount;//计算优惠券后的价格
                    if (totalPrice < 0) {
                        totalPrice = 0;
                    }
                    tvPayGo.setText("立即支付(" + Html.fromHtml("&yen") + String.format("%.2f",totalPrice) + ")");
                }
            }

        }


    }


}
