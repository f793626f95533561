/*
 * Lists directory entries, one row per KnowledgeColums_TableBean, and shows only each entry's
 * title.
 */
package com.torvero.zcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.KnowledgeColums_TableBean;

/**
 * 查看目录 适配器
 */

public class CheckTheDirectoryAdapter extends BaseQuickAdapter<KnowledgeColums_TableBean, BaseViewHolder> {
    public CheckTheDirectoryAdapter() {
        super(R.layout.item_check_directory);
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowledgeColums_TableBean item) {
        // No other field of the bean is bound, so this row shows nothing else.
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
