package com.torvero.zcx.ui.act.home.fgt;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.MoreEvaluationAdapter;
import com.torvero.zcx.bean.EvaluationBean;
import com.torvero.zcx.common.BaseFgt;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.LybApiHttp;
import com.torvero.zcx.ui.act.home.More_Evaluation_Act;

/**
 * 课程评价：第一页评价，"查看全部" 打开 More_Evaluation_Act。
 */
@SuppressLint("ValidFragment")
public class EvaluationFgt extends BaseFgt {
    private String id;
    private int is_buy_in;
    private TextView tv_empty, tv_more;
    private MoreEvaluationAdapter adapter;

    public EvaluationFgt() {
    }

    public EvaluationFgt(String id, int is_buy_in) {
        this.id = id;
        this.is_buy_in = is_buy_in;
        Bundle args = new Bundle();
        args.putString("id", id);
        setArguments(args);
    }

    @Override
    public void sendMsg(int flag, Object obj) {

    }

    @Override
    public int initLayoutId() {
        return R.layout.evaluationfgt;
    }

    @Override
    public void initView() {
        // A page the system rebuilt through the empty constructor takes its id from the arguments.
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        hideHeader();
        tv_empty = (TextView) getView(R.id.tv_empty);
        tv_more = (TextView) getViewAndClick(R.id.tv_more);
        RecyclerView rv = (RecyclerView) getView(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MoreEvaluationAdapter(null);
        rv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        requestData();
    }

    @Override
    public void requestData() {
        LybApiHttp.getInstance().getPinJia(getUid(), id, 1).safeSubscribe(new DefaultSubscriber<Object>() {
            @Override
            public void _onNext(Object entity) {
                EvaluationBean bean = JSON.parseObject(new Gson().toJson(entity), EvaluationBean.class);
                adapter.setNewData(bean == null ? null : bean.getData());
                int size = adapter.getData().size();
                tv_empty.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
                tv_more.setVisibility(bean != null && bean.getTotal() > size ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onViewClick(View v) {
        if (v.getId() == R.id.tv_more) {
            Intent intent = new Intent();
            intent.putExtra("id", id);
            startAct(intent, More_Evaluation_Act.class);
        }
    }
}
