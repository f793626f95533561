/*
 * Maps failures to user text like DefaultLoadingSubscriber, but without a loading view:
 * onSubscribe and onComplete do nothing, and onNext only forwards to _onNext. Unlike the loading
 * variant, exceptions of unlisted types get a generic retry message, and ChargeException is
 * dropped silently.
 */
package com.torvero.zcx.http;

import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.melmenia.library_base.utils.AppManager;
import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.ui.act.mine.Recharge_Act;
import com.torvero.zcx.ui.dialog.ConfirmDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public abstract class DefaultSubscriber<T> implements Observer<T> {



    @Override
    public void onSubscribe(Disposable d) {

    }

    public void checkLogin(String msg){

    }

    @Override
    public void onNext(T t) {

        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {


        String reason = "";
        // Order matters here: ConnectException extends SocketException, so it is caught by the
        // not-connected branch before the timeout check.
        if (e instanceof JsonSyntaxException) {
            reason = "数据格式化错误";
        } else if (e instanceof HttpException) {
            reason = "服务器异常";
        } else if (e instanceof UnknownHostException || e instanceof ConnectException) {
            reason = "未连接网络";
        } else if (e instanceof NetworkErrorException) {
            reason = "网络错误";
        } else if (e instanceof SocketException || e instanceof SocketTimeoutException) {
            reason = "连接超时";
        } else if (e instanceof DefaultErrorException) {
            reason = e.getMessage();
        }
        else if (e instanceof LoginException) {
            MyToast.show("登录失效，请重新登录");
            return;
        }
        else if (e instanceof ChargeException) {
            return;
        }
        else{
            reason = "未连接网络或服务器异常，请稍后再试";
        }

        Log.e("error", reason);
        Log.e("error", "------" + e.toString());

        _onError(reason);
    }

    @Override
    public void onComplete() {

    }

    public abstract void _onNext(T t);

    /**
     * A reason of exactly "99" opens the insufficient-balance dialog with a Recharge_Act shortcut.
     * Override this method to change either the dialog path or the toast path.
     */
    public void _onError(String e) {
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
