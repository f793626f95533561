/*
 * Base fragment on the library BaseFragment that mirrors the activity helpers: back-arrow headers
 * with an optional right icon or text, the cached uid, and a loading dialog that is created on
 * first use and then reused. Unlike the activity version, it has no paging or token helpers.
 */
package com.torvero.zcx.common;

import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.melmenia.library_base.utils.ACache;
import com.torvero.zcx.R;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.view.progress.UIProgressView;

public abstract class BaseFgt extends com.melmenia.library_base.common.BaseFragment {
    public  UIProgressView loading;
    private int style = 1;

    /**
     * 设置返回头
     *
     * @param title
     */
    protected void setHeader(String title) {
        setHeaderLeft(R.mipmap.ic_return);
        super.setTitle(title);
    }

    /**
     * 设置返回头
     *
     * @param title
     */
    protected void setHeader(@StringRes int title) {
        setHeaderLeft(R.mipmap.ic_return);
        super.setTitle(title);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 设置返回头  + 右边图标
     * @param title
     */
    protected void setBackRightTitle(@StringRes int title, @DrawableRes int image){
        setHeaderLeft(R.mipmap.ic_return);
        setHeaderRight(image);
        super.setTitle(title);
    }

    /**
     * 设置返回头 右边文字
     * @param title
     */
    protected void setRightTitle(@StringRes int title, @StringRes int strRight){
        setHeaderLeft(R.mipmap.ic_return);
        setHeaderRightTxt(strRight);
        super.setTitle(title);
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public String getUid() {
        // Uses the host activity as the ACache context; an empty cached uid comes back as an empty
        // string.
        String uid = ACache.get(getActivity()).getAsString("uid");
        if(AppUtil.isEmpty(uid)){
            uid = "";
        }
        return uid;
    }


    // 加载读条
    public void showCustomLoading() {
        // Built with getContext() on the first call and kept in the field, so later calls only
        // show it again. The back key cancels it, but a touch outside does not.
        if (loading == null) {
            loading = new UIProgressView(getContext(), style);
            loading.setMessage("加载中...");
            loading.setLoadingColor(Color.BLACK);
            loading.setTextColor(Color.BLACK);
            loading.setBgColor(Color.WHITE);
            loading.setCancelable(true);
            loading.setCanceledOnTouchOutside(false);
            loading.setBgRadius(8f);
            loading.show();
        } else {
            loading.show();
        }
    }
    public void hideLoading(){
        // Dismisses whenever a dialog has been created, without the isShowing check the activity
        // version makes.
        if(loading != null){
            loading.dismiss();
        }
    }

}
