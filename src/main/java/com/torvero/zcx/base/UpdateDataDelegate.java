/*
 * Wires a page's pull-to-refresh and load-more from a view tree. The constructor resolves both
 * widgets once, initPTR hooks up the refresh listener, and initLoad sets up the list and its
 * load-more. Either lookup may come back null when the tree holds no matching widget.
 */
package com.torvero.zcx.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.torvero.zcx.R;
import com.torvero.zcx.view.MySwipeRefreshLayout;

/**
 * 下拉刷新 + 上拉加载的公共初始化。在 root 中找刷新控件（先按 id msrf_refresh，否则取第一个
 * MySwipeRefreshLayout）和列表（先按 id rv_content，否则取刷新控件里、再到 root 里的第一个 RecyclerView）。
 */
public class UpdateDataDelegate {
    private final MySwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;

    public UpdateDataDelegate(View root) {
        refreshLayout = find(root, R.id.msrf_refresh, MySwipeRefreshLayout.class);
        // Searching inside the refresh layout first prefers the list that layout wraps. The whole
        // root is searched only when none is found there.
        RecyclerView rv = refreshLayout == null ? null : find(refreshLayout, R.id.rv_content, RecyclerView.class);
        recyclerView = rv != null ? rv : find(root, R.id.rv_content, RecyclerView.class);
    }

    public void initPTR(SwipeRefreshLayout.OnRefreshListener listener) {
        // Without a refresh layout this does nothing.
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(listener);
        }
    }

    public void initLoad(BaseQuickAdapter.RequestLoadMoreListener listener, BaseQuickAdapter adapter,
                         RecyclerView.LayoutManager layoutManager, LoadMoreView loadMoreView) {
        // This needs a RecyclerView found by the constructor. The layout manager and adapter are
        // set before setOnLoadMoreListener, which is given this same RecyclerView.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setLoadMoreView(loadMoreView);
        adapter.setOnLoadMoreListener(listener, recyclerView);
    }

    public MySwipeRefreshLayout getSwipeRefreshLayout() {
        return refreshLayout;
    }

    private static <T extends View> T find(View root, int id, Class<T> type) {
        View v = root.findViewById(id);
        // A view found by id is used only if it has the requested type. Otherwise the first view
        // of that type under root, root itself included, is taken.
        return type.isInstance(v) ? type.cast(v) : firstOfType(root, type);
    }

    /**
     * Searches depth-first, checking each parent before its children, with children in order;
     * returns null if nothing matches.
     */
    private static <T extends View> T firstOfType(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = firstOfType(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
