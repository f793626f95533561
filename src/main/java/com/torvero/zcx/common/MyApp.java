/*
 * Stores the instance for the static getter, then starts each SDK once per process, in order,
 * before any screen uses them.
 */
package com.torvero.zcx.common;

import android.app.Application;

import com.liulishuo.filedownloader.FileDownloader;
import com.melmenia.library_base.utils.Utils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.torvero.zcx.http.HttpAnswerRepository;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.RongIM;

/**
 * Application：保存全局实例，初始化 MyToast 用的 Utils、FileDownloader、融云 IM、极光推送，并向微信注册 App。
 */
public class MyApp extends Application {
    /** 微信开放平台 AppID（占位值，正式包替换为申请到的 ID） */
    public static String wx_app_id = "wx0000000000000000";

    /**
     * Null until onCreate runs, so getApp must not be called earlier.
     */
    private static MyApp app;

    public static MyApp getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        Utils.init(this);
        FileDownloader.setup(this);
        RongIM.init(this);
        // 融云缓存里没有的用户（会话列表、聊天）：向服务器要资料，回来后 refreshUserInfoCache
        RongIM.setUserInfoProvider(userId -> HttpAnswerRepository.getInstance().userInfoToRong(userId), true);
        JPushInterface.init(this);
        // The same wx_app_id creates the API and registers it, so both calls must use one value;
        // true turns on signature checking.
        IWXAPI api = WXAPIFactory.createWXAPI(this, wx_app_id, true);
        api.registerApp(wx_app_id);
    }
}
