/*
 * Binds an e-book row and opens E_BookDetailAct on tap. Each bind sizes and loads the cover, loads
 * the level icon, sets the title and description, and chooses between a blue "免费" label and a red
 * current price beside a struck-through original.
 */
package com.torvero.zcx.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.Home_Rv_BookBean;
import com.torvero.zcx.tools.EqualsImageView;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.ui.act.home.E_BookDetailAct;
import com.torvero.zcx.view.RoundAngleImageView;

public class Home_Rv_EBookAdapter extends BaseQuickAdapter<Home_Rv_BookBean, BaseViewHolder> {


    public Home_Rv_EBookAdapter() {
        super(R.layout.home_rv_ebook_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Home_Rv_BookBean item) {
        RoundAngleImageView iv_icon = helper.getView(R.id.iv_icon);
        ImageView iv_level = helper.getView(R.id.iv_level);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_price = helper.getView(R.id.tv_price);
        tv_price.getPaint().setAntiAlias(true);
        // setFlags replaces all paint flags, so anti-aliasing is included here beside
        // strike-through.
        tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG);
        TextView tv_newPrice = helper.getView(R.id.tv_newPrice);

        EqualsImageView.setImageView(iv_icon,80,110);
        GlideUtil.loadRectImage(item.getThumb(), iv_icon);
        Glide.with(iv_level.getContext()).load("http://img.example/"+item.getLevel_icon()).into(iv_level);

        tv_title.setText(item.getTitle());
        tv_content.setText(item.getDescription());

        // A price that parses to zero, such as "0" or "0.00", counts as free; non-numeric text
        // throws NumberFormatException.
        if(Double.parseDouble(item.getPrice()) == 0d){  //免费
            tv_price.setVisibility(View.GONE);
            tv_newPrice.setText("免费");
            tv_newPrice.setTextColor(Color.parseColor("#303F9F"));
        }else{
            tv_price.setVisibility(View.VISIBLE);
            tv_price.setText("¥"+item.getOriginal_price());
            tv_newPrice.setText("¥"+item.getPrice());
            tv_newPrice.setTextColor(Color.parseColor("#F44336"));
        }

        // The listener is replaced on each bind so it captures the current item; both extras are
        // passed as strings, the id through string concatenation.
        helper.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, E_BookDetailAct.class);
            intent.putExtra("id",""+item.getId());
            intent.putExtra("title",""+item.getTitle());
            mContext.startActivity(intent);

        });

    }

}
