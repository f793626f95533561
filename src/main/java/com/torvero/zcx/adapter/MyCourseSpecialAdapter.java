/*
 * Binds subscribed columns to rows with title, description, creation time, an updated-count line
 * from getLogs, a level icon and a price. The price reads as free for the exact string "0.00".
 * Tapping the row opens the column screen by id and title. The edit icon, shown only while
 * is_comment is 0, opens the evaluation screen with 2 as its third argument.
 */
package com.torvero.zcx.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmenia.library_base.utils.TimeUtils;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.Home_Rv_NewColumnsBean;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.ui.act.learn.KnowledgeOfColumnActivity;
import com.torvero.zcx.ui.act.mine.my_course.Evaluate_Act;

public class MyCourseSpecialAdapter extends BaseQuickAdapter<Home_Rv_NewColumnsBean, BaseViewHolder> {
    public MyCourseSpecialAdapter() {
        super(R.layout.item_mycoures_special);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Home_Rv_NewColumnsBean item) {
        helper.setText(R.id.tv_bookname, item.getTitle())
                .setText(R.id.tv_content, item.getDescription())
                .setText(R.id.tv_datetime, TimeUtils.timeStampFull(item.getCreate_time()))
                .setText(R.id.tv_num, "已更新" + item.getLogs() + "篇");
        GlideUtil.loadNormalImage(item.getLevel_icon(), (ImageView) helper.getView(R.id.img_logo));
        if (item.getPrice().equals("0.00")) {
            helper.setText(R.id.tv_price, "免费");
        } else {
            helper.setText(R.id.tv_price, "¥" + item.getPrice());
        }



        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numeric id is turned into a string by concatenating it with an empty string.
                KnowledgeOfColumnActivity.start(mContext, "" + item.getId(), item.getTitle());
            }
        });

        // setGone(true) makes the edit icon visible; a nonzero is_comment removes it from the
        // layout.
        if (item.getIs_comment() == 0) {
            helper.setGone(R.id.img_edit,true);
        }else{
            helper.setGone(R.id.img_edit,false);
        }

        helper.getView(R.id.img_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Evaluate_Act.start(mContext, String.valueOf(item.getId()),2);
            }
        });
    }
}
