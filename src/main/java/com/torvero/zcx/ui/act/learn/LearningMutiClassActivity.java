/*
 * Shows a course the user is studying. initView reads the course id from the "id" extra and puts
 * three fragment tabs (intro, schedule, evaluation) in a ViewPager linked to a tab strip. initData
 * requests the course details to fill the title and cover image. The loaded bean is stored in
 * entity and is used only by the share action, which does nothing until it arrives.
 */
package com.torvero.zcx.ui.act.learn;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.view.View;

import com.melmenia.library_base.view.ICustomClick;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.FragmentViewPagerAdapter;
import com.torvero.zcx.bean.ClassLearnDetailsBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.databinding.ActivityLearningMutiClassBinding;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.ui.act.home.fgt.Class_IntroFgt;
import com.torvero.zcx.ui.act.home.fgt.Class_ScheduleFgt;
import com.torvero.zcx.ui.act.home.fgt.EvaluationFgt;
import com.torvero.zcx.ui.dialog.ShareDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 学习中的多节课：封面、标题，简介 / 课程表 / 评价三个标签。课程 id 取 extra "id"。
 */
public class LearningMutiClassActivity extends BaseAct implements ICustomClick {
    private ActivityLearningMutiClassBinding binding;
    /**
     * Null until classLearnDetailsData succeeds.
     */
    private ClassLearnDetailsBean entity;
    private String id;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LearningMutiClassActivity.class));
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_learning_muti_class;
    }

    @Override
    public void initView() {
        // The three fragments and the detail request all use this id.
        id = getIntent().getStringExtra("id");
        binding = DataBindingUtil.setContentView(this, initLayoutId());
        binding.setHandleClick(this);
        List<Fragment> fragments = new ArrayList<>();
        // Each fragment receives the same id and the value 1. The tab titles below are listed in
        // the same order, and the pager adapter pairs them with the fragments by position.
        fragments.add(new Class_IntroFgt(id, 1));
        fragments.add(new Class_ScheduleFgt(id, "录播课", 1));
        fragments.add(new EvaluationFgt(id, 1));
        binding.vpChooseType.setAdapter(new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments,
                new ArrayList<>(Arrays.asList("简介", "课程表", "评价"))));
        binding.stllayyoutType.setViewPager(binding.vpChooseType);
    }

    @Override
    public void initData() {
        requestData();
    }

    @Override
    public void requestData() {
        HttpRequestRepository.getInstance().classLearnDetailsData(getUid(), id).safeSubscribe(new DefaultSubscriber<ClassLearnDetailsBean>() {
            @Override
            public void _onNext(ClassLearnDetailsBean item) {
                entity = item;
                binding.tvTitle.setText(item.title);
                GlideUtil.loadNormalImage(item.thumb, binding.ivHeaderImg);
            }
        });
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void onCustomClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.iv_share && entity != null) {
            new ShareDialog(context, entity.thumb, "iTax智能财税共享服务平台", entity.title,
                    "http://app.example/wechat/index.html#/share/course?id=" + id + "&uid=" + getUid(), null).show();
        }
    }
}
