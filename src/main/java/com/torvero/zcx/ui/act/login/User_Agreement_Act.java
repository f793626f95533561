/*
 * Shows the user agreement screen: it supplies the layout and sets the header title, with no data
 * loading or click handling.
 */
package com.torvero.zcx.ui.act.login;

import android.view.View;

import com.torvero.zcx.R;
import com.torvero.zcx.common.BaseAct;

/**
 * 用户协议（注册页 tv_xieYi），正文在 R.string.user_agreement。
 */
public class User_Agreement_Act extends BaseAct {

    @Override
    public int initLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    public void initView() {
        setHeader("用户协议");
    }

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {

    }

    @Override
    public void onViewClick(View v) {

    }
}
