package com.torvero.zcx.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.ShoppingBean;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.ui.act.market.GoodsDetailsActivity;

/**
 * 商品搜索结果 (one goods per row); a tap opens the goods details.
 */
public class SearchResultAdapter extends BaseQuickAdapter<ShoppingBean.GoodsBean.GoodsDataBean, BaseViewHolder> {
    public SearchResultAdapter() {
        super(R.layout.item_search_result);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingBean.GoodsBean.GoodsDataBean item) {
        bindGoods(this, helper, item);
    }

    /**
     * Shared by the goods rows and cells: cover, name, price, sales, and (when the host sets no item
     * click) a tap to the details.
     */
    static void bindGoods(BaseQuickAdapter adapter, BaseViewHolder helper, ShoppingBean.GoodsBean.GoodsDataBean item) {
        GlideUtil.loadRectImage(item.cover_img, (ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_price, "¥" + item.price)
                .setText(R.id.tv_sales, "销量" + item.sales_num);
        if (adapter.getOnItemClickListener() == null) {
            helper.itemView.setOnClickListener(v -> GoodsDetailsActivity.start(v.getContext(), item.id));
        }
    }
}
