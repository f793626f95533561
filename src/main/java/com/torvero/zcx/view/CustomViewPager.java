package com.torvero.zcx.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager that takes the height of the current page, for pages that registered their root view
 * with setObjectForPosition (pager inside a scrolling detail screen).
 */
public class CustomViewPager extends ViewPager {
    private final Map<Integer, View> childrenViews = new HashMap<>();
    private int current;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = childrenViews.get(current);
        if (child != null) {
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = child.getMeasuredHeight();
            if (height > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Fits the pager to the page at current.
     */
    public void resetHeight(int current) {
        this.current = current;
        requestLayout();
    }

    public void setObjectForPosition(View view, int position) {
        childrenViews.put(position, view);
    }
}
