/*
 * Shows one banner page's image from a Banner_List_Bean. The holder finds or creates an ImageView
 * once for each page view, and updateUI loads data.getImg() into it through GlideUtil.
 */
package com.torvero.zcx.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.torvero.zcx.bean.Banner_List_Bean;
import com.torvero.zcx.tools.GlideUtil;

/**
 * Banner page showing a Banner_List_Bean's image.
 */
public class LocalImageHolderView extends Holder<Banner_List_Bean> {
    /**
     * The field has no initializer. If initView assigns it while super(itemView) is running, that
     * value is kept, because no initializer runs afterwards to reset it to null.
     */
    private ImageView imageView;

    public LocalImageHolderView(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        imageView = pageImage(itemView);
    }

    @Override
    public void updateUI(Banner_List_Bean data) {
        // imageView is null when the page view is neither an ImageView nor a ViewGroup; in that
        // case no image is loaded.
        if (imageView != null && data != null) {
            GlideUtil.loadNormalImage(data.getImg(), imageView);
        }
    }

    /**
     * The page's image: the item view itself or the first ImageView inside it, else a new one
     * filling the page.
     */
    static ImageView pageImage(View itemView) {
        // The search is depth-first in child order, so the first ImageView found wins. A new
        // ImageView is added only when a ViewGroup holds none.
        ImageView iv = findImageView(itemView);
        if (iv == null && itemView instanceof ViewGroup) {
            iv = new ImageView(itemView.getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ((ViewGroup) itemView).addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return iv;
    }

    private static ImageView findImageView(View view) {
        if (view instanceof ImageView) {
            ImageView iv = (ImageView) view;
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return iv;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView iv = findImageView(group.getChildAt(i));
                if (iv != null) {
                    return iv;
                }
            }
        }
        return null;
    }
}
