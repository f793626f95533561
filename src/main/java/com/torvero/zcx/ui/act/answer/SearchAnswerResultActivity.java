/*
 * Shows a read-only, paged list of answers for the search text passed in the "value" extra.
 * initView wires the views, pull-to-refresh, item clicks and load-more, and initData starts the
 * first request. The inherited page counter is shared state: refresh and the search button reset
 * it to 1, load-more raises it, and a failed later page lowers it again. Each response is parsed
 * into a list of strings and passed to loadMoreData, which replaces or appends the adapter data
 * and stops paging when a page is short.
 */
package com.torvero.zcx.ui.act.answer;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.aries.ui.view.radius.RadiusEditText;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.AnswerAdapter;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.view.MySwipeRefreshLayout;

import java.util.List;

public class SearchAnswerResultActivity extends BaseAct {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rtv_to_search)
    RadiusEditText rtvToSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.sfl_refresh)
    MySwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rv_content)
    RecyclerView recyclerView;
    AnswerAdapter adapter;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;

    @Override
    public int initLayoutId() {
        return R.layout.activity_search_answer_result;
    }

    @Override
    public void initView() {
        hideHeader();
        ButterKnife.bind(this);
        // The field shows the query but cannot change it: removing the key listener blocks typing
        // and the cursor is hidden.
        rtvToSearch.setText(getIntent().getStringExtra("value"));
        rtvToSearch.setKeyListener(null);//设置不可编辑
        rtvToSearch.setCursorVisible(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        swipeRefresh.setOnRefreshListener(() -> {
            page = 1;
            requestData();
        });

        adapter = new AnswerAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        // Items are JSON strings, so the clicked one is parsed to read its "id", which is passed
        // on to AnswerDetailsActivity.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("id", JSON.parseObject(adapter.getItem(position)).getString("id"));
            startAct(intent, AnswerDetailsActivity.class);
        });
        adapter.setOnLoadMoreListener(() -> {
            page++;
            requestData();
        }, recyclerView);

        // Turns load-more off when the loaded items do not fill the visible list.
        adapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    public void initData() {
        adapter.notifyDataSetChanged();
        requestData();
    }

    @Override
    public void requestData() {
        HttpAnswerRepository.getInstance().answer_user_home(getIntent().getStringExtra("value"), page).safeSubscribe(new DefaultLoadingSubscriber<Object>() {
            @Override
            public void _onNext(Object entity) {
                // The response is turned into JSON with Gson and read again with fastjson so that
                // its "data" array can be taken out, with each element as a String.
                List<String> list = JSON.parseArray(JSON.parseObject(new Gson().toJson(entity)).getString("data"), String.class);
                // The empty-state image appears only when the first page is empty; an empty later
                // page only ends paging through loadMoreData.
                if (page == 1 && list.size() == 0) {
                    iv_no_data.setVisibility(View.VISIBLE);
                } else {
                    iv_no_data.setVisibility(View.GONE);
                }
                loadMoreData(swipeRefresh, adapter, list);
            }

            @Override
            public void _onError(String e) {
                super._onError(e);
                // A running refresh only stops its spinner. Otherwise a load-more failed, so its
                // page increment is undone (never below 1) and the next load-more asks for the
                // same page.
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                } else {
                    if (page > 1) {
                        page--;
                    }
                    adapter.loadMoreComplete();
                }
            }
        });
    }

    /**
     * Page 1 replaces the list and stops the refresh spinner, and later pages append. Any page
     * under 10 items ends paging: a page of 7 calls loadMoreEnd, while a full page of 10 leaves
     * load-more open, so one more request may come back empty.
     */
    protected <T> void loadMoreData(MySwipeRefreshLayout swipeRefresh, BaseQuickAdapter adapter, List<T> data) {
        if (page == 1) {
            adapter.setNewData(data);
            swipeRefresh.setRefreshing(false);
        } else {
            adapter.addData(data);
        }
        adapter.loadMoreComplete();
        if (data.isEmpty() || data.size() < 10) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            // Tapping the read-only query field closes the screen, just like the back icon.
            case R.id.rtv_to_search:
                finish();
                break;

            // The text cannot be edited here, so this reruns the same query from the first page.
            case R.id.tv_search:
                page = 1;
                requestData();
                break;
        }
    }
}
