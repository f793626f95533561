/*
 * Hosts two tabs, 回答 and 提问, backed by ExportQuestionAndAnwserFragment instances created with 1
 * and 2 respectively, in a ViewPager linked to a SlidingTabLayout. The common header is hidden,
 * and the layout's own back icon closes the screen.
 */
package com.torvero.zcx.ui.act.mine.questionandanwser;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.FragmentViewPagerAdapter;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.ui.act.mine.questionandanwser.fragment.ExportQuestionAndAnwserFragment;

import java.util.ArrayList;
import java.util.List;

public class ExportQuestionAndAnwserActivity extends BaseAct {
    public static void start(Context context) {
        Intent starter = new Intent(context, ExportQuestionAndAnwserActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_export_que;
    }

    SlidingTabLayout tabLayout;
    ViewPager vp_pager;

    @Override
    public void initView() {
        hideHeader();
        tabLayout = findViewById(R.id.tabs_title);
        vp_pager = findViewById(R.id.vp_pager);
        List<String> titles = new ArrayList<>();
        titles.add("回答");
        titles.add("提问");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ExportQuestionAndAnwserFragment.newInstance(1));
        fragments.add(ExportQuestionAndAnwserFragment.newInstance(2));
        vp_pager.setAdapter(new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // setViewPager must come after setAdapter, because SlidingTabLayout builds its tabs from
        // the pager's adapter and rejects a pager without one.
        tabLayout.setViewPager(vp_pager);
        findViewById(R.id.iv_finish).setOnClickListener(v -> finish());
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
