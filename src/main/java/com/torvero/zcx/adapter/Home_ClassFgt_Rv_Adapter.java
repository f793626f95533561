/*
 * Binds course entries for the home class list: level badge, sign-up count, tag, host with expert,
 * title, a time range from the line_start_time and line_end_time fields, cover and price. The
 * price area has three cases: free, full price with nothing struck through, and discounted with
 * the original price struck through.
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
public class Home_ClassFgt_Rv_Adapter extends BaseQuickAdapter<ClassLearnBean, BaseViewHolder> {
    public Home_ClassFgt_Rv_Adapter(@Nullable List<ClassLearnBean> data) {
        super(R.layout.home_classfgt_rv_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassLearnBean item) {
        // Resets the price color on every bind, since the free branch recolors this view and the
        // full-price branch relies on this default.
        helper.setTextColor(R.id.tv_newPrice, Color.parseColor("#F44336"));
        // An empty or null level icon hides the badge; otherwise Glide loads it from the fixed
        // media base URL plus the icon path.
        if (!TextUtils.isEmpty(item.level_icon)) {
            helper.setGone(R.id.img_leaver, true);
            Glide.with(helper.getView(R.id.img_leaver).getContext()).load("http://media.course-app.example/" + item.level_icon)
                    .into(((ImageView) helper.getView(R.id.img_leaver)));
        } else {
            helper.setGone(R.id.img_leaver, false);
        }
        helper.setText(R.id.tv_num, item.make_count + "人已报名")
                .setText(R.id.tv_type, item.tag_name)
                .setText(R.id.tv_desc, item.nickname + (TextUtils.isEmpty(item.experts_name) ? "" : ("[" + item.experts_name + "]")))
                .setText(R.id.tv_title, item.title);
        // This list's time text comes from the line_start_time and line_end_time fields rather
        // than start_time and end_time.
        helper.setText(R.id.tv_time, "时间：" + TimeUtils.timeStampYYYY(item.line_start_time) + "-" +
                TimeUtils.timeStampT(item.line_end_time));
        GlideUtil.loadRectImage(item.thumb, ((ImageView) helper.getView(R.id.riv_cover)));
        // The price strings are compared exactly: "0.00" counts as free; if price equals
        // original_price (for example both "99.00") only the current price shows; otherwise both
        // prices show.
        if (item.price.equals("0.00")) {
            helper.setGone(R.id.tv_price, false);
            helper.setGone(R.id.tv_newPrice, true);
            helper.setText(R.id.tv_newPrice, "免费").setTextColor(R.id.tv_newPrice, Color.parseColor("#303F9F"));
        } else if (item.price.equals(item.original_price)) {
            helper.setGone(R.id.tv_price, false);
            helper.setGone(R.id.tv_newPrice, true);
            // No color is set here, so this branch keeps the default color from the top of
            // convert.
            helper.setText(R.id.tv_newPrice, Html.fromHtml("&yen") + item.price);
        } else {
            helper.setGone(R.id.tv_price, true);
            helper.setGone(R.id.tv_newPrice, true);
            helper.setText(R.id.tv_price, Html.fromHtml("&yen") + item.original_price);
            TextView textView = helper.getView(R.id.tv_price);
            // setFlags clears every other paint flag, so anti-aliasing is restored on the next
            // line.
            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            textView.getPaint().setAntiAlias(true);
            helper.setText(R.id.tv_newPrice, Html.fromHtml("&yen") + item.price).setTextColor(R.id.tv_newPrice, Color.parseColor("#F44336"));
        }

    }
}
