/*
 * Binds goods grid cells through SearchResultAdapter.bindGoods, so the cover, name, price, sales
 * count and default tap to the details match the search results.
 */
package com.torvero.zcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.ShoppingBean;

import java.util.List;

/**
 * Goods grid cell; a tap opens the goods details.
 */
public class ShoppingContentAdapter extends BaseQuickAdapter<ShoppingBean.GoodsBean.GoodsDataBean, BaseViewHolder> {
    public ShoppingContentAdapter() {
        super(R.layout.item_shopping_content);
    }

    public ShoppingContentAdapter(List<ShoppingBean.GoodsBean.GoodsDataBean> data) {
        super(R.layout.item_shopping_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingBean.GoodsBean.GoodsDataBean item) {
        // Passing this makes the default tap depend on this adapter's own item listener: when one
        // is set, no details click is added.
        SearchResultAdapter.bindGoods(this, helper, item);
    }
}
