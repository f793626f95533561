/*
 * Recruitment tab: a ViewPager with two tabs shown through a SlidingTabLayout. The first tab
 * depends on the cached account type, with "3" giving the talent-hiring page and anything else the
 * recommended-jobs page, and the second is always the task page. initData builds the pager on its
 * first call and on later calls only swaps the first tab when the cached type no longer matches
 * it. The message icon opens the message center once the login check passes.
 */
package com.torvero.zcx.ui.fgt;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.melmenia.library_base.utils.ACache;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.FragmentViewPagerAdapter;
import com.torvero.zcx.common.BaseFgt;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.ui.act.answer.AnswerDetailsActivity;
import com.torvero.zcx.ui.act.msg.MessageCenterActivity;
import com.torvero.zcx.ui.act.recruitment.fgt.RecommentJob_Fgt;
import com.torvero.zcx.ui.act.recruitment.fgt.RecruitPerson_Fgt;
import com.torvero.zcx.ui.act.recruitment.fgt.Task_Fgt;

import java.util.ArrayList;
import java.util.List;

public class Recruitment_fgt extends BaseFgt {
    ViewPager vp_pager;
    SlidingTabLayout tabLayout;
    /**
     * Parallel lists handed to the adapter: index 0 is the type-dependent tab and index 1 is the
     * task tab, and they must always change together.
     */
    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    FragmentViewPagerAdapter adapter;

    @Override
    public void sendMsg(int flag, Object obj) {
    }

    @Override
    public int initLayoutId() {
        return R.layout.recruitment_fgt;
    }

    @Override
    public void initView() {
        hideHeader();
        ButterKnife.bind(this, getView());
        vp_pager = (ViewPager) getView().findViewById(R.id.vp_pager);
        tabLayout = (SlidingTabLayout) getView().findViewById(R.id.tabs);



    }

    @Override
    public void initData() {
        // A null adapter marks the first call, so the lists are filled exactly once.
        if (adapter == null) {
            if (AppUtil.isNoEmpty(ACache.get(context).getAsString("type")) && ACache.get(context).getAsString("type").equals("3")) {
                titles.add("招聘人才");
                fragments.add(new RecruitPerson_Fgt());
            } else {
                titles.add("推荐岗位");
                fragments.add(new RecommentJob_Fgt());
            }
            titles.add("招聘任务");
            fragments.add(new Task_Fgt());
            // The adapter receives these same list objects, so the in-place edits below take
            // effect once it is notified.
            adapter = new FragmentViewPagerAdapter(getChildFragmentManager(), fragments, titles);
            vp_pager.setAdapter(adapter);
            tabLayout.setViewPager(vp_pager);
        } else {
            if (AppUtil.isNoEmpty(ACache.get(context).getAsString("type")) && ACache.get(context).getAsString("type").equals("3")) {
                if (!(fragments.get(0) instanceof RecruitPerson_Fgt)) {
                    titles.remove(0);
                    titles.add(0, "招聘人才");
                    fragments.remove(0);
                    fragments.add(0, new RecruitPerson_Fgt());
                    // Both the pager adapter and the tab strip are notified, or the page and its
                    // tab title would disagree.
                    adapter.notifyDataSetChanged();
                    tabLayout.notifyDataSetChanged();
                }
            } else {
                if (!(fragments.get(0) instanceof RecommentJob_Fgt)) {
                    titles.remove(0);
                    titles.add(0, "推荐岗位");
                    fragments.remove(0);
                    fragments.add(0, new RecommentJob_Fgt());
                    adapter.notifyDataSetChanged();
                    tabLayout.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onViewClick(View v) {

    }

    @OnClick(R.id.right_msg)
    public void ButterKnifeClick(View view) {
        // The message center opens only when AnswerDetailsActivity.needsLogin returns false.
        if (!AnswerDetailsActivity.needsLogin(context)) {
            MessageCenterActivity.start(context);

        }

    }
}
