package com.torvero.zcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;

import java.util.List;

/**
 * 招聘搜索历史: the keyword (item click searches it) and a delete button (child click).
 */
public class RecruitmentSearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RecruitmentSearchHistoryAdapter(List<String> data) {
        super(R.layout.item_search_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_search_text, item)
                .addOnClickListener(R.id.iv_delete);
    }
}
