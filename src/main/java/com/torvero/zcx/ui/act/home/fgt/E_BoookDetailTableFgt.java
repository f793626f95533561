package com.torvero.zcx.ui.act.home.fgt;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.E_Book_TableAdapter;
import com.torvero.zcx.bean.BookCatalogBean;
import com.torvero.zcx.common.BaseFgt;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.view.CustomViewPager;

import java.util.List;

/**
 * 电子书目录
 */
@SuppressLint("ValidFragment")
public class E_BoookDetailTableFgt extends BaseFgt {
    private CustomViewPager vp;
    private int pos;
    private String id;
    private TextView tv;
    private E_Book_TableAdapter adapter;

    public E_BoookDetailTableFgt() {
    }

    public E_BoookDetailTableFgt(CustomViewPager vp, int pos, String id) {
        this.vp = vp;
        this.pos = pos;
        this.id = id;
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        args.putString("id", id);
        setArguments(args);
    }

    @Override
    public void sendMsg(int flag, Object obj) {

    }

    @Override
    public int initLayoutId() {
        return R.layout.knowledgecolums_tablefgt;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // A page the system rebuilt has no pager yet: its view goes into the pager, and its index
        // and id come from the arguments.
        if (vp == null) {
            vp = (CustomViewPager) container;
            pos = getArguments().getInt("pos");
            id = getArguments().getString("id");
        }
        vp.setObjectForPosition(rootView, pos);
        return rootView;
    }

    @Override
    public void initView() {
        hideHeader();
        tv = (TextView) getView(R.id.tv);
        RecyclerView rv = (RecyclerView) getView(R.id.rv);
        // 高度随 CustomViewPager，列表自身不滚动
        rv.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new E_Book_TableAdapter(null);
        rv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        requestData();
    }

    @Override
    public void requestData() {
        HttpAnswerRepository.getInstance().book_catalog(getUid(), id, 1).safeSubscribe(new DefaultSubscriber<Object>() {
            @Override
            public void _onNext(Object entity) {
                List<BookCatalogBean> list = JSON.parseArray(JSON.toJSONString(entity), BookCatalogBean.class);
                adapter.setNewData(list);
                tv.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                vp.resetHeight(vp.getCurrentItem());
            }

            @Override
            public void _onError(String e) {
                super._onError(e);
                if (adapter.getData().isEmpty()) {
                    tv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onViewClick(View v) {

    }
}
