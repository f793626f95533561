/*
 * Shows three tabs of knowledge-list pages under a sliding tab strip, each page a
 * KnowledgeListContentFragment built with an integer argument. initView binds the tab strip and
 * pager with ButterKnife and hides the base header. initData then builds the pages, wraps them in
 * a pager adapter on the child fragment manager and links the strip to the pager, so it needs the
 * views bound by initView. The private adapter reads mFragments and mTitles by the same position.
 */
package com.torvero.zcx.ui.fgt;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.torvero.zcx.R;
import com.torvero.zcx.common.BaseFgt;

import java.util.ArrayList;

public class KnowledgeListFragment extends BaseFgt {
    @BindView(R.id.tl_title)
    SlidingTabLayout tlTitle;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    /**
     * Pages in tab order. Its size is the page count, so it must not grow past the three titles or
     * getPageTitle would index outside mTitles.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles = {
            "学习中", "未学习", "已学完"
    };
    private MyPagerAdapter mAdapter;
    private Context mContext;
    Unbinder unbinder;

    public static KnowledgeListFragment newInstance() {
        Bundle args = new Bundle();
        KnowledgeListFragment fragment = new KnowledgeListFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void sendMsg(int flag, Object obj) {

    }
    @Override
    public int initLayoutId() {
        return R.layout.fragment_knowledge_list;
    }

    @Override
    public void initView() {
        unbinder = ButterKnife.bind(this, getView());
        hideHeader();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in initView; unbinder is only set there.
        unbinder.unbind();
    }

    @Override
    public void initData() {
        // List order follows tab position, not the argument value: tab 0 gets 1, tab 1 gets 0 and
        // tab 2 gets 2.
        mFragments.add(KnowledgeListContentFragment.newInstance(1));
        mFragments.add(KnowledgeListContentFragment.newInstance(0));
        mFragments.add(KnowledgeListContentFragment.newInstance(2));

        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        vpContent.setAdapter(mAdapter);
        // Called after setAdapter because the tab strip builds its tabs from the pager's adapter
        // and page titles.
        tlTitle.setViewPager(vpContent);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onViewClick(View v) {

    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
