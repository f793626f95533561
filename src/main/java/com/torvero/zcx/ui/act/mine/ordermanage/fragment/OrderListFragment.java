/*
 * Shows a paged list of orders filtered by the status given to newInstance, and handles the action
 * buttons on each row. The refresh/load base class calls getData, which fetches page `page` for
 * that status and hands the result to loadModeAndRefresh. Row buttons open details, payment,
 * after-sales or comment screens, cancel an order through CancelOrderPop, or confirm receipt. The
 * fragment registers with EventBus in initView and unregisters in onDestroy. While registered,
 * every "refresh_order_data" event, such as the one CommentOrderActivity posts, reloads the list
 * from page 1.
 */
package com.torvero.zcx.ui.act.mine.ordermanage.fragment;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.MyOrderAdapter;
import com.torvero.zcx.bean.CancelReasonBean;
import com.torvero.zcx.bean.CreateGoodsOrderBean;
import com.torvero.zcx.bean.OrderListBean;
import com.torvero.zcx.common.BaseRefreshAndLoadFragment;
import com.torvero.zcx.databinding.LayoutRefLoadBinding;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.ui.act.market.OrderAndSettlementActivity;
import com.torvero.zcx.ui.act.mine.ordermanage.ApplyForAfterSalesActivity;
import com.torvero.zcx.ui.act.mine.ordermanage.OrderDetailsActivity;
import com.torvero.zcx.ui.popwindow.CancelOrderPop;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 订单列表
 */

public class OrderListFragment extends BaseRefreshAndLoadFragment<LayoutRefLoadBinding> {

    /**
     * Read from the arguments in initData and sent to orderList as the filter for every page.
     */
    private int status;

