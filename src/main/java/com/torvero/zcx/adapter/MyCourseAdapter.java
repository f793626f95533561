/*
 * Binds purchased courses to rows: cover, level badge, tag, title, teacher line, price and
 * purchase time, then a schedule line whose form depends on course type and on whether it is a
 * single lesson. Tapping a row opens the course detail screen with a type label and a purchased
 * flag. A separate edit icon, shown only while is_comment is 0, opens the evaluation screen. Both
 * listeners are set on every bind so they capture the item currently bound to the recycled holder.
 */
package com.torvero.zcx.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmenia.library_base.utils.TimeUtils;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.ClassLearnBean;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.ui.act.home.fgt.AllClass_DetailAct;
import com.torvero.zcx.ui.act.mine.my_course.Evaluate_Act;

public class MyCourseAdapter extends BaseQuickAdapter<ClassLearnBean, BaseViewHolder> {
    public MyCourseAdapter() {
        super(R.layout.item_mycoures);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ClassLearnBean item) {
        GlideUtil.loadNormalImage(item.thumb, (ImageView) helper.getView(R.id.img_bookimg));
        GlideUtil.loadNormalImage(item.level_icon, (ImageView) helper.getView(R.id.img_logo));
        // The badge is hidden when level_icon is empty; this runs after the load call above.
        if (TextUtils.isEmpty(item.level_icon)) {
            helper.setVisible(R.id.img_logo,false);
        }else{
            helper.setVisible(R.id.img_logo,true);
        }
        // The teacher line appends experts_name in square brackets only when it is non-empty.
        helper.setText(R.id.tv_tag, item.tag_name)
                .setText(R.id.tv_bookname, item.title)
                .setText(R.id.tv_content, item.nickname + (TextUtils.isEmpty(item.experts_name) ? "" : "[" + item.experts_name + "]"))
                .setText(R.id.tv_price, "¥" + item.price)
                .setText(R.id.tv_datetime, TimeUtils.timeStampFull(item.create_time));
        // Types 1 and 3 print a start-to-end range, type 3 from the line_ times, and type 2 prints
        // a duration. When is_one is not 1, the lesson count from table_count is appended after a
        // slash. Other types leave tv_num unchanged.
        switch (item.type) {
            case 1:
                if (item.is_one == 1) {
                    helper.setText(R.id.tv_num, "时间：" + TimeUtils.timeStampYYY(item.start_time) + "至" + TimeUtils.timeStampYYY(item.end_time));
                } else {
                    helper.setText(R.id.tv_num, "时间：" + TimeUtils.timeStampYYY(item.start_time) + "至" + TimeUtils.timeStampYYY(item.end_time) + "/" + item.table_count + "节课");
                }
                break;
            case 2:
                if (item.is_one == 1) {
                    // The cast binds to duration before the multiply, so seconds become int
                    // milliseconds; for example, 90 becomes 90000.
                    helper.setText(R.id.tv_num, "时长：" + TimeUtils.millisToStringShort((int) item.duration * 1000, true, true));
                } else {
                    helper.setText(R.id.tv_num, "时长：" + TimeUtils.millisToStringShort((int) item.duration * 1000, true, true) + "/" + item.table_count + "节课");
                }
                break;
            case 3:
                if (item.is_one == 1) {
                    helper.setText(R.id.tv_num, "时间：" + TimeUtils.timeStampYYY(item.line_start_time) + "至" + TimeUtils.timeStampYYY(item.line_end_time));
                } else {
                    // Multi-lesson offline courses show the span from getDistanceTime instead of
                    // the two dates used for single lessons.
                    helper.setText(R.id.tv_num, "时间：" + TimeUtils.getDistanceTime(item.line_start_time, item.line_end_time) + "/" + item.table_count + "节课");
                }
                break;
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 1, 2 and 3 map to the live, recorded and offline labels that the detail
                // screen receives; any other type sends an empty string.
                String type = "";
                switch (item.type) {
                    case 1:
                        type = "直播课";
                        break;
                    case 2:
                        type = "录播课";
                        break;
                    case 3:
                        type = "线下课";
                        break;

                }
                Intent starter = new Intent(mContext, AllClass_DetailAct.class);
                starter.putExtra("id", item.id);
                starter.putExtra("type", type);
                starter.putExtra("is_one", item.is_one);
                // is_buy_in is passed as 1 for every row of this list.
                starter.putExtra("is_buy_in", 1);
                mContext.startActivity(starter);
            }
        });

        // The price is compared as the exact string "0.00". That case shows the free label and
        // replaces the price text set in the chain above.
        if (item.price.equals("0.00")) {
            helper.setText(R.id.tv_price, "免费");
        } else {
            helper.setText(R.id.tv_price, "¥" + item.price);
        }

        // setGone(true) shows the edit icon, so it appears only while is_comment is 0.
        if (item.is_comment == 0) {
            helper.setGone(R.id.img_edit,true);
        }else{
            helper.setGone(R.id.img_edit,false);
        }

        helper.getView(R.id.img_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the course id with 1 as the third argument; the column list passes 2.
                Evaluate_Act.start(mContext, item.id,1);
            }
        });



    }
}
