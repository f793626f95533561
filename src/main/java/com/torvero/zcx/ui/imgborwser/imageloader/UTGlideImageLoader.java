/*
 * Concrete loader whose display method only runs the path through the base normalizer and whose
 * cache lookup returns null for every URL.
 */
package com.torvero.zcx.ui.imgborwser.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.torvero.zcx.ui.imgborwser.interfaces.ILoadingCallBack;

public class UTGlideImageLoader extends UTImageLoader {
    @Override
    public void disPlayImage(Context context, ImageView imageView, String path, ILoadingCallBack callBack) {
        getPath(path);


    }

    @Override
    public Bitmap getCacheImage(String url) {
        return null;
    }
}
