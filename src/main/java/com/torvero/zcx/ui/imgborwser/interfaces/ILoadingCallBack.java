package com.torvero.zcx.ui.imgborwser.interfaces;

/**
 * 加载回调
 */
public interface ILoadingCallBack {
    /**开始加载*/
    void startLoading();


    /**加载中*/
    void onLoading(long total,int current);

    /**加载完成*/
    void loadingComplete();

    /**加载错误*/
    void loadingError();
}
