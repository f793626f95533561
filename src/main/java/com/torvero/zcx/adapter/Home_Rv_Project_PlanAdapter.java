/*
 * Binds plan entries into rows with a cover, a name, a struck-through list price and a highlighted
 * discount price. A free label replaces the discount price when it is zero.
 */
package com.torvero.zcx.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.Home_Rv_Project_PlanBean;
import com.torvero.zcx.tools.GlideUtil;

import java.util.List;

public class Home_Rv_Project_PlanAdapter extends BaseQuickAdapter<Home_Rv_Project_PlanBean, BaseViewHolder> {
    public Home_Rv_Project_PlanAdapter(@Nullable List<Home_Rv_Project_PlanBean> data) {
        super(R.layout.home_rv_projectplan_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Home_Rv_Project_PlanBean item) {
        GlideUtil.loadRectImage(item.getCover_img(),(ImageView) helper.getView(R.id.img));
        helper.setText(R.id.tv_title,item.getName());

        TextView tv_price = helper.getView(R.id.tv_price);
        tv_price.setPaintFlags(tv_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //删除线
        helper.setText(R.id.tv_price, Html.fromHtml("&yen") + item.getPrice());

        // The discount price is parsed as a float, so "0", "0.0" and "0.00" all count as free. A
        // null or non-numeric value makes parseFloat throw.
        helper.setText(R.id.tv_newPrice,Float.parseFloat(item.getDiscounts_price())==0?"免费": Html.fromHtml("&yen") + item.getDiscounts_price());
        // Both branches set colour and visibility, so a recycled row never keeps the other state.
        // The free branch removes the list price from layout.
        if (Float.parseFloat(item.getDiscounts_price())==0){
            helper.setTextColor(R.id.tv_newPrice, Color.parseColor("#303F9F"));
            helper.setGone(R.id.tv_price,false);
        }else{
            helper.setTextColor(R.id.tv_newPrice, Color.parseColor("#F44336"));
            helper.setGone(R.id.tv_price,true);
        }
    }
}
