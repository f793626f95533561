/*
 * Runs the checkout screen for one or more goods orders handed in through the intent. The user
 * picks an address, and for each row a coupon, an invoice and the use of points, then pays.
 * requestData loads the rows into the adapter, and calculateTotalPrice re-sums those rows after
 * each change and shows the total on the pay button. Address, coupon and invoice choices made on
 * other screens come back as EventBus events, so the activity registers in initView and
 * unregisters in onDestroy. The pay dialog sends type 1 to toMutiPay and types 0 and 2 to
 * toSinglePay. Each of these passes the server's pay data to Alipay or WeChat, or shows the
 * balance result directly.
 */
package com.torvero.zcx.ui.act.market;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.melmenia.library_base.utils.ACache;
import com.melmenia.library_base.utils.MyToast;
import com.melmenia.library_base.view.ICustomClick;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.OrderAndSettlementAdapter;
import com.torvero.zcx.bean.AddressBean;
import com.torvero.zcx.bean.ChooseCouponBean;
import com.torvero.zcx.bean.ClassWxPayBean;
import com.torvero.zcx.bean.CreateGoodsOrderBean;
import com.torvero.zcx.bean.InvoiceBean;
import com.torvero.zcx.bean.OrderPayBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.databinding.ActivityOrderAndSettlementBinding;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.LogUtils;
import com.torvero.zcx.tools.NumberUtils;
import com.torvero.zcx.tools.PayUtils;
import com.torvero.zcx.ui.act.address.AddressManagerActivity;
import com.torvero.zcx.ui.act.home.Order_SettlementAct;
import com.torvero.zcx.ui.dialog.ChoosePayStyleDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/*
 * 结算
 * */
public class OrderAndSettlementActivity extends BaseAct implements ICustomClick {

    /**
     * Created in initView; every view read and write in this class goes through it, so it must
     * exist before initData runs.
     */
    ActivityOrderAndSettlementBinding binding;
    OrderAndSettlementAdapter adapter;

    /**
     * Delivery address; null means none is chosen, and the pay button then refuses to open the pay
     * dialog. Set from the first order's addr_data or from a Choose_Address event, and cleared by
     * remove_Address.
     */
    AddressBean mAddressBean;

    /**
     * Read from the intent in requestData and handed to the adapter; all later reads go through
     * adapter.getData().
     */
    List<CreateGoodsOrderBean> goodsOrderBeans;
    ChoosePayStyleDialog choosePayStyleDialog;

    /**
     * Also picks the result screen code after a single payment: 2 for type 2 orders, 0 otherwise.
     */
    int type;// 1-批量支付 0/2-单独支付，2-琴类订单
    /**
     * Only the five-argument start puts this extra, and only toMutiPay sends it; after the
     * three-argument start it stays null.
     */
    private String orderNum;// 订单号
    /**
     * Running points balance: -1 until user_info answers, then reduced when a row's points box is
     * checked and raised again when it is unchecked.
     */
    private double myIntegralScroe = -1;// 积分，-1 表示尚未获取

    /**
     * Row whose coupon picker was opened last; the coupon result events write their values into
     * this row.
     */
    private int mPosition = 0;

