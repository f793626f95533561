/*
 * Shows three tabs in a ViewPager, each a QuestionAndAnwserFragment built with type 1, 2 or 3,
 * with a SlidingTabLayout above it that takes its titles from the pager's adapter; start() opens
 * the screen from any Context.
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
import com.torvero.zcx.ui.act.mine.questionandanwser.fragment.QuestionAndAnwserFragment;

import java.util.ArrayList;
import java.util.List;

public class QuestionAndAnwserActivity extends BaseAct {

    public static void start(Context context) {
        Intent starter = new Intent(context, QuestionAndAnwserActivity.class);
        context.startActivity(starter);
    }

    SlidingTabLayout tabLayout;
    ViewPager vp_pager;

    @Override
    public int initLayoutId() {
        // Reuses the activity_mycourse layout, so that layout must hold views with the ids tabs
        // and vp_pager looked up in initView.
        return R.layout.activity_mycourse;
    }

    @Override
    public void initView() {
        // Appending "" turns the CharSequence title into a String for setHeader.
        setHeader(getTitle() + "");
        tabLayout = findViewById(R.id.tabs);
        vp_pager = findViewById(R.id.vp_pager);

        List<String> titles = new ArrayList<>();
        titles.add("提问");
        titles.add("追问");
        titles.add("偷看");
        // Titles and fragments are parallel lists, so title i labels fragment i; both must keep
        // the same length and order.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(QuestionAndAnwserFragment.newInstance(1));
        fragments.add(QuestionAndAnwserFragment.newInstance(2));
        fragments.add(QuestionAndAnwserFragment.newInstance(3));
        vp_pager.setAdapter(new FragmentViewPagerAdapter(getSupportFragmentManager(),fragments,titles));
        // The tab layout reads page count and titles from the pager's adapter, so the adapter must
        // be set before this call.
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
