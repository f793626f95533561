/*
 * Shows a payment-failed screen whose single button, the re-pay action, closes this screen and
 * returns the user to the screen below it.
 */
package com.torvero.zcx.ui.act.pay;

import android.view.View;

import com.torvero.zcx.R;
import com.torvero.zcx.common.BaseAct;

public class PayFailed_Act extends BaseAct {

    @Override
    public int initLayoutId() {
        return R.layout.activity_pay_failed;
    }

    @Override
    public void initView() {
        setHeader(getTitle()+"");
        findViewById(R.id.tv_rePay).setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {

    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            // The re-pay button only calls finish(); it sends no new payment request.
            case R.id.tv_rePay: {
                finish();
                break;
            }
        }
    }
}
