/*
 * Base fragment for pull-to-refresh lists with paged loading. An UpdateDataDelegate wired to the
 * root view calls back onRefresh and onLoadMoreRequested, which set page and call getData.
 * Subclasses pass results to loadModeAndRefresh and failures to loadMoreFailed. Of the
 * IBaseStatusView callbacks, only empty() turns the adapter's empty view on.
 */
package com.torvero.zcx.common;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.torvero.zcx.R;
import com.torvero.zcx.base.IBaseStatusView;
import com.torvero.zcx.base.IUpdateDataView;
import com.torvero.zcx.base.UpdateDataDelegate;
import com.torvero.zcx.view.CustomLoadMoreView;
import com.torvero.zcx.view.MySwipeRefreshLayout;

import java.util.List;

public abstract class BaseRefreshAndLoadFragment<D extends ViewDataBinding> extends BaseFragment<D> implements IUpdateDataView, IBaseStatusView {
    protected UpdateDataDelegate mUpdateDataDelegate;
    public int page = 1;//页数
    protected MySwipeRefreshLayout mRefreshLayout;
    private View nullView;

    @Override
    protected void beforeInitView() {
        mUpdateDataDelegate = new UpdateDataDelegate(convertView);
        mUpdateDataDelegate.initPTR(this);
        mUpdateDataDelegate.initLoad(this, getAdapter(), getLayoutManager(), getLoadMoreViewr());
        mRefreshLayout = mUpdateDataDelegate.getSwipeRefreshLayout();
        nullView = View.inflate(getContext(), R.layout.null_view, null);
        getAdapter().setEmptyView(nullView);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        getData();
    }

    @Override
    public LoadMoreView getLoadMoreViewr() {
        return new CustomLoadMoreView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stops a refresh spinner that is still running when the fragment resumes.
        if(mRefreshLayout.isRefreshing()){
            mRefreshLayout.setRefreshing(false);
        }
    }

    public <T> void loadModeAndRefresh(BaseQuickAdapter<T, BaseViewHolder> mAdapter, List<T> entity){
        // content() hides the empty view first; it is turned back on below only if the adapter
        // ends up with no items.
        this.content();
        if (page == 1) {
            mAdapter.setNewData(entity);
            mRefreshLayout.setRefreshing(false);
        } else {
            mAdapter.addData(entity);
            mAdapter.loadMoreComplete();
        }

        // A page with fewer than 10 items is taken as the last. Example: page 2 returns 4 items,
        // which are appended and marked complete, and then load-more is ended.
        if(entity.size() < 10){
            mAdapter.loadMoreEnd();
        }

        // Checks the whole adapter, not just this page, so an empty later page after earlier data
        // does not show the empty view.
        if(mAdapter.getData().isEmpty()){
            this.empty();
        }
    }

    /**
     * The failure side of loadModeAndRefresh: a failed later page steps page back, so the retry
     * asks for it again, and lets the adapter offer that retry. A failed first page changes
     * nothing.
     */
    public void loadMoreFailed(BaseQuickAdapter<?, ?> mAdapter) {
        if (page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNet() {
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
        getAdapter().isUseEmpty(false);
    }

    @Override
    public void content() {
        getAdapter().isUseEmpty(false);
    }

    /**
     * 需要检测登陆的定制
     */
    @Override
    public void checkLogin() {

    }
}
