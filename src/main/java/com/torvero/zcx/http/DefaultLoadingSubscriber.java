/*
 * Wraps an RxJava observer around a UIProgressView: onSubscribe shows it, and onNext, onError or
 * onComplete hides it before anything else runs. Subclasses supply _onNext and may override
 * _onError, which receives a Chinese reason string that onError maps from the exception type. The
 * default _onError treats the reason "99" as an insufficient-balance code and opens a confirm
 * dialog leading to Recharge_Act. Any other reason is shown as a toast.
 */
package com.torvero.zcx.http;

import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.melmenia.library_base.utils.AppManager;
import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.ui.act.mine.Recharge_Act;
import com.torvero.zcx.ui.dialog.ConfirmDialog;
import com.torvero.zcx.view.progress.UIProgressView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Observer that shows a modal loading view from subscription until the first onNext, onError or onComplete. It
 * turns failures into user-facing text.
 */
public abstract class DefaultLoadingSubscriber<T> implements Observer<T> {

    /**
     * Built once, on the first onSubscribe, against whatever activity is on top at that moment,
     * and reused by later subscriptions of this same instance.
     */
    UIProgressView loading;
    private int style = 1;

    @Override
    public void onComplete() {
        if (loading != null)
            loading.dismiss();
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (loading == null) {
            loading = new UIProgressView(AppManager.getInstance().getTopActivity(), style);
            loading.setMessage("加载中...");
            loading.setLoadingColor(Color.BLACK);
            loading.setTextColor(Color.BLACK);
            loading.setBgColor(Color.WHITE);
            // Back can cancel the view, but the Disposable is not kept, so cancelling only hides
            // the view and the request keeps running.
            loading.setCancelable(true);
            loading.setCanceledOnTouchOutside(false);
            loading.setBgRadius(8);
            loading.show();

        } else {
            loading.show();
        }
    }


    @Override
    public void onNext(T t) {
        // Dismissed on every item, so for a stream with several items the view goes away after the
        // first one.
        if (loading != null)
            loading.dismiss();

        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        if (loading != null)
            loading.dismiss();

        String reason = "";
        // Checks run in order and the first match wins; ConnectException extends SocketException,
        // so it lands in the not-connected branch and not the timeout one. Types not listed here
        // keep the empty reason.
        if (e instanceof JsonSyntaxException) {
            reason = "数据格式化错误";
        } else if (e instanceof HttpException) {
            reason = "服务器异常";
        } else if (e instanceof UnknownHostException || e instanceof ConnectException || e instanceof com.jakewharton.retrofit2.adapter.rxjava2.HttpException) {
            reason = "未连接网络或服务器异常";
        } else if (e instanceof NetworkErrorException) {
            reason = "网络错误";
        } else if (e instanceof SocketException || e instanceof SocketTimeoutException) {
            reason = "连接超时";
        } else if (e instanceof DefaultErrorException) {
            reason = e.getMessage();
        } else if (e instanceof LoginException) {
            MyToast.show("登录失效，请重新登录");
            return;
        }

        Log.e("error", reason);
        Log.e("error", "------" + e.toString());

        _onError(reason);
    }

    public abstract void _onNext(T t);

    public void _onError(String e) {
        // Matches a DefaultErrorException whose message is exactly "99". The dialog is shown
        // before its listener is set, and Confirm opens Recharge_Act from the current activity.
        if (e.equals("99")) {
            final ConfirmDialog dialog = new ConfirmDialog(AppManager.getInstance().currentActivity(), "余额不足，无法完成支付", "取消", "充值");
            dialog.show();
            dialog.setIDialogListener(new ConfirmDialog.IDialogListener() {
                @Override
                public void onDlgCancel() {
                    dialog.dismiss();
                }

                @Override
                public void onDlgConfirm() {
                    AppManager.getInstance().currentActivity().startActivity(new Intent(AppManager.getInstance().currentActivity(), Recharge_Act.class));
                    dialog.dismiss();
                }
            });
        } else {
            MyToast.show(e);
        }
    }
}
