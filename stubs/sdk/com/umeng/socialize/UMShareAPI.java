// Stand-in for UMeng's com.umeng.socialize.UMShareAPI: answers as a device without WeChat, QQ or Weibo installed — nothing is installed, and sign-in and share report an error.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    /** The error text reported for every platform. */
    public static final String NOT_INSTALLED = "没有安装应用";
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) { return INSTANCE; }

    public static void init(Context context, String appKey) {}

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) { return false; }

    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) { return false; }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        authFails(platform, UMAuthListener.ACTION_AUTHORIZE, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        authFails(platform, UMAuthListener.ACTION_GET_PROFILE, listener);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        authFails(platform, UMAuthListener.ACTION_DELETE, listener);
    }

    private static void authFails(SHARE_MEDIA platform, int action, UMAuthListener listener) {
        if (listener == null) return;
        listener.onStart(platform);
        listener.onError(platform, action, new Throwable(NOT_INSTALLED));
    }

    /** Called by ShareAction.share. */
    void share(SHARE_MEDIA platform, UMShareListener listener) {
        if (listener == null) return;
        listener.onStart(platform);
        listener.onError(platform, new Throwable(NOT_INSTALLED));
    }

    /** No platform app ever returns a result here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    public void release() {}
}
