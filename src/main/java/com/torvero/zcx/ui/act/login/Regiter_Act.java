/*
 * Registers a new account, either by phone or by binding the WeChat or QQ uid passed in the
 * intent, and then logs in with the same phone and password. The click handler validates the form
 * and dispatches on the "register_type" extra to requestData, wxData or qqData. Each of these
 * calls login() when its request succeeds. login() forwards the returned user fields to
 * Login_ChoiceAct and finishes both this screen and, if it is still open, Login_Act. The send-code
 * button starts the SendCodeButton only after the code request succeeds.
 */
package com.torvero.zcx.ui.act.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melmenia.library_base.utils.ACache;
import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.Login_Act;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.LoginBean;
import com.torvero.zcx.bean.Register_CodeBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.http.LybApiHttp;
import com.torvero.zcx.view.SendCodeButton;

public class Regiter_Act extends BaseAct {


    private ACache             aCache;
    /**
     * Static handle to the live screen, set in initView and cleared in onDestroy; it matches the
     * Login_Act.instance handle that login() uses to close that screen.
     */
    static  Regiter_Act        instance=null;
    @BindView(R.id.img_cancle)
    ImageView   imgCancle;
    @BindView(R.id.et_phone)
    EditText    etPhone;
    @BindView(R.id.scb_code)
    SendCodeButton scb_code;
    @BindView(R.id.et_code)
    EditText    etCode;
    @BindView(R.id.et_password)
    EditText    etPassword;
    @BindView(R.id.img_check)
    CheckBox    imgCheck;
    @BindView(R.id.tv_login)
    TextView    tvLogin;
    @BindView(R.id.tv_xieYi)
    TextView    tvXieYi;

    @Override
    public int initLayoutId() {
        return R.layout.activity_regiter_;
    }

    @Override
    public void initView() {
        hideHeader();
        // Fills the @BindView fields and wires the @OnClick handler, so no view field may be
        // touched before this line.
        ButterKnife.bind(this);
        instance=this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer instance may already have replaced the static handle before this one is
        // destroyed; clearing it unconditionally would drop that newer reference.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void initData() {

    }


    /**
     * Phone route: registers with the trimmed phone, password and code, and on a response runs
     * login() with the same credentials.
     */
    @Override
    public void requestData() {
        String phone = etPhone.getText().toString().trim();
        String passWord = etPassword.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        HttpRequestRepository.getInstance().register(phone,passWord,code).safeSubscribe(new DefaultLoadingSubscriber<Object>() {
            @Override
            public void _onNext(Object entity) {
                login();
            }
        });
    }

    private void login() {
        aCache = ACache.get(context);
        // The fields are read again when login starts, so it uses whatever they hold once the
        // register or binding response arrives.
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        HttpRequestRepository.getInstance().app_login(phone,password).safeSubscribe(new DefaultLoadingSubscriber<LoginBean>() {
            @Override
            public void _onNext(LoginBean entity) {
                MyToast.show("创建成功");
                Intent intent = new Intent();
                // Concatenating with "" turns each value into a String extra, whatever its type in
                // LoginBean.
                intent.putExtra("uid",""+entity.getUid());
                intent.putExtra("type",""+entity.getType());
                intent.putExtra("phone",""+entity.getPhone());
                intent.putExtra("nickname",entity.getNickname());
                intent.putExtra("sex",""+entity.getSex());
                intent.putExtra("logintoken",entity.getLogintoken());
                // putExtra only accepts the whole bean if LoginBean is Serializable or Parcelable.
                intent.putExtra("entity",entity);
                startAct(intent,Login_ChoiceAct.class);
                finish();
                if (Login_Act.instance != null) {
                    Login_Act.instance.finish();
                }
            }

        });
    }


    @Override
    public void onViewClick(View v) {

    }

    @OnClick({R.id.img_cancle, R.id.scb_code, R.id.tv_login, R.id.tv_xieYi,R.id.tv_pwd})
    public void onViewClicked(View view) {
        // Phone and code are read once per click, before the switch, and are shared by the
        // branches below.
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.img_cancle:
                finish();
                break;
            case R.id.scb_code:
                // The code is requested only for a non-empty number that is exactly 11 characters
                // after trimming.
                if (TextUtils.isEmpty(phone)) {
                    MyToast.show(context, "请输入手机号码");
                } else if (phone.length() != 11) {
                    MyToast.show(context, "请输入正确手机号码");
                } else {
                    getCode(phone);
                }
                break;
            case R.id.tv_login:
                // The checks run in order and only the first failing one shows its message. For
                // example, a 7-character phone stops at the length check even if the code is
                // empty. The password must trim to 6–18 characters inclusive, so "12345" fails and
                // "123456" passes.
                if (TextUtils.isEmpty(phone)) {
                    MyToast.show(context, "请输入手机号码");
                } else if (phone.length() != 11) {
                    MyToast.show(context, "请输入正确手机号码");
                } else if (TextUtils.isEmpty(code)) {
                    MyToast.show(context, "请输入验证码");
                } else if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
                    MyToast.show(context, "请输入6-18位登陆密码");
                }else if (etPassword.getText().toString().trim().length()<6|| etPassword.getText().toString().trim().length()>18) {
                    MyToast.show(context, "请输入6-18位登陆密码");
                } else  if (!imgCheck.isChecked()) {
                    MyToast.show(context, "请先同意用户协议");
                } else {
                    //注册类型:0手机1微信2QQ
                    if (getIntent().getStringExtra("register_type").equals("0")){
                        requestData();
                    }
                    if (getIntent().getStringExtra("register_type").equals("1")){
                        wxData();
                    }
                    if (getIntent().getStringExtra("register_type").equals("2")){
                        qqData();
                    }
                }
                break;
            case R.id.tv_xieYi:
                startAct(User_Agreement_Act.class);
                break;
        }
    }

    /**
     * QQ binding sends phone, password, code and the "uid" extra in that order; wxData below does
     * the same for WeChat, and both end in login().
     */
    private void qqData() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        LybApiHttp.getInstance().qqbinding(phone,password,code,getIntent().getStringExtra("uid")).safeSubscribe(new DefaultLoadingSubscriber<Object>() {
            @Override
            public void _onNext(Object entity) {
                login();
            }
        });
    }

    private void wxData() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        LybApiHttp.getInstance().wxbinding(phone,password,code,getIntent().getStringExtra("uid")).safeSubscribe(new DefaultLoadingSubscriber<Object>() {
            @Override
            public void _onNext(Object entity) {
                login();
            }
        });
    }

    private void getCode(String phone) {
        // The countdown button is started only in the success callback, so a failed code request
        // leaves it untouched.
        HttpRequestRepository.getInstance().getCode(phone,"1").safeSubscribe(new DefaultLoadingSubscriber<Register_CodeBean>() {
            @Override
            public void _onNext(Register_CodeBean entity) {
                scb_code.start();
            }

        });
    }
}
