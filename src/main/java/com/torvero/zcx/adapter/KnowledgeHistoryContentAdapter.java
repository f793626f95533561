/*
 * Every row shows the same fixed layout, and the string item is never read: convert only wires the
 * rllayout_to_details area so that tapping any row opens LearningMutiClassActivity with the
 * adapter's context.
 */
package com.torvero.zcx.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.ui.act.learn.LearningMutiClassActivity;

public class KnowledgeHistoryContentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public KnowledgeHistoryContentAdapter() {
        super(R.layout.item_know_his_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.getView(R.id.rllayout_to_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LearningMutiClassActivity.start(mContext);
            }
        });
    }
}
