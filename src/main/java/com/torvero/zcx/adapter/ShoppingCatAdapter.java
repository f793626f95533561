/*
 * Binds one goods category per cell into item_shopping_cat: the icon is loaded through
 * GlideUtil.loadNormalImage and the name is set below it. No click handling is added here.
 */
package com.torvero.zcx.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.ClassifyBean;
import com.torvero.zcx.tools.GlideUtil;

/**
 * Category cell: icon over name.
 */
public class ShoppingCatAdapter extends BaseQuickAdapter<ClassifyBean, BaseViewHolder> {
    public ShoppingCatAdapter() {
        super(R.layout.item_shopping_cat);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean item) {
        GlideUtil.loadNormalImage(item.icon, (ImageView) helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_name, item.name);
    }
}
