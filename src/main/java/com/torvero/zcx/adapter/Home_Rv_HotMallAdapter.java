/*
 * Binds a mall product row: cover, name, a struck-through list price and the discounted price. A
 * discounted price that parses to zero shows a blue "免费" and hides the list price; otherwise it is
 * shown in red beside the list price.
 */
package com.torvero.zcx.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.Home_Rv_HotMallBean;
import com.torvero.zcx.tools.GlideUtil;

import java.util.List;

public class Home_Rv_HotMallAdapter extends BaseQuickAdapter<Home_Rv_HotMallBean, BaseViewHolder> {


    public Home_Rv_HotMallAdapter(@Nullable List<Home_Rv_HotMallBean> data) {
        super(R.layout.home_rv_hotmall_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Home_Rv_HotMallBean item) {
        GlideUtil.loadRectImage(item.getCover_img(),helper.getView(R.id.img));
        helper.setText(R.id.tv_title, item.getName());
        TextView tv_price = helper.getView(R.id.tv_price);
        // OR-ing the flag keeps the existing paint flags, and repeating it on a recycled view
        // changes nothing.
        tv_price.setPaintFlags(tv_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_price,Html.fromHtml("&yen") + item.getPrice());
        helper.setText(R.id.tv_newPrice, Float.parseFloat(item.getDiscounts_price()) == 0 ?"免费" :  Html.fromHtml("&yen") + item.getDiscounts_price());
        if(Float.parseFloat(item.getDiscounts_price()) == 0){
            helper.setTextColor(R.id.tv_newPrice, Color.parseColor("#303F9F"));

            helper.setGone(R.id.tv_price,false);
        }else{
            helper.setTextColor(R.id.tv_newPrice, Color.parseColor("#F44336"));
            helper.setGone(R.id.tv_price,true);
        }
    }
}
