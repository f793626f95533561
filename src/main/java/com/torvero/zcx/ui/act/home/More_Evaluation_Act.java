/*
 * Shows a paged list of evaluations for the intent's "id". Pull-to-refresh sets page back to 1,
 * and load-more increments it. requestData fetches the current page and either replaces the list
 * (page 1) or appends to it, dropping any response for a page that is no longer current.
 */
package com.torvero.zcx.ui.act.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.melmenia.library_base.utils.Debug;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.MoreEvaluationAdapter;
import com.torvero.zcx.bean.EvaluationBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.LybApiHttp;
import com.torvero.zcx.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价列表
 */
public class More_Evaluation_Act extends BaseAct implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * The 1-based number of the page being requested, shared by refresh, load-more and the
     * response check.
     */
    private int page = 1;
    private MySwipeRefreshLayout swf;
    private RecyclerView rv;
    private List<EvaluationBean.DataBean> data;
    private MoreEvaluationAdapter adapter;


    @Override
    public int initLayoutId() {
        return R.layout.activity_more__evaluation_;
    }

    @Override
    public void initView() {
        setHeader("评价");
        rv = (RecyclerView) getView(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        swf = (MySwipeRefreshLayout) getView(R.id.swf);
        swf.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        adapter = new MoreEvaluationAdapter(data);
        adapter.setOnLoadMoreListener(this, rv);
        rv.setAdapter(adapter);
        requestData();
    }

    @Override
    public void requestData() {
        data = new ArrayList<>();
        // Captures the page this request is for. If a refresh resets page to 1 while page 3 is
        // still loading, the stale page-3 response is discarded.
        final int requestPage = page;
        LybApiHttp.getInstance().getPinJia(getUid(), getIntent().getStringExtra("id"), requestPage).safeSubscribe(new DefaultSubscriber<Object>() {
            @Override
            public void _onNext(Object entity) {
                if (requestPage != page) {
                    return;
                }
                // The untyped response is written out to JSON with Gson, then read back into
                // EvaluationBean.
                JSONObject jsonObject = JSON.parseObject(new Gson().toJson(entity));
                Debug.e(jsonObject);
                EvaluationBean evaluationBean = new Gson().fromJson(jsonObject.toString(), EvaluationBean.class);
                if (page == 1) {
                    adapter.setNewData(evaluationBean.getData());
                } else {
                    adapter.addData(evaluationBean.getData());
                }
                adapter.loadMoreComplete();
                if (swf.isRefreshing()) {
                    swf.setRefreshing(false);
                }
                // Loading ends when the list reaches the total or holds fewer than 10 items. With
                // a total of 23, pages give 10, 20 and 23 items, so the third page ends it; a
                // first page of 7 ends it at once.
                if (adapter.getData().size() == evaluationBean.getTotal() || adapter.getData().size() < 10) {
                    adapter.loadMoreEnd();
                }

            }
        });
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void onRefresh() {
        page = 1;
        requestData();
    }

    @Override
    public void onLoadMoreRequested() {
        // While a refresh is running, the load-more request is closed without changing page, so
        // the two requests don't overlap.
        if (swf.isRefreshing()) {
            adapter.loadMoreComplete();
            return;
        }
        page++;
        requestData();
    }
}