    public static OrderListFragment newInstance(int status) {
        Bundle args = new Bundle();
        OrderListFragment fragment = new OrderListFragment();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    MyOrderAdapter adapter;
    CancelOrderPop cancelOrderPop;


    /**
     * The adapter is created on the first call and reused after that, so every later call returns
     * the same adapter that initData attaches the click listener to.
     */
    @Override
    public BaseQuickAdapter getAdapter() {
        if (adapter == null) {
            adapter = new MyOrderAdapter();
        }
        return adapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ref_load;
    }

    @Override
    protected void initView(View convertView, Bundle savedInstanceState) {
        // Paired with unregister in onDestroy; without that pairing, refresh events would keep
        // reaching a destroyed fragment.
        EventBus.getDefault().register(this);
        // The popup is anchored to the refresh layout of this fragment's binding.
        cancelOrderPop = new CancelOrderPop(bindIng.msrfRefresh, getActivity());
        cancelOrderPop.setIDialogListener(new CancelOrderPop.IDialogListener() {
            @Override
            public void onDlgCancel() {

            }

            @Override
            public void onDlgConfirm(String id, String reason, int position) {
                HttpRequestRepository.getInstance().cancelOrder(id, reason).safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                    @Override
                    public void _onNext(Object o) {
                        // After a cancel, the list reloads from the first page instead of editing
                        // the row, so the order's new state comes from the server; the position
                        // argument is not used.
                        page = 1;
                        getData();
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        // getArguments() returns null if the fragment was created without newInstance, so this
        // call would throw.
        status = getArguments().getInt("status");
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rlayout_to_details:
                        // Status 1 is "awaiting payment", so tapping the row goes straight to
                        // payment instead of opening the details.
                        if (OrderListFragment.this.adapter.getData().get(position).status == 1) {
                            //待付款 -继续付款
                            toPay(OrderListFragment.this.adapter.getData().get(position).id);
                        } else {
                            // The scene transition needs API 21 or higher; on older devices
                            // OrderDetailsActivity.start opens the same screen without the
                            // animation.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                Intent intent = new Intent(getContext(), OrderDetailsActivity.class);
                                intent.putExtra("id", OrderListFragment.this.adapter.getData().get(position).id);
                                intent.putExtra("status", OrderListFragment.this.adapter.getData().get(position).status);
                                startActivity(intent, ActivityOptions
                                        .makeSceneTransitionAnimation(getActivity()).toBundle());
                            } else {
                                OrderDetailsActivity.start(mContext, OrderListFragment.this.adapter.getData().get(position).id,
                                        OrderListFragment.this.adapter.getData().get(position).status);
                            }
                        }
                        break;
                    case R.id.rtv_apply_sale:
                    case R.id.rtv_apply_sale_comment:
                    case R.id.rtv_cancle_order_take:
                    case R.id.rtv_wait_cancle_order_take:
                        //申请售后
                        OrderListFragment.this.adapter.getData().get(position).position = position;
                        ApplyForAfterSalesActivity.start(mContext, OrderListFragment.this.adapter.getData().get(position));
                        break;
                    case R.id.rtv_cancle_order_pay:
                        //取消订单
                        if (!cancelOrderPop.isInitData()) {
                            getReason();
                            cancelOrderPop.setInfo(position, OrderListFragment.this.adapter.getData().get(position).id);
                        } else {
                            cancelOrderPop.setInfo(position, OrderListFragment.this.adapter.getData().get(position).id);
                            cancelOrderPop.display();
                        }


                        break;
                    case R.id.rtv_comment:
                        //评论
                        CommentOrderActivity.start(mContext, OrderListFragment.this.adapter.getData().get(position).id);
                        break;
                    case R.id.rtv_confim_take:
                        HttpRequestRepository.getInstance().confimTakeOrder(OrderListFragment.this.adapter.getData().get(position).id)
                                .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                                    @Override
                                    public void _onNext(Object o) {
                                        MyToast.show("确认收货成功");
                                        // Removes the row locally instead of reloading the page.
                                        OrderListFragment.this.adapter.remove(position);
                                    }
                                });
                        break;
                    case R.id.rtv_to_pay:
                        toPay(OrderListFragment.this.adapter.getData().get(position).id);
                        break;

                }
            }
        });
    }

    private void toPay(String id) {
        HttpRequestRepository.getInstance().
                orderPayDetails(id).safeSubscribe(new DefaultLoadingSubscriber<CreateGoodsOrderBean>() {
            @Override
            public void _onNext(CreateGoodsOrderBean createGoodsOrderBean) {
                // The single order is wrapped in a one-item list because
                // OrderAndSettlementActivity is started with a list; type 2 goes along with it in
                // both branches.
                List<CreateGoodsOrderBean> list = new ArrayList<>(1);
                list.add(createGoodsOrderBean);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Intent intent = new Intent(getContext(), OrderAndSettlementActivity.class);
                    intent.putExtra("goodsOrderBeans", (Serializable) list);
                    intent.putExtra("type", 2);
                    startActivity(intent, ActivityOptions
                            .makeSceneTransitionAnimation(getActivity()).toBundle());
                } else {
                    OrderAndSettlementActivity.start(getContext(), list, 2);
                }
            }
        });

    }

    @Override
    protected void getData() {
        getOrderData();
    }

    public void getOrderData() {
        // The full loading view appears only when the list is empty, so reloading a list that
        // already has rows does not cover it.
        if (adapter.getData().isEmpty()) {
            showCustomLoading();
        }

        // bindToLifecycle ties the request to the fragment's lifecycle; page is the base-class
        // counter that refreshData and the cancel callback reset to 1.
        HttpRequestRepository.getInstance().orderList(status, page)
                .compose(bindToLifecycle())
                .safeSubscribe(new DefaultSubscriber<List<OrderListBean>>() {
                    @Override
                    public void _onNext(List<OrderListBean> orderListBeans) {
                        // The adapter and the page just fetched go to the base class's
                        // loadModeAndRefresh, and the loading view is hidden afterwards.
                        loadModeAndRefresh(adapter, orderListBeans);
                        hideLoading();
                    }

                    @Override
                    public void _onError(String error) {
                        super._onError(error);
                        hideLoading();
                    }
                });
    }

    private void getReason() {
        HttpRequestRepository.getInstance().cancelReason().safeSubscribe(new DefaultLoadingSubscriber<List<CancelReasonBean>>() {
            @Override
            public void _onNext(List<CancelReasonBean> cancelReasonBeans) {
                cancelOrderPop.setData(cancelReasonBeans);
                cancelOrderPop.display();
            }
        });
    }

    /**
     * The tag matches the post in CommentOrderActivity. The method runs on the main thread because
     * it reloads the adapter, and the string value it receives is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_order_data")
    public void refreshData(String s) {
        page = 1;
        getOrderData();
    }
}
