/*
 * Shows the payment-success screen. The button, the back key and the header's left action all take
 * one exit path: it posts a refresh event, then closes both this screen and PayOrder_Act.
 */
package com.torvero.zcx.ui.act.pay;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melmenia.library_base.utils.AppManager;
import com.torvero.zcx.R;
import com.torvero.zcx.common.BaseAct;

import org.simple.eventbus.EventBus;

public class PaySuccess_Act extends BaseAct {

    @Override
    public int initLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // The header is set in initData rather than initView, unlike the other payment screens.
        setHeader(getTitle()+"");
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onViewClick(View v) {
    }

    @OnClick(R.id.tv_watcher)
    public void watcherORder(){
        onLeftClick();
    }

    /**
     * Back does not run the default behaviour; it uses the same exit as the header button, so the
     * order screen is never left open under a dismissed success screen.
     */
    @Override
    public void onBackPressed() {
        onLeftClick();
    }

    @Override
    public void onLeftClick() {
        // Posts an empty payload under the tag "Vita_Act_refresh" so that subscribers to that tag
        // can reload, then asks AppManager to close both payment activities.
        EventBus.getDefault().post("", "Vita_Act_refresh");
        AppManager.getInstance().killActivity(PayOrder_Act.class, PaySuccess_Act.class);
    }
}
