/*
 * Binds plan entries the same way as Home_Rv_Project_PlanAdapter, but with a rounded cover (radius
 * 10 passed to GlideUtil). It also gives the row at layout position 1 a top margin. It is built
 * with no list, so the base adapter starts empty and items must be supplied later.
 */
package com.torvero.zcx.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.Home_Rv_Project_PlanBean;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.GlideUtil;

public class Home_Rv_Project_PlanAdapter1 extends BaseQuickAdapter<Home_Rv_Project_PlanBean, BaseViewHolder> {
    public Home_Rv_Project_PlanAdapter1() {
        super(R.layout.home_rv_projectplan_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Home_Rv_Project_PlanBean item) {
        GlideUtil.loadRoundRectImage(item.getCover_img(), 10, (ImageView) helper.getView(R.id.img));
        helper.setText(R.id.tv_title, item.getName());

        TextView tv_price = helper.getView(R.id.tv_price);
        tv_price.setPaintFlags(tv_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //删除线
        helper.setText(R.id.tv_price, Html.fromHtml("&yen") + item.getPrice());

        // The discount price is parsed as a float, so any zero value such as "0" or "0.00" shows
        // the free label. A null or non-numeric string makes parseFloat throw.
        helper.setText(R.id.tv_newPrice, Float.parseFloat(item.getDiscounts_price()) == 0 ? "免费" : Html.fromHtml("&yen") + item.getDiscounts_price());
        if (Float.parseFloat(item.getDiscounts_price()) == 0) {
            helper.setTextColor(R.id.tv_newPrice, Color.parseColor("#303F9F"));
            helper.setGone(R.id.tv_price, false);
        } else {
            helper.setTextColor(R.id.tv_newPrice, Color.parseColor("#F44336"));
            helper.setGone(R.id.tv_price, true);
        }


        // Only the row at layout position 1 gets a 17dp top margin, and every other row none, so a
        // recycled row loses it. Layout position is counted within the RecyclerView, so any header
        // view counts toward it.
        LinearLayout ll_main = helper.getView(R.id.ll_main);
        // The cast needs ll_main to be the row's root view. Only direct children of the
        // RecyclerView carry RecyclerView.LayoutParams, so any other view would throw
        // ClassCastException.
        RecyclerView.LayoutParams Params = (RecyclerView.LayoutParams)ll_main.getLayoutParams();
        Params.setMargins(0, helper.getLayoutPosition()==1 ? AppUtil.dip2px(mContext,17) : 0,0,0);
        ll_main.setLayoutParams(Params);
    }
}
