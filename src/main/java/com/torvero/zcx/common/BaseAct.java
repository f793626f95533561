/*
 * Base activity with shared helpers: back-arrow headers, long toasts, a loading dialog built on
 * first use, the cached uid and login token, and merging paged list results into a quick adapter.
 * Subclasses own the page field and set it before calling loadMoreData, which only reads it to
 * choose between replacing and appending. beforeInitView extends the base hook to switch the
 * status bar to light mode.
 */
package com.torvero.zcx.common;

import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melmenia.library_base.common.BaseActivity;
import com.melmenia.library_base.utils.ACache;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.qmui.QMUIStatusBarHelper;
import com.torvero.zcx.view.MySwipeRefreshLayout;
import com.torvero.zcx.view.progress.UIProgressView;

public abstract class BaseAct extends BaseActivity {
    public  UIProgressView loading;
    /**
     * Current list page, starting at 1; page 1 means a fresh load that replaces the adapter
     * contents.
     */
    protected int page = 1;
    private int style = 1;

    @Override
    protected void beforeInitView() {
        super.beforeInitView();
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    /**
     * 设置返回头
     * @param title
     */
    protected void setHeader(String title){
        setHeaderLeft(R.mipmap.ic_return);
        super.setTitle(title);
    }
    /**
     * 设置返回头
     * @param title
     */
    protected void setHeader(@StringRes int title){
        setHeaderLeft(R.mipmap.ic_return);
        super.setTitle(title);
    }
    /**
     * 设置返回头  + 右边图标
     * @param title
     */
    protected void setBackRightHeader(@StringRes int title, @DrawableRes int image){
        setHeaderLeft(R.mipmap.ic_return);
        setHeaderRight(image);
        super.setTitle(title);
    }
    /**
     * 设置返回头  + 右边图标
     * @param title
     */
    protected void setBackHomeStringRightHeader(String title, @DrawableRes int image){
        setHeaderLeft(R.mipmap.ic_return);
        setHeaderRight(image);
        super.setTitle(title);
    }

    /**
     * 设置返回头 右边文字
     * @param title
     */
    protected void setRightHeader(@StringRes int title, @StringRes int strRight){
        setHeaderLeft(R.mipmap.ic_return);
        setHeaderRightTxt(strRight);
        super.setTitle(title);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }
    public void showToast(int resId){
        Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Page 1 replaces the list and stops the pull-to-refresh spinner, while later pages append.
     * Load-more is always marked complete, then ended when no further data is expected.
     */
    protected<T> void loadMoreData(MySwipeRefreshLayout mySwipeRefreshLayout, BaseQuickAdapter adapter, BaseListEntity<T> data){
        if (page == 1) {
            adapter.setNewData(data.data);
            mySwipeRefreshLayout.setRefreshing(false);
        } else {
            adapter.addData(data.data);
        }
        adapter.loadMoreComplete();
        // Any of three results counts as the last page: the adapter now holds total items, the
        // page came back empty, or it had fewer than 10 items. Example: total 25, a third page of
        // 5 items gives 5 < 10, so loading stops.
        if(data.total == adapter.getData().size() || data.data.isEmpty() || data.data.size() < 10){
            adapter.loadMoreEnd();
        }
    }


    // 加载读条
    public void showCustomLoading() {
        // One dialog is built on the first call and reused afterwards. The back key cancels it,
        // but a touch outside does not.
        if (loading == null) {
            loading = new UIProgressView(this, style);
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
        // Dismisses only a dialog that exists and is showing, so a call with no dialog does
        // nothing.
        if(loading != null && loading.isShowing()){
            loading.dismiss();
        }
    }

    public String getUid() {
        // Reads the uid cached in ACache; a value AppUtil.isEmpty flags is returned as an empty
        // string instead.
        String uid = ACache.get(this).getAsString("uid");
        if(AppUtil.isEmpty(uid)){
            uid = "";
        }
        return uid;
    }

    public String getToken(){
        // Same normalisation as getUid, for the value cached under logintoken.
        String token = ACache.get(this).getAsString("logintoken");
        if(AppUtil.isEmpty(token)){
            token = "";
        }
        return token;
    }


}
