/*
 * Binds a book row: cover, level icon, title, description and a price pair that becomes a blue
 * "免费" label when the parsed price is zero.
 */
package com.torvero.zcx.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.Home_Rv_BookBean;
import com.torvero.zcx.tools.GlideUtil;

import java.util.List;

public class Home_Rv_BookAdapter extends BaseQuickAdapter<Home_Rv_BookBean, BaseViewHolder> {


    public Home_Rv_BookAdapter(@Nullable List<Home_Rv_BookBean> data) {
        super(R.layout.home_rv_book_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Home_Rv_BookBean item) {
        GlideUtil.loadNormalImage(item.getThumb(), helper.getView(R.id.img));
        ImageView iv_level = helper.getView(R.id.img_leaver);
        // The level icon is always requested, with its path appended to a fixed host prefix.
        Glide.with(iv_level.getContext()).load("http://img.example/"+item.getLevel_icon()).into(iv_level);
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_desc,item.getDescription());
        TextView tv_price = helper.getView(R.id.tv_price);
        // tv_price shows original_price struck through, while tv_newPrice shows price.
        tv_price.setPaintFlags(tv_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_price, Html.fromHtml("&yen") + item.getOriginal_price());
        // Free is decided by price parsed as a float, so "0", "0.0" and "0.00" all count
        // as free. Non-numeric text throws NumberFormatException.
        helper.setText(R.id.tv_newPrice,Float.parseFloat(item.getPrice()) == 0 ? "免费" :Html.fromHtml("&yen") + item.getPrice());
        // Colour and original-price visibility are set in both branches, so a recycled row takes
        // the new item's state; a zero price hides the struck-through original.
        if(Float.parseFloat(item.getPrice()) == 0){
            helper.setTextColor(R.id.tv_newPrice, Color.parseColor("#303F9F"));
            helper.setGone(R.id.tv_price,false);
        }else{
            helper.setTextColor(R.id.tv_newPrice, Color.parseColor("#F44336"));
            helper.setGone(R.id.tv_price,true);
        }




    }

}
