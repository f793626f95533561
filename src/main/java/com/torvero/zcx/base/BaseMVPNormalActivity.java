/*
 * The page-state callbacks of IBaseStatusView are mapped onto BaseAct's loading dialog and MyToast
 * messages. Subclasses supply the presenter and must implement V themselves.
 */
package com.torvero.zcx.base;

import android.text.TextUtils;

import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.common.BaseAct;

/**
 * 带 Presenter 的普通页面：beforeInitView 中创建 Presenter 并把自身作为 View 绑定，onDestroy 解绑。
 * 页面状态：loading 显示加载框，其余状态关闭加载框；noNet / error 另外提示。
 */
public abstract class BaseMVPNormalActivity<V, P extends BasePresenter<V>> extends BaseAct implements IBaseStatusView {
    protected P mPresenter;

    protected abstract P initPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void beforeInitView() {
        super.beforeInitView();
        // This runs after super.beforeInitView, and the presenter is created before attachView.
        // The cast of this to V is unchecked, so a subclass that does not implement V fails only
        // when the presenter uses its view.
        mPresenter = initPresenter();
        mPresenter.attachView((V) this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detacheView();
        }
    }

    @Override
    public void noNet() {
        hideLoading();
        MyToast.showNormal("网络连接失败，请检查网络");
    }

    @Override
    public void empty() {
        hideLoading();
    }

    @Override
    public void loading() {
        showCustomLoading();
    }

    @Override
    public void error(String msg) {
        hideLoading();
        // An empty or null message closes the loader without showing a toast.
        if (!TextUtils.isEmpty(msg)) {
            MyToast.showNormal(msg);
        }
    }

    @Override
    public void content() {
        hideLoading();
    }

    /** 需要登录检测的页面覆盖 */
    @Override
    public void checkLogin() {
    }
}
