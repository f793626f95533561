package com.torvero.zcx.ui.act.home.fgt;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.Home_Rv_EBookAdapter;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.Home_Rv_BookBean;
import com.torvero.zcx.common.BaseFgt;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.view.MySwipeRefreshLayout;

/**
 * 首页搜索结果：电子书。点行由 Home_Rv_EBookAdapter 打开电子书详情。
 */
public class Home_Search_BookFgt extends BaseFgt implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private MySwipeRefreshLayout swf;
    private ImageView iv_no_data;
    private Home_Rv_EBookAdapter adapter;
    private int page = 1;

    public static Home_Search_BookFgt start(String keyWords, String type) {
        Home_Search_BookFgt fgt = new Home_Search_BookFgt();
        Bundle data = new Bundle();
        data.putString("keyWords", keyWords);
        data.putString("type", type);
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
        adapter = new Home_Rv_EBookAdapter();
        adapter.setOnLoadMoreListener(this, rv);
        rv.setAdapter(adapter);
        requestData();
    }

    @Override
    public void requestData() {
        HttpAnswerRepository.getInstance()
                .search(getUid(), getArguments().getString("keyWords"), getArguments().getString("type"), page)
                .safeSubscribe(new DefaultLoadingSubscriber<BaseListEntity<Home_Rv_BookBean>>() {
                    @Override
                    public void _onNext(BaseListEntity<Home_Rv_BookBean> entity) {
                        if (page == 1) {
                            adapter.setNewData(entity.data);
                        } else {
                            adapter.addData(entity.data);
                            adapter.loadMoreComplete();
                        }
                        if (entity.total == adapter.getData().size() || entity.data.isEmpty()) {
                            adapter.loadMoreEnd();
                        }
                        iv_no_data.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                        swf.setRefreshing(false);
                    }

                    @Override
                    public void _onError(String e) {
                        super._onError(e);
                        if (page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                        iv_no_data.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                        swf.setRefreshing(false);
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
