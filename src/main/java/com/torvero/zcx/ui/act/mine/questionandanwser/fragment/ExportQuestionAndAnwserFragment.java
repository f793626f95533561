/*
 * Hosts a tab strip and pager whose three pages are ExportContentQuestionAndAnwserFragment lists.
 * The "type" argument decides whether they are the expert set (list types 1 to 3) or the user set
 * (list types 4 to 6). initView builds the titles and fragments in matching order and wires the
 * pager to the tab layout; initData and getData do nothing.
 */
package com.torvero.zcx.ui.act.mine.questionandanwser.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.FragmentViewPagerAdapter;
import com.torvero.zcx.common.BaseFragment;
import com.torvero.zcx.databinding.FragmentExportQueAndAwserBinding;

import java.util.ArrayList;
import java.util.List;

public class ExportQuestionAndAnwserFragment extends BaseFragment<FragmentExportQueAndAwserBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_export_que_and_awser;
    }

    /**
     * The default of 1 is replaced in initView by the argument value.
     */
    private int type=1;

    public static ExportQuestionAndAnwserFragment newInstance(int type) {

        Bundle args = new Bundle();
        ExportQuestionAndAnwserFragment fragment = new ExportQuestionAndAnwserFragment();
        args.putInt("type",type);
        fragment.setArguments(args);
        return fragment;
    }

    SlidingTabLayout tabLayout;
    ViewPager vp_pager;

    @Override
    protected void initView(View convertView, Bundle savedInstanceState) {

        tabLayout = bindIng.tabs;
        vp_pager = bindIng.vpPagerContent;
        List<String> titles = new ArrayList<>();
        // Only 1 selects the expert tabs; any other value, including 0 when the key is absent from
        // the arguments, falls through to the user tabs.
        type= getArguments().getInt("type");
        List<Fragment> fragments=new ArrayList<>();
        if(type==1){//专家端来的
            titles.add("未回答");
            titles.add("已回答");
            titles.add("追问");
            fragments.add(ExportContentQuestionAndAnwserFragment
                    .newInstance(1));
            fragments.add(ExportContentQuestionAndAnwserFragment
                    .newInstance(2));
            fragments.add(ExportContentQuestionAndAnwserFragment
                    .newInstance(3));
        }else{
            titles.add("提问");
            titles.add("追问");
            titles.add("偷看");
            fragments.add(ExportContentQuestionAndAnwserFragment
                    .newInstance(4));
            fragments.add(ExportContentQuestionAndAnwserFragment
                    .newInstance(5));
            fragments.add(ExportContentQuestionAndAnwserFragment
                    .newInstance(6));
        }

        // Titles and fragments are paired by position, so their order must match; the child
        // fragment manager is used because the pages live inside this fragment.
        vp_pager.setAdapter(new FragmentViewPagerAdapter(getChildFragmentManager(), fragments, titles));
        tabLayout.setViewPager(vp_pager);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void getData() {

    }
}
