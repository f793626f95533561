/*
 * Hosts a two-tab page: a learning-record page and the knowledge-list page, which itself holds a
 * nested tabbed pager. initView hides the base header, binds views and the iv_msg click handler
 * with ButterKnife, and keeps the title bar from passing clicks through. initData then fills
 * mFragments, sets the adapter on the child fragment manager and links the tab strip, relying on
 * the views bound earlier. Tapping the message icon opens the message center unless
 * AnswerDetailsActivity.needsLogin returns true.
 */
package com.torvero.zcx.ui.fgt;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.torvero.zcx.R;
import com.torvero.zcx.common.BaseFgt;
import com.torvero.zcx.ui.act.answer.AnswerDetailsActivity;
import com.torvero.zcx.ui.act.msg.MessageCenterActivity;

import java.util.ArrayList;

public class Learn_fgt extends BaseFgt {
    @BindView(R.id.rlayout_title)
    RelativeLayout rlayout_title;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.tl_title)
    SlidingTabLayout tlTitle;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    Unbinder unbinder;
    /**
     * Pages by tab position, paired by index with mTitles: position 0 is the learning record and
     * position 1 is the knowledge list.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles = {
            "学习记录", "知识清单"
    };
    private MyPagerAdapter mAdapter;
    private Context mContext;

    @Override
    public void sendMsg(int flag, Object obj) {

    }

    @Override
    public int initLayoutId() {
        return R.layout.learn_fgt;
    }

    @Override
    public void initView() {
        hideHeader();
        unbinder = ButterKnife.bind(this, getView());
        mContext = getContext();
        // consumes clicks on the title bar
        rlayout_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void initData() {
        mFragments.add(LearningRecordFragment.newInstance());
        // KnowledgeListFragment builds its own pager on its child fragment manager, so its three
        // pages sit two levels below this fragment.
        mFragments.add(KnowledgeListFragment.newInstance());

        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        vpContent.setAdapter(mAdapter);
        // Linked after setAdapter so the strip can read the two titles from the adapter.
        tlTitle.setViewPager(vpContent);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * ButterKnife attaches this to iv_msg when bind runs in initView, and unbind in onDestroyView
     * detaches it.
     */
    @OnClick(R.id.iv_msg)
    public void onViewClicked() {
        // Opens the message center only when needsLogin returns false. This reads context, not the
        // mContext assigned in initView.
        if (!AnswerDetailsActivity.needsLogin(context)) {
            MessageCenterActivity.start(context);
        }
    }


    /**
     * Serves the prebuilt pages from mFragments and their titles from mTitles by the same
     * position.
     */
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
