/*
 * Binds live, recorded and offline course rows chosen by type 1, type 2 and any other value. Each
 * bind sets the level icon, the cover, the title, the author line, a count and time line per type,
 * the tag and the price block. A tap opens AllClass_DetailAct with a label matching the type. The
 * layout's own price colour is cached on the view so that non-free rows can restore it after a
 * free row turned it blue.
 */
package com.torvero.zcx.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmenia.library_base.utils.TimeUtils;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.Home_Rv_LiveBean;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.ui.act.home.fgt.AllClass_DetailAct;

import java.util.List;

/**
 * description：首页直播课
 */
public class Home_Rv_Live_Adapter extends BaseQuickAdapter<Home_Rv_LiveBean, BaseViewHolder> {


    public Home_Rv_Live_Adapter(@Nullable List<Home_Rv_LiveBean> data) {
        super(R.layout.home_rv_live_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Home_Rv_LiveBean item) {
        if(!TextUtils.isEmpty(item.getLevel_icon())){
            helper.setGone(R.id.img_lever,true);
            ImageView iv_level = helper.getView(R.id.img_lever);
            Glide.with(iv_level.getContext()).load("http://img.example/"+item.getLevel_icon()).into(iv_level);
        }else{
            helper.setGone(R.id.img_lever,false);
        }
        TextView tv_price = helper.getView(R.id.tv_price);
        tv_price.setPaintFlags(tv_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        TextView tv_newPrice = helper.getView(R.id.tv_newPrice);
        // On the first bind of a view its colour is still the layout's, so it is cached under its
        // own id; later binds keep that cached colour.
        if(tv_newPrice.getTag(R.id.tv_newPrice) == null){
            tv_newPrice.setTag(R.id.tv_newPrice, tv_newPrice.getTextColors());
        }

        GlideUtil.loadRectImage(item.getThumb(), helper.getView(R.id.img));
        helper.setText(R.id.tv_title, item.getTitle());
        // Both parts are empty-checked, so a null nickname gives "" and not "null"; nickname A
        // with no expert gives "A".
        helper.setText(R.id.tv_desc,(TextUtils.isEmpty(item.getNickname()) ? "" : item.getNickname())+ (TextUtils.isEmpty(item.getExperts_name()) ? "" : "["+item.getExperts_name()+"]"));
        if(item.getType() == 1){
            helper.setText(R.id.tv_num,item.getMake_count()+"人已预约");
            if(item.getIs_one() == 1){
                helper.setText(R.id.tv_time,"时间：" + TimeUtils.timeStampYYYY(item.getStart_time()) +"-"+TimeUtils.timeStampT(item.getEnd_time()));
            }else{
                helper.setText(R.id.tv_time,"时间：" + TimeUtils.timeStampYYYY(item.getStart_time()) +"-"+TimeUtils.timeStampT(item.getEnd_time())+"/"+item.getTable_count()+"节课");
            }
        }else if(item.getType() == 2){
            helper.setText(R.id.tv_num,item.getSales_volume()+"人已购买");
            // Only is_one values 1 and 2 set the duration text; any other value leaves tv_time as
            // the previous item left it.
            switch (item.getIs_one()){
                case 1:
                    helper.setText(R.id.tv_time,"时长：" + TimeUtils.millisToStringShort((int) item.getDuration() * 1000,true,true));
                    break;
                case 2:
                    helper.setText(R.id.tv_time,"时长：" + TimeUtils.millisToStringShort((int) item.getDuration() * 1000,true,true)+"/"+item.getTable_count()+"节课");
                    break;
            }
        }else {
            helper.setText(R.id.tv_num,item.getMake_count()+"人已报名");
            helper.setText(R.id.tv_time,"时间：" + TimeUtils.timeStampYYYY(item.getLine_start_time()) +"-"+TimeUtils.timeStampT(item.getLine_end_time()));
        }


        helper.setText(R.id.tv_tag,item.getTag_name());
        helper.setText(R.id.tv_price, Html.fromHtml("&yen")+item.getPrice());
        helper.setText(R.id.tv_newPrice,Html.fromHtml("&yen")+item.getOriginal_price());

        // Calling equals on the constant keeps a null price from throwing and sends it to the
        // priced branch; only the exact text "0.00" counts as free.
        if("0.00".equals(item.getPrice())){
            helper.setGone(R.id.tv_price,false)
                    .setGone(R.id.tv_newPrice,true)
                    .setText(R.id.tv_newPrice,"免费")
                    .setTextColor(R.id.tv_newPrice,Color.parseColor("#303F9F"));
        }else{
            helper.setGone(R.id.tv_price,true)
                    .setGone(R.id.tv_newPrice,true);
            helper.setText(R.id.tv_price,Html.fromHtml("&yen")+item.getOriginal_price());
            helper.setText(R.id.tv_newPrice,Html.fromHtml("&yen")+item.getPrice());
            // The colour cached above is restored, undoing the blue set by the free branch on a
            // recycled row.
            tv_newPrice.setTextColor((ColorStateList) tv_newPrice.getTag(R.id.tv_newPrice));
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type mapping matches the binding above, so any type other than 1 or 2 opens
                // as offline; is_one is passed through unchanged.
                if(item.getType() == 1){
                    AllClass_DetailAct.start(mContext,String.valueOf(item.getId()),"直播课",item.getIs_one());
                }else if(item.getType() == 2){
                    AllClass_DetailAct.start(mContext,String.valueOf(item.getId()),"录播课",item.getIs_one());
                }else {
                    AllClass_DetailAct.start(mContext,String.valueOf(item.getId()),"线下课",item.getIs_one());
                }
            }
        });
    }

}
