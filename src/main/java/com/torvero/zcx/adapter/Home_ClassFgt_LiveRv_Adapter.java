/*
 * Binds course entries for the home list: level badge, title, host, expert, booking count, tag,
 * cover, schedule and price. The schedule text depends on whether the course is a single lesson,
 * and the price area switches between a free label and a struck-through original price next to the
 * current price.
 */
package com.torvero.zcx.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmenia.library_base.utils.TimeUtils;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.ClassLearnBean;
import com.torvero.zcx.tools.GlideUtil;

import java.util.List;

/**
 * 首页-课程列表
 */
public class Home_ClassFgt_LiveRv_Adapter extends BaseQuickAdapter<ClassLearnBean, BaseViewHolder> {
    public Home_ClassFgt_LiveRv_Adapter(@Nullable List<ClassLearnBean> data) {
        super(R.layout.home_classfgt_liverv_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassLearnBean item) {
        // Resets the price color on every bind, because the free branch below recolors the same
        // view and rows are recycled.
        helper.setTextColor(R.id.tv_newPrice, Color.parseColor("#F44336"));
        // An empty or null level icon hides the badge; otherwise the icon path is appended to a
        // fixed media base URL and loaded with Glide.
        if (!TextUtils.isEmpty(item.level_icon)) {
            helper.setGone(R.id.img_leaver, true);
            Glide.with(helper.getView(R.id.img_leaver).getContext()).load("http://media.course-app.example/" + item.level_icon)
                    .into(((ImageView) helper.getView(R.id.img_leaver)));
        } else {
            helper.setGone(R.id.img_leaver, false);
        }
        // The schedule text is cleared here and always overwritten by one of the branches below.
        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_name, item.nickname)
                .setText(R.id.tv_desc, TextUtils.isEmpty(item.experts_name) ? "" : ("[" + item.experts_name + "]"))
                .setText(R.id.tv_s_time, "")
                .setText(R.id.tv_num, item.make_count + "人已预约")
                .setText(R.id.tv_type, item.tag_name);
        GlideUtil.loadRectImage1(item.thumb, (ImageView) helper.getView(R.id.riv_cover));

        // is_one == 1 shows only the start–end range; any other value appends the lesson count,
        // e.g. start, end and table_count 5 give "…/5节课".
        if (item.is_one == 1) {//单节课
            helper.setText(R.id.tv_s_time, TimeUtils.timeStampYYYY(item.start_time) + "-" + TimeUtils.timeStampT(item.end_time));
        } else {//多节课
            helper.setText(R.id.tv_s_time, TimeUtils.timeStampYYYY(item.start_time) + "-" + TimeUtils.timeStampT(item.end_time) +
                    "/" + item.table_count + "节课");
        }

        // Only the exact string "0.00" counts as free; "0" or "0.0" take the paid branch, and a
        // null price throws.
        if (item.price.equals("0.00")) {
            helper.setGone(R.id.tv_price, false);
            helper.setGone(R.id.tv_newPrice, true);
            helper.setText(R.id.tv_newPrice, "免费").setTextColor(R.id.tv_newPrice, Color.parseColor("#303F9F"));
        } else {
            helper.setGone(R.id.tv_price, true);
            helper.setGone(R.id.tv_newPrice, true);
            // Html.fromHtml turns the entity into the currency sign placed before the amount.
            helper.setText(R.id.tv_price, Html.fromHtml("&yen") + item.original_price);
            TextView textView = helper.getView(R.id.tv_price);
            // setFlags replaces all paint flags, so anti-aliasing has to be switched back on right
            // after adding the strike-through.
            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            textView.getPaint().setAntiAlias(true);
            helper.setText(R.id.tv_newPrice, Html.fromHtml("&yen") + item.price).setTextColor(R.id.tv_newPrice, Color.parseColor("#F44336"));
        }
    }
}
