/*
 * Binds money records into rows of R.layout.item_score_record and shows a date header only at the
 * first row of each date group. Each row compares its timeStampTTMM string with the previous row's
 * string, so records must arrive ordered by create_time for the groups to stay together. The sign
 * and colour of the amount follow type.
 */
package com.torvero.zcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmenia.library_base.utils.TimeUtils;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.MoneyRecordBean;

/**
 * 账户记录适配器
 */

public class AccountRecordAdapter extends BaseQuickAdapter<MoneyRecordBean, BaseViewHolder> {
    public AccountRecordAdapter() {
        super(R.layout.item_score_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyRecordBean item) {

        // The first row has no earlier row to compare with, so it always shows its header (setGone
        // with true makes the view visible).
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.tv_tag, true);
            helper.setText(R.id.tv_tag, TimeUtils.timeStampTTMM(item.create_time * 1000L));
        } else {
            // create_time is multiplied by 1000 before timeStampTTMM. If both rows format to the
            // same string, the header is hidden. Otherwise it is shown with this row's date.
            if (TimeUtils.timeStampTTMM(getItem(helper.getLayoutPosition() - 1).create_time * 1000L).equals(TimeUtils.timeStampTTMM(item.create_time * 1000L))) {
                helper.setGone(R.id.tv_tag, false);
            } else {
                helper.setGone(R.id.tv_tag, true);
                helper.setText(R.id.tv_tag, TimeUtils.timeStampTTMM(item.create_time * 1000L));
            }
        }

        helper.setText(R.id.tv_title, item.note);
        // type 1 is drawn red with "+¥" and any other type blue with "-¥". For example, type 1
        // with money 20 shows "+¥20".
        helper.setTextColor(R.id.tv_score, item.type == 1 ? mContext.getResources().getColor(R.color.tv_red) : mContext.getResources().getColor(R.color.blue));
        helper.setText(R.id.tv_score, (item.type == 1 ? "+¥" : "-¥") + item.money);
        helper.setText(R.id.tv_datetime, TimeUtils.timeStampYY(item.create_time));
    }
}
