package com.torvero.zcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.SearchEntity;

/**
 * 搜索历史: the keyword (tap to search again) and a delete button, both reported as child clicks.
 */
public class SearchHistoryAdapter extends BaseQuickAdapter<SearchEntity, BaseViewHolder> {
    public SearchHistoryAdapter() {
        super(R.layout.item_search_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchEntity item) {
        helper.setText(R.id.tv_search_text, item.search_key_word)
                .addOnClickListener(R.id.tv_search_text, R.id.iv_delete);
    }
}
