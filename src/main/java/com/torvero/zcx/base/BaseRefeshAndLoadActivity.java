/*
 * Base activity for a pull-to-refresh, load-more list that pages through the inherited page
 * counter and requestData. InitRefLoadView builds the refresh/load delegate over the content view
 * and gives the subclass's adapter an empty view. The first onResume fetches data, refresh resets
 * page to 1, and load-more increments it. Results come back through loadMoreData or
 * loadModeAndRefresh, which toggle the empty view.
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

public abstract class BaseRefeshAndLoadActivity extends BaseAct implements IUpdateDataView, IBaseStatusView {

    private UpdateDataDelegate mDelegate;


    /**
     * Built on the first showLoading and reused, so later calls only show it again.
     */
    UIProgressView loading;
    private int style = 1;

    protected MySwipeRefreshLayout mRefreshLayout;
    /**
     * Set on the first onResume so the automatic fetch happens once; later resumes leave the list
     * as it is.
     */
    private boolean isFirstLoadData = false;
    private View nullView;

    @Override
    protected void InitRefLoadView() {
        // getAdapter() is called twice here, so it must return one adapter for the empty view to
        // attach to the list in use.
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        mDelegate = new UpdateDataDelegate(rootView);
        mDelegate.initPTR(this);
        mDelegate.initLoad(this, getAdapter(), getLayoutManager(), getLoadMoreViewr());
        mRefreshLayout = mDelegate.getSwipeRefreshLayout();
        nullView = View.inflate(this, R.layout.null_view, null);
        getAdapter().setEmptyView(nullView);
    }

    @Override
    public LoadMoreView getLoadMoreViewr() {

        return new CustomLoadMoreView();
    }

    @Override
    public void noNet() {
        // Every status except empty turns the empty view off, so it appears only after a load that
        // leaves no rows.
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
        // The counter rises before requestData, so the request sees the next page, e.g. 2 after
        // the first batch.
        page++;
        requestData();

    }

    protected  <T> void loadMoreData(BaseQuickAdapter adapter, List<T> data) {
        // Page 1 replaces the data and stops the spinner, while later pages append. A batch of 7,
        // being under 10, ends paging.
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
        // Any refresh spinner left running from before the pause is stopped.
        if (!isFirstLoadData) {
            isFirstLoadData = true;
            requestData();
        }
        if (mRefreshLayout.isRefreshing())
            mRefreshLayout.setRefreshing(false);
    }

    /**
     * Counts the rows in this batch. A first page of 4 ends paging, and zero rows turns on
     * the empty view.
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
        // A full batch of 10 keeps paging open, so a later request returning 0 rows is what closes
        // it.
        if (entity == null || entity.size() < 10) {
            mAdapter.loadMoreEnd();
        }
        if (mAdapter.getData().isEmpty()) {
            empty();
        }
    }
}
