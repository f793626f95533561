/*
 * Supplies banner pages. createView builds a new rounded, center-cropped image view each time it
 * runs, and onBind loads the page's "img" URL into the view created most recently, so createView
 * must run first.
 */
package com.torvero.zcx.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.view.RoundAngleImageView;
import com.torvero.zcx.view.mzbanner.holder.MZViewHolder;

/**
 * Page of the recruitment banner; each page is a JSON string whose "img" is the picture.
 */
public class BannerViewHolder implements MZViewHolder<String> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new RoundAngleImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void onBind(Context context, int position, String data) {
        // A null page string passes a null URL on to GlideUtil instead of being parsed.
        JSONObject json = data == null ? null : JSON.parseObject(data);
        GlideUtil.loadNormalImage(json == null ? null : json.getString("img"), imageView);
    }
}
