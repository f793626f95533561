/*
 * Collects a course sign-up form and posts it in one request. initView reads the title and
 * is_goPay extras to shape the screen, and initData pre-fills the phone from the local cache. A
 * tap on the commit button checks the name and phone before calling requestData. On a successful
 * reply the screen closes; when is_goPay is "yes" it first opens the order page with a copy of its
 * own intent.
 */
package com.torvero.zcx.ui.act.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melmenia.library_base.utils.ACache;
import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.R;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.LybApiHttp;

/**
 * 线下课在线报名。extras：id；is_goPay "yes" 报名后带着同样的 extras 去 Order_ConfigAct 付款，"no" 只报名。
 */
public class OnlineApply_Act extends BaseAct {
    /**
     * Set once in initView and read through text() on each commit, so every value sent is trimmed.
     */
    private EditText etName, etPhone, etCompany, etJob;

    @Override
    public int initLayoutId() {
        return R.layout.activity_online_apply;
    }

    @Override
    public void initView() {
        setHeader("在线报名");
        etName = (EditText) getView(R.id.et_name);
        etPhone = (EditText) getView(R.id.et_phone);
        etCompany = (EditText) getView(R.id.et_company);
        etJob = (EditText) getView(R.id.et_job);
        TextView tvTitle = (TextView) getView(R.id.tv_title);
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) getViewAndClick(R.id.tv_commit)).setText(isGoPay() ? "提交并支付" : "提交报名");
    }

    private boolean isGoPay() {
        // Comparing from the literal side makes a missing extra read as false, so only the exact
        // string "yes" turns paying on.
        return "yes".equals(getIntent().getStringExtra("is_goPay"));
    }

    @Override
    public void initData() {
        String phone = ACache.get(context).getAsString("phone");
        if (phone != null) {
            etPhone.setText(phone);
        }
    }

    @Override
    public void requestData() {
        // Company and job are sent even when empty; only name and phone are checked before this
        // call.
        LybApiHttp.getInstance().course_apply(getUid(), getIntent().getStringExtra("id"), text(etName), text(etPhone), text(etCompany), text(etJob))
                .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                    @Override
                    public void _onNext(Object o) {
                        MyToast.show(context, "报名成功");
                        if (isGoPay()) {
                            // Copying the intent carries id and every other extra to the order
                            // page unchanged.
                            startAct(new Intent(getIntent()), Order_ConfigAct.class);
                        }
                        finish();
                    }
                });
    }

    private static String text(EditText et) {
        return et.getText().toString().trim();
    }

    @Override
    public void onViewClick(View v) {
        if (v.getId() != R.id.tv_commit) {
            return;
        }
        if (TextUtils.isEmpty(text(etName))) {
            MyToast.show(context, "请输入姓名");
        } else if (text(etPhone).length() != 11) {
            MyToast.show(context, "请输入正确手机号码");
        } else {
            requestData();
        }
    }
}
