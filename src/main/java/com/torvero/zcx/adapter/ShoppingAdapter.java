/*
 * Shows the shop's goods grouped by category. Each row has the category name and a nested
 * two-column grid of that category's goods_data, bound by ShoppingContentAdapter.
 */
package com.torvero.zcx.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.ShoppingBean;

/**
 * 商城: one row per category with its name and a two-column grid of its goods.
 */
public class ShoppingAdapter extends BaseQuickAdapter<ShoppingBean.GoodsBean, BaseViewHolder> {
    public ShoppingAdapter() {
        super(R.layout.item_shopping);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingBean.GoodsBean item) {
        helper.setText(R.id.tv_title, item.classify_name);
        RecyclerView rv = helper.getView(R.id.rv_goods);
        // A new layout manager and a new adapter are made on every bind, so a recycled row shows
        // only the new category. Nested scrolling is off so the outer list does the scrolling.
        rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(new ShoppingContentAdapter(item.goods_data));
    }
}
