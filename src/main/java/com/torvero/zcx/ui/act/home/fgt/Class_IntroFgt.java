package com.torvero.zcx.ui.act.home.fgt;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.torvero.zcx.R;
import com.torvero.zcx.bean.ClassLearnDetailsBean;
import com.torvero.zcx.common.BaseFgt;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.WebViewLoadUtils;

/**
 * 课程简介：课程详情里的 content（HTML）。
 */
@SuppressLint("ValidFragment")
public class Class_IntroFgt extends BaseFgt {
    private String id;
    private int is_buy_in;
    private WebView web;
    private TextView tv_empty;

    public Class_IntroFgt() {
    }

    public Class_IntroFgt(String id, int is_buy_in) {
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
        return R.layout.class_introfgt;
    }

    @Override
    public void initView() {
        // A page the system rebuilt through the empty constructor takes its id from the arguments.
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        hideHeader();
        web = (WebView) getView(R.id.web);
        tv_empty = (TextView) getView(R.id.tv_empty);
    }

    @Override
    public void initData() {
        requestData();
    }

    @Override
    public void requestData() {
        HttpRequestRepository.getInstance().classLearnDetailsData(getUid(), id)
                .safeSubscribe(new DefaultSubscriber<ClassLearnDetailsBean>() {
                    @Override
                    public void _onNext(ClassLearnDetailsBean entity) {
                        boolean empty = AppUtil.isEmpty(entity.content);
                        tv_empty.setVisibility(empty ? View.VISIBLE : View.GONE);
                        if (!empty) {
                            WebViewLoadUtils.loadContent(web, entity.content);
                        }
                    }
                });
    }

    @Override
    public void onViewClick(View v) {

    }
}
