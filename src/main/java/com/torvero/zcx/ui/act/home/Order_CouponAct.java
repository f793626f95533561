/*
 * Shows the user's coupons for one content item so the user can pick one, and returns the choice
 * to the screen that opened it. `initData` wires the adapter and refresh listener, then
 * `requestData` loads coupons for the uid in `ACache` and the `content_id` and `type` extras. Each
 * response turns into a list that is appended to `data` and handed to the adapter. A row whose id
 * equals the `c_id` extra starts out marked. Tapping a usable row ends the screen with result code
 * 201: either the coupon's fields, or a "no coupon" answer when the marked row is tapped again.
 */
package com.torvero.zcx.ui.act.home;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.melmenia.library_base.utils.ACache;
import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.Order_CouponAdapter;
import com.torvero.zcx.bean.Order_CouponBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.LybApiHttp;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class Order_CouponAct extends BaseAct implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_btn)
    TextView tv;
    @BindView(R.id.swf)
    MySwipeRefreshLayout swf;
    /**
     * Backing list given to the adapter; each response is appended to it, so `onRefresh` swaps in
     * an empty list first.
     */
    private List<Order_CouponBean> data;
    private Order_CouponAdapter adapter;

    @Override
    public int initLayoutId() {
        return R.layout.activity_order__coupon;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setHeader("选择优惠券");
        tv.setVisibility(View.GONE);
        rv.setLayoutManager(new LinearLayoutManager(context));


    }

    @Override
    public void initData() {
        data = new ArrayList<>();
        adapter = new Order_CouponAdapter();
        adapter.setOnItemClickListener(this);
        rv.setAdapter(adapter);
        swf.setOnRefreshListener(this);

        requestData();
    }

    @Override
    public void requestData() {
        LybApiHttp.getInstance().user_coupon(ACache.get(context).getAsString("uid"), getIntent().getStringExtra("content_id"), getIntent().getStringExtra("type"))
                .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                    @Override
                    public void _onNext(Object entity) {
                        List<Order_CouponBean> data1 = new ArrayList<>();
                        // The response arrives as a generic object, so it is written to JSON with
                        // Gson and read back with fastjson to get a `JSONArray` of coupon objects.
                        JSONArray array = JSON.parseArray(new Gson().toJson(entity));
                        Order_CouponBean bean;
                        for (int i = 0; i < array.size(); i++) {
                            bean = new Order_CouponBean();
                            JSONObject object = array.getJSONObject(i);
                            bean.setId(object.getIntValue("id") + "");
                            bean.setIs_type(object.getIntValue("type"));
                            bean.setCoupon_id(object.getIntValue("coupon_id"));
                            bean.setModel_type(object.getIntValue("model_type"));
                            bean.setCondition(object.getDoubleValue("condition"));
                            bean.setDiscounts(object.getDoubleValue("discounts"));
                            bean.setEtime(object.getLong("etime"));
                            bean.setIs_true(object.getIntValue("is_true"));
                            // Marks the coupon the caller already chose: when `c_id` is "12", the
                            // row with id 12 gets type 1 and the rest keep the default.
                            if (AppUtil.isNoEmpty(getIntent().getStringExtra("c_id"))) {
                                if (object.getIntValue("id") == Integer.parseInt(getIntent().getStringExtra("c_id"))) {
                                    bean.setType(1);
                                }
                            }
                            data1.add(bean);
                        }

                        data.addAll(data1);
                        adapter.setNewData(data);
                        // Stops the pull-to-refresh spinner only when this load came from a swipe.
                        if (swf.isRefreshing()) {
                            swf.setRefreshing(false);
                        }
                    }
                });

    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void onRefresh() {
        // Dropping the old rows here stops the refreshed list from holding each coupon twice.
        data = new ArrayList<>();
        requestData();
    }

    @Override
    public void onLoadMoreRequested() {
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<Order_CouponBean> data = this.adapter.getData();

        // Rows with `is_true` 0 cannot be used, so the click does nothing.
        if (this.adapter.getData().get(position).getIs_true() == 0) {//0不可用1可用


        } else {
            // The coupon's `model_type` must be the caller's type plus one, or 0, which fits any
            // type. Example: type "3" needs model_type 4, so rows with 4 or 0 pass and a row with
            // 2 shows the toast.
            int requiredModelType = Integer.parseInt(getIntent().getStringExtra("type")) + 1;
            if (requiredModelType != this.adapter.getData().get(position).getModel_type() && this.adapter.getData().get(position).getModel_type() != 0) {
                MyToast.show(context, "请选择对应可用优惠券");

            } else {
                // Tapping the row that is already marked clears the choice instead of picking it
                // again.
                if (data.get(position).getType() == 1) {
                    for (int i1 = 0; i1 < data.size(); i1++) {
                        data.get(i1).setType(0);
                    }
                    data.get(position).setType(1);
                    this.adapter.notifyDataSetChanged();

                    Intent intent = new Intent();
                    // Every field is "0" and `is_type` is "3", which the caller reads as "no
                    // coupon used".
                    intent.putExtra("coupon_id", "0");
                    intent.putExtra("discounts", "0");
                    intent.putExtra("is_type", "3");
                    intent.putExtra("id", "0");
                    setResult(201, intent);
                    finish();


                } else {
                    for (int i1 = 0; i1 < data.size(); i1++) {
                        data.get(i1).setType(0);
                    }
                    data.get(position).setType(1);
                    this.adapter.notifyDataSetChanged();


                    Intent intent = new Intent();
                    // Returns the coupon's `coupon_id`, discount value, kind and user-coupon id,
                    // all as strings, under the same result code 201.
                    intent.putExtra("coupon_id", this.adapter.getData().get(position).getCoupon_id() + "");//优惠券id
                    intent.putExtra("discounts", this.adapter.getData().get(position).getDiscounts() + "");//优惠价格
                    intent.putExtra("is_type", this.adapter.getData().get(position).getIs_type() + "");//优惠券类型1为代金券，2为折扣券
                    intent.putExtra("id", this.adapter.getData().get(position).getId() + "");//用户优惠券id
                    setResult(201, intent);
                    finish();

                }

            }

        }


    }
}
