/*
 * Shows points records, with a month header above the first record of each month. Type 1 shows a
 * red "+" amount; any other type shows a blue "-" amount.
 */
package com.torvero.zcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmenia.library_base.utils.TimeUtils;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.ScoreRecordBean;

/**
 * 积分记录: grouped by month like the account record; type 1 is points gained, others spent.
 */
public class ScoreRecordAdapter extends BaseQuickAdapter<ScoreRecordBean, BaseViewHolder> {
    public ScoreRecordAdapter() {
        super(R.layout.item_score_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreRecordBean item) {
        // Subtracting the header count turns the layout position into an index into the data list,
        // which getItem(position - 1) needs in order to reach the record above.
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        // create_time is multiplied by 1000L before the month key is formatted. The previous
        // record's key is built the same way, so two records in the same month compare equal.
        String month = TimeUtils.timeStampTTMM(item.create_time * 1000L);
        // 与上一条不同月份时显示月份标题
        boolean showTag = position <= 0
                || !TimeUtils.timeStampTTMM(getItem(position - 1).create_time * 1000L).equals(month);
        helper.setGone(R.id.tv_tag, showTag);
        helper.setText(R.id.tv_tag, month);
        helper.setText(R.id.tv_title, item.note);
        helper.setTextColor(R.id.tv_score, item.type == 1 ? mContext.getResources().getColor(R.color.tv_red) : mContext.getResources().getColor(R.color.blue));
        helper.setText(R.id.tv_score, (item.type == 1 ? "+" : "-") + item.integral);
        helper.setText(R.id.tv_datetime, TimeUtils.timeStampYY(item.create_time));
    }
}
