/*
 * Shows the user's saved items in five swipeable tabs. initView sets up data binding and the title
 * bar. initData needs that binding: it builds parallel title and fragment lists, feeds them to
 * MyPagerAdapter and links the tab strip to the pager.
 */
package com.torvero.zcx.ui.act.mine.collect;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.view.View;

import com.torvero.zcx.R;
import com.torvero.zcx.adapter.MyPagerAdapter;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.databinding.ActivityMyCollectBinding;
import com.torvero.zcx.view.title.TitleBarView;

import java.util.ArrayList;

public class MyCollectActivity extends BaseAct {


    ActivityMyCollectBinding binding;

    public static void start(Context context) {
        Intent starter = new Intent(context, MyCollectActivity.class);
        context.startActivity(starter);
    }

    /**
     * Parallel to mTitles: position i holds the page shown under title i.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    private MyPagerAdapter mAdapter;
    private final ArrayList<String> mTitles = new ArrayList<>();
    @Override
    public int initLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this,initLayoutId());
        ((TitleBarView) binding.titleBar)
                .setTitleMainText("我的收藏")
                .setOnLeftTextClickListener((v)->finish());
    }

    @Override
    public void initData() {

        // Titles and fragments are added in pairs to keep both lists aligned and in tab order;
        // each newInstance argument, 1 to 5, is the category code that tab requests.
        mTitles.add("课程");
        mFragments.add(MyCollectCourserFragment.newInstance(1));
        mTitles.add("专栏");
        mFragments.add(MyCollectColumnFragment.newInstance(2));
        mTitles.add("电子书");
        mFragments.add(MyCollectEBookFragment.newInstance(3));
        mTitles.add("实物");
        mFragments.add(MyCollectGoodsFragment.newInstance(4));
        mTitles.add("项目");
        mFragments.add(MyCollectProjectFragment.newInstance(5));

        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);

        // The adapter goes in first so the tab strip can read the pages and titles when it is
        // linked.
        binding.vpChooseType.setAdapter(mAdapter);
        // 为TabLayout设置 ViewPager
        binding.stllayyoutType.setViewPager(binding.vpChooseType);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onViewClick(View view) {

    }

}
