/*
 * Lays out every adapter item in one pass, left to right within the padded width. When the next
 * item would cross the right edge, it starts a new row below the tallest item of the current row.
 * Every item is attached and laid out, and none are recycled for being off screen. With
 * auto-measure the list takes the height the rows fill.
 */
package com.torvero.zcx.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Lays the items out left to right and wraps to a new row when one does not fit (tag lists).
 * The list takes the height of all its rows.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Each layout starts over: every attached view goes to scrap and is re-added in adapter
        // order.
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // w and h include the margins, so x and rowHeight advance by the whole space an item
            // takes.
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // Wraps when the item would pass the right edge, e.g. right 300, x 240, w 100. x >
            // left puts an item wider than the row alone on its own row rather than leaving an
            // empty row above it.
            if (x + w > right && x > left) {
                // 换行
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            // The child's box starts inside its left and top margins.
            layoutDecorated(child, x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + getDecoratedMeasuredWidth(child), y + lp.topMargin + getDecoratedMeasuredHeight(child));
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
