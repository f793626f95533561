package com.torvero.zcx.ui.act.home.fgt;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.torvero.zcx.R;
import com.torvero.zcx.common.BaseFgt;
import com.torvero.zcx.tools.WebViewLoadUtils;
import com.torvero.zcx.view.CustomViewPager;

/**
 * 电子书详情：内容简介。内容由 E_BookDetailAct 取到后经 initWeb 交来，视图未建好时先记下。
 */
@SuppressLint("ValidFragment")
public class E_Book_DetailContentFgt extends BaseFgt {
    private CustomViewPager vp;
    private int pos;
    private WebView web;
    private String content;

    public E_Book_DetailContentFgt() {
    }

    public E_Book_DetailContentFgt(CustomViewPager vp, int pos) {
        this.vp = vp;
        this.pos = pos;
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        setArguments(args);
    }

    @Override
    public void sendMsg(int flag, Object obj) {

    }

    @Override
    public int initLayoutId() {
        return R.layout.e_book_detail_contentfgt;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // A page the system rebuilt has no pager yet: its view goes into the pager, and its index
        // comes from the arguments.
        if (vp == null) {
            vp = (CustomViewPager) container;
            pos = getArguments().getInt("pos");
        }
        vp.setObjectForPosition(rootView, pos);
        return rootView;
    }

    @Override
    public void initView() {
        hideHeader();
        web = (WebView) getView(R.id.web);
    }

    @Override
    public void initData() {
        if (content != null) {
            initWeb(content);
        }
    }

    public void initWeb(String content) {
        this.content = content;
        if (web != null) {
            WebViewLoadUtils.loadContent(web, content);
            vp.resetHeight(vp.getCurrentItem());
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onViewClick(View v) {

    }
}
