/*
 * Shows one page of a column's detail pager: a WebView with the column description and a
 * horizontal list of teachers, both filled from a single knowledge_detail request. The fragment
 * gets its pager, page index and column id either from the three-argument constructor or, after
 * recreation, from its arguments and its container. In onCreateView it hands its root view to the
 * pager for that index. Once data arrives it asks the pager to reset its height.
 */
package com.torvero.zcx.ui.act.home.fgt;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.torvero.zcx.R;
import com.torvero.zcx.adapter.Home_Rv_NewCol_ItemAdapter;
import com.torvero.zcx.bean.Knowledge_DatailBean;
import com.torvero.zcx.common.BaseFgt;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.tools.WebViewLoadUtils;
import com.torvero.zcx.view.CustomViewPager;

/**
 * 知识专栏：内容简介（专栏介绍和讲师）。切到此页时 Knowledge_ColumsDetailAct 会再调 requestData。
 */
@SuppressLint("ValidFragment")
public class Knowledge_ColumsContentFgt extends BaseFgt {
    private CustomViewPager vp;
    private int pos;
    private String id;
    private WebView web;
    private Home_Rv_NewCol_ItemAdapter adapter;

    public Knowledge_ColumsContentFgt() {
    }

    public Knowledge_ColumsContentFgt(CustomViewPager vp, int pos, String id) {
        this.vp = vp;
        this.pos = pos;
        this.id = id;
        // Copies pos and id into the arguments, which the system keeps when it recreates the
        // fragment through the no-argument constructor; vp is not stored there.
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
        return R.layout.knowledge_colums_contentfgt;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // A page the system rebuilt has no pager yet: its view goes into the pager, and its index
        // and id come from the arguments.
        if (vp == null) {
            // Assumes the container passed in is the CustomViewPager; any other parent makes this
            // cast throw.
            vp = (CustomViewPager) container;
            pos = getArguments().getInt("pos");
            id = getArguments().getString("id");
        }
        // Runs on each view creation, so the view registered for pos is always the newest root.
        vp.setObjectForPosition(rootView, pos);
        return rootView;
    }

    @Override
    public void initView() {
        hideHeader();
        web = (WebView) getView(R.id.web);
        RecyclerView rv = (RecyclerView) getView(R.id.rv_teacher);
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Starts with no data; the teacher list from the response replaces it via setNewData.
        adapter = new Home_Rv_NewCol_ItemAdapter(null);
        rv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        requestData();
    }

    @Override
    public void requestData() {
        // 切换标签时也会调用，视图还没建好就先不请求
        if (web == null) {
            return;
        }
        // Requests the detail for this column id; _onNext runs with the parsed
        // Knowledge_DatailBean.
        HttpRequestRepository.getInstance().knowledge_detail(getUid(), id).safeSubscribe(new DefaultSubscriber<Knowledge_DatailBean>() {
            @Override
            public void _onNext(Knowledge_DatailBean entity) {
                WebViewLoadUtils.loadContent(web, entity.getDescription());
                adapter.setNewData(entity.getTeacher());
                // Passes the pager's current item rather than pos.
                vp.resetHeight(vp.getCurrentItem());
            }
        });
    }

    @Override
    public void onViewClick(View v) {

    }
}
