/*
 * Shows the user's coupons in a paged list in one of two modes, chosen by the "type" extra. Mode
 * 1, the default, shows usable coupons and a button that opens mode 2. Any other value shows
 * expired coupons and hides the button. requestData chooses the endpoint through getInterf and
 * converts the loose response into Order_CouponBean items. Those items go to loadMoreData. The
 * activity registers with EventBus in initView and unregisters in onDestroy.
 */
package com.torvero.zcx.ui.act.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.MyCouponAdapter;
import com.torvero.zcx.base.BaseRefeshAndLoadActivity;
import com.torvero.zcx.bean.Order_CouponBean;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.view.MySwipeRefreshLayout;

import io.reactivex.Observable;

import java.util.List;

import org.simple.eventbus.EventBus;

//我的优惠券

public class MyCouponActivity extends BaseRefeshAndLoadActivity {



    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.swf)
    MySwipeRefreshLayout swf;

    @BindView(R.id.tv_btn)
    TextView tv_btn;



    private MyCouponAdapter adapter;


    /**
     * Holds 1 for usable coupons or any other value for expired ones. It decides the title,
     * whether the button is shown, and which endpoint is called.
     */
    private int type;


    /**
     * The type is passed as an intent extra, which initView reads back.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, MyCouponActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_order__coupon;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Registration is paired with the unregister call in onDestroy, so the bus holds no
        // reference after the screen is gone.
        EventBus.getDefault().register(this);
        // Defaults to 1 when the caller gave no type.
        type = getIntent().getIntExtra("type", 1);


        if (type == 1) {
            setHeader("优惠卷");
            tv_btn.setVisibility(View.VISIBLE);

        } else {
            setHeader("已失效优惠卷");
            // In the expired mode the button is hidden, so no further expired-coupon screens can
            // be opened from there.
            tv_btn.setVisibility(View.GONE);
        }

    }

    @Override
    public void initData() {

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void requestData() {
        getInterf().safeSubscribe(new DefaultLoadingSubscriber<Object>() {
            @Override
            public void _onNext(Object entity) {
                // The response arrives as a plain Object, so it is serialized back to JSON and
                // parsed as a list of Order_CouponBean.
                List<Order_CouponBean> order_couponBeans = JSON.parseArray(JSON.toJSONString(entity), Order_CouponBean.class);
                loadMoreData(adapter, order_couponBeans);
            }
        });
    }

    @Override
    public void onViewClick(View v) {

        switch (v.getId()) {
            case R.id.tv_btn:
                // Only the usable-coupon mode opens the expired list, as a new screen with type 2.
                if (type == 1) {
                    start(context, 2);
                }
                break;
        }

    }


    public Observable<Object> getInterf() {
        // Both endpoints take the current page, so paging works the same way in either mode.
        return (type == 1 ? HttpAnswerRepository.getInstance().user_coupon(page) : HttpAnswerRepository.getInstance().failure_index(page));
    }

    @Override
    public BaseQuickAdapter getAdapter() {

        // Created once, so the base class and this activity share the same adapter.
        if(adapter==null){
            adapter=new MyCouponAdapter();
        }

        return adapter;
    }
}
