// Stand-in for BRVAH 2.x (com.chad.library.adapter.base.loadmore.SimpleLoadMoreView): the default load-more footer, built in Java.
package com.chad.library.adapter.base.loadmore;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class SimpleLoadMoreView extends LoadMoreView {
    private final int loadingId = View.generateViewId();
    private final int failId = View.generateViewId();
    private final int endId = View.generateViewId();

    @Override
    public View createView(ViewGroup parent) {
        FrameLayout root = new FrameLayout(parent.getContext());
        int h = (int) (40 * parent.getResources().getDisplayMetrics().density);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
        root.addView(text(root, loadingId, "正在加载中..."));
        root.addView(text(root, failId, "加载失败，请点我重试"));
        root.addView(text(root, endId, "没有更多数据"));
        return root;
    }

    private static TextView text(ViewGroup root, int id, String s) {
        TextView tv = new TextView(root.getContext());
        tv.setId(id);
        tv.setText(s);
        tv.setTextColor(Color.GRAY);
        tv.setGravity(Gravity.CENTER);
        tv.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tv.setVisibility(View.GONE);
        return tv;
    }

    @Override
    public int getLayoutId() {
        // The fixed 0 means there is no layout resource, because this footer is built in
        // createView. The library's SimpleLoadMoreView instead returns its own footer layout here,
        // which gets inflated.
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return loadingId;
    }

    @Override
    protected int getLoadFailViewId() {
        return failId;
    }

    @Override
    protected int getLoadEndViewId() {
        return endId;
    }
}
