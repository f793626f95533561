/*
 * Binds course search results into one row layout and opens the matching course detail screen on
 * tap. convert fills in the level icon, the price styling, the cover, the title and the author
 * line. It then writes a time and count line chosen by type (1, 2 or any other value), then the
 * price block. Because rows are recycled, each branch sets the visibility and text of the views it
 * touches. The click listener reads the cached login token when the row is clicked, not when it is
 * bound.
 */
package com.torvero.zcx.adapter;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmenia.library_base.utils.ACache;
import com.melmenia.library_base.utils.TimeUtils;
import com.torvero.zcx.Login_Act;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.Home_Rv_LiveBean;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.ui.act.home.fgt.AllClass_DetailAct;

import java.util.List;

public class Home_Rv_Live_SearchAdapter extends BaseQuickAdapter<Home_Rv_LiveBean, BaseViewHolder> {
    public Home_Rv_Live_SearchAdapter(@Nullable List<Home_Rv_LiveBean> data) {
        super(R.layout.home_rv_live_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Home_Rv_LiveBean item) {
        //显示等级图标
        if (!TextUtils.isEmpty(item.getLevel_icon())) {
            // setGone(true) shows the view and setGone(false) removes it from layout, so rows
            // without an icon close the gap.
            helper.setGone(R.id.img_lever, true);
            GlideUtil.loadNormalImage(item.getLevel_icon(), (ImageView) helper.getView(R.id.img_lever));
        } else {
           helper.setGone(R.id.img_lever, false);
        }
        TextView tv_price = helper.getView(R.id.tv_price);
        // OR-ing keeps the view's other paint flags, so repeated binds leave it unchanged.
        tv_price.setPaintFlags(tv_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //删除线
        TextView tv_newPrice = helper.getView(R.id.tv_newPrice);
        // The first bind saves the layout's own text colours in the tag, and every bind restores
        // them. A recycled row that showed the free label's colour therefore returns to the
        // default.
        if (tv_newPrice.getTag() == null) {
            tv_newPrice.setTag(tv_newPrice.getTextColors());
        }
        tv_newPrice.setTextColor((ColorStateList) tv_newPrice.getTag());

        GlideUtil.loadRectImage(item.getThumb(), (ImageView) helper.getView(R.id.img));
        helper.setText(R.id.tv_title, item.getTitle());
        // Brackets are always added, so nickname N with no expert name gives "N[]".
        helper.setText(R.id.tv_desc,
                (TextUtils.isEmpty(item.getNickname()) ? "" : item.getNickname()) +
                        "[" + (TextUtils.isEmpty(item.getExperts_name()) ? "" : item.getExperts_name()) + "]"
        );
       // Type 1 shows start and end time with a booked count, and type 2 shows a duration with a
       // purchase count. Any other type shows the offline start and end times with a sign-up
       // count. When is_one is not 1 a lesson count is appended, so table_count 12 adds "/12节课".
       if (item.getType()==1){
           if (item.getIs_one()==1){
               helper.setText(R.id.tv_time,"时间：" + TimeUtils.timeStampYYYY(item.getStart_time()) + "-" + TimeUtils.timeStampT(item.getEnd_time()));
           }else{
                helper.setText(R.id.tv_time,"时间：" +TimeUtils.timeStampYYYY(item.getStart_time())+"-"+TimeUtils.timeStampT(item.getEnd_time())+"/"+item.getTable_count()+"节课");
           }
           helper.setText(R.id.tv_num,item.getMake_count()+"人已预约");
       }else if (item.getType()==2){
           if (item.getIs_one()==1){
               // Duration is cast to int and then multiplied by 1000, so 90 is passed as 90000.
               helper.setText(R.id.tv_time, "时长：" + TimeUtils.millisToStringShort((int) item.getDuration() * 1000, true, true));
           }else{
               helper.setText(R.id.tv_time, "时长：" + TimeUtils.millisToStringShort((int) item.getDuration() * 1000, true, true)+"/"+item.getTable_count()+"节课");
           }
           helper.setText(R.id.tv_num, item.getSales_volume() + "人已购买");
       }else{
           helper.setText(R.id.tv_time,"时间：" + TimeUtils.timeStampYYYY(item.getLine_start_time()) + "-" + TimeUtils.timeStampT(item.getLine_end_time()));
           helper.setText(R.id.tv_num, item.getMake_count() + "人已报名");
       }

        helper.setText(R.id.tv_tag, item.getTag_name());
        helper.setText(R.id.tv_price, Html.fromHtml("&yen") + item.getPrice() );
        helper.setText(R.id.tv_newPrice, Html.fromHtml("&yen") +item.getOriginal_price());
        // Free is an exact string match on "0.00", so a price of "0" goes to the later branches.
        // When price equals original price, only one figure is shown, with no struck-through
        // price.
        if ("0.00".equals(item.getPrice())) {//免费
            helper.setGone(R.id.tv_price, false).setGone(R.id.tv_newPrice, true)
                    .setText(R.id.tv_newPrice, "免费").setTextColor(R.id.tv_newPrice, Color.parseColor("#303F9F"));
        } else if (TextUtils.equals(item.getPrice(), item.getOriginal_price())) {
            helper.setGone(R.id.tv_price, false).setGone(R.id.tv_newPrice, true);
            helper.setText(R.id.tv_price, Html.fromHtml("&yen") + item.getOriginal_price() );
            helper.setText(R.id.tv_newPrice, Html.fromHtml("&yen") + item.getPrice());
        } else {
            helper.setGone(R.id.tv_price, true).setGone(R.id.tv_newPrice, true);
            helper.setText(R.id.tv_price, Html.fromHtml("&yen") + item.getOriginal_price() );
            helper.setText(R.id.tv_newPrice, Html.fromHtml("&yen") + item.getPrice() );
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no cached token the tap opens the login screen instead of the detail page.
                if (TextUtils.isEmpty(ACache.get(mContext).getAsString("logintoken"))) {
                    mContext.startActivity(new Intent(mContext, Login_Act.class));
                }else{
                    if (item.getType()==1){ //如果是直播课
                        AllClass_DetailAct.start(mContext,String.valueOf(item.getId()),"直播课",item.getIs_one());
                    }else if (item.getType()==2){//录播课
                        AllClass_DetailAct.start(mContext,String.valueOf(item.getId()),"录播课",item.getIs_one());
                    }else {//线下课
                        AllClass_DetailAct.start(mContext,String.valueOf(item.getId()),"线下课",item.getIs_one());
                    }
                }
            }
        });
    }
}
