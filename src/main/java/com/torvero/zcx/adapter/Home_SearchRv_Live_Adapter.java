/*
 * Binds course items (Home_Rv_LiveBean) to rows of the home_rv_live_item layout in search results.
 * Each bind loads the optional level icon and the thumbnail, then sets the title and a
 * "nickname[expert]" line. It picks the time text and the count label from the item's type and
 * is_one values. Last, it shows either a free label or a struck-through original price beside the
 * current price, depending on whether the price string is exactly "0.00".
 */
package com.torvero.zcx.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmenia.library_base.utils.TimeUtils;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.Home_Rv_LiveBean;
import com.torvero.zcx.tools.GlideUtil;

import java.util.List;

public class Home_SearchRv_Live_Adapter extends BaseQuickAdapter<Home_Rv_LiveBean, BaseViewHolder> {

    public Home_SearchRv_Live_Adapter(@Nullable List<Home_Rv_LiveBean> data) {
        super(R.layout.home_rv_live_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Home_Rv_LiveBean item) {

        // In BaseViewHolder, setGone(id, false) sets the view to GONE and setGone(id, true) makes
        // it VISIBLE, so the level icon appears only when a URL is present.
        if (TextUtils.isEmpty(item.getLevel_icon())){
            helper.setGone(R.id.img_lever,false);
        }else {
            helper.setGone(R.id.img_lever,true);
            GlideUtil.loadRectImage(item.getLevel_icon(), (ImageView) helper.getView(R.id.img_lever));

        }
        TextView tv_price = (TextView) helper.getView(R.id.tv_price);
        tv_price.setPaintFlags(tv_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        GlideUtil.loadRectImage(item.getThumb(), (ImageView) helper.getView(R.id.img));
        helper.setText(R.id.tv_title, item.getTitle());
        // Each empty part is dropped: nickname "A" with expert "B" gives "A[B]", and with no
        // expert it gives "A".
        helper.setText(R.id.tv_desc, (TextUtils.isEmpty(item.getNickname()) ? "" : item.getNickname()) + (TextUtils.isEmpty(item.getExperts_name()) ? "" : "["+item.getExperts_name()+"]"));


        // Type 1 shows the start and end times with a reserved count. Type 2 shows the duration
        // with a purchased count. Any other type uses the line start and end times with a
        // signed-up count.
        if (item.getType() == 1) {
            // When is_one is not 1, the text also adds "/" and the table count with "节课".
            if (item.getIs_one() == 1) {
                helper.setText(R.id.tv_time, "时间：" + TimeUtils.timeStampYYYY(item.getStart_time()) + "-" + TimeUtils.timeStampT(item.getEnd_time()));
            } else {
                helper.setText(R.id.tv_time, "时间：" + TimeUtils.timeStampYYYY(item.getStart_time()) + "-" + TimeUtils.timeStampT(item.getEnd_time()) + "/" + item.getTable_count() + "节课");
            }
            helper.setText(R.id.tv_num, item.getMake_count() + "人已预约");
        } else if (item.getType() == 2) {
            switch (item.getIs_one()) {
                case 1:
                    // The duration is multiplied by 1000 before formatting, so it is treated as
                    // seconds: 90 becomes 90000 ms.
                    helper.setText(R.id.tv_time, "时长：" + TimeUtils.millisToStringShort(Integer.valueOf((int) item.getDuration()) * 1000, true, true));
                    break;
                case 2:
                    helper.setText(R.id.tv_time, "时长：" + TimeUtils.millisToStringShort(Integer.valueOf((int) item.getDuration()) * 1000, true, true) + "/" + item.getTable_count() + "节课");
                    break;
            }
            helper.setText(R.id.tv_num, item.getMake_count() + "人已购买");
        } else {
            helper.setText(R.id.tv_time, "时间：" + TimeUtils.timeStampYYYY(item.getLine_start_time()) + "-" + TimeUtils.timeStampT(item.getLine_end_time()));
            helper.setText(R.id.tv_num, item.getMake_count() + "人已报名");
        }
        helper.setText(R.id.tv_tag, item.getTag_name());

        helper.setText(R.id.tv_price, Html.fromHtml("&yen") + item.getPrice());
        helper.setText(R.id.tv_newPrice, Html.fromHtml("&yen") + item.getOriginal_price());
        // The test is an exact string match, so only "0.00" counts as free; "0" or "0.0" take the
        // paid branch.
        if ("0.00".equals(item.getPrice())) {
            // For a free item the struck-through price is hidden, and tv_newPrice shows "免费" in
            // blue.
            helper.setGone(R.id.tv_price, false)
                    .setGone(R.id.tv_newPrice, true)
                    .setText(R.id.tv_newPrice, "免费")
                    .setTextColor(R.id.tv_newPrice, Color.parseColor("#303F9F"))
            ;
        } else {
            // For a paid item both views are visible: the struck-through original price and the
            // current price in red. The texts are set again here to replace the values set above.
            helper.setGone(R.id.tv_price, true)
                    .setGone(R.id.tv_newPrice, true)
            ;
            helper.setText(R.id.tv_price, Html.fromHtml("&yen") + item.getOriginal_price());
            helper.setText(R.id.tv_newPrice, Html.fromHtml("&yen") + item.getPrice())
                    .setTextColor(R.id.tv_newPrice, Color.parseColor("#F44336"))
            ;
        }
    }
}
