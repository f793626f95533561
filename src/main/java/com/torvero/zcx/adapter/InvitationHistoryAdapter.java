/*
 * Binds one invitation earning record to the item_earn_history layout: the amount with a "+¥"
 * prefix, the remark, and created_at formatted by TimeUtils.timeStampYYY.
 */
package com.torvero.zcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmenia.library_base.utils.TimeUtils;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.InviteEarnMoneyHistoryBean;

public class InvitationHistoryAdapter extends BaseQuickAdapter<InviteEarnMoneyHistoryBean.DataBean, BaseViewHolder> {
    public InvitationHistoryAdapter() {
        super(R.layout.item_earn_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteEarnMoneyHistoryBean.DataBean item) {
        // The money field is appended as it is, with no number formatting, unlike the total in the
        // parent adapter.
        helper.setText(R.id.tv_money, "+¥" + item.money)
                .setText(R.id.tv_title, item.remark)
                .setText(R.id.tv_time, TimeUtils.timeStampYYY(item.created_at));
    }
}
