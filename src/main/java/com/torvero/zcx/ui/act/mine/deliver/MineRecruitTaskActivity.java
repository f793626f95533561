/*
 * Hosts a two-tab pager of recruit-task lists. One RecruitTaskFragment is created per title with
 * its position, and the same titles label the SlidingTabLayout tabs linked to the ViewPager.
 */
package com.torvero.zcx.ui.act.mine.deliver;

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

public class MineRecruitTaskActivity extends BaseAct {

    @BindView(R.id.tabs)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_pager)
    ViewPager vp_pager;

    /**
     * Tab titles. Their order sets the index passed to each fragment, so position 0 belongs to the
     * first title.
     */
    private List<String> titles = new ArrayList<>(Arrays.asList("已接受", "已完成"));
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentViewPagerAdapter adapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, MineRecruitTaskActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_mine_deliver_task;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setHeader("招聘任务");

        // Fragments and titles are filled in the same order so the adapter pairs each page with
        // its label.
        for (int i = 0; i < titles.size(); i++) {
            fragments.add(RecruitTaskFragment.newInstance(i));
        }
        adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments, titles);

        vp_pager.setAdapter(adapter);
        // Needs the pager's adapter already set, since the tab layout takes its pages and titles
        // from it.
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
