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

    /**
     * No item field is bound here, so rows show the layout exactly as inflated.
     */
    @Override
    protected void convert(BaseViewHolder helper, KnowledgeColums_TableBean item) {

    }
}
