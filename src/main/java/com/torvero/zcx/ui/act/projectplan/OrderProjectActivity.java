/*
 * Runs the checkout screen for one project-plan order. The ProjectPlanningDetailsBean passed to
 * start() is the only order state, and the coupon, invoice, points checkbox and payment-method
 * choices all write into it. Coupon and invoice choices are made on other screens. Those screens
 * are opened with a snapshot of the bean and report back through the EventBus subscribers tagged
 * choose_goods_coupon, remove_choose_goods_coupon and choose_goods_invoice. Each coupon or points
 * change recomputes the pay button label through calculateTotalPrice. Tapping pay sends the bean's
 * current fields to toPayProjectOrder, then passes the reply to PayUtils or straight to
 * PayResultActivity, depending on the chosen method.
 */
package com.torvero.zcx.ui.act.projectplan;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.ChooseCouponBean;
import com.torvero.zcx.bean.ClassWxPayBean;
import com.torvero.zcx.bean.InvoiceBean;
import com.torvero.zcx.bean.OrderPayBean;
import com.torvero.zcx.bean.ProjectPlanningDetailsBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.tools.LogUtils;
import com.torvero.zcx.tools.NumberUtils;
import com.torvero.zcx.tools.PayUtils;
import com.torvero.zcx.ui.act.home.Order_SettlementAct;
import com.torvero.zcx.ui.act.market.GoodsCouponActivity;
import com.torvero.zcx.ui.act.market.PayResultActivity;
import com.torvero.zcx.view.RoundAngleImageView;

import java.util.HashMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 项目策划订单
 */
public class OrderProjectActivity extends BaseAct {

