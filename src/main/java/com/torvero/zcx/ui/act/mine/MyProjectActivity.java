/*
 * Shows the user's projects in a refreshable list. requestData fetches every item in a single
 * request with no page number and passes the result to loadModeAndRefresh. It then marks loading
 * as finished. The title bar's left text closes the screen, and getAdapter creates the adapter
 * lazily.
 */
package com.torvero.zcx.ui.act.mine;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.MyProjectAdapter;
import com.torvero.zcx.base.BaseRefeshAndLoadActivity;
import com.torvero.zcx.bean.MyProjectBean;
import com.torvero.zcx.databinding.ActivityMyProjectBinding;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.view.title.TitleBarView;

import java.util.List;

/**
 * 我的项目
 */

public class MyProjectActivity extends BaseRefeshAndLoadActivity {
    ActivityMyProjectBinding binding;
    MyProjectAdapter adapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, MyProjectActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_my_project;
    }

    @Override
    public void initView() {
        // The content view comes from data binding, which gives access to the title bar.
        binding = DataBindingUtil.setContentView(this, initLayoutId());
        ((TitleBarView) binding.titleBar).setTitleMainText("我的项目")
                .setOnLeftTextClickListener(v -> {
                    finish();
                });
    }

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {
        // No page number is sent, so a refresh and a load-more both request the same data.
        HttpRequestRepository.getInstance().myProhjecData().safeSubscribe(new DefaultSubscriber<List<MyProjectBean>>() {
            @Override
            public void _onNext(List<MyProjectBean> entity) {
                loadModeAndRefresh(adapter,entity);
                // the whole list came at once: no further page to load
                adapter.loadMoreEnd();
            }
        });
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Created once, so the base class and this activity share the same adapter.
        if(adapter==null){
            adapter=new MyProjectAdapter();
        }
        return adapter;
    }
}
