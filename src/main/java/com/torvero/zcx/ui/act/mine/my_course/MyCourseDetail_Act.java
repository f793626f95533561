/*
 * Shows a course detail screen with a price header and four swipeable tabs: introduction, teacher,
 * schedule and reviews. initView binds the annotated views first, hides the base header and makes
 * the status bar translucent. It then builds two index-aligned lists of titles and fragments that
 * feed one pager adapter, and attaches the sliding tab strip to that pager. Each page selection
 * asks the custom pager to recompute its height for the chosen page. Only the back button has
 * click behaviour.
 */
package com.torvero.zcx.ui.act.mine.my_course;

import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.FragmentViewPagerAdapter;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.ui.act.home.fgt.Class_IntroFgt;
import com.torvero.zcx.ui.act.home.fgt.Class_ScheduleFgt;
import com.torvero.zcx.ui.act.home.fgt.EvaluationFgt;
import com.torvero.zcx.ui.act.home.fgt.Speaker_TeacherFgt;
import com.torvero.zcx.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyCourseDetail_Act extends BaseAct {

    @BindView(R.id.tabs)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_pager)
    CustomViewPager vp_pager;

    private List<Fragment> fragments;
    private List<String> titles;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_s)
    ImageView imgS;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_newPrice)
    TextView tvNewPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.img_start)
    ImageView imgStart;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int initLayoutId() {
        return R.layout.activity_mycourse_detail;
    }

    @Override
    public void initView() {
        // Must run before any bound field is touched; every annotated view below is null until
        // ButterKnife fills it.
        ButterKnife.bind(this);

        hideHeader();

        //透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        titles = new ArrayList<>();
        titles.add("课程介绍");
        titles.add("主讲老师");
        titles.add(" 课程表 ");
        titles.add("  评价  ");

        // The order must match titles: index 0 pairs with "课程介绍", and index 3 with the review tab
        // "  评价  ".
        fragments = new ArrayList<>();
        fragments.add(new Class_IntroFgt());
        fragments.add(new Speaker_TeacherFgt());
        fragments.add(new Class_ScheduleFgt());
        fragments.add(new EvaluationFgt());

        vp_pager.setAdapter(new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // With four pages, a limit of 4 covers the other three from any position, so no page is
        // dropped while swiping.
        vp_pager.setOffscreenPageLimit(4);//缓存个数

        vp_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Receives the newly selected index, 0 to 3, in the same order as the fragments
                // list.
                vp_pager.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Done after setAdapter, so the strip attaches to a pager that already holds its four
        // pages.
        tabLayout.setViewPager(vp_pager);

        // Strike-through is added to the paint's existing flags, so anti-aliasing and the rest are kept.
        tvPrice.setPaintFlags(tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void initData() {


    }

    @Override
    public void requestData() {

    }

    @Override
    public void onViewClick(View v) {


    }


    @OnClick({R.id.img_back, R.id.img_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // The back button closes the screen.
                finish();
                break;

        }
    }
}
