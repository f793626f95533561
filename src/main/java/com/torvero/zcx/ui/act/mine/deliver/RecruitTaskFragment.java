/*
 * Shows a paged list of recruitment tasks for one status tab and opens a task's detail screen on
 * tap. The tab index arrives through fragment arguments set by newInstance and is read back in
 * initData. It then serves both as the status filter of the request in getData and as the source
 * of the type extra for the detail screen.
 */
package com.torvero.zcx.ui.act.mine.deliver;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.RecruitTaskAdapter;
import com.torvero.zcx.bean.RecruitsTaskBean;
import com.torvero.zcx.common.BaseRefreshAndLoadFragment;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.ui.act.recruitment.RecruitmentTask_Act;

import java.util.List;

/**
 * 我接的招聘任务（个人）。index 0 已接受、1 已完成，作为 user_send/task_index 的 status。
 * 点行打开 RecruitmentTask_Act：已接受为 type 1（可提交完成），已完成为 type 2（只看）。
 */
public class RecruitTaskFragment extends BaseRefreshAndLoadFragment {
    /**
     * Holds 0 until initData reads the argument; a request made before that would use status 0.
     */
    private int index;
    private RecruitTaskAdapter adapter;

    public static Fragment newInstance(int index) {
        RecruitTaskFragment fragment = new RecruitTaskFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Created on first call and reused afterwards; initData uses this field directly, so
        // getAdapter has to have run before it.
        if (adapter == null) {
            adapter = new RecruitTaskAdapter();
        }
        return adapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_deliver;
    }

    @Override
    protected void initView(View convertView, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        index = getArguments().getInt("index");
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            Intent intent = new Intent(mContext, RecruitmentTask_Act.class);
            // Index 0 maps to type 1 and any other index to type 2; for example, index 1 gives
            // type 2.
            intent.putExtra("type", index == 0 ? 1 : 2);
            intent.putExtra("isShop", false);
            // The numeric id is sent as a string, converted by concatenation.
            intent.putExtra("id", "" + adapter.getItem(position).getId());
            mContext.startActivity(intent);
        });
    }

    @Override
    protected void getData() {
        HttpAnswerRepository.getInstance().user_send_task_index(index, page).safeSubscribe(new DefaultLoadingSubscriber<List<RecruitsTaskBean>>() {
            @Override
            public void _onNext(List<RecruitsTaskBean> entity) {
                loadModeAndRefresh(adapter, entity);
            }

            @Override
            public void _onError(String e) {
                super._onError(e);
                // On page 1 the failed call was a refresh, so only the spinner is stopped; on
                // later pages it was a load-more, which is ended instead.
                if (page == 1) {
                    mRefreshLayout.setRefreshing(false);
                } else {
                    adapter.loadMoreComplete();
                }
            }
        });
    }
}
