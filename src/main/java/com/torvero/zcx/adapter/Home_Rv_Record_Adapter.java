/*
 * Binds recorded course entries into rows with cover, title, author line, duration, purchase count
 * and a price block. The time line always shows a duration. Prices are hidden with setVisible, so
 * the hidden view keeps its space.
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
import com.torvero.zcx.bean.Home_Rv_RecordBean;
import com.torvero.zcx.tools.GlideUtil;

import java.util.List;

public class Home_Rv_Record_Adapter extends BaseQuickAdapter<Home_Rv_RecordBean, BaseViewHolder> {
    public Home_Rv_Record_Adapter(@Nullable List<Home_Rv_RecordBean> data) {
        super(R.layout.home_rv_record_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Home_Rv_RecordBean item) {
        TextView tv_price = helper.getView(R.id.tv_price);
        // OR-ing keeps the other paint flags, so repeated binds leave it unchanged.
        tv_price.setPaintFlags(tv_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //删除线

        if (!TextUtils.isEmpty(item.getLevel_icon())) {
            helper.setGone(R.id.img_lever, true);
            ImageView iv_level = helper.getView(R.id.img_lever);
            // The level icon value is appended to a fixed base URL and loaded with Glide directly.
            // The icon is removed from layout when the value is empty.
            Glide.with(iv_level.getContext()).load("http://media.example/" + item.getLevel_icon()).into(iv_level);
        } else {
           helper.setGone(R.id.img_lever, false);
        }

        GlideUtil.loadRectImage(item.getThumb(), (ImageView) helper.getView(R.id.img));
        helper.setText(R.id.tv_title, item.getTitle());
        // Brackets appear only around a non-empty expert name: nickname N and expert E give
        // "N[E]", and N alone gives "N".
        helper.setText(R.id.tv_desc,
                (TextUtils.isEmpty(item.getNickname()) ? "" : item.getNickname()) +
                        (TextUtils.isEmpty(item.getExperts_name()) ? "" : "[" + item.getExperts_name() + "]")
        );
        if (item.getIs_one()==1){
            // Duration is cast to int and then multiplied by 1000, so 90 is passed as 90000. When
            // is_one is not 1, table_count 12 appends "/12节课".
            helper.setText(R.id.tv_time, "时长：" + TimeUtils.millisToStringShort((int) item.getDuration() * 1000, true, true));
        }else{
            helper.setText(R.id.tv_time, "时长：" + TimeUtils.millisToStringShort((int) item.getDuration() * 1000, true, true)+"/"+item.getTable_count()+"节课");
        }

        helper.setText(R.id.tv_num, item.getSales_volume() + "人购买");
        helper.setText(R.id.tv_tag, item.getTag_name());
        // Free is an exact match on "0.00". Otherwise the struck-through original price sits
        // beside the current price.
        if ("0.00".equals(item.getPrice())) {//免费
            helper.setVisible(R.id.tv_price, false).setVisible(R.id.tv_newPrice, true)
                    .setText(R.id.tv_newPrice, "免费").setTextColor(R.id.tv_newPrice, Color.parseColor("#303F9F"));
        } else {
            helper.setVisible(R.id.tv_price, true).setVisible(R.id.tv_newPrice, true);
            helper.setText(R.id.tv_price, Html.fromHtml("&yen") + item.getOriginal_price());
            helper.setText(R.id.tv_newPrice, Html.fromHtml("&yen") +item.getPrice() );
        }
    }
}
