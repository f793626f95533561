package com.torvero.zcx.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.torvero.zcx.R;

/**
 * Load-more footer of the app's lists (loading / failed, tap to retry / no more).
 */
public class CustomLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
