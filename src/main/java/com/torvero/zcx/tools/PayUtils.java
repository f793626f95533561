/*
 * Per-screen payment helper bound to one Activity. WeChat pay builds a PayReq from the order bean
 * and registers a receiver for the result broadcast before sending. That broadcast, or any early
 * failure, becomes exactly one call to the wx callback. Callbacks must be set before paying,
 * because results go to whatever is stored at that moment. Static helpers ask whether the given
 * client packages are installed.
 */
package com.torvero.zcx.tools;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torvero.zcx.bean.ClassWxPayBean;
import com.torvero.zcx.common.MyApp;
import com.torvero.zcx.wxapi.WXPayEntryActivity;

/**
 * 支付：微信（开放 SDK，结果由 WXPayEntryActivity 广播回来）、支付宝；以及分享前的客户端安装检查
 */
public class PayUtils {

    /** 支付结果回调，success 为 true 表示已支付 */
    public interface PayBack {
        void onBack(boolean success);
    }

    private final Activity activity;
    private PayBack alipayBack;
    private PayBack wxBack;
    private BroadcastReceiver wxReceiver;

    public PayUtils(Activity activity) {
        this.activity = activity;
    }

    public void setAlipayBack(PayBack alipayBack) {
        this.alipayBack = alipayBack;
    }

    public void setWxBack(PayBack wxBack) {
        this.wxBack = wxBack;
    }

    /**
     * 支付宝支付。本版本未集成支付宝 SDK，无法完成支付：提示后按未支付回调
     */
    public void toAlipay(String sign) {
        Toast.makeText(activity, "暂不支持支付宝支付", Toast.LENGTH_SHORT).show();
        if (alipayBack != null) {
            alipayBack.onBack(false);
        }
    }

    /**
     * 微信支付：调起微信，结果等 WXPayEntryActivity 的广播（extra "success"）
     */
    public void toClassWx(ClassWxPayBean bean) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, MyApp.wx_app_id);
        api.registerApp(MyApp.wx_app_id);
        // A null bean fails quietly, without the not-installed toast, but still reports false.
        if (bean == null || !api.isWXAppInstalled()) {
            if (bean != null) {
                Toast.makeText(activity, "您的手机还没有安装微信", Toast.LENGTH_SHORT).show();
            }
            wxResult(false);
            return;
        }
        PayReq req = new PayReq();
        // The bean's appid is used when present; otherwise the configured app id is used.
        req.appId = AppUtil.isNoEmpty(bean.getAppid()) ? bean.getAppid() : MyApp.wx_app_id;
        req.partnerId = bean.getMch_id();
        req.prepayId = bean.getPrepay_id();
        req.nonceStr = bean.getNonce_str();
        req.timeStamp = bean.getTimestamp();
        // A fixed literal, not taken from the bean.
        req.packageValue = "Sign=WXPay";
        req.sign = bean.getSign();
        // The receiver is registered before sendReq so that a result broadcast cannot arrive
        // before a receiver exists.
        registerWxReceiver();
        // sendReq returning false means no request went out, so no broadcast will come. The
        // receiver is dropped and failure is reported at once.
        if (!api.sendReq(req)) {
            unregisterWxReceiver();
            wxResult(false);
        }
    }

    private void registerWxReceiver() {
        // Any receiver from an earlier attempt is removed first, so at most one is live and an old
        // attempt cannot report into a new one.
        unregisterWxReceiver();
        wxReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The receiver unregisters on the first result, so each payment reports only once.
                unregisterWxReceiver();
                wxResult(intent.getBooleanExtra("success", false));
            }
        };
        // 注册在 Application 上：支付页在微信回来前被销毁也不会泄漏
        Context app = activity.getApplicationContext();
        IntentFilter filter = new IntentFilter(WXPayEntryActivity.ACTION_WX_PAY_RESULT);
        // From Android 13, a runtime-registered receiver must declare whether it is exported.
        // RECEIVER_NOT_EXPORTED limits it to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            app.registerReceiver(wxReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            app.registerReceiver(wxReceiver, filter);
        }
    }

    private void unregisterWxReceiver() {
        if (wxReceiver != null) {
            try {
                // IllegalArgumentException is thrown when the receiver is already unregistered.
                // The field is cleared in either case.
                activity.getApplicationContext().unregisterReceiver(wxReceiver);
            } catch (IllegalArgumentException ignored) {
            }
            wxReceiver = null;
        }
    }

    private void wxResult(boolean success) {
        if (wxBack != null) {
            wxBack.onBack(success);
        }
    }

    public static boolean isWeiXinAvailable(Context context) {
        return AppUtil.isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQClientAvailable(Context context) {
        return AppUtil.isQQClientAvailable(context);
    }

    public static boolean isWeiboInstalled(Context context) {
        return AppUtil.isInstalled(context, "com.sina.weibo", "com.sina.weibog3");
    }
}
