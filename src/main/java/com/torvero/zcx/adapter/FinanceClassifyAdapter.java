/*
 * Renders a two-level expandable list of finance classifications. Level-0 rows are group headers
 * that expand or collapse their children in place. Level-1 rows are leaves that open the finance
 * list for that entry. The constructor registers a layout for each view type, and convert
 * dispatches on the holder's view type, casting the item to the matching class.
 */
package com.torvero.zcx.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.Level0Item;
import com.torvero.zcx.bean.Level1Item;
import com.torvero.zcx.ui.act.home.finance.FinanceListActivity;

import java.util.List;

/**
 * 金融分类
 */

public class FinanceClassifyAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Each row's view type comes from the item's getItemType. The casts in convert assume 0 means
     * Level0Item and 1 means Level1Item.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    public FinanceClassifyAdapter(List<MultiItemEntity> data) {
        super(data);

        addItemType(TYPE_LEVEL_0, R.layout.item_finance_classify_0);
        addItemType(TYPE_LEVEL_1, R.layout.item_finance_classify_1);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {

        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:

                Level0Item lv0 = (Level0Item) item;

                holder.setText(R.id.tv_title, lv0.getName());
                // The arrow points down when expanded and right when collapsed, reflecting the
                // state at bind time.
                if (lv0.isExpanded()) {
                    holder.setImageResource(R.id.iv_icon, R.mipmap.m5_ic_down);
                } else {
                    holder.setImageResource(R.id.iv_icon,
                            R.mipmap.m5_ic_right);
                }

                holder.itemView.setOnClickListener(v -> {

                    // A missing or empty child list only shows a toast; the expand or collapse
                    // below still runs.
                    if (item == null || ((Level0Item) item).get_child() == null || ((Level0Item) item).get_child().isEmpty()) {
                        MyToast.show("暂无数据");
                    }

                    // The position is read at tap time because expanding or collapsing rows above
                    // shifts positions after binding.
                    int pos = holder.getAdapterPosition();
                    if (lv0.isExpanded()) {
                        collapse(pos);
                    } else {
                        expand(pos);
                    }
                });
                break;
            case TYPE_LEVEL_1:
                Level1Item lv1 = (Level1Item) item;
                holder.setText(R.id.tv_title, lv1.getName());
                holder.itemView.setOnClickListener(v -> FinanceListActivity.start(mContext, lv1));
                break;
            default:
        }
    }
}
