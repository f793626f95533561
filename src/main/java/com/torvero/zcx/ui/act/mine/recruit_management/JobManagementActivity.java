/*
 * Shows the job management screen as two tabs, online and offline positions, each a
 * JobManagementFragment given its tab index. initView binds views, builds one fragment per title
 * and connects pager and tabs. Selecting a page refreshes that page's fragment. initData loads the
 * first tab directly, because ViewPager does not report the initially shown page as selected.
 */
package com.torvero.zcx.ui.act.mine.recruit_management;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.FragmentViewPagerAdapter;
import com.torvero.zcx.common.BaseAct;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 职位管理
 */
public class JobManagementActivity extends BaseAct {


    private FragmentViewPagerAdapter adapter;

    /**
     * 两个tab
     */
    private List<String> titles = new ArrayList<>(Arrays.asList("在线职位","已下线"));


    private List<Fragment> fragments = new ArrayList<>();

    public static void start(Context context) {
        Intent starter = new Intent(context, JobManagementActivity.class);
        context.startActivity(starter);
    }

    @BindView(R.id.tabs)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_pager)
    ViewPager vp_pager;

    @Override
    public int initLayoutId() {
        return R.layout.activity_mine_deliver_task;
    }

    @Override
    public void initView() {

        ButterKnife.bind(this);
        setHeader("职位管理");

        // Fragment index equals tab position, so index 0 is online and 1 is offline; the casts in
        // the listener and in initData rely on every page being a JobManagementFragment.
        for (int i = 0; i < titles.size(); i++) {
            fragments.add(JobManagementFragment.newInstance(i));
        }

        adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        vp_pager.setAdapter(adapter);
        tabLayout.setViewPager(vp_pager);

        vp_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Calls onRefresh rather than requestData, so each tab switch runs the base refresh
            // before the new request is sent.
            @Override
            public void onPageSelected(int position) {
                ((JobManagementFragment) fragments.get(position)).onRefresh();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData() {
        ((JobManagementFragment) fragments.get(0)).requestData();
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onViewClick(View v) {

    }
}
