/*
 * Sizes image views in proportion to the screen width against a 375-wide design and writes the
 * resulting pixel sizes into the view's layout params.
 */
package com.torvero.zcx.tools;

import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 按设计稿（宽 375dp）等比设置图片控件的宽高，使不同屏宽下比例一致
 */
public class EqualsImageView {

    /** 设计稿宽度（dp） */
    private static final float DESIGN_WIDTH = 375f;

    /**
     * 设计稿上 width x height（dp）的图，按当前屏宽等比换算成像素
     */
    public static void setImageView(ImageView imageView, int width, int height) {
        if (imageView == null) return;
        int screenWidth = imageView.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        if (lp == null) {
            // A view that has no params yet gets fresh ones, so the computed size still applies.
            lp = new ViewGroup.LayoutParams(0, 0);
        }
        // On a 1080 px wide screen, 105 becomes round(302.4) = 302, and 128x72 becomes
        // round(368.64) x round(207.36) = 369x207.
        lp.width = Math.round(screenWidth * width / DESIGN_WIDTH);
        lp.height = Math.round(screenWidth * height / DESIGN_WIDTH);
        imageView.setLayoutParams(lp);
    }

    /** 一行三张的正方形小图（评论、提问图片） */
    public static void setImageViewEquals(ImageView imageView) {
        setImageView(imageView, 105, 105);
    }

    /** 列表左侧 16:9 封面 */
    public static void setImageViewEquals2(ImageView imageView) {
        setImageView(imageView, 128, 72);
    }
}
