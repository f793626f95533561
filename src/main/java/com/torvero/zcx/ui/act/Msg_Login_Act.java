/*
 * Logs in with a phone number and an SMS code. onViewClick validates the phone before either
 * action: the code button requests a code, and the login button calls requestData once a code is
 * typed. On a login response, a RongIM connection is started in the background. The user is then
 * sent to Login_ChoiceAct with the login fields when there is no category, otherwise the response
 * goes to Login_ChoiceAct.saveLogin.
 */
package com.torvero.zcx.ui.act;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.BuildConfig;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.LoginBean;
import com.torvero.zcx.bean.Register_CodeBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.http.LybApiHttp;
import com.torvero.zcx.tools.MyLog;
import com.torvero.zcx.ui.act.login.Login_ChoiceAct;
import com.torvero.zcx.view.SendCodeButton;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

/**
 * 短信验证码登录（验证码 type "2"）。登录后与 Login_Act 相同：没有行业的先去 Login_ChoiceAct。
 */
public class Msg_Login_Act extends BaseAct {
    private EditText etPhone, etCode;
    private SendCodeButton scbCode;

    @Override
    public int initLayoutId() {
        return R.layout.activity_msg_login;
    }

    @Override
    public void initView() {
        hideHeader();
        etPhone = (EditText) getView(R.id.et_phone);
        etCode = (EditText) getView(R.id.et_code);
        scbCode = (SendCodeButton) getViewAndClick(R.id.scb_code);
        getViewAndClick(R.id.tv_login);
        getViewAndClick(R.id.img_cancle);
    }

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {
        // Both fields are read and trimmed at the moment of the request, so whatever they hold
        // when the button is tapped is sent.
        LybApiHttp.getInstance().code_login(etPhone.getText().toString().trim(), etCode.getText().toString().trim())
                .safeSubscribe(new DefaultLoadingSubscriber<LoginBean>() {
                    @Override
                    public void _onNext(LoginBean entity) {
                        // The RongIM connection is only started here; its outcome does not hold up
                        // either branch below.
                        connectRong(entity);
                        // An empty category id sends the user on to choose one. The login fields
                        // are copied into string extras, and the whole bean goes along as
                        // "entity".
                        if (TextUtils.isEmpty(entity.getCategory_id())) {
                            Intent intent = new Intent();
                            intent.putExtra("uid", entity.getUid() + "");
                            intent.putExtra("type", entity.getType() + "");
                            intent.putExtra("phone", entity.getPhone() + "");
                            intent.putExtra("nickname", entity.getNickname());
                            intent.putExtra("sex", entity.getSex() + "");
                            intent.putExtra("logintoken", entity.getLogintoken());
                            intent.putExtra("entity", entity);
                            startAct(intent, Login_ChoiceAct.class);
                            // This screen closes so that back does not return to it.
                            finish();
                        } else {
                            Login_ChoiceAct.saveLogin(Msg_Login_Act.this, entity);
                        }
                    }
                });
    }

    /** 连接融云；连接结果不影响登录 */
    private void connectRong(LoginBean entity) {
        // Without a RongIM token, no connection is attempted.
        if (TextUtils.isEmpty(entity.getRongyun_token())) {
            return;
        }
        RongIM.connect(entity.getRongyun_token(), new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                MyLog.d("融云登录错误");
            }

            @Override
            public void onSuccess(String userid) {
                // The token is stored in the private "config" preferences under "loginToken" only
                // after a successful connection.
                getSharedPreferences("config", MODE_PRIVATE).edit().putString("loginToken", entity.getRongyun_token()).apply();
                // Seeds the IM user cache with the uid, the nickname, and an avatar URL made by
                // prefixing BASE_URL_IMG to the face path.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(entity.getUid() + "", entity.getNickname(),
                        Uri.parse(BuildConfig.BASE_URL_IMG + entity.getFace())));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                MyLog.d("连接融云失败 : " + errorCode.getMessage());
            }
        });
    }

    @Override
    public void onViewClick(View v) {
        // The cancel icon closes the screen without any validation.
        if (v.getId() == R.id.img_cancle) {
            finish();
            return;
        }
        // The phone is checked first for both buttons. It must be non-empty and exactly 11
        // characters; no other format check is made.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            MyToast.show(context, "请输入登录手机号码");
        } else if (phone.length() != 11) {
            MyToast.show(context, "手机号码格式不正确");
        } else if (v.getId() == R.id.scb_code) {
            // The countdown on the code button starts only after the code request's success
            // callback, so a failed request does not start it.
            HttpRequestRepository.getInstance().getCode(phone, "2").safeSubscribe(new DefaultLoadingSubscriber<Register_CodeBean>() {
                @Override
                public void _onNext(Register_CodeBean entity) {
                    scbCode.start();
                }
            });
        } else if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
            // Reaching here means the login button was tapped with a valid phone.
            MyToast.show(context, "请输入验证码");
        } else {
            requestData();
        }
    }
}
