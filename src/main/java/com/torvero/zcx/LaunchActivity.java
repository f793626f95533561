/*
 * Runs the launch screen: it decides whether to show the guide, may reconnect the Rong IM session
 * for a stored user, and then opens the next screen after at least two seconds. initData records
 * the start time and picks a path. Each path ends in goToNext, which waits out the rest of the two
 * seconds and then calls toGuideActivityOrMainActivity. enterGuide is set in initData and read
 * only at that final step.
 */
package com.torvero.zcx;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.melmenia.library_base.utils.ACache;
import com.torvero.zcx.bean.LoginBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.MyLog;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

public class LaunchActivity extends BaseAct {

    /**
     * Cache key holding, as a string, the version code for which the guide was last shown.
     */
    public static final String LAST_VERSION = "LAST_VERSION";
    private boolean enterGuide;

    private long curTime;

    @Override
    public int initLayoutId() {
        return R.layout.act_launch;
    }

    @Override
    public void initView() {
        hideHeader();
    }

    @Override
    public void initData() {
        curTime = System.currentTimeMillis();
        // A missing key yields -1, so a fresh install differs from the real version code and takes
        // the guide path.
        int lastVersion = ACache.get(context).getAsString(LAST_VERSION) == null ?
                -1 : Integer.parseInt(ACache.get(context).getAsString(LAST_VERSION));
        PackageInfo info = AppUtil.getAppVersion(context);
        enterGuide = false;
        // A null PackageInfo skips the guide. When the version differs, it is stored first so the
        // guide shows once per version, and the Rong reconnect is skipped on this path.
        if (info != null && info.versionCode != lastVersion) {
            enterGuide = true;
            ACache.get(context).put(LAST_VERSION, info.versionCode + "");
            goToNext();
        } else {
            // A non-null getUid means a stored login, so the IM session is restored before moving
            // on.
            if (getUid() != null) {
                loginRY();
            } else {
                goToNext();
            }
        }
    }

    @Override
    public void requestData() {

    }

    private void loginRY() {
        String data = "";
        // The "data" entry is the JSON login record that Login_Act.loginSuccess caches.
        if (AppUtil.isNoEmpty(ACache.get(context).getAsString("data"))) {
            data = ACache.get(context).getAsString("data");
        }
        LoginBean userBean = JSON.parseObject(data, LoginBean.class);
        // Without a parsed record or a token there is nothing to connect with, so the screen moves
        // on directly.
        if (userBean != null && !TextUtils.isEmpty(userBean.getRongyun_token())) {
            // 连接融云服务器。
            RongIM.connect(userBean.getRongyun_token(), new RongIMClient.ConnectCallback() {
                /**
                 * Token 错误。可以从下面两点检查
                 * 1.  Token 是否过期，如果过期您需要向 App Server 重新请求一个新的 Token
                 * 2.  token 对应的 appKey 和工程里设置的 appKey 是否一致
                 */
                @Override
                public void onTokenIncorrect() {
                    // Each connect outcome, failures included, calls goToNext, so a failed
                    // connection still leads onward.
                    MyLog.d("融云登录错误");
                    goToNext();
                }

                /**
                 * 连接融云成功
                 * @param userid 当前用户 id
                 */
                @Override
                public void onSuccess(String userid) {
                    MyLog.d("连接成功！");
                    MyLog.e("onSuccess userid:" + userid);
                    // The Rong user id and token go into the private "config" preferences, and
                    // commit writes them synchronously before navigation.
                    SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("Constant.RONGYUN_LOGIN_ID", userid);
                    editor.putString("loginToken", userBean.getRongyun_token());
                    editor.commit();

                    RongIM.getInstance().setMessageAttachedUserInfo(true);
                    goToNext();

                }

                /**
                 * 连接融云失败
                 * @param errorCode 错误码
                 */
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    MyLog.d(" 连接融云失败 : " + errorCode.getMessage());
                    goToNext();
                }
            });
        } else {
            goToNext();
        }
    }

    @Override
    public void onViewClick(View v) {

    }


    public void goToNext() {
        // Enforces a minimum two-second launch screen. If 700 ms have passed, the jump is posted
        // with a 1300 ms delay; at 2000 ms or more it happens at once.
        long spit = System.currentTimeMillis() - curTime;
        if (spit >= 2000) {
            toGuideActivityOrMainActivity();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    toGuideActivityOrMainActivity();
                }
            }, 2000 - spit);
        }
    }

    public void toGuideActivityOrMainActivity(){
        if (enterGuide) {
            startAct(GuideActivity.class);
        } else {
            startAct(MainActivity.class);
        }
        // Finishing keeps the launch screen out of the back stack.
        finish();
    }
}
