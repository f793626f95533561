/*
 * Shares a link as a web card to one chosen platform through the Umeng share SDK, filling empty
 * fields with defaults.
 */
package com.torvero.zcx.tools;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.torvero.zcx.R;

/**
 * 友盟分享：以网页链接（标题、描述、缩略图）分享到指定平台
 */
public class ShareUtil {

    /**
     * @param context 必须是 Activity（友盟分享从 Activity 发起）
     * @param img     缩略图地址，为空时用应用图标
     */
    public static void share(Context context, String img, String title, String content, String url,
                             UMShareListener listener, SHARE_MEDIA media) {
        // A context that is not an Activity fails here with ClassCastException.
        Activity activity = (Activity) context;
        UMWeb web = new UMWeb(url);
        // An empty title falls back to the app name and an empty description to "", so the card
        // never carries null text.
        web.setTitle(AppUtil.isEmpty(title) ? activity.getString(R.string.app_name) : title);
        web.setDescription(AppUtil.isEmpty(content) ? "" : content);
        web.setThumb(AppUtil.isEmpty(img) ? new UMImage(activity, R.mipmap.ic_launcher) : new UMImage(activity, img));
        // The listener receives the platform's share result.
        new ShareAction(activity)
                .setPlatform(media)
                .withMedia(web)
                .setCallback(listener)
                .share();
    }
}
