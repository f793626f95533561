/*
 * Hosts three tabs of recruitment tasks: published, accepted and completed. initView() binds the
 * views, styles the header's right text, creates one RecruitTaskFragment per title with that
 * title's position as its index, and attaches them to the pager and tab strip. Tapping the
 * header's right text opens ReleaseNewTaskActivity to publish a new task.
 */
package com.torvero.zcx.ui.act.mine.recruit_task;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description:发布/接受/完成任务
 */
public class RecruitTaskActivity extends BaseAct {

    @BindView(R.id.tabs)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_pager)
    ViewPager vp_pager;

    private FragmentViewPagerAdapter adapter;
    /**
     * The order of the titles fixes each fragment's index: 0 published, 1 accepted, 2 completed.
     * RecruitTaskFragment uses that index to choose its request and detail type.
     */
    private List<String> titles = new ArrayList<>(Arrays.asList("已发布", "已接受", "已完成"));

    private List<Fragment> fragments = new ArrayList<>();


    public static void start(Context context) {
        Intent starter = new Intent(context, RecruitTaskActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initData() {

    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_mine_deliver_task;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
        // Binding must come first, because tabLayout and vp_pager are null until it runs.
        ButterKnife.bind(this);
        setHeader("招聘任务");
        setHeaderRightTxt("发布任务");
        TextView rightTxt = (TextView) getHeaderRight();
        rightTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        rightTxt.setTextColor(Color.parseColor("#303F9F"));
        rightTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // One fragment per title, so adding a title here also adds a tab and a fragment index.
        for (int i = 0; i < titles.size(); i++) {
            fragments.add(RecruitTaskFragment.newInstance(i));
        }
        adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        vp_pager.setAdapter(adapter);
        // This runs after setAdapter because the tab strip takes its tab titles from the pager's
        // adapter.
        tabLayout.setViewPager(vp_pager);
    }

    @Override
    public void requestData() {
    }

    @Override
    public void onViewClick(View v) {
    }

    @Override
    public void onRightClick() {
        ReleaseNewTaskActivity.start(context, "");
    }
}
