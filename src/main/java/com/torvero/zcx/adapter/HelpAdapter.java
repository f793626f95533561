/*
 * Binds help entries to a list row: a title, plus a logo that appears only when the adapter is
 * built with isNotSub set.
 */
package com.torvero.zcx.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.HelpBean;
import com.torvero.zcx.tools.GlideUtil;

import java.util.List;

public class HelpAdapter extends BaseQuickAdapter<HelpBean, BaseViewHolder> {
    private boolean isNotSub = false;

    public HelpAdapter(boolean isNotSub, @Nullable List<HelpBean> data) {
        super(R.layout.item_help, data);
        this.isNotSub = isNotSub;
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpBean item) {
        // Shows the logo when isNotSub is true and hides it (GONE) otherwise, so the image work
        // below runs only for visible logos.
        helper.setGone(R.id.img_logo, isNotSub);

        if (isNotSub) {
            // An empty or null icon falls back to the bundled default banner instead of a network
            // load.
            if (TextUtils.isEmpty(item.getIcon())) {
                helper.setImageResource(R.id.img_logo, R.mipmap.banner_default);
            } else {
                GlideUtil.loadImage(mContext, item.getIcon(), (ImageView) helper.getView(R.id.img_logo));
            }
        }
        // Concatenating with "" turns a null title into the text "null" rather than throwing.
        helper.setText(R.id.tv_title, item.getTitle() + "");
    }
}
