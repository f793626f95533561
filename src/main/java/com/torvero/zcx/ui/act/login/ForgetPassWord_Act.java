/*
 * Resets a password using a phone number and an SMS code. onViewClick validates the phone first
 * for both buttons. The send-code button requests an SMS code of type "3". The confirm button
 * checks the code and password, then requestData submits phone, code and password. On success the
 * user is told to log in again and the screen closes.
 */
package com.torvero.zcx.ui.act.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.Register_CodeBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.http.LybApiHttp;
import com.torvero.zcx.view.SendCodeButton;

/**
 * 忘记密码：手机号 + 短信验证码（type "3"）设置新密码。
 */
public class ForgetPassWord_Act extends BaseAct {
    private EditText etPhone, etCode, etPassword;
    private SendCodeButton scbCode;

    @Override
    public int initLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initView() {
        setHeader("忘记密码");
        etPhone = (EditText) getView(R.id.et_phone);
        etCode = (EditText) getView(R.id.et_code);
        etPassword = (EditText) getView(R.id.et_password);
        // Kept as a field so its countdown can start once the code request succeeds.
        scbCode = (SendCodeButton) getViewAndClick(R.id.scb_code);
        getViewAndClick(R.id.tv_confirm);
    }

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {
        // Reads the inputs again instead of receiving them, so it relies on the checks onViewClick
        // makes just before calling it.
        LybApiHttp.getInstance().forget_password(phone(), etCode.getText().toString().trim(), etPassword.getText().toString().trim())
                .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                    @Override
                    public void _onNext(Object o) {
                        MyToast.show(context, "密码修改成功，请重新登录");
                        finish();
                    }
                });
    }

    private String phone() {
        return etPhone.getText().toString().trim();
    }

    @Override
    public void onViewClick(View v) {
        String phone = phone();
        // The phone checks apply to every clicked view, so neither button acts on an empty number
        // or one that is not 11 characters long.
        if (TextUtils.isEmpty(phone)) {
            MyToast.show(context, "请输入手机号码");
        } else if (phone.length() != 11) {
            MyToast.show(context, "请输入正确手机号码");
        } else if (v.getId() == R.id.scb_code) {
            HttpRequestRepository.getInstance().getCode(phone, "3").safeSubscribe(new DefaultLoadingSubscriber<Register_CodeBean>() {
                @Override
                public void _onNext(Register_CodeBean entity) {
                    // The countdown starts only after the server accepts the code request, not on
                    // the click itself.
                    scbCode.start();
                }
            });
        } else if (v.getId() == R.id.tv_confirm) {
            String password = etPassword.getText().toString().trim();
            if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                MyToast.show(context, "请输入验证码");
            } else if (password.length() < 6 || password.length() > 18) {
                MyToast.show(context, "请输入6-18位新密码");
            } else {
                requestData();
            }
        }
    }
}
