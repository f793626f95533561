/*
 * Binds column entries into rows with a level badge, title, last-update date, description, price
 * block and a horizontal list of the column's teachers. Rows whose item is null or has id 0 are
 * hidden and skip all other binding. Each bind builds a fresh nested list, so it always reflects
 * the current item's teachers.
 */
package com.torvero.zcx.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmenia.library_base.utils.Debug;
import com.melmenia.library_base.utils.TimeUtils;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.Home_Rv_NewColumnsBean;

import java.util.List;

public class Home_Rv_NewColumnsAdapter extends BaseQuickAdapter<Home_Rv_NewColumnsBean, BaseViewHolder> {
    public Home_Rv_NewColumnsAdapter(@Nullable List<Home_Rv_NewColumnsBean> data) {
        super(R.layout.home_rv_newcolumns_item, data);
    }

    /**
     * Overwritten on every convert, so it only refers to the nested adapter of the most recently
     * bound row.
     */
    private Home_Rv_NewCol_ItemAdapter1 adapter;

    @Override
    protected void convert(BaseViewHolder helper, Home_Rv_NewColumnsBean item) {
        // An item that is null or has id 0 hides the row before returning, so it does not show
        // whatever it showed before.
        if (item==null||item.getId()==0){
            helper.itemView.setVisibility(View.GONE);
            return;
        }
        // A recycled view may have been hidden by an earlier id-0 item, so visibility is restored
        // here.
        helper.itemView.setVisibility(View.VISIBLE);
        Debug.e("-----Adapter---"+item.getTitle());
        if (!TextUtils.isEmpty(item.getLevel_icon())) {
            helper.getView(R.id.img_grade).setVisibility(View.VISIBLE);
            // The icon value is appended to a fixed base URL and loaded with Glide directly rather
            // than through GlideUtil.
            Glide.with(helper.getView(R.id.img_grade).getContext()).load("http://media.example/" + item.getLevel_icon()).into((ImageView) helper.getView(R.id.img_grade));
        } else {
            helper.getView(R.id.img_grade).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_title, item.getTitle());
        String updata_time = "";
        // An update time of 0 falls back to the start time. Either one is formatted with
        // timeStampYYYY and followed by an update label.
        if (item.getUpdate_time() == 0) {//未更新则用开课时间
            updata_time += TimeUtils.timeStampYYYY(item.getStart_time());
        } else {//更新时间
            updata_time += TimeUtils.timeStampYYYY(item.getUpdate_time());
        }
        Debug.e("时间：" + updata_time);

        helper.setText(R.id.tv_time, updata_time + "更新");
        helper.setText(R.id.tv_desc, item.getDescription());
        TextView tv_mianfei = helper.getView(R.id.tv_mianfei);
        LinearLayout layout_price = helper.getView(R.id.layout_price);
        // Price is compared as the exact string "0.00", so "0" is treated as paid, and getPrice
        // must not be null here.
        if (item.getPrice().equals("0.00")) {//如果免费
            helper.setGone(R.id.tv_price, false);
            helper.setGone(R.id.tv_newPrice, true);
            helper.setText(R.id.tv_newPrice, "免费").setTextColor(R.id.tv_newPrice, Color.parseColor("#303F9F"));
        } else {
            helper.setGone(R.id.tv_price, true);
            helper.setGone(R.id.tv_newPrice, true);
            helper.setText(R.id.tv_price, Html.fromHtml("&yen") + item.getOriginal_price() );
            TextView tv_price = helper.getView(R.id.tv_price);
            // setFlags replaces all paint flags with strike-through alone, which drops
            // anti-aliasing, so the next line turns it back on.
            tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //删除线
            tv_price.getPaint().setAntiAlias(true);
            helper.setText(R.id.tv_newPrice, Html.fromHtml("&yen") + item.getPrice()).setTextColor(R.id.tv_newPrice, Color.parseColor("#F44336"));
        }
        //绑定老师
        RecyclerView rv = helper.getView(R.id.rv);

        // A LayoutManager can be attached to only one RecyclerView, so each bind builds a new one.
        // The nested adapter is rebuilt from this item's teacher list.
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(layoutManager);
        adapter = new Home_Rv_NewCol_ItemAdapter1(item.getTeacher());
        rv.setAdapter(adapter);
    }
}
