/*
 * Abstract base for image loaders: subclasses show an image in an ImageView while reporting to a
 * loading callback and look up cached bitmaps, and they share one path normalizer.
 */
package com.torvero.zcx.ui.imgborwser.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.torvero.zcx.ui.imgborwser.interfaces.ILoadingCallBack;

public abstract class UTImageLoader {
    public abstract void disPlayImage(Context context, ImageView imageView, String url, ILoadingCallBack callBack);
    public abstract Bitmap getCacheImage(String url);
    protected String getPath(String url){
        if(url == null)url = "";
        if (url.startsWith("http") || url.startsWith("file")) {
            return url;
        }else{
            return "file://"+url;
        }
    }
}
