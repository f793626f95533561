/*
 * Shows the user's learning history as a paged list with pull-to-refresh and load-more. Both
 * gestures change the inherited page counter and call requestData. Its callback either replaces or
 * extends knowLedgeHistoryBeans depending on whether page is 1. A page with fewer than 10 items
 * stops further loading. A failed load-more steps the counter back so the same page is requested
 * again.
 */
package com.torvero.zcx.ui.act.learn;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.KnowledgeHistoryAdapter;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.KnowLedgeHistoryBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.databinding.ActivityKnowLedgeHistoryBinding;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.view.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class KnowLedgeHistoryActivity extends BaseAct {


    ActivityKnowLedgeHistoryBinding binding;
    KnowledgeHistoryAdapter adapter;
    RecyclerView recyclerView;
    /**
     * Holds every item loaded since the last page-1 response; later pages are appended here and
     * the whole list is handed to the adapter.
     */
    private List<KnowLedgeHistoryBean> knowLedgeHistoryBeans = new ArrayList<>();

    public static void start(Context context) {
        Intent starter = new Intent(context, KnowLedgeHistoryActivity.class);
        context.startActivity(starter);
    }


    @Override
    public int initLayoutId() {
        return R.layout.activity_know_ledge_history;
    }

    @Override
    public void initView() {
        // initData uses this binding, so it must run after initView.
        binding = DataBindingUtil.setContentView(this, initLayoutId());
        binding.titleBar.setTitleMainText("历史学习记录")
                .setOnLeftTextClickListener(v -> {
                    finish();
                });
    }

    @Override
    public void initData() {
        // The adapter is created here, so the callbacks in requestData depend on initData having
        // run.
        adapter = new KnowledgeHistoryAdapter();
        binding.msrfRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing restarts from the first page, which makes the callback clear the
                // accumulated list.
                page = 1;
                requestData();
            }
        });
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request; _onError undoes it if the load fails.
                page++;
                requestData();
            }
        }, binding.rvContent);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(KnowLedgeHistoryActivity.this));
        binding.rvContent.setAdapter(adapter);
        requestData();
    }

    @Override
    public void requestData() {
        HttpRequestRepository.getInstance().knowledgeHistoryData(getUid(), page)
                .safeSubscribe(new DefaultLoadingSubscriber<BaseListEntity<KnowLedgeHistoryBean>>() {
                    @Override
                    public void _onNext(BaseListEntity<KnowLedgeHistoryBean> entity) {
                        // The first page replaces everything and stops the refresh spinner started
                        // by the swipe.
                        if (page == 1) {
                            knowLedgeHistoryBeans.clear();
                            knowLedgeHistoryBeans.addAll(entity.data);
                            adapter.setNewData(entity.data);
                            binding.msrfRefresh.setRefreshing(false);
                        } else {
                            knowLedgeHistoryBeans.addAll(entity.data);
                            // After two full pages the adapter shows 10 + 10 = 20 items from the
                            // accumulated list.
                            adapter.setNewData(knowLedgeHistoryBeans);
                        }
                        adapter.loadMoreComplete();
                        // With 10 as the page size, a page of 7 items ends loading; a page of
                        // exactly 10 keeps load-more on, and an empty next page then ends it.
                        if (entity.data.size() < 10) {
                            adapter.loadMoreEnd();
                        }

                    }

                    @Override
                    public void _onError(String e) {
                        super._onError(e);
                        // Stops a spinner left running by a failed refresh.
                        if (binding.msrfRefresh.isRefreshing()) {
                            binding.msrfRefresh.setRefreshing(false);
                        }
                        // Page 1 is left alone; otherwise page 3 failing drops back to 2, so the
                        // next load-more asks for page 3 again.
                        if (page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void onViewClick(View v) {

    }
}
