/*
 * Shows recruitment management as three tabs (received, interview, eliminated), each a
 * RecruitManagementFragment given its tab position. initView binds views, styles the header's
 * right-hand text as a link to JobManagementActivity, creates one fragment per title and joins
 * pager and tabs. Selecting a page calls that fragment's requestData. initData loads the first
 * tab, because ViewPager does not report the initially shown page as selected.
 */
package com.torvero.zcx.ui.act.mine.recruit_management;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.FragmentViewPagerAdapter;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.tools.MyLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 此activity为招聘管理
 */
public class RecruitManagementActivity extends BaseAct {

    private FragmentViewPagerAdapter adapter;

    /**
     * 三个tab
     */
    private List<String> titles = new ArrayList<>(Arrays.asList("已收到", " 面试 ","已淘汰"));


    private List<Fragment> fragments = new ArrayList<>();

    public static void start(Context context) {
        Intent starter = new Intent(context, RecruitManagementActivity.class);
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
        setHeader("招聘管理");
        setHeaderRightTxt("职位管理");

        // The right header view is cast to TextView, so setHeaderRightTxt must run first; the view
        // is then set to 16sp, a fixed gray color and bold.
        TextView rightTxt = (TextView) getHeaderRight();
        rightTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        rightTxt.setTextColor(Color.parseColor("#999999"));

        rightTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));


        // Fragment index equals tab position, from 0 to 2; the casts below assume every page is a
        // RecruitManagementFragment.
        for (int i = 0; i < titles.size(); i++) {
            fragments.add(RecruitManagementFragment.newInstance(i));
        }

        adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        vp_pager.setAdapter(adapter);
        tabLayout.setViewPager(vp_pager);

       vp_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
           @Override
           public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

           }


           @Override
           public void onPageSelected(int position) {
               // Unlike JobManagementActivity, which calls onRefresh, this calls requestData
               // directly each time a tab is selected.
               MyLog.d("----------------");
               ((RecruitManagementFragment) fragments.get(position)).requestData();
           }

           @Override
           public void onPageScrollStateChanged(int state) {

           }
       });
    }

    @Override
    public void initData() {
        ((RecruitManagementFragment) fragments.get(0)).requestData();
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void onRightClick() {
        // Opens the job management screen when the header's right text is tapped.
        JobManagementActivity.start(context);
    }
}
