/*
 * Binds a group of invitation earnings to the item_earn_money_parent layout. Each group row shows
 * its time and a formatted total, then fills a nested RecyclerView with an
 * InvitationHistoryAdapter that shows the group's own records.
 */
package com.torvero.zcx.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmenia.library_base.utils.TimeUtils;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.InviteEarnMoneyHistoryBean;
import com.torvero.zcx.tools.NumberUtils;

public class InvitationHistoryParentAdapter extends BaseQuickAdapter<InviteEarnMoneyHistoryBean, BaseViewHolder> {
    public InvitationHistoryParentAdapter() {
        super(R.layout.item_earn_money_parent);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteEarnMoneyHistoryBean item) {
        // The group time is first passed through TimeUtils.getTimeMin and then formatted by
        // timeStampTTMM. The total goes through NumberUtils.doubleString before the "¥" prefix is
        // added.
        helper.setText(R.id.tv_time, TimeUtils.timeStampTTMM(TimeUtils.getTimeMin(item.time)))
                .setText(R.id.tv_total_money, "¥"+ NumberUtils.doubleString(item.money));
        RecyclerView recyclerView = helper.getView(R.id.rv_content);
        // A new layout manager and child adapter are created on every bind, so a recycled row
        // never keeps the records of the group it showed before.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        InvitationHistoryAdapter adapter = new InvitationHistoryAdapter();
        recyclerView.setAdapter(adapter);
        // setNewData replaces the child adapter's list with this group's data list.
        adapter.setNewData(item.data);
    }
}
