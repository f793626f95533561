/*
 * Hosts the user's orders as five swipeable tabs, each an OrderListFragment built with a code from
 * 1 to 5. mTitles and mFragments are filled in step, index by index, and handed to MyPagerAdapter.
 * The tab strip is then bound to the pager that adapter drives. Selecting a tab resets that
 * fragment's page to 1 and asks it to reload, and the title bar's right text opens the after-sales
 * list.
 */
package com.torvero.zcx.ui.act.mine.ordermanage;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;

import com.torvero.zcx.R;
import com.torvero.zcx.adapter.MyPagerAdapter;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.databinding.ActivityMyGoodsOrderBinding;
import com.torvero.zcx.ui.act.mine.ordermanage.fragment.OrderListFragment;
import com.torvero.zcx.view.title.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class MyGoodsOrderActivity extends BaseAct {
    public static void start(Context context) {
        Intent starter = new Intent(context, MyGoodsOrderActivity.class);
        context.startActivity(starter);
    }

    private MyPagerAdapter mAdapter;
    /**
     * This list is kept in the same order as mTitles. The pager listener indexes it by page
     * position, so both lists must grow together.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();
    ActivityMyGoodsOrderBinding binding;

    @Override
    public int initLayoutId() {
        return R.layout.activity_my_goods_order;
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, initLayoutId());
        ((TitleBarView) binding.titleBar).setTitleMainText("我的订单")
                .setOnLeftTextClickListener(v -> finish())
                .setRightText("退款/售后").setRightTextSize(TypedValue.COMPLEX_UNIT_DIP, 16)
                .setRightTextColor(Color.parseColor("#999999"))
        .setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApplyForAfterSalesListActivity.start(context);
            }
        });

    }

    @Override
    public void initData() {
        mTitles.add("待支付");
        // Titles and codes pair by position: code 1 goes with the first title, and so on through
        // code 5 with the last title.
        mFragments.add(OrderListFragment.newInstance(1));
        mTitles.add("待发货");
        mFragments.add(OrderListFragment.newInstance(2));
        mTitles.add("待收货");
        mFragments.add(OrderListFragment.newInstance(3));
        mTitles.add("待评价");
        mFragments.add(OrderListFragment.newInstance(4));
        mTitles.add("已完成");
        mFragments.add(OrderListFragment.newInstance(5));
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        binding.vpChooseType.setAdapter(mAdapter);
        binding.stllayyoutType.setViewPager(binding.vpChooseType);
        binding.vpChooseType.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ((OrderListFragment) mFragments.get(position)).page=1;
                ((OrderListFragment) mFragments.get(position)).getOrderData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void requestData() {

    }

    @Override
    public void onViewClick(View v) {

    }

}
