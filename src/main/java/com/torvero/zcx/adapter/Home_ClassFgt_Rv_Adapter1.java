/*
 * Binds one course per row for a RecyclerView; BaseQuickAdapter calls convert on every bind,
 * recycled rows included. Each call fills the level icon, the counts, the title, a time line
 * chosen by course type and lesson count, the cover, and a price block that is free, a single
 * price, or a struck-through original beside the current price.
 */
package com.torvero.zcx.adapter;

import android.graphics.Color;
import android.graphics.Paint;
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

public class Home_ClassFgt_Rv_Adapter1  extends BaseQuickAdapter<ClassLearnBean, BaseViewHolder> {


    public Home_ClassFgt_Rv_Adapter1() {
        super(R.layout.home_classfgt_rv_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassLearnBean item) {
        // The colour is reset to red on every bind because the free branch turns it blue and the
        // equal-price branch sets no colour, so a recycled row would otherwise stay blue.
        helper.setTextColor(R.id.tv_newPrice, Color.parseColor("#F44336"));
        // The icon is loaded only when a path exists; an empty or null path hides it with
        // setGone(false), which BaseViewHolder maps to GONE.
        if(!TextUtils.isEmpty(item.level_icon)){
            helper.setGone(R.id.img_leaver,true);
            ImageView iv_level = helper.getView(R.id.img_leaver);
            Glide.with(iv_level.getContext()).load("http://img.example/"+item.level_icon).into(iv_level);
        }else{
            helper.setGone(R.id.img_leaver,false);
        }
        helper.setText(R.id.tv_num,item.sales_volume+"人已购买")
                .setText(R.id.tv_type,item.tag_name)
                .setText(R.id.tv_desc,item.nickname + (TextUtils.isEmpty(item.experts_name) ? "" : "["+item.experts_name+"]"))
                .setText(R.id.tv_title,item.title)
        ;



        // Type 1 shows a date range, type 2 a duration and type 3 a range from the line times;
        // is_one other than 1 appends "/table_count节课", and any other type leaves tv_time
        // unchanged.
        switch (item.type){
            case 1:
                if(item.is_one == 1){
                    helper.setText(R.id.tv_time,"时间： "+ TimeUtils.timeStampYYY(item.start_time)+"至"+TimeUtils.timeStampYYY(item.end_time));
                }else{
                    helper.setText(R.id.tv_time,"时间： "+ TimeUtils.timeStampYYY(item.start_time)+"至"+TimeUtils.timeStampYYY(item.end_time)+"/"+item.table_count+"节课");
                }
                break;
            case 2:
                if(item.is_one == 1){
                    // The cast applies to duration before the multiply, so 90 seconds gives 90000
                    // ms, and values above 2147483 overflow int.
                    helper.setText(R.id.tv_time,"时长："+ TimeUtils.millisToStringShort((int) item.duration * 1000,true,true));
                }else{
                    helper.setText(R.id.tv_time,"时长："+ TimeUtils.millisToStringShort((int) item.duration * 1000,true,true) +"/"+item.table_count+"节课");
                }
                break;
            case 3:
                if(item.is_one == 1){
                    helper.setText(R.id.tv_time,"时间： "+ TimeUtils.timeStampYYY(item.line_start_time)+"至"+TimeUtils.timeStampYYY(item.line_end_time));
                }else{
                    helper.setText(R.id.tv_time,"时间： "+ TimeUtils.getDistanceTime(item.line_start_time,item.line_end_time)+"/"+item.table_count+"节课");
                }
                break;
        }
        GlideUtil.loadRectImage(item.thumb, helper.getView(R.id.riv_cover));
        // Free is an exact string match, so "0" or "0.0" fall through to the priced branches;
        // price must not be null here.
        if(item.price.equals("0.00")){
            helper.setGone(R.id.tv_price,false)
                    .setGone(R.id.tv_newPrice,true)
                    .setText(R.id.tv_newPrice,"免费")
                    .setTextColor(R.id.tv_newPrice,Color.parseColor("#303F9F"));
        }else{
            if(item.price.equals(item.original_price)){
                helper.setGone(R.id.tv_price,false);
                helper.setGone(R.id.tv_newPrice,true);
                helper.setText(R.id.tv_newPrice,Html.fromHtml("&yen")+item.price);
            }else{
                helper.setGone(R.id.tv_price,true);
                helper.setGone(R.id.tv_newPrice,true);
                helper.setText(R.id.tv_price,Html.fromHtml("&yen")+item.original_price);
                TextView tv_price = helper.getView(R.id.tv_price);
                // setFlags replaces every paint flag with strike-through, so anti-aliasing has to
                // be switched back on in the next line.
                tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tv_price.getPaint().setAntiAlias(true);
                helper.setText(R.id.tv_newPrice,Html.fromHtml("&yen")+item.price)
                        .setTextColor(R.id.tv_newPrice,Color.parseColor("#F44336"));
            }
        }
    }


}
