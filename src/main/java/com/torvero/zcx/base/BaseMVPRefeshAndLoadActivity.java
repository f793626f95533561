/*
 * Base activity that pairs a presenter with a pull-to-refresh, load-more list and pages through
 * the inherited page counter and requestData. The presenter is attached in beforeInitView and
 * detached in onDestroy. InitRefLoadView builds the refresh/load delegate over the content view
 * and gives the adapter an empty view. The first onResume fetches data. Results come back through
 * loadMoreData or loadModeAndRefresh, whose status calls switch the empty view.
 */
package com.torvero.zcx.base;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.R;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.view.CustomLoadMoreView;
import com.torvero.zcx.view.MySwipeRefreshLayout;
import com.torvero.zcx.view.progress.UIProgressView;

import java.util.List;

public abstract class BaseMVPRefeshAndLoadActivity<V, T extends BasePresenter<V>> extends BaseAct implements IUpdateDataView, IBaseStatusView {
    protected T mPresenter;


    private UpdateDataDelegate mDelegate;


    /**
     * Progress dialog built on the first showLoading and reused afterwards.
     */
    UIProgressView loading;
    private int style = 1;

    protected MySwipeRefreshLayout mRefreshLayout;
    /**
     * Limits onResume to a single automatic load, on the first resume.
     */
    private boolean isFirstLoadData = false;
    private View nullView;

    @Override
    protected void InitRefLoadView() {
        // getAdapter() is called here twice, so it must return the same adapter each time for the
        // empty view to land on the list.
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        mDelegate = new UpdateDataDelegate(rootView);
        mDelegate.initPTR(this);
        mDelegate.initLoad(this, getAdapter(), getLayoutManager(), getLoadMoreViewr());
        mRefreshLayout = mDelegate.getSwipeRefreshLayout();
        nullView = View.inflate(this, R.layout.null_view, null);
        getAdapter().setEmptyView(nullView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.detacheView();
    }

    protected abstract T initPresenter();

    @Override
    protected void beforeInitView() {
        // attachView gets the activity cast to V unchecked, so a subclass has to implement V.
        mPresenter = initPresenter();
        // the activity itself acts as the presenter's view
        mPresenter.attachView((V) this);
    }

    @Override
    public LoadMoreView getLoadMoreViewr() {

        return new CustomLoadMoreView();
    }

    @Override
    public void noNet() {
        // noNet, loading and content all switch the empty view off. Only empty switches it on, so
        // it shows only when a load ends with no rows.
        getAdapter().isUseEmpty(false);
    }

    @Override
    public void empty() {
        getAdapter().isUseEmpty(true);
    }

    @Override
    public void loading() {
        getAdapter().isUseEmpty(false);
    }

    @Override
    public void error(String msg) {

        if (!TextUtils.isEmpty(msg)) {
            MyToast.showNormal(msg);
        }
    }

    @Override
    public void content() {
        getAdapter().isUseEmpty(false);
    }


    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }


    @Override
    public void onRefresh() {
        page = 1;
        requestData();

    }


    @Override
    public void onLoadMoreRequested() {
        // page rises before the request, so requestData reads the next number, e.g. 1 becomes 2
        // for the second batch.
        page++;
        requestData();

    }

    protected  <T> void loadMoreData(BaseQuickAdapter adapter, List<T> data) {
        // Page 1 replaces the list and stops the refresh spinner, while later pages append. A
        // batch under 10 rows, e.g. 7, marks the end so no further load is requested.
        if (page == 1) {
            adapter.setNewData(data);
            mRefreshLayout.setRefreshing(false);
        } else {
            adapter.addData(data);

        }
        adapter.loadMoreComplete();

        if (data.size() < 10) {
            adapter.loadMoreEnd();
        }
    }
    @Override
    public void checkLogin() {
    }


    @Override
    public void showLoading() {
        if (loading==null){
            loading = new UIProgressView(this, style);
            loading.setMessage("加载中...");
            loading.setLoadingColor(Color.BLACK);
            loading.setTextColor(Color.BLACK);
            loading.setBgColor(Color.WHITE);
            loading.setCancelable(true);
            loading.setCanceledOnTouchOutside(false);
            loading.setBgRadius(8);
            loading.show();
        }else {
            loading.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loading!=null){
            loading.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any spinner still showing from before the pause is stopped here too.
        if (!isFirstLoadData) {
            isFirstLoadData = true;
            requestData();
        }
        if (mRefreshLayout.isRefreshing())
            mRefreshLayout.setRefreshing(false);
    }

    /**
     * Unlike loadMoreData, this also checks the total row count, not only the batch. A first page of 4 rows
     * ends paging, and an empty list shows the empty view.
     */
    public <T> void loadModeAndRefresh(BaseQuickAdapter<T,BaseViewHolder> mAdapter, List<T> entity) {
        content();
        if (page == 1) {
            mAdapter.setNewData(entity);
            mRefreshLayout.setRefreshing(false);
        } else {
            mAdapter.addData(entity);
            mAdapter.loadMoreComplete();
        }
        // If page 3 adds 10 rows to make 20, both counts reach 10 and paging continues; a batch of
        // 9 ends it.
        if (mAdapter.getData().size() < 10 || entity.size() < 10) {
            mAdapter.loadMoreEnd();
        }
        if (mAdapter.getData().isEmpty()) {
            empty();
        }
    }
}
