package com.torvero.zcx.ui.act.home.fgt;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.AnswerAdapter;
import com.torvero.zcx.common.BaseFgt;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.ui.act.answer.AnswerDetailsActivity;
import com.torvero.zcx.view.MySwipeRefreshLayout;

import java.util.List;

/**
 * 首页搜索结果：问答（与 SearchAnswerResultActivity 同一接口），点行打开问答详情。
 */
public class Home_Search_AnswerFgt extends BaseFgt implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private MySwipeRefreshLayout swf;
    private ImageView iv_no_data;
    private AnswerAdapter adapter;
    private int page = 1;

    public static Home_Search_AnswerFgt start(String keyWords) {
        Home_Search_AnswerFgt fgt = new Home_Search_AnswerFgt();
        Bundle data = new Bundle();
        data.putString("keyWords", keyWords);
        fgt.setArguments(data);
        return fgt;
    }

    @Override
    public void sendMsg(int flag, Object obj) {

    }

    @Override
    public int initLayoutId() {
        return R.layout.home_search_newcolumsfgt;
    }

    @Override
    public void initView() {
        hideHeader();
        swf = (MySwipeRefreshLayout) getView(R.id.swf);
        iv_no_data = (ImageView) getView(R.id.iv_no_data);
        swf.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        RecyclerView rv = (RecyclerView) getView(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AnswerAdapter();
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("id", JSON.parseObject(adapter.getItem(position)).getString("id"));
            startAct(intent, AnswerDetailsActivity.class);
        });
        adapter.setOnLoadMoreListener(this, rv);
        rv.setAdapter(adapter);
        requestData();
    }

    @Override
    public void requestData() {
        HttpAnswerRepository.getInstance().answer_user_home(getArguments().getString("keyWords"), page)
                .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                    @Override
                    public void _onNext(Object entity) {
                        // data 数组的每一项按 JSON 字符串交给 AnswerAdapter
                        List<String> list = JSON.parseArray(JSON.parseObject(new Gson().toJson(entity)).getString("data"), String.class);
                        if (page == 1) {
                            adapter.setNewData(list);
                        } else {
                            adapter.addData(list);
                        }
                        adapter.loadMoreComplete();
                        if (list.size() < 10) {
                            adapter.loadMoreEnd();
                        }
                        iv_no_data.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                        swf.setRefreshing(false);
                    }

                    @Override
                    public void _onError(String e) {
                        super._onError(e);
                        swf.setRefreshing(false);
                        if (page > 1) {
                            page--;
                        }
                        adapter.loadMoreComplete();
                    }
                });
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        requestData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestData();
    }
}
