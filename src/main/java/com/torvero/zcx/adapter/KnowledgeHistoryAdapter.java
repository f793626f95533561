/*
 * Binds study history entries to the item_knowledge_history layout as a timeline grouped by day.
 * Each row sets its month-day header and note, then a label that combines the time with the kind
 * of content. The header and icon are hidden when the row falls on the same day as the row above,
 * and the connecting line is hidden for rows on the same day as the last item. Tapping the row
 * opens the detail screen for the content: AllClass_DetailAct for courses,
 * Knowledge_ColumsDetailAct for columns, E_BookDetailAct for e-books.
 */
package com.torvero.zcx.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmenia.library_base.utils.TimeUtils;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.KnowLedgeHistoryBean;
import com.torvero.zcx.ui.act.home.E_BookDetailAct;
import com.torvero.zcx.ui.act.home.Knowledge_ColumsDetailAct;
import com.torvero.zcx.ui.act.home.fgt.AllClass_DetailAct;

public class KnowledgeHistoryAdapter extends BaseQuickAdapter<KnowLedgeHistoryBean, BaseViewHolder> {
    public KnowledgeHistoryAdapter() {
        super(R.layout.item_knowledge_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, final KnowLedgeHistoryBean item) {
        // tv_address holds the month-day text that serves as the group header, and tv_type gets
        // the time of day plus a kind label below.
        helper.setText(R.id.tv_address, TimeUtils.timeStampMD(item.create_time))
                .setText(R.id.tv_note,item.note)
                ;

        // Type 1 is a course whose course_type 1, 2 or 3 picks the live, recorded or offline
        // label. Type 2 is a column and type 3 is an e-book. Any other value leaves tv_type
        // unchanged.
        switch (item.type) {
            case 1:
                switch (item.course_type) {
                    case 1:
                        helper.setText(R.id.tv_type, TimeUtils.timeStampT(item.create_time)+"直播课");
                        break;
                    case 2:
                        helper.setText(R.id.tv_type, TimeUtils.timeStampT(item.create_time)+"录播课");
                        break;
                    case 3:
                        helper.setText(R.id.tv_type, TimeUtils.timeStampT(item.create_time)+"线下课");
                        break;
                }
                break;
            case 2:
                helper.setText(R.id.tv_type, TimeUtils.timeStampT(item.create_time)+"专栏");
                break;
            case 3:
                helper.setText(R.id.tv_type, TimeUtils.timeStampT(item.create_time)+"电子书");
                break;
        }

        if (helper.getLayoutPosition() == 0) {//第一条数据
            helper.setVisible(R.id.iv_logistics_status, true);  //显示icon
            helper.setGone(R.id.tv_address, true);
        } else if (TimeUtils.timeStampMD(getItem(helper.getLayoutPosition()).create_time).equals(TimeUtils.timeStampMD(getItem(helper.getLayoutPosition() - 1).create_time))) {
            helper.setVisible(R.id.iv_logistics_status, false);  //隐藏icon
            helper.setGone(R.id.tv_address, false);  //隐藏时间布局
        } else {
            helper.setVisible(R.id.iv_logistics_status, true);  //显示icon
            helper.setGone(R.id.tv_address, true);  //显示时间布局
        }

        // Every row whose day matches the last item's day hides view_line, so the line stops at
        // the final day group rather than only at the final row.
        if (TimeUtils.timeStampMD(getItem(helper.getLayoutPosition()).create_time)
                .equals(TimeUtils.timeStampMD(getItem(getData().size() - 1).create_time))) {
            helper.setVisible(R.id.view_line, false);
        } else {
            helper.setVisible(R.id.view_line, true);
        }

        // The listener is set again on each bind and captures this row's final item, so a recycled
        // row always opens its current content.
        helper.getView(R.id.rllayout_to_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same type and course_type values as above select the screen. Values outside
                // the handled cases make the tap do nothing.
                switch (item.type) {
                    case 1:
                        switch (item.course_type) {
                            case 1:
                                // The course screen gets the content id, the same kind label used
                                // in tv_type, and the item's is_one value.
                                AllClass_DetailAct.start(mContext,item.content_id,"直播课", item.is_one,1);

                                break;
                            case 2:
                                AllClass_DetailAct.start(mContext,item.content_id,"录播课", item.is_one,1);

                                break;
                            case 3:
                                AllClass_DetailAct.start(mContext,item.content_id,"线下课", item.is_one,1);

                                break;
                        }
                        break;
                    case 2:
                        Intent intent2 = new Intent(mContext, Knowledge_ColumsDetailAct.class);
                        // The id is sent as a String extra. The e-book screen below also receives
                        // the note as its title.
                        intent2.putExtra("id", "" + item.content_id);
                        mContext.startActivity(intent2);
                        break;
                    case 3:
                        Intent intent3 = new Intent(mContext, E_BookDetailAct.class);
                        intent3.putExtra("id", "" + item.content_id);
                        intent3.putExtra("title", "" + item.note);
                        mContext.startActivity(intent3);
                        break;
                }
            }
        });
    }
}