    @BindView(R.id.tv_newPrice)
    TextView tvNewPrice;
    @BindView(R.id.tv_orderPrice)
    TextView tvOrderPrice;
    @BindView(R.id.img_go)
    ImageView imgGo;
    @BindView(R.id.layout_yh)
    RadiusRelativeLayout layoutYh;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.layout_1)
    RelativeLayout layout1;
    @BindView(R.id.layout_dzfp)
    RadiusRelativeLayout layoutDzfp;
    @BindView(R.id.rv_wechat_pay)
    RadioButton rvWechatPay;
    @BindView(R.id.rv_alipay)
    RadioButton rvAlipay;
    @BindView(R.id.rb_balance_pay)
    RadioButton rbBalancePay;
    @BindView(R.id.rg_choose_pay_style)
    RadioGroup rgChoosePayStyle;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.riv_cover)
    RoundAngleImageView riv_cover;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_integral_money)
    TextView tv_integral_money;
    @BindView(R.id.tv_is_need_invoice)
    TextView tv_is_need_invoice;

    /**
     * Order being checked out, read from the intent in initView. Every selection changes it in
     * place, and toPay reads its fields at request time, so it decides what the server receives.
     */
    ProjectPlanningDetailsBean mEntity;
    /**
     * Last bean received from the coupon screen; its values are also copied into mEntity.
     */
    ChooseCouponBean mChooseCouponBean;
    /**
     * Last bean received from the invoice screen; its values are also copied into mEntity.
     */
    InvoiceBean mInvoiceBean;

    /**
     * 支付方式：1支付宝 2微信 3余额
     */
    private int payStyle = -1;

    /**
     * Stores the bean under the extra key "mEntity", the same key initView reads it back with, so
     * the two strings must stay equal.
     */
    public static void start(Context context, ProjectPlanningDetailsBean mEntity) {
        Intent starter = new Intent(context, OrderProjectActivity.class);
        starter.putExtra("mEntity", mEntity);
        context.startActivity(starter);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_order_project;
    }

    @Override
    public void initView() {
        setHeader("订单结算");
        // Binding must happen before the listeners below are set, because rgChoosePayStyle and cb
        // stay null until bind fills them.
        ButterKnife.bind(this);
        // Registers for the coupon and invoice results; onDestroy undoes this, and without it the
        // @Subscriber methods would never be called.
        EventBus.getDefault().register(this);
        mEntity = (ProjectPlanningDetailsBean) getIntent().getSerializableExtra("mEntity");
        rgChoosePayStyle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked radio button to the pay_type code that toPay sends (1, 2 or 3).
                // Until a button is checked, payStyle stays -1, and onViewClicked refuses to pay
                // in that state.
                switch (checkedId) {
                    case R.id.rb_balance_pay:
                        payStyle = 3;
                        break;
                    case R.id.rv_alipay:
                        payStyle = 1;
                        break;
                    case R.id.rv_wechat_pay:
                        payStyle = 2;
                        break;
                }
            }
        });
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes the choice onto the bean so toPay sends it as is_integral and the invoice
                // screen receives it too, then refreshes the total on the pay button.
                mEntity.isUserIntegral = isChecked;
                calculateTotalPrice();
            }
        });
    }

    @Override
    public void initData() {
        // When is_integral is 0, the points row and its divider are hidden, so the checkbox cannot
        // be toggled from this screen.
        if (mEntity.is_integral == 0) {
            layout1.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            layout1.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }

        GlideUtil.loadRectImage1(mEntity.cover_img, riv_cover);
        tv_title.setText(mEntity.name);
        tvNewPrice.setText("¥" + NumberUtils.doubleString(mEntity.discounts_price));
        tv_score.setText(String.valueOf(mEntity.integral));
        tv_integral_money.setText(NumberUtils.doubleString(mEntity.integral_money));
        // The first label shows the plain discounts_price; calculateTotalPrice replaces it once a
        // coupon or points choice is made.
        tvPay.setText("立即支付(¥" + NumberUtils.doubleString(mEntity.discounts_price) + ")");
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so this activity stops receiving events after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.layout_yh, R.id.layout_dzfp, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_dzfp:
                // Passes a snapshot of the current invoice, coupon and points state, with points
                // as 1 or 0. The edited result comes back through the choose_goods_invoice
                // subscriber.
                InvoiceBean invoiceBean = new InvoiceBean(0, mEntity.is_invoice, mEntity.invoice_type, mEntity.invoice_name, mEntity.invoice_email, mEntity.invoice_info, "", mEntity.id, mEntity.coupon_id, mEntity.isUserIntegral ? 1 : 0, mEntity.invoice_number);
                Order_SettlementAct.start(context, invoiceBean, 2);
                break;
            case R.id.layout_yh:
                String coupon_id = mEntity.coupon_id;
                LogUtils.e(">>>  " + coupon_id);
                // coupon_id fills two constructor slots. The coupon screen answers through either
                // the choose_goods_coupon or the remove_choose_goods_coupon subscriber.
                ChooseCouponBean chooseCouponBean = new ChooseCouponBean(0, mEntity.discounts, mEntity.coupon_id, mEntity.id, mEntity.coupon_id, mEntity.discounts_type);
                GoodsCouponActivity.start(context, chooseCouponBean, 1, false);
                break;
            case R.id.tv_pay:
                // -1 means no payment radio button has been checked yet, so a toast is shown and
                // no request is sent.
                if (payStyle == -1) {
                    MyToast.show(this, "请选择支付方式");
                    return;
                }
                toPay(payStyle);
                break;
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "choose_goods_invoice")
    public void chooseGoodsInvoice(InvoiceBean invoiceBean) {
        mInvoiceBean = invoiceBean;
        // Every field is copied back, including id, coupon_id and the points flag, so the invoice
        // screen's values overwrite the coupon and points state held here as well.
        mEntity.is_invoice = invoiceBean.is_invoice;
        mEntity.invoice_type = invoiceBean.invoice_type;
        mEntity.invoice_name = invoiceBean.invoice_name;
        mEntity.invoice_email = invoiceBean.invoice_email;
        mEntity.invoice_info = invoiceBean.invoice_info;
        mEntity.id = invoiceBean.goods_id;
        mEntity.coupon_id = invoiceBean.coupon_id;
        mEntity.isUserIntegral = invoiceBean.is_integral == 1;
        mEntity.invoice_number = invoiceBean.invoice_number;

        // The label reads "no invoice" when is_invoice is 0. Otherwise invoice_type 1 reads
        // "personal" and any other value reads "company".
        if (mEntity.is_invoice == 0) {
            tv_is_need_invoice.setText("不开发票");
        } else {
            if (mEntity.invoice_type == 1) {
                tv_is_need_invoice.setText("个人");
            } else {
                tv_is_need_invoice.setText("单位");
            }
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "choose_goods_coupon")
    public void chooseCoupon(ChooseCouponBean chooseCouponBean) {
        mChooseCouponBean = chooseCouponBean;
        // The bean is updated first, because both the discount label and calculateTotalPrice read
        // from it.
        mEntity.discounts = chooseCouponBean.discounts;
        mEntity.coupon_id = chooseCouponBean.select_coupon_id;
        mEntity.discounts_type = chooseCouponBean.discounts_type;
        // Type 1 is a fixed amount and is shown as it is. Type 2 is a rate, so the label shows the
        // amount saved: price 100 at rate 0.8 gives 100 - 80 = 20. Any other type clears the
        // label.
        if (mEntity.discounts_type == 1) {
            tvOrderPrice.setText("-¥" + NumberUtils.killling(mEntity.discounts));
        } else if (mEntity.discounts_type == 2) {
            tvOrderPrice.setText("-¥" + NumberUtils.killling(NumberUtils.doubleToString(mEntity.discounts_price - (mEntity.discounts_price * mEntity.discounts))));
        } else {
            tvOrderPrice.setText("");
        }
        calculateTotalPrice();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "remove_choose_goods_coupon")
    public void removeCoupon(ChooseCouponBean chooseCouponBean) {
        // The applied coupon was tapped again in the coupon list: the order goes back to no coupon.
        mEntity.coupon_id = "";
        // Type -1 sends calculateTotalPrice to its plain-price branch. discounts 1 leaves the
        // price unchanged even if it is treated as a rate.
        mEntity.discounts = 1;
        mEntity.discounts_type = -1;
        tvOrderPrice.setText("");
        calculateTotalPrice();
    }

    public void calculateTotalPrice() {
        // Starts from discounts_price, applies the coupon by its type, then subtracts the points
        // money if the box is ticked. With price 100: type 1 with discounts 20 gives 80, and type
        // 2 with discounts 0.8 also gives 80. Ticking points worth 5 then gives 75.
        double totalPrice = 0;
        if (mEntity.discounts_type == 1) {
            totalPrice += mEntity.discounts_price - mEntity.discounts;
        } else if (mEntity.discounts_type == 2) {
            totalPrice += mEntity.discounts_price * mEntity.discounts;
        } else {
            totalPrice += mEntity.discounts_price;
        }
        if (mEntity.isUserIntegral) {
            totalPrice -= mEntity.integral_money;
        }
        tvPay.setText("立即支付(¥" + NumberUtils.doubleString(totalPrice) + ")");
    }

    /**
     * 去支付 pay_type 支付类型 1支付宝 2微信 3余额
     */
    private void toPay(int payType) {
        // is_invoice and invoice_type are always sent. The four invoice text fields are added only
        // when they are non-empty.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("item_id", mEntity.id);
        hashMap.put("pay_type", String.valueOf(payType));
        hashMap.put("coupon_id", mEntity.coupon_id);
        hashMap.put("is_integral", String.valueOf(mEntity.isUserIntegral ? 1 : 0));
        hashMap.put("is_invoice", String.valueOf(mEntity.is_invoice));
        hashMap.put("invoice_type", String.valueOf(mEntity.invoice_type));
        if (!TextUtils.isEmpty(mEntity.invoice_name)) {
            hashMap.put("invoice_name", mEntity.invoice_name);
        }
        if (!TextUtils.isEmpty(mEntity.invoice_email)) {
            hashMap.put("invoice_email", mEntity.invoice_email);
        }
        if (!TextUtils.isEmpty(mEntity.invoice_info)) {
            hashMap.put("invoice_info", mEntity.invoice_info);
        }
        if (!TextUtils.isEmpty(mEntity.invoice_number)) {
            hashMap.put("invoice_number", mEntity.invoice_number);
        }

        HttpRequestRepository.getInstance().toPayProjectOrder(hashMap)
                .safeSubscribe(new DefaultLoadingSubscriber<OrderPayBean>() {
                    @Override
                    public void _onNext(OrderPayBean entity) {
                        LogUtils.e(entity.toString());

                        PayUtils payUtils = new PayUtils(OrderProjectActivity.this);
                        // payType is toPay's argument, so the reply is routed by the method that
                        // was chosen when the request was made.
                        switch (payType) {
                            case 1:
                                // The toAlipay path runs only when the reply carries a sign;
                                // without one, no payment starts and no result screen opens.
                                if (AppUtil.isNoEmpty(entity.sign)) {
                                    payUtils.setAlipayBack(status -> PayResultActivity.start(OrderProjectActivity.this.context, 1, status));
                                    payUtils.toAlipay(entity.sign);
                                }
                                break;
                            case 2:
                                // Copies the reply's fields into the bean that toClassWx takes.
                                // Both this callback and the one above open PayResultActivity with
                                // the status that PayUtils reports.
                                ClassWxPayBean bean = new ClassWxPayBean();
                                bean.setAppid(entity.appid);
                                bean.setMch_id(entity.mch_id);
                                bean.setNonce_str(entity.nonce_str);
                                bean.setPrepay_id(entity.prepay_id);
                                bean.setSign(entity.sign);
                                bean.setTimestamp(entity.timestamp);
                                payUtils.setWxBack(status -> PayResultActivity.start(OrderProjectActivity.this.context, 1, status));
                                payUtils.toClassWx(bean);
                                break;
                            case 3:
                                // Balance payment needs no third-party step, so a successful reply
                                // goes straight to the result screen with true.
                                PayResultActivity.start(OrderProjectActivity.this, 1, true);
                                break;
                        }
                    }

                    @Override
                    public void _onError(String message) {
                        LogUtils.e(message);
                        // The message "99" is left to the handling inherited from
                        // DefaultLoadingSubscriber. Any other error is shown as a toast and opens
                        // the result screen with false.
                        if (message.equals("99")) {
                            super._onError(message);
                        } else {
                            MyToast.show(message);
                            PayResultActivity.start(OrderProjectActivity.this, 1, false);
                        }
                    }
                });

    }

}
