/*
 * Binds the table of contents of a knowledge column to rows of the nowledgecolums_table_rvitem
 * layout. Each row shows a 1-based index, the title, and one of two price-state views picked by
 * the item's type.
 */
package com.torvero.zcx.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.KnowledgeColums_TableBean;

import java.util.List;

public class KnowledgeColums_TableAdapter extends BaseQuickAdapter<KnowledgeColums_TableBean, BaseViewHolder> {
    public KnowledgeColums_TableAdapter(@Nullable List<KnowledgeColums_TableBean> data) {
        super(R.layout.nowledgecolums_table_rvitem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowledgeColums_TableBean item) {

        // The index comes from the adapter position plus one, so the first row shows "1".
        helper.setText(R.id.tv_num, "" + (helper.getAdapterPosition() + 1));
        helper.setText(R.id.tv_content, item.getTitle());
        TextView tv_noMoney = (TextView) helper.getView(R.id.tv_noMoney);
        TextView tv_needMoney = (TextView) helper.getView(R.id.tv_needMoney);
        // Type 1 shows only tv_noMoney, and every other type shows only tv_needMoney, so exactly
        // one of the two views is visible.
        if (item.getType() == 1) {
            tv_noMoney.setVisibility(View.VISIBLE);
            tv_needMoney.setVisibility(View.GONE);
        } else {
            tv_noMoney.setVisibility(View.GONE);
            tv_needMoney.setVisibility(View.VISIBLE);
        }
    }
}