    /**
     * Starts checkout without an order number, so orderNum is null in the new activity.
     */
    public static void start(Context context, List<CreateGoodsOrderBean> goodsOrderBeans, int type) {
        Intent starter = new Intent(context, OrderAndSettlementActivity.class);
        starter.putExtra("goodsOrderBeans", (Serializable) goodsOrderBeans);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    /**
     * Same as the shorter start but also puts the order number that batch payment sends to the
     * server.
     */
    public static void start(Context context, List<CreateGoodsOrderBean> goodsOrderBeans, int type, String orderNum, String money) {
        Intent starter = new Intent(context, OrderAndSettlementActivity.class);
        starter.putExtra("goodsOrderBeans", (Serializable) goodsOrderBeans);
        starter.putExtra("type", type);
        starter.putExtra("orderNum", orderNum);
        starter.putExtra("money", money);
        context.startActivity(starter);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_order_and_settlement;
    }

    @Override
    protected void beforeInitView() {
        super.beforeInitView();
    }

    @Override
    public void initView() {
        // Registered first so events from the address, coupon and invoice screens reach this
        // instance for its whole life.
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.setContentView(this, initLayoutId());
        binding.titleBar.setTitleMainText("订单结算")
                .setOnLeftTextClickListener(v -> finish());
        binding.setHandleClick(this);
    }

    @Override
    public void initData() {
        // The adapter must be set here before requestData, which fills it and reads it in
        // calculateTotalPrice.
        binding.rvGoodsList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderAndSettlementAdapter();
        binding.rvGoodsList.setAdapter(adapter);

        choosePayStyleDialog = new ChoosePayStyleDialog(this);
        choosePayStyleDialog.setIDialogListener(new ChoosePayStyleDialog.IDialogListener() {
            // Each of the three callbacks maps type to a pay route with payType 1 for Alipay, 2
            // for WeChat and 3 for balance; a type other than 0, 1 or 2 makes the callback do
            // nothing.
            @Override
            public void aliPay() {
                if (type == 1) {
                    toMutiPay(1);
                } else if (type == 0) {
                    toSinglePay(1);
                } else if (type == 2) {
                    toSinglePay(1);
                }
            }

            @Override
            public void weChatPay() {
                if (type == 1) {
                    toMutiPay(2);
                } else if (type == 0) {
                    toSinglePay(2);
                } else if (type == 2) {
                    toSinglePay(2);
                }
            }

            @Override
            public void balancePay() {
                if (type == 1) {
                    toMutiPay(3);
                } else if (type == 0) {
                    toSinglePay(3);
                } else if (type == 2) {
                    toSinglePay(3);
                }
            }
        });
        // Also sets type, which the dialog callbacks above and the click handler below read.
        requestData();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Rows of type 2 orders ignore every child click, so their coupon, invoice and
                // points cannot be changed here.
                if (type == 2) return;
                switch (view.getId()) {
                    case R.id.rlayout_can_use_yh:
                        if (type == 2) {
                            if (!adapter.getData().get(position).coupon_id.equals("0")) {
                                return;// 琴类订单已带优惠券时不可再选
                            }
                        }
                        // Joins the coupon ids already set on any row and skips the "0" value;
                        // rows holding "12", "0" and "7" give "12,7,", and the next step trims it
                        // to "12,7".
                        String coupon_id = "";
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            if (!OrderAndSettlementActivity.this.adapter.getData().get(i).coupon_id.equals("0")) {
                                coupon_id += OrderAndSettlementActivity.this.adapter.getData().get(i).coupon_id + ",";
                            }
                        }
                        // The trim is guarded because cutting one character off an empty string
                        // would throw.
                        if (!TextUtils.isEmpty(coupon_id)) {
                            coupon_id = coupon_id.substring(0, coupon_id.length() - 1);
                        }

                        // 选择优惠金额
                        mPosition = position;
                        // Bundles the row's current discount, id, coupon and discount type with
                        // the joined ids for the coupon screen, whose answer returns as
                        // choose_goods_coupon or remove_choose_goods_coupon.
                        ChooseCouponBean chooseCouponBean = new ChooseCouponBean(position,
                                adapter.getData().get(position).discounts,
                                coupon_id,
                                adapter.getData().get(position).id,
                                adapter.getData().get(position).coupon_id,
                                adapter.getData().get(position).discounts_type);
                        GoodsCouponActivity.start(OrderAndSettlementActivity.this, chooseCouponBean, 0, false);
                        break;
                    case R.id.rllayout_invoice:
                        // Snapshot of the row's invoice fields plus goods id, coupon and points
                        // flag; the edited result comes back as a choose_goods_invoice event
                        // carrying the same position.
                        InvoiceBean invoiceBean = new InvoiceBean(position,
                                OrderAndSettlementActivity.this.adapter.getData().get(position).is_invoice,
                                OrderAndSettlementActivity.this.adapter.getData().get(position).invoice_type,
                                OrderAndSettlementActivity.this.adapter.getData().get(position).invoice_name,
                                OrderAndSettlementActivity.this.adapter.getData().get(position).invoice_email,
                                OrderAndSettlementActivity.this.adapter.getData().get(position).invoice_info,
                                OrderAndSettlementActivity.this.adapter.getData().get(position).order_num,
                                OrderAndSettlementActivity.this.adapter.getData().get(position).goods_data.goods_id,
                                OrderAndSettlementActivity.this.adapter.getData().get(position).coupon_id,
                                adapter.getData().get(position).isUserIntegral ? 1 : 0,
                                OrderAndSettlementActivity.this.adapter.getData().get(position).invoice_number);

                        Order_SettlementAct.start(OrderAndSettlementActivity.this, invoiceBean, 0);
                        break;
                    case R.id.iv_is_use_score:
                        // -1 means user_info has not answered yet; the click only shows a toast
                        // and asks again, leaving the box as it was.
                        if (myIntegralScroe == -1) {// 积分为空时，再请求一次数据
                            MyToast.show("请稍后...");
                            requestUserInfo();
                            break;
                        }
                        // Only checking the box needs enough points, and unchecking is always
                        // allowed; with 150 points and a goods integral of 200 the check is
                        // refused.
                        if (!adapter.getData().get(position).isUserIntegral) {// 如果没勾选积分复选框
                            // 如果自己的积分比订单需要使用的积分小，则禁止勾选
                            if (myIntegralScroe < adapter.getData().get(position).goods_data.integral) {
                                MyToast.show("您的积分不足");
                                break;
                            }
                        }
                        ImageView imageView = view.findViewById(R.id.iv_is_use_score);
                        // The flag is flipped before the total is computed so calculateTotalPrice
                        // sees the new state.
                        adapter.getData().get(position).isUserIntegral = !adapter.getData().get(position).isUserIntegral;
                        double finalMoney = calculateTotalPrice();
                        // A negative total rejects the toggle: the flag is flipped back and the
                        // total recomputed so the button shows the old amount; a row of price 30,
                        // num 1 and integral_money 50 gives -20 and is reverted.
                        if (finalMoney < 0) {// 积分使用超过商品价格时，重置状态
                            adapter.getData().get(position).isUserIntegral = !adapter.getData().get(position).isUserIntegral;
                            calculateTotalPrice();
                        } else {
                            // The balance changes only after an accepted toggle; with 500 points
                            // and integral 200 it becomes 300 on check and 500 again on uncheck.
                            if (adapter.getData().get(position).isUserIntegral) {
                                myIntegralScroe = myIntegralScroe - adapter.getData().get(position).goods_data.integral;
                            } else {
                                myIntegralScroe = myIntegralScroe + adapter.getData().get(position).goods_data.integral;
                            }
                            LogUtils.e(">>> 积分 " + myIntegralScroe);
                            // The icon is set on the clicked view itself, not by rebinding the
                            // row.
                            imageView.setImageResource(adapter.getData().get(position).isUserIntegral ? R.mipmap.c18_ic_on : R.mipmap.c18_ic_off);

                        }
                        break;
                }
            }
        });
    }

    @Override
    public void requestData() {
        // Reads every extra; type defaults to 0 when absent. The code that follows expects at
        // least one order, because it reads element 0.
        goodsOrderBeans = (List<CreateGoodsOrderBean>) getIntent().getSerializableExtra("goodsOrderBeans");
        type = getIntent().getIntExtra("type", 0);
        orderNum = getIntent().getStringExtra("orderNum");
        adapter.setNewData(goodsOrderBeans);

        // Rows whose integral field is 1 start with the points box checked, before the first total
        // is computed.
        for (int i = 0; i < goodsOrderBeans.size(); i++) {
            if (goodsOrderBeans.get(i).integral == 1) {
                goodsOrderBeans.get(i).isUserIntegral = true;
            }
        }

        calculateTotalPrice();

        // Only the first order's address is used. A null addr_data or an id of "0" both show the
        // no-address prompt and leave mAddressBean null.
        if (goodsOrderBeans.get(0).addr_data == null) {
            binding.tvNoAddress.setVisibility(View.VISIBLE);
            binding.rlayoutHaveAddress.setVisibility(View.GONE);
        } else {
            if (goodsOrderBeans.get(0).addr_data.getId().equals("0")) {
                binding.tvNoAddress.setVisibility(View.VISIBLE);
                binding.rlayoutHaveAddress.setVisibility(View.GONE);
            } else {
                // 默认地址
                mAddressBean = goodsOrderBeans.get(0).addr_data;
                binding.tvNoAddress.setVisibility(View.GONE);
                binding.rlayoutHaveAddress.setVisibility(View.VISIBLE);
                binding.tvName.setText(mAddressBean.name + " " + mAddressBean.phone);
                binding.tvDetail.setText(mAddressBean.provinces + " " + mAddressBean.citys + " " + mAddressBean.areas + " " + mAddressBean.address);
            }
        }

        // Fetched after the rows are set so the points check in the click handler can compare
        // against a real balance.
        requestUserInfo();
    }

    // 请求用户详情接口
    private void requestUserInfo() {
        // The uid comes from ACache, and the response is turned into a fastjson object to read
        // integral. getDoubleValue yields 0 when the key is absent, and the value replaces any
        // running balance kept so far.
        HttpAnswerRepository.getInstance().user_info(ACache.get(context).getAsString("uid"))
                .safeSubscribe(new DefaultLoadingSubscriber<Object>(){
                    @Override
                    public void _onNext(Object entity) {
                        JSONObject json = JSON.parseObject(JSON.toJSONString(entity));
                        myIntegralScroe = json.getDoubleValue("integral");
                    }
                });
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void onCustomClick(View view) {
        // Both address views open the address manager with the current id, or "0" when none is
        // chosen; the pay button needs an address before the dialog shows.
        switch (view.getId()) {
            case R.id.tv_no_address:
            case R.id.rlayout_have_address:
                AddressManagerActivity.start(OrderAndSettlementActivity.this, 1,
                        mAddressBean == null ? "0" : mAddressBean.id);
                break;
            case R.id.rtv_pay:
                if (mAddressBean == null) {
                    MyToast.show(OrderAndSettlementActivity.this, "请填写收货地址");
                    break;
                }
                choosePayStyleDialog.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching the destroyed activity and releases the
        // EventBus reference to it.
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "Choose_Address")
    public void addOrEditAddress(AddressBean addressBean) {
        mAddressBean = addressBean;
        binding.tvNoAddress.setVisibility(View.GONE);
        binding.rlayoutHaveAddress.setVisibility(View.VISIBLE);
        binding.tvName.setText(addressBean.name + " " + addressBean.phone);
        binding.tvDetail.setText(addressBean.provinces + " " + addressBean.citys + " " + addressBean.areas + " " + addressBean.address);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "remove_Address")
    public void removeAddress(int addressBean) {
        mAddressBean = null;
        binding.tvNoAddress.setVisibility(View.VISIBLE);
        binding.rlayoutHaveAddress.setVisibility(View.GONE);
        binding.tvName.setText("");
        binding.tvDetail.setText("");
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "choose_goods_coupon")
    public void chooseGoodsCoupon(ChooseCouponBean chooseCouponBean) {
        adapter.getData().get(mPosition).coupon_id = chooseCouponBean.select_coupon_id;
        adapter.getData().get(mPosition).discounts_type = chooseCouponBean.discounts_type;// 优惠券类型
        adapter.getData().get(mPosition).discounts = chooseCouponBean.discounts;

        adapter.setData(chooseCouponBean.position, adapter.getData().get(chooseCouponBean.position));
        calculateTotalPrice();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "remove_choose_goods_coupon")
    public void removeGoodsCoupon(ChooseCouponBean chooseCouponBean) {
        // Resets the row to no coupon: discounts_type -1 sends it to the no-coupon branch of
        // calculateTotalPrice, and discounts 1 has no effect in the percentage branch.
        adapter.getData().get(mPosition).coupon_id = "0";// "0" 表示未选优惠券
        adapter.getData().get(mPosition).discounts_type = -1;// 优惠券类型
        adapter.getData().get(mPosition).discounts = 1;

        adapter.setData(chooseCouponBean.position, adapter.getData().get(chooseCouponBean.position));
        calculateTotalPrice();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "choose_goods_invoice")
    public void chooseGoodsInvoice(InvoiceBean invoiceBean) {
        adapter.getData().get(invoiceBean.position).is_invoice = invoiceBean.is_invoice;
        adapter.getData().get(invoiceBean.position).invoice_type = invoiceBean.invoice_type;
        adapter.getData().get(invoiceBean.position).invoice_name = invoiceBean.invoice_name;
        adapter.getData().get(invoiceBean.position).invoice_email = invoiceBean.invoice_email;
        adapter.getData().get(invoiceBean.position).invoice_info = invoiceBean.invoice_info;
        adapter.getData().get(invoiceBean.position).order_num = invoiceBean.order_num;
        adapter.getData().get(invoiceBean.position).goods_data.goods_id = invoiceBean.goods_id;
        adapter.getData().get(invoiceBean.position).coupon_id = invoiceBean.coupon_id;
        adapter.getData().get(invoiceBean.position).integral = invoiceBean.is_integral;
        adapter.getData().get(invoiceBean.position).invoice_number = invoiceBean.invoice_number;

        // Refreshes the row so the list shows the new invoice data.
        adapter.setData(invoiceBean.position, adapter.getData().get(invoiceBean.position));
        LogUtils.e(">>>>" + adapter.getData().toString());
        adapter.setData(invoiceBean.position, adapter.getData().get(invoiceBean.position));
    }

    /**
     * Each row adds price times num with its coupon applied, then subtracts integral_money when
     * points are used. Type 1 subtracts discounts; price 50, num 2, discounts 10 gives 90. Type 2
     * multiplies by discounts; 0.8 gives 80. Any other type subtracts the parsed coupon_money for
     * type 2 orders and nothing for other orders.
     */
    public double calculateTotalPrice() {
        double totalPrice = 0;
        for (int i = 0; i < adapter.getData().size(); i++) {
            // 如果是普通优惠券
            if (adapter.getData().get(i).discounts_type == 1) {
                totalPrice = totalPrice + adapter.getData().get(i).goods_data.price * adapter.getData().get(i).goods_data.num -
                        adapter.getData().get(i).discounts;
            } else if (adapter.getData().get(i).discounts_type == 2) {// 百分比
                totalPrice = totalPrice + adapter.getData().get(i).goods_data.price * adapter.getData().get(i).goods_data.num * adapter.getData().get(i).discounts;
            } else {
                // 如果是琴类订单优惠券
                if (type == 2) {
                    totalPrice = totalPrice + adapter.getData().get(i).goods_data.price * adapter.getData().get(i).goods_data.num -
                            Double.parseDouble(adapter.getData().get(i).coupon_money);
                } else {
                    totalPrice = totalPrice + adapter.getData().get(i).goods_data.price * adapter.getData().get(i).goods_data.num;
                }
            }

            if (adapter.getData().get(i).isUserIntegral) {// 使用积分
                totalPrice = totalPrice - adapter.getData().get(i).goods_data.integral_money;
            }
        }
        // The result is not clamped at zero; the points click handler relies on a negative return
        // to reject a toggle.
        binding.rtvPay.setText("立即支付(¥" + NumberUtils.doubleString(totalPrice) + ")");
        return totalPrice;
    }

    /**
     * 批量支付订单
     *
     * @param payType 1-支付宝，2-微信，3-余额
     */
    private void toMutiPay(int payType) {
        List<InvoiceBean> list = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            InvoiceBean invoiceBean = new InvoiceBean(i,
                    adapter.getData().get(i).is_invoice,
                    adapter.getData().get(i).invoice_type,
                    adapter.getData().get(i).invoice_name,
                    adapter.getData().get(i).invoice_email,
                    adapter.getData().get(i).invoice_info,
                    adapter.getData().get(i).order_num,
                    adapter.getData().get(i).goods_data.goods_id,
                    adapter.getData().get(i).coupon_id,
                    adapter.getData().get(i).isUserIntegral ? 1 : 0,
                    adapter.getData().get(i).invoice_number);
            list.add(invoiceBean);
        }

        String addr_id = mAddressBean.getId();
        String order_data = new Gson().toJson(list);


        HttpRequestRepository.getInstance().toPayMutiOrder(orderNum, addr_id, payType, order_data)
                .safeSubscribe(new DefaultLoadingSubscriber<OrderPayBean>() {
                    @Override
                    public void _onNext(OrderPayBean entity) {
                        LogUtils.e(entity.toString());
                        PayUtils payUtils = new PayUtils(OrderAndSettlementActivity.this);
                        switch (payType) {
                            case 1:// 支付宝
                                if (AppUtil.isNoEmpty(entity.sign)) {
                                    payUtils.setAlipayBack(status -> {
                                        PayResultActivity.start(OrderAndSettlementActivity.this.context, 0, status);
                                    });
                                    payUtils.toAlipay(entity.sign);
                                }
                                break;
                            case 2:// 微信
                                ClassWxPayBean bean = new ClassWxPayBean();
                                bean.setAppid(entity.appid);
                                bean.setMch_id(entity.mch_id);
                                bean.setNonce_str(entity.nonce_str);
                                bean.setPrepay_id(entity.prepay_id);
                                bean.setSign(entity.sign);
                                bean.setTimestamp(entity.timestamp);
                                payUtils.setWxBack(status -> {
                                    PayResultActivity.start(OrderAndSettlementActivity.this.context, 0, status);
                                });

                                payUtils.toClassWx(bean);
                                break;
                            case 3:// 余额
                                PayResultActivity.start(OrderAndSettlementActivity.this, 0, true);
                                break;
                        }
                    }

                    @Override
                    public void _onError(String e) {
                        super._onError(e);
                        PayResultActivity.start(OrderAndSettlementActivity.this, 0,  false);
                    }
                });
    }

    /**
     * 单独支付单个订单
     *
     * @param payType 1-支付宝，2-微信，3-余额
     */
    private void toSinglePay(int payType) {

        // Only the first row is paid. The numeric fields are always sent, while the four invoice
        // text fields are left out when empty.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("order_num", adapter.getData().get(0).order_num);
        hashMap.put("goods_id", adapter.getData().get(0).goods_data.goods_id);
        hashMap.put("addr_id", mAddressBean.getId());
        hashMap.put("pay_type", String.valueOf(payType));
        hashMap.put("coupon_id", adapter.getData().get(0).coupon_id);
        hashMap.put("is_integral", String.valueOf(adapter.getData().get(0).isUserIntegral ? 1 : 0));
        hashMap.put("is_invoice", String.valueOf(adapter.getData().get(0).is_invoice));
        hashMap.put("invoice_type", String.valueOf(adapter.getData().get(0).invoice_type));
        if (!TextUtils.isEmpty(adapter.getData().get(0).invoice_name)) {
            hashMap.put("invoice_name", adapter.getData().get(0).invoice_name);
        }
        if (!TextUtils.isEmpty(adapter.getData().get(0).invoice_email)) {
            hashMap.put("invoice_email", adapter.getData().get(0).invoice_email);
        }
        if (!TextUtils.isEmpty(adapter.getData().get(0).invoice_info)) {
            hashMap.put("invoice_info", adapter.getData().get(0).invoice_info);
        }
        if (!TextUtils.isEmpty(adapter.getData().get(0).invoice_number)) {
            hashMap.put("invoice_number", adapter.getData().get(0).invoice_number);
        }

        HttpRequestRepository.getInstance().toPaySingleOrder(hashMap)
                .safeSubscribe(new DefaultLoadingSubscriber<OrderPayBean>() {
                    @Override
                    public void _onNext(OrderPayBean entity) {
                        LogUtils.e(entity.toString());
                        PayUtils payUtils = new PayUtils(OrderAndSettlementActivity.this);
                        switch (payType) {
                            case 1:// 支付宝
                                if (AppUtil.isNoEmpty(entity.sign)) {
                                    payUtils.setAlipayBack(status -> {
                                        if (type == 2) {// 琴
                                            PayResultActivity.start(OrderAndSettlementActivity.this.context, 2, status);
                                        } else {
                                            PayResultActivity.start(OrderAndSettlementActivity.this.context, 0, status);
                                        }
                                    });
                                    payUtils.toAlipay(entity.sign);
                                }
                                break;
                            case 2:// 微信
                                ClassWxPayBean bean = new ClassWxPayBean();
                                bean.setAppid(entity.appid);
                                bean.setMch_id(entity.mch_id);
                                bean.setNonce_str(entity.nonce_str);
                                bean.setPrepay_id(entity.prepay_id);
                                bean.setSign(entity.sign);
                                bean.setTimestamp(entity.timestamp);
                                payUtils.setWxBack(status -> {
                                    if (type == 2) {// 琴
                                        PayResultActivity.start(OrderAndSettlementActivity.this.context, 2, status);
                                    } else {
                                        PayResultActivity.start(OrderAndSettlementActivity.this.context, 0, status);
                                    }
                                });

                                payUtils.toClassWx(bean);
                                break;
                            case 3:// 余额
                                if (type == 2) {// 琴
                                    PayResultActivity.start(OrderAndSettlementActivity.this.context, 2, true);
                                } else {
                                    PayResultActivity.start(OrderAndSettlementActivity.this.context, 0, true);
                                }
                                break;
                        }
                    }

                    @Override
                    public void _onError(String e) {
                        LogUtils.e(e);
                        if (e.equals("99")) {
                            super._onError(e);
                        } else {
                            PayResultActivity.start(OrderAndSettlementActivity.this, 0, false);
                        }
                    }
                });
    }

}
