/*
 * Shows the user's job applications in four tabs, with one DeliverFragment per tab title. A
 * ViewPager pages between the fragments, and a SlidingTabLayout is linked to that pager. All setup
 * happens in initView. The header's right-hand text opens the recruitment task screen. Data
 * loading is left to the fragments, so initData, requestData and onViewClick are empty.
 */
package com.torvero.zcx.ui.act.mine;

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
import com.torvero.zcx.ui.act.mine.deliver.DeliverFragment;
import com.torvero.zcx.ui.act.mine.deliver.MineRecruitTaskActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MineDeliverActivity extends BaseAct {


    @BindView(R.id.vp_pager)
    ViewPager vp_pager;

    @BindView(R.id.tabs)
    SlidingTabLayout tabLayout;

    /**
     * This list sets both the number of tabs and the number of fragments. The order of the titles
     * must match the fragment indexes.
     */
    private List<String> titles = new ArrayList<>(Arrays.asList("已投递", "被查看", "面试", "不合适"));
    private List<Fragment> fragments = new ArrayList<>();     //要展示的fragment列表
    private FragmentViewPagerAdapter adapter;

    /**
     * Builds a plain intent with no extras, because the screen needs no input.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MineDeliverActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_mine_deliver;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        setHeader("我的投递");
        setHeaderRightTxt("招聘任务");
        // The cast assumes the header's right-hand view is a TextView.
        TextView rightTxt = (TextView) getHeaderRight();
        // The size is set in sp, so it scales with the user's font setting.
        rightTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        rightTxt.setTextColor(Color.parseColor("#303F9F"));

        rightTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        for (int i = 0; i < titles.size(); i++) {
            // The fragment at position i gets index i, so index 0 pairs with the first title and
            // index 3 with the last.
            fragments.add(DeliverFragment.newInstance(i));
        }
        // The adapter receives both lists, which must stay the same length and in matching order.
        adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments,titles);

        vp_pager.setAdapter(adapter);
        // The tab layout reads its pages from the pager's adapter, so this call must come after
        // setAdapter.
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

    @Override
    public void onRightClick() {
        MineRecruitTaskActivity.start(context);
    }
}
