/*
 * Binds mall product rows like the sibling adapter, with a struck-through list price and the
 * discounted price or "免费", and adds a top margin to the row at layout position 1.
 */
package com.torvero.zcx.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.Home_Rv_HotMallBean;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.GlideUtil;

public class Home_Rv_HotMallAdapter2 extends BaseQuickAdapter<Home_Rv_HotMallBean, BaseViewHolder> {


    public Home_Rv_HotMallAdapter2() {
        super(R.layout.home_rv_hotmall_item1);
    }

    @Override
    protected void convert(BaseViewHolder helper, Home_Rv_HotMallBean item) {
        GlideUtil.loadRectImage(item.getCover_img(),helper.getView(R.id.img));
        helper.setText(R.id.tv_title, item.getName());

        TextView tv_price = helper.getView(R.id.tv_price);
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

        // Layout position 1 gets a 17dp top margin, and every other row none, so a recycled row
        // loses it. The position is counted in the RecyclerView, so header views count too.
        LinearLayout ll_main = helper.getView(R.id.ll_main);
        // The cast holds only while ll_main is the item's root view, because only direct children
        // of a RecyclerView carry RecyclerView.LayoutParams.
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams)ll_main.getLayoutParams();
        param.setMargins(0, helper.getLayoutPosition()==1 ? AppUtil.dip2px(mContext, 17f) : 0,0, 0);  //4个参数按顺序分别是左上右下
        // The params are set back so the view lays out again with the changed margin.
        ll_main.setLayoutParams(param);
    }

}
