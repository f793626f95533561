/*
 * Uses the same evaluation_rv_item layout as the review list but binds nothing from its string
 * items, so rows show the layout as defined.
 */
package com.torvero.zcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;

public class EvaluationLearnAdapter extends BaseQuickAdapter<String,BaseViewHolder>{
    public EvaluationLearnAdapter() {
        super(R.layout.evaluation_rv_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        
    }
}
