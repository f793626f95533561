/*
 * Binds book search results to rows of the home_rv_searchbook_item layout through
 * BaseQuickAdapter's convert callback. Each call fills one recycled row from one Home_Rv_BookBean:
 * it loads the cover and level icon with GlideUtil, sets the title and description, and shows the
 * original price struck through next to the current price.
 */
package com.torvero.zcx.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.Home_Rv_BookBean;
import com.torvero.zcx.tools.GlideUtil;

import java.util.List;

public class Home_Rv_SearchBookAdapter extends BaseQuickAdapter<Home_Rv_BookBean,BaseViewHolder> {

    public Home_Rv_SearchBookAdapter(@Nullable List<Home_Rv_BookBean> data) {
        super(R.layout.home_rv_searchbook_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Home_Rv_BookBean item) {
        // Null items and items with id 0 hide the row, so it does not show stale data.
        if (null == item || item.getId() == 0){
            helper.itemView.setVisibility(View.GONE);
            return;
        }
        // Rows are recycled, so a row hidden earlier for an id-0 item must be made visible again
        // here or it would stay gone.
        helper.itemView.setVisibility(View.VISIBLE);
        GlideUtil.loadNormalImage(item.getThumb(), (ImageView)helper.getView(R.id.img));
        GlideUtil.loadNormalImage(item.getLevel_icon(), (ImageView)helper.getView(R.id.img_leaver));
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_desc,item.getDescription());
        TextView tv_price=(TextView)helper.getView(R.id.tv_price);
        // The strike-through flag is OR-ed into the existing paint flags, so other flags are kept
        // and applying it again on each bind changes nothing.
        tv_price.setPaintFlags(tv_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The HTML entity is converted and then concatenated with the price, so the view gets a
        // plain String: the struck-through original price here and the current price on the next
        // line.
        helper.setText(R.id.tv_price, Html.fromHtml("&yen")+item.getOriginal_price());
        helper.setText(R.id.tv_newPrice, Html.fromHtml("&yen")+item.getPrice());
    }
}
