/*
 * Contract for a pull-to-refresh, load-more list screen. It supplies the adapter, layout manager
 * and load-more footer, and receives refresh and load-more events.
 */
package com.torvero.zcx.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

public interface IUpdateDataView extends BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    BaseQuickAdapter getAdapter();

    RecyclerView.LayoutManager getLayoutManager();

    LoadMoreView getLoadMoreViewr();
}
