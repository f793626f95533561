/*
 * Handles sign-in by phone and password, or by WeChat or QQ through the UMeng social SDK, and
 * links to registration, password recovery and SMS login. Each successful server login flows into
 * loginRY, which tries to connect Rong IM with the returned token. It then reaches loginSuccess,
 * which either sends a user without a category id to the choice screen or caches the profile, sets
 * the JPush alias and opens MainActivity. Third-party logins that return an empty phone go to
 * registration instead. initData must run before any login, because loginSuccess writes through
 * the cache it creates.
 */
package com.torvero.zcx;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.permissions.RxPermissions;
import com.melmenia.library_base.utils.ACache;
import com.melmenia.library_base.utils.Debug;
import com.melmenia.library_base.utils.MyToast;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.torvero.zcx.bean.LoginBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.common.MyApp;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.http.LybApiHttp;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.MyLog;
import com.torvero.zcx.tools.PayUtils;
import com.torvero.zcx.ui.act.Msg_Login_Act;
import com.torvero.zcx.ui.act.login.ForgetPassWord_Act;
import com.torvero.zcx.ui.act.login.Login_ChoiceAct;
import com.torvero.zcx.ui.act.login.Regiter_Act;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * 登陆页
 */
public class Login_Act extends BaseAct {
    /**
     * Static handle to the live login screen, set in initView. onDestroy clears it only if it
     * still points at this instance, so destroying an older instance does not clear a newer one.
     */
    public static Login_Act instance = null;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_forgetPassword)
    TextView tvForgetPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.img_qq)
    ImageView imgQq;
    @BindView(R.id.img_wechat)
    ImageView imgWechat;
    @BindView(R.id.img_cancle)
    ImageView imgCancle;
    @BindView(R.id.tv_code_login)
    TextView tvCodeLogin;
    private IWXAPI wxAPI; //第一步，创建一个IWXAPI 对象
    private ACache aCache;

    @Override
    public int initLayoutId() {
        return R.layout.activity_login_;
    }

    @Override
    public void initView() {
        hideHeader();
        ButterKnife.bind(this);
        instance = this;
    }

    @Override
    public void initData() {
        aCache = ACache.get(this.context);
        // Registers the app id from MyApp with the WeChat SDK.
        wxAPI = WXAPIFactory.createWXAPI(this, MyApp.wx_app_id);
        wxAPI.registerApp(MyApp.wx_app_id);
    }

    @Override
    public void requestData() {
        // The login button calls this once validation passes. The trimmed phone and password go to
        // the login endpoint, and a successful reply continues in loginRY.
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        HttpRequestRepository.getInstance().app_login(phone, password)
                .safeSubscribe(new DefaultLoadingSubscriber<LoginBean>() {
                    @Override
                    public void _onNext(LoginBean entity) {
                        loginRY(entity);
                    }
                });
    }

    @Override
    public void onViewClick(View v) {

    }

    /**
     * Butter Knife routes clicks on these seven bound views here, while the onViewClick hook above
     * stays empty.
     */
    @OnClick({R.id.img_cancle, R.id.img_wechat, R.id.img_qq, R.id.tv_register,
            R.id.tv_login, R.id.tv_forgetPassword, R.id.tv_code_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_cancle:
                finish();
                break;
            case R.id.img_wechat:
                if (PayUtils.isWeiXinAvailable(context)) {
                    authorization(SHARE_MEDIA.WEIXIN, "1");
                } else {
                    MyToast.show(context, "您的手机还没有安装微信");
                }
                break;
            case R.id.img_qq:
                // Storage permission is requested before the QQ check. The check runs when the
                // request emits, and the consumer does not read the grant result.
                RxPermissions rxPermissions = new RxPermissions(Login_Act.this);
                rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE")
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (AppUtil.isQQClientAvailable(context)) {
                                    authorization(SHARE_MEDIA.QQ, "2");
                                } else {
                                    MyToast.show(context, "请检查是否安装QQ");
                                }
                            }
                        });
                break;
            case R.id.tv_register:
                Intent intent = new Intent();
                // register_type tells Regiter_Act how the user arrived: "0" here for plain
                // sign-up, "1" and "2" from the WeChat and QQ logins below.
                intent.putExtra("register_type", "0");
                startAct(intent, Regiter_Act.class);
                break;
            case R.id.tv_forgetPassword:
                startAct(ForgetPassWord_Act.class);
                break;
            case R.id.tv_code_login:
                startAct(Msg_Login_Act.class);
                break;
            case R.id.tv_login: //普通登录
                // Checks run in order and stop at the first failure: empty phone, phone not
                // exactly 11 characters, empty password, then a password outside 6 to 18
                // characters after trimming. For example, a 10-digit phone shows the format
                // message, and an 11-digit phone with a 5-character password shows the password
                // message.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    MyToast.show(context, "请输入登录手机号码");
                } else if (etPhone.getText().toString().trim().length() != 11) {
                    MyToast.show(context, "手机号码格式不正确");
                } else if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
                    MyToast.show(context, "请输入6-18位登陆密码");
                } else if (etPassword.getText().toString().trim().length() < 6 || etPassword.getText().toString().trim().length() > 18) {
                    MyToast.show(context, "请输入6-18位登陆密码");
                } else {
                    requestData();
                }
                break;

        }
    }

    /**
     * 用户授权
     * type :1 微信登陆 type :2 QQ登陆
     *
     * @param share_media 登陆模式
     */
    private void authorization(SHARE_MEDIA share_media, String type) {
        // getPlatformInfo opens the platform's own authorization. Its result returns through
        // onActivityResult, which forwards to UMShareAPI so these callbacks fire.
        UMShareAPI.get(this).getPlatformInfo(this, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Debug.e("onStart 授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                Debug.e("onComplete 授权完成");
                // Of these fields, only openid, name and iconurl are sent on to the server,
                // together with type.
                String uid = map.get("uid");
                String openid = map.get("openid");
                String unionid = map.get("unionid");
                String access_token = map.get("access_token");
                String refresh_token = map.get("refresh_token");
                String expires_in = map.get("expires_in");
                String name = map.get("name");//名称
                String gender = map.get("gender");//性别
                String iconurl = map.get("iconurl");//头像地址
                // Type "1" picks the WeChat endpoint and any other value picks the QQ one. The two
                // calls take their arguments in different orders.
                if (type.equals("1")) {
                    LybApiHttp.getInstance().app_wxlogin(type, openid, name, iconurl)
                            .safeSubscribe(new DefaultLoadingSubscriber<LoginBean>() {
                                @Override
                                public void _onNext(LoginBean entity) {
                                    // A reply with an empty phone sends the user to Regiter_Act
                                    // with the server uid and register_type "1"; otherwise the
                                    // normal login chain continues.
                                    if (TextUtils.isEmpty(entity.getPhone())) {
                                        Intent intent = new Intent();
                                        intent.putExtra("register_type", "1");
                                        intent.putExtra("uid", entity.getUid() + "");
                                        startAct(intent, Regiter_Act.class);
                                    } else {
                                        loginRY(entity);
                                    }
                                    Debug.e("微信登录成功");
                                }
                            });
                } else {
                    LybApiHttp.getInstance().app_qqlogin(name, iconurl, type, openid)
                            .safeSubscribe(new DefaultLoadingSubscriber<LoginBean>() {
                                @Override
                                public void _onNext(LoginBean entity) {
                                    // Same rule as the WeChat branch, with register_type "2".
                                    if (TextUtils.isEmpty(entity.getPhone())) {
                                        Intent intent = new Intent();
                                        intent.putExtra("register_type", "2");
                                        intent.putExtra("uid", entity.getUid() + "");
                                        startAct(intent, Regiter_Act.class);
                                    } else {
                                        loginRY(entity);
                                    }
                                    Debug.e("QQ登录成功");
                                }
                            });
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Debug.e("onError 授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Debug.e("onCancel 授权取消");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**第三方登录的授权结果回调**/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void loginRY(final LoginBean entity) {
        // The loading dialog shown here is hidden in loginSuccess. Every branch below reaches
        // loginSuccess, whether the IM connection succeeds, fails or is skipped for lack of a
        // token.
        showCustomLoading();
        if (!TextUtils.isEmpty(entity.getRongyun_token())) {
            // 连接融云服务器。
            RongIM.connect(entity.getRongyun_token(), new RongIMClient.ConnectCallback() {
                /**
                 * Token 错误。可以从下面两点检查
                 * 1.  Token 是否过期，如果过期您需要向 App Server 重新请求一个新的 Token
                 * 2.  token 对应的 appKey 和工程里设置的 appKey 是否一致
                 */
                @Override
                public void onTokenIncorrect() {
                    MyLog.d("融云登录错误");
                    loginSuccess(entity);
                }

                /**
                 * 连接融云成功
                 * @param userid 当前用户 id
                 */
                @Override
                public void onSuccess(String userid) {
                    MyLog.d("连接成功！");
                    MyLog.e("onSuccess userid:" + userid);
                    // Uses the same "config" keys that LaunchActivity writes when it reconnects.
                    SharedPreferences sp = Login_Act.this.getSharedPreferences("config", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("Constant.RONGYUN_LOGIN_ID", userid);
                    editor.putString("loginToken", entity.getRongyun_token());
                    editor.commit();
                    // Seeds Rong's user cache with this user's uid, nickname and avatar. The
                    // avatar URL is BASE_URL_IMG with the relative face path appended.
                    RongIM.getInstance()
                            .refreshUserInfoCache(new UserInfo(entity.getUid() + "", entity.getNickname(), Uri.parse(BuildConfig.BASE_URL_IMG + entity.getFace())));
                    loginSuccess(entity);
                }

                /**
                 * 连接融云失败
                 * @param errorCode 错误码
                 */
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    MyLog.d(" 连接融云失败 : " + errorCode.getMessage());
                    loginSuccess(entity);
                }
            });
        } else {
            loginSuccess(entity);
        }
    }

    private void loginSuccess(LoginBean entity) {
        hideLoading();
        // An empty category id sends the profile in the intent to Login_ChoiceAct, and nothing is
        // cached on this path. Concatenating with "" turns a null field into the text "null".
        if (TextUtils.isEmpty(entity.getCategory_id())) { //去学员 行业选择页面
            Intent intent = new Intent();
            intent.putExtra("uid", entity.getUid() + "");
            intent.putExtra("type", entity.getType() + "");
            intent.putExtra("phone", entity.getPhone() + "");
            intent.putExtra("nickname", entity.getNickname());
            intent.putExtra("sex", entity.getSex() + "");
            intent.putExtra("logintoken", entity.getLogintoken());
            intent.putExtra("entity", entity);
            startAct(intent, Login_ChoiceAct.class);
        } else {
            // "data" holds the whole record as JSON, which LaunchActivity parses on a later start
            // to reconnect Rong IM.
            aCache.put("uid", entity.getUid() + "");
            aCache.put("type", entity.getType() + "");
            aCache.put("phone", entity.getPhone() + "");
            aCache.put("nickname", entity.getNickname());
            aCache.put("sex", entity.getSex() + "");
            aCache.put("logintoken", entity.getLogintoken());
            aCache.put("data", JSON.toJSONString(entity));
            /**极光推送**/
            JPushInterface.setAlias(this.context, 1, entity.getUid() + "");
            // Posts an empty payload under the refresh_user_info tag for any subscriber of it. It
            // then opens MainActivity on tab 0 with isToMain set, which onNewIntent acts on when
            // an existing MainActivity receives the intent.
            EventBus.getDefault().post("", "refresh_user_info");
            MainActivity.start(this, 0, true);
        }
    }
}
