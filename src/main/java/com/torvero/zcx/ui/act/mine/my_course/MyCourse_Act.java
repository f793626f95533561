/*
 * Hosts the "my courses" screen, with three tabs for courses, columns and e-books, each backed by
 * its own list fragment. initView looks up the tab strip and pager, builds the titles and
 * fragments in matching order, sets the adapter, and then attaches the tab strip.
 */
package com.torvero.zcx.ui.act.mine.my_course;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.FragmentViewPagerAdapter;
import com.torvero.zcx.common.BaseAct;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程界面
 */
public class MyCourse_Act extends BaseAct {

    SlidingTabLayout tabLayout;
    ViewPager vp_pager;

    @Override
    public int initLayoutId() {
        return R.layout.activity_mycourse;
    }

    @Override
    public void initView() {

        setHeader("" + getTitle());

        tabLayout = (SlidingTabLayout) findViewById(R.id.tabs);
        vp_pager = (ViewPager) findViewById(R.id.vp_pager);

        final List<String> titles = new ArrayList<>();
        titles.add("课程");
        titles.add("专栏");
        titles.add("电子书");

        // Position plus one equals the review type each fragment listens for: 1 for course, 2 for
        // column, 3 for e-book.
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MyCourse_Fgt());
        fragments.add(new MyCourseZhuanLan_Fgt());
        fragments.add(new MyCourseBook_Fgt());

        vp_pager.setAdapter(new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments, titles));

        // Called after setAdapter, so the strip attaches to a pager that already holds its pages.
        tabLayout.setViewPager(vp_pager);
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


}
