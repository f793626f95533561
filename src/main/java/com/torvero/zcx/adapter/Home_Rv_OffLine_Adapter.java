/*
 * Binds offline course entries into rows with cover, title, author line, start and end time, a
 * type-dependent count and a price block. It always shows the offline start and end times whatever
 * the type. It hides prices with setVisible, which keeps the hidden view's space.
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
import com.torvero.zcx.bean.Home_Rv_OffLineBean;
import com.torvero.zcx.tools.GlideUtil;

import java.util.List;

public class Home_Rv_OffLine_Adapter extends BaseQuickAdapter<Home_Rv_OffLineBean, BaseViewHolder> {
    public Home_Rv_OffLine_Adapter(@Nullable List<Home_Rv_OffLineBean> data) {
        super(R.layout.home_rv_offline_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Home_Rv_OffLineBean item) {
        TextView tv_price = helper.getView(R.id.tv_price);
        // OR-ing keeps the other paint flags, so repeated binds leave it unchanged.
        tv_price.setPaintFlags(tv_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //删除线

        if (!TextUtils.isEmpty(item.getLevel_icon())) {
            helper.setGone(R.id.img_lever,true);
            ImageView iv_level = helper.getView(R.id.img_lever);
            // The level icon value is appended to a fixed base URL and loaded with Glide directly.
            Glide.with(iv_level.getContext()).load("http://media.example/" + item.getLevel_icon()).into(iv_level);
        } else {
            helper.setGone(R.id.img_lever, false);
        }

        GlideUtil.loadRectImage(item.getThumb(), (ImageView) helper.getView(R.id.img));
        helper.setText(R.id.tv_title, item.getTitle());
        // Brackets appear only around a non-empty expert name: nickname N alone gives "N", and
        // with expert E it gives "N[E]".
        helper.setText(R.id.tv_desc,
                (TextUtils.isEmpty(item.getNickname()) ? "" : item.getNickname()) +
                (TextUtils.isEmpty(item.getExperts_name()) ? "" : "[" + item.getExperts_name() + "]")
        );
        helper.setText(R.id.tv_time,"时间：" + TimeUtils.timeStampYYYY(item.getLine_start_time()) + "-" + TimeUtils.timeStampT(item.getLine_end_time()));

        // Type 1 shows make_count as booked, and type 2 shows sales_volume as bought. Any other
        // value shows make_count as signed up.
        if (item.getType()==1){
            helper.setText(R.id.tv_num, item.getMake_count() + "人已预约");
        }else if (item.getType()==2){
            helper.setText(R.id.tv_num, item.getSales_volume() + "人已购买");
        }else{
            helper.setText(R.id.tv_num, item.getMake_count() + "人已报名");
        }
        helper.setText(R.id.tv_tag, item.getTag_name());
        // Free is an exact match on "0.00". setVisible(false) makes tv_price invisible rather than
        // gone, so the row layout does not shift.
        if ("0.00".equals(item.getPrice())) {//免费
            helper.setVisible(R.id.tv_price, false).setVisible(R.id.tv_newPrice, true)
                    .setText(R.id.tv_newPrice, "免费").setTextColor(R.id.tv_newPrice, Color.parseColor("#303F9F"));
        } else {
            helper.setVisible(R.id.tv_price, true).setVisible(R.id.tv_newPrice, true);
            helper.setText(R.id.tv_price, Html.fromHtml("&yen") + item.getOriginal_price());
            helper.setText(R.id.tv_newPrice, Html.fromHtml("&yen") + item.getPrice());
        }
    }
}
