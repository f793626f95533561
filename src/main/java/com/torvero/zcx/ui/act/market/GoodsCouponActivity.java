/*
 * Lets the user pick a coupon for an order and reports the choice over the simple EventBus. The
 * intent supplies type, which selects the goods or project-plan coupon endpoint; isVisile, which
 * hides tv_btn when false; and a ChooseCouponBean carrying order_id, coupon_id and the currently
 * selected coupon id. A tap on a usable coupon updates that bean, posts it under
 * "choose_goods_coupon" or "remove_choose_goods_coupon", and finishes the screen. The screen
 * registers on the bus in initView and unregisters in onDestroy.
 */
package com.torvero.zcx.ui.act.market;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.CouponAdapter;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.ChooseCouponBean;
import com.torvero.zcx.bean.Order_CouponBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.view.MySwipeRefreshLayout;

import org.simple.eventbus.EventBus;

/**
 * 商品优惠券选择
 */
public class GoodsCouponActivity extends BaseAct implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swf)
    MySwipeRefreshLayout swf;
    @BindView(R.id.tv_btn)
    TextView tv_btn;
    private CouponAdapter adapter;
    /**
     * Defaults to true when the extra is absent, so the button stays visible.
     */
    boolean isVisile;
    private int type=0;
    ChooseCouponBean chooseCouponBean;
    String select_coupon_id;
    String coupon_id;
    private String order_id;

    public static void start(Context context, ChooseCouponBean chooseCouponBean,int type,boolean isVisile) {
        Intent starter = new Intent(context, GoodsCouponActivity.class);
        starter.putExtra("type", type);
        starter.putExtra("chooseCouponBean", chooseCouponBean);
        starter.putExtra("isVisile", isVisile);
        context.startActivity(starter);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_order__coupon;
    }

    @Override
    public void initView() {
        // Read before requestData runs; values other than 0 or 1 issue no request.
        type = getIntent().getIntExtra("type", 0);
        isVisile=getIntent().getBooleanExtra("isVisile",true);
        ButterKnife.bind(this);
        setHeader("选择优惠券");
        rv.setLayoutManager(new LinearLayoutManager(context));
        org.simple.eventbus.EventBus.getDefault().register(this);
        if (!isVisile){
            tv_btn.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // The bean must be present, since its fields are read on the next lines and its
        // select_coupon_id is handed to the adapter.
        chooseCouponBean= (ChooseCouponBean) getIntent().getSerializableExtra("chooseCouponBean");
        order_id=chooseCouponBean.order_id;
        coupon_id=chooseCouponBean.coupon_id;
        select_coupon_id=chooseCouponBean.select_coupon_id;
        adapter = new CouponAdapter(select_coupon_id);
        adapter.setOnItemClickListener(this);
        rv.setAdapter(adapter);
        swf.setOnRefreshListener(this);
        requestData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        org.simple.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void requestData() {
        // Both branches differ only in endpoint. Each stops the refresh indicator on success and
        // on error, so a failed request does not leave it spinning.
        if (type==0) {
            HttpRequestRepository.getInstance().goodsCouponList(order_id,coupon_id).safeSubscribe(new DefaultLoadingSubscriber<BaseListEntity<Order_CouponBean>>() {
                @Override
                public void _onNext(BaseListEntity<Order_CouponBean> entity) {
                    adapter.setNewData(entity.data);
                    if (swf.isRefreshing()) {
                        swf.setRefreshing(false);
                    }
                }

                @Override
                public void _onError(String e) {
                    super._onError(e);
                    if (swf.isRefreshing()) {
                        swf.setRefreshing(false);
                    }
                }
            });
        }else if (type==1){
            HttpRequestRepository.getInstance().projectPlanCouponList(order_id,coupon_id).safeSubscribe(new DefaultLoadingSubscriber<BaseListEntity<Order_CouponBean>>() {
                @Override
                public void _onNext(BaseListEntity<Order_CouponBean> entity) {
                    adapter.setNewData(entity.data);
                    if (swf.isRefreshing()) {
                        swf.setRefreshing(false);
                    }
                }

                @Override
                public void _onError(String e) {
                    super._onError(e);
                    if (swf.isRefreshing()) {
                        swf.setRefreshing(false);
                    }
                }

            });
        }
    }

    @Override
    public void onViewClick(android.view.View v) {

    }

    /**
     * refresh
     */
    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the whole list with the same order and coupon ids.
        requestData();
    }

    /**
     * load more
     */
    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
        // Coupons with status 2, 3 or 4 ignore taps. For example, with select_coupon_id "7":
        // tapping a status-5 coupon with id "7" removes the selection, tapping a status-5 coupon
        // with id "9" does nothing, and tapping a coupon with id "9" and any other status selects
        // it.
        if ((((Order_CouponBean) adapter.getData().get(position)).status != 2)&&(((Order_CouponBean) adapter.getData().get(position)).status != 3)&&(((Order_CouponBean) adapter.getData().get(position)).status != 4)) {
            if (((Order_CouponBean) adapter.getData().get(position)).status == 5&&select_coupon_id.equals((((Order_CouponBean) adapter.getData().get(position)).id))){
                // The bean is posted before its fields are reset to an empty id, discounts 1 and
                // discounts_type -1.
                EventBus.getDefault().post(chooseCouponBean,"remove_choose_goods_coupon");
                ((Order_CouponBean) adapter.getData().get(position)).isSelect=false;
                chooseCouponBean.select_coupon_id="";
                chooseCouponBean.discounts=1;
                chooseCouponBean.discounts_type=-1;
                finish();
            }
           else if (((Order_CouponBean) adapter.getData().get(position)).status == 5&&!select_coupon_id.equals((((Order_CouponBean) adapter.getData().get(position)).id))) {

            } else {
                // Only one coupon is marked selected: every flag is cleared before the tapped one
                // is set.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    ((Order_CouponBean) adapter.getData().get(i)).isSelect = false;
                }
                ((Order_CouponBean) adapter.getData().get(position)).isSelect = true;
                adapter.notifyDataSetChanged();
                // The chosen coupon's id, discount and type are copied into the shared bean, which
                // is then posted under "choose_goods_coupon".
                chooseCouponBean.select_coupon_id=((Order_CouponBean) adapter.getData().get(position)).id;
                chooseCouponBean.discounts=((Order_CouponBean) adapter.getData().get(position)).discounts;
                chooseCouponBean.discounts_type=((Order_CouponBean) adapter.getData().get(position)).type;
                EventBus.getDefault().post(chooseCouponBean,"choose_goods_coupon");
                finish();
            }
        }
    }
}
