/*
 * Renders knowledge entries in one of three layouts, chosen by each bean's type, and adjusts texts
 * and visibility by a display mode fixed at construction. In the first layout, course_type then
 * decides how the time line is built, either from timestamps or from a duration. The second and
 * third layouts show counts, descriptions and, in the second, an update date. Row taps are not
 * handled here: every layout registers rlayout_to_details as a child-click view, so the host must
 * set an item-child click listener on the adapter to react.
 */
package com.torvero.zcx.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmenia.library_base.utils.Debug;
import com.melmenia.library_base.utils.TimeUtils;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.KnowledgeListBean;
import com.torvero.zcx.tools.GlideUtil;

import java.util.List;

public class KnowledgeListAdapter extends BaseMultiItemQuickAdapter<KnowledgeListBean, BaseViewHolder> {

    /**
     * Display mode given by the caller; convert only reacts to the values 0, 1 and 2.
     */
    private int type;

    public KnowledgeListAdapter(List<KnowledgeListBean> data, int type) {
        super(data);
        this.type = type;
        // These keys are the bean's type values. An item whose type is not registered here has no
        // layout.
        addItemType(KnowledgeListBean.Knowledge_One, R.layout.item_konwledge_one);
        addItemType(KnowledgeListBean.Knowledge_Two, R.layout.item_konwledge_two);
        addItemType(KnowledgeListBean.Knowledge_Three, R.layout.item_konwledge_three);
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowledgeListBean item) {
        // Each case only touches views of the layout that the constructor registered for that key.
        switch (item.type) {
            case KnowledgeListBean.Knowledge_One:
                // The level badge is hidden when its URL is empty or null.
                // BaseViewHolder.setGone(id, true) makes the view visible, and false makes it
                // GONE.
                if (TextUtils.isEmpty(item.contents.level_icon)) {
                    helper.setGone(R.id.iv_status, false);
                } else {
                    GlideUtil.loadNormalImage(item.contents.level_icon, (ImageView) helper.getView(R.id.iv_status));
                    helper.setGone(R.id.iv_status, true);
                }
                GlideUtil.loadRectImage1(item.contents.thumb, (ImageView) helper.getView(R.id.riv_cover));
                // The expert name is appended in brackets only when it is present, so nickname A
                // with expert B shows "A[B]". tv_learn_time is first filled with the minutes
                // studied, so minute 12 gives "已学习12分钟"; the mode checks below may hide or
                // overwrite it.
                helper.setText(R.id.tv_title, item.contents.title)
                        .setText(R.id.tv_nickname, item.contents.nickname + (TextUtils.isEmpty(item.contents.experts_name) ? "" : ("[" + item.contents.experts_name + "]")))
                        .setText(R.id.tv_learn_time, "已学习" + item.minute + "分钟")
                        .setText(R.id.rtv_tag, item.contents.tag_name);
                // In modes 1 and 2 the learn-time line is shown. It keeps the minutes for a single
                // course (is_one == 1) and switches to catalog_name otherwise; mode 0 hides the
                // line.
                if (type == 1) {
                    helper.setGone(R.id.tv_learn_time, true);
                    if (item.contents.is_one == 1) {
                        helper.setText(R.id.tv_learn_time, "已学习" + item.minute + "分钟");
                    } else {
                        helper.setText(R.id.tv_learn_time, item.catalog_name);
                    }
                } else if (type == 0) {
                    helper.setGone(R.id.tv_learn_time, false);
                } else if (type == 2) {
                    helper.setGone(R.id.tv_learn_time, true);
                    if (item.contents.is_one == 1) {
                        helper.setText(R.id.tv_learn_time, "已学习" + item.minute + "分钟");
                    } else {
                        helper.setText(R.id.tv_learn_time, item.catalog_name);
                    }
                }

                // course_type picks the time line. Offline courses and single live courses show a
                // start-to-end date range, and recorded courses show their length. Multi-part
                // entries append the lesson count, so table_count 5 adds "/5节课". Any other
                // course_type writes nothing to tv_time.
                switch (item.course_type) {
                    case 1://线下课
                        if (item.contents.is_one == 1) { //单课程
                            helper.setText(R.id.tv_time, "时长： " + TimeUtils.timeStampYYY(item.contents.create_time) + "至" + TimeUtils.timeStampYYY(item.contents.end_time));
                        } else { //多课程
                            helper.setText(R.id.tv_time, "时长： " + TimeUtils.timeStampYYY(item.contents.create_time) + "至" + TimeUtils.timeStampYYY(item.contents.end_time) + "/" + item.contents.table_count + "节课");
                        }
                        break;
                    case 2://课程
                        if (item.contents.is_one == 1) { //单课程
                            // The cast applies to duration before the multiplication, so the
                            // seconds become milliseconds in int arithmetic: duration 90 gives
                            // 90000 ms.
                            helper.setText(R.id.tv_time, "时长：" + TimeUtils.millisToStringShort((int) item.contents.duration * 1000, true, true));
                        } else { //多课程
                            helper.setText(R.id.tv_time, "时长：" + TimeUtils.millisToStringShort((int) item.contents.duration * 1000, true, true) + "/" + item.contents.table_count + "节课");
                        }
                        break;
                    case 3://直播
                        if (item.contents.is_one == 1) { //单课程
                            helper.setText(R.id.tv_time, "时长： " + TimeUtils.timeStampYYY(item.contents.line_start_time) + "至" + TimeUtils.timeStampYYY(item.contents.line_end_time));
                        } else { //多课程
                            helper.setText(R.id.tv_time, "时长： " + TimeUtils.getDistanceTime(item.contents.line_start_time, item.contents.line_end_time) + "/" + item.contents.table_count + "节课");
                        }
                        break;
                }
                helper.addOnClickListener(R.id.rlayout_to_details);
                break;
            case KnowledgeListBean.Knowledge_Two:
                // Mode 1 shows catalog_name in #f44336. Modes 0 and 2 show the section count in
                // #666666, so section_count 8 gives "已更新8篇".
                if (type == 1) {
                    helper.setTextColor(R.id.tv_learn_konwledge, Color.parseColor("#f44336"));
                    helper.setText(R.id.tv_learn_konwledge, item.catalog_name);
                } else if (type == 0) {
                    helper.setTextColor(R.id.tv_learn_konwledge, Color.parseColor("#666666"));
                    helper.setText(R.id.tv_learn_konwledge, "已更新" + item.contents.section_count + "篇");
                } else if (type == 2) {
                    helper.setTextColor(R.id.tv_learn_konwledge, Color.parseColor("#666666"));
                    helper.setText(R.id.tv_learn_konwledge, "已更新" + item.contents.section_count + "篇");
                }
                if (TextUtils.isEmpty(item.contents.level_icon)) {
                    helper.setGone(R.id.iv_status, false);
                } else {
                    GlideUtil.loadNormalImage(item.contents.level_icon, (ImageView) helper.getView(R.id.iv_status));
                    helper.setGone(R.id.iv_status, true);
                }
                helper.setText(R.id.tv_title, item.contents.title)
                        .setText(R.id.tv_content, item.contents.description);
                // The date shown is update_time, or start_time when update_time is 0. Both are
                // formatted by TimeUtils.timeStampYYYY and then suffixed with "更新".
                String time = "";
                if (item.contents.update_time == 0) {
                    time = time + TimeUtils.timeStampYYYY(item.contents.start_time);
                } else {
                    time = time + TimeUtils.timeStampYYYY(item.contents.update_time);
                }
                // Only logs the formatted date through Debug.e; it has no effect on the row.
                Debug.e("时间：" + time);
                helper.setText(R.id.rtv_time, time + "更新");
                // The update-date tag is visible in modes 0 and 1 and hidden in mode 2.
                if (type == 1) {
                    helper.setGone(R.id.rtv_time, true);
                } else if (type == 0) {
                    helper.setGone(R.id.rtv_time, true);
                } else if (type == 2) {
                    helper.setGone(R.id.rtv_time, false);
                }
                helper.addOnClickListener(R.id.rlayout_to_details);
                break;
            case KnowledgeListBean.Knowledge_Three:
                // Same mode rule as the second layout, but the count reads as chapters:
                // section_count 12 gives "共12章".
                if (type == 1) {
                    helper.setTextColor(R.id.tv_learn_konwledge, Color.parseColor("#f44336"));
                    helper.setText(R.id.tv_learn_konwledge, item.catalog_name);
                } else if (type == 0) {
                    helper.setTextColor(R.id.tv_learn_konwledge, Color.parseColor("#666666"));
                    helper.setText(R.id.tv_learn_konwledge, "共" + item.contents.section_count + "章");
                } else if (type == 2) {
                    helper.setTextColor(R.id.tv_learn_konwledge, Color.parseColor("#666666"));
                    helper.setText(R.id.tv_learn_konwledge, "共" + item.contents.section_count + "章");
                }
                if (TextUtils.isEmpty(item.contents.level_icon)) {
                    helper.setGone(R.id.iv_status, false);
                } else {
                    GlideUtil.loadNormalImage(item.contents.level_icon, (ImageView) helper.getView(R.id.iv_status));
                    helper.setGone(R.id.iv_status, true);
                }
                // Unlike the first layout, this layout loads its cover through
                // GlideUtil.loadRectImage into cover_img.
                GlideUtil.loadRectImage(item.contents.thumb, (ImageView) helper.getView(R.id.cover_img));
                helper.setText(R.id.tv_title, item.contents.title)
                        .setText(R.id.tv_content, item.contents.description);
                helper.addOnClickListener(R.id.rlayout_to_details);
                break;
        }
    }
}
