/*
 * Fades ViewPager pages by their distance from the centre. The centred page is fully opaque, the
 * fade is linear down to mMinAlpha at one page away, and pages further out stay at mMinAlpha.
 */
package com.torvero.zcx.ui.act.projectplan;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * ViewPager滑动效果
 */
public class AlphaPageTransformer implements ViewPager.PageTransformer {

    /**
     * The alpha floor for any page one full page width or more from centre.
     */
    private float mMinAlpha = 0.5f;
    private static final float DEFAULT_MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(@NonNull View view, float position) {
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(mMinAlpha);
        } else if (position <= 1) { // [-1,1]
            if (position < 0) {
                // Left of centre: position -0.5 gives 0.5 + 0.5 × 0.5 = 0.75, and -1 gives 0.5.
                float factor = mMinAlpha + (1 - mMinAlpha) * (1 + position);
                view.setAlpha(factor);
            } else {
                // Right of centre: position 0 gives 1.0, 0.5 gives 0.75, and 1 gives 0.5.
                float factor = mMinAlpha + (1 - mMinAlpha) * (1 - position);
                view.setAlpha(factor);
            }

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(mMinAlpha);
        }
    }
}
