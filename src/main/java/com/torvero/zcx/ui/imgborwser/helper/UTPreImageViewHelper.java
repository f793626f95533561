package com.torvero.zcx.ui.imgborwser.helper;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.torvero.zcx.ui.imgborwser.UTPreImageViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the pictures of a list and opens them full screen at a given one.
 */
public class UTPreImageViewHelper {
    /** 指示器：圆点 */
    public static final int INDICATOR_DOT = 1;
    /** 指示器：数字 "1/9" */
    public static final int INDICATOR_NUMBER = 2;

    private final Activity activity;
    private final List<ImageView> imageViews = new ArrayList<>();
    private final ArrayList<String> urls = new ArrayList<>();
    private int indicatorStyle = INDICATOR_DOT;
    private int[] saveTextMargin = {0, 0, 0, 0};

    public UTPreImageViewHelper(Activity activity) {
        this.activity = activity;
    }

    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
    }

    /**
     * Margins (px) of the "保存" text on the preview; a margin past the screen hides it.
     */
    public void setSaveTextMargin(int left, int top, int right, int bottom) {
        saveTextMargin = new int[]{left, top, right, bottom};
    }

    public void addImageView(ImageView imageView, String url) {
        imageViews.add(imageView);
        urls.add(url == null ? "" : url);
    }

    public void startPreActivity(int position) {
        if (activity == null || urls.isEmpty()) {
            return;
        }
        Intent intent = new Intent(activity, UTPreImageViewActivity.class);
        intent.putStringArrayListExtra(UTPreImageViewActivity.EXTRA_URLS, urls);
        intent.putExtra(UTPreImageViewActivity.EXTRA_POSITION, Math.max(0, Math.min(position, urls.size() - 1)));
        intent.putExtra(UTPreImageViewActivity.EXTRA_INDICATOR, indicatorStyle);
        intent.putExtra(UTPreImageViewActivity.EXTRA_SAVE_MARGIN, saveTextMargin);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
