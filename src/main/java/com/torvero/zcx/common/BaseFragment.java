/*
 * Data-binding base fragment that builds its view once, keeps it across view recreations, and
 * loads data lazily. onCreateView inflates through getBinding and falls back to plain inflation
 * when that yields null. It then runs beforeInitView, initView, initData and the lazy-load check
 * in that order, and registers with EventBus. getData runs at most once per instance, when the
 * fragment is first both visible (through setUserVisibleHint or onHiddenChanged) and initialised.
 * The instance stays registered with EventBus until onDestroy.
 */
package com.torvero.zcx.common;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melmenia.library_base.utils.ACache;
import com.melmenia.library_base.utils.MyToast;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.view.progress.UIProgressView;

import org.simple.eventbus.EventBus;

public abstract class BaseFragment<D extends ViewDataBinding> extends RxFragment {
    /**
     * Root view kept across onCreateView calls, so the layout and its state are built only once
     * per fragment instance.
     */
    public View convertView;
    public UIProgressView loading;
    protected D bindIng;
    public Activity mContext;
    private SparseArray<View> mViews;
    private boolean isVisible = false;
    private boolean isInitView = false;
    private boolean isFirstLoad = true; //是否第一次懒加载

    protected boolean isLogin = false; //是否已登陆
    protected String token;
    protected boolean needCheck = true; //是否需要检测登陆
    private int style = 1;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup happens only on the first call. Later calls reuse convertView, so initView and
        // initData do not run again when the view is recreated.
        if (convertView == null) {
            bindIng = getBinding(inflater, container, savedInstanceState);
            if (bindIng == null) {
                convertView = inflater.inflate(getLayoutId(), container, false);
            } else {
                convertView = bindIng.getRoot();
            }
            mViews = new SparseArray<>();
            mContext = getActivity();
            beforeInitView();
            initView(convertView, savedInstanceState);//初始化事件
            // Set before lazyLoadData so that a fragment already marked visible can load here;
            // before this point a visibility change cannot trigger getData.
            isInitView = true;
            initData();//视图数据
            lazyLoadData();//懒加载
            // Registered only inside this one-time block, matching the single unregister in
            // onDestroy.
            EventBus.getDefault().register(this);
        }

        // A reused view may still be attached to its old container, and Android throws if a view
        // that has a parent is added again, so it is detached first.
        ViewGroup parent = (ViewGroup) convertView.getParent();
        if (parent != null) {
            parent.removeView(convertView);
        }

        return convertView;
    }

    /**
     * 视图层之前初始化
     */
    protected void beforeInitView() {

    }

    /**
     * 用hide/show控制Fragment显示和隐藏时回调
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            isVisible = true;
            lazyLoadData();
        } else {
            isVisible = false;
        }
    }

    /**
     * fragment可见状态发生变化时会回调的方法,
     * setUserVisibleHint（）方法优先于fragment的生命周期调用,即调用顺序为
     * -->setUserVisibleHint(false) -->onCreate() ...setUserVisibleHint(true) ...onStart()
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This hint can arrive before onCreateView. In that case lazyLoadData does nothing because
        // isInitView is still false, and the load happens in onCreateView instead.
        if (isVisibleToUser) {
            isVisible = true;
            lazyLoadData();
        } else {
            isVisible = false;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void lazyLoadData() {
        // All three must hold: first load not yet done, fragment visible, and view initialised.
        // Clearing isFirstLoad after getData makes later visibility changes skip loading.
        if (isFirstLoad && isVisible && isInitView){
            getData();
            isFirstLoad = false;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 绑定
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    protected D getBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the binding on the first call only and returns the kept instance after that.
        if (bindIng == null) {
            bindIng = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        }
        return bindIng;
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View convertView, Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void getData();

    protected void T(String msg){
        MyToast.show(msg);
    }

    // 加载读条
    public void showCustomLoading() {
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
        if(loading != null){
            loading.dismiss();
        }
    }

    public String getUid() {
        String uid = ACache.get(getActivity()).getAsString("uid");
        if(AppUtil.isEmpty(uid)){
            uid = "";
        }
        return uid;
    }


}
