/*
 * Wraps Glide loads into an ImageView in a few fixed styles: circle crop, plain, center-crop
 * rectangle and rounded rectangle. Each style uses either a resource placeholder or a light grey
 * colour block. Every public loader passes the view through canLoad, directly or through the
 * method it delegates to, so nothing is requested for a finishing or destroyed Activity.
 * Glide.with(iv) ties each request to the lifecycle of the view's host.
 */
package com.torvero.zcx.tools;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.torvero.zcx.R;

import java.io.File;

/**
 * Glide 4.9 图片加载：圆形、方形（centerCrop）、圆角、原样
 */
public class GlideUtil {

    /** 方图的占位色 */
    private static final int PLACEHOLDER_COLOR = 0xFFF2F2F2;

    /** 圆形头像，默认头像占位 */
    public static void loadCircleImage(String url, ImageView iv) {
        if (iv == null) return;
        // iv.getContext() is read on this line, so the null check must come first even though the
        // overload checks again.
        loadCircleImage(iv.getContext(), url, R.mipmap.circle_defult, iv);
    }

    /** 圆形，占位为应用图标（“我的”页头像） */
    public static void loadCircleImage1(String url, ImageView iv) {
        if (iv == null) return;
        loadCircleImage(iv.getContext(), url, R.mipmap.ic_launcher_round, iv);
    }

    /** 圆形，无占位（会话列表头像，列表复用时不闪默认图） */
    public static void loadCircleImage3(String url, ImageView iv) {
        if (!canLoad(iv)) return;
        Glide.with(iv).load(url).apply(RequestOptions.circleCropTransform()).into(iv);
    }

    public static void loadCircleImage(Context context, String url, int placeholder, ImageView iv) {
        if (!canLoad(iv)) return;
        // The same resource is shown while loading and again if the load fails.
        Glide.with(iv).load(url)
                .apply(new RequestOptions().circleCrop().placeholder(placeholder).error(placeholder))
                .into(iv);
    }

    public static void loadCircleImage(Context context, int res, int placeholder, ImageView iv) {
        if (!canLoad(iv)) return;
        Glide.with(iv).load(res)
                .apply(new RequestOptions().circleCrop().placeholder(placeholder).error(placeholder))
                .into(iv);
    }

    /** 原样加载，不裁剪 */
    public static void loadNormalImage(String url, ImageView iv) {
        if (!canLoad(iv)) return;
        Glide.with(iv).load(url).apply(rectOptions()).into(iv);
    }

    public static void loadImage(Context context, String url, ImageView iv) {
        loadNormalImage(url, iv);
    }

    /** 本地资源图 */
    public static void loadImage2(Context context, int res, ImageView iv) {
        if (!canLoad(iv)) return;
        Glide.with(iv).load(res).into(iv);
    }

    /** 居中裁剪填满 */
    public static void loadRectImage(String url, ImageView iv) {
        if (!canLoad(iv)) return;
        Glide.with(iv).load(url).apply(rectOptions().centerCrop()).into(iv);
    }

    /** 居中裁剪 + 4dp 圆角（课程、电子书封面） */
    public static void loadRectImage1(String url, ImageView iv) {
        loadRoundRectImage(url, 4, iv);
    }

    /** 本地文件（刚选的图片路径），居中裁剪 */
    public static void loadLocalRectImage(String path, ImageView iv) {
        if (!canLoad(iv)) return;
        // An empty path yields a null model, which Glide treats as a failed load, so the grey
        // error colour is shown.
        Object model = AppUtil.isEmpty(path) ? null : new File(path);
        Glide.with(iv).load(model).apply(rectOptions().centerCrop()).into(iv);
    }

    /** 居中裁剪 + radiusDp 圆角 */
    public static void loadRoundRectImage(String url, int radiusDp, ImageView iv) {
        if (!canLoad(iv)) return;
        // Glide's RoundedCorners rejects a radius of 0, so the pixel value is floored at 1. A
        // radiusDp of 0 therefore still loads, with a 1 px corner.
        int radius = Math.max(1, AppUtil.dip2px(iv.getContext(), radiusDp));
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped bitmap that
        // is actually displayed.
        Glide.with(iv).load(url)
                .apply(rectOptions().transforms(new CenterCrop(), new RoundedCorners(radius)))
                .into(iv);
    }

    /** 圆角图，url 为空或加载失败显示 placeholder */
    public static void loadRoundImage(Context context, String url, int radiusDp, int placeholder, ImageView iv) {
        if (!canLoad(iv)) return;
        int radius = Math.max(1, AppUtil.dip2px(iv.getContext(), radiusDp));
        // fallback is what Glide shows for a null url. With placeholder and error set to the same
        // resource, one image covers loading, null and failure.
        Glide.with(iv).load(url)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(radius))
                        .placeholder(placeholder).error(placeholder).fallback(placeholder))
                .into(iv);
    }

    /**
     * A new RequestOptions is built on each call, so callers that chain centerCrop or transforms
     * never change options shared with other loads.
     */
    private static RequestOptions rectOptions() {
        return new RequestOptions().placeholder(new ColorDrawable(PLACEHOLDER_COLOR))
                .error(new ColorDrawable(PLACEHOLDER_COLOR));
    }

    /** 页面已销毁时 Glide 会抛异常，这里直接跳过 */
    private static boolean canLoad(ImageView iv) {
        if (iv == null) return false;
        Context context = iv.getContext();
        // Unwraps wrapper contexts down to an Activity. The loop stops at the first Activity or at
        // a context that is not a ContextWrapper.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // A context with no Activity behind it, such as the application context, is allowed to
        // load.
        return true;
    }
}
