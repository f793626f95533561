/*
 * Shows answer images in ListBaseAdapter rows and opens a full-screen preview when one is tapped.
 * The preview helper is built at tap time from the whole data list, and mContext is cast to
 * Activity, so it must be one.
 */
package com.torvero.zcx.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.torvero.zcx.R;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.ui.imgborwser.helper.UTPreImageViewHelper;

/**
 * 回答详情图片适配器
 */

public class AnswerDetailsPicAdapter extends ListBaseAdapter<String> {
    public AnswerDetailsPicAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_answer_details_pic;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        ImageView iv_goods_pic = holder.getView(R.id.iv_goods_pic);
        GlideUtil.loadNormalImage(getDataList().get(position), iv_goods_pic);

        // A new listener is set on every bind, replacing the one a recycled view held before.
        holder.itemView.setOnClickListener(view -> {
            UTPreImageViewHelper utPreImageViewHelper1 = new UTPreImageViewHelper((Activity) mContext);
            //设置指示器样式
            utPreImageViewHelper1.setIndicatorStyle(2);
            //设置大图文字的边距
            utPreImageViewHelper1.setSaveTextMargin(0, 0, 0, 5000);
            // Every URL in the list is added against this row's image view, and the preview then
            // starts at the tapped row's layout position.
            for (int i = 0; i < getDataList().size(); i++) {
                ImageView commentPic = holder.getView(R.id.iv_goods_pic);
                utPreImageViewHelper1.addImageView(commentPic, getDataList().get(i));
            }
            utPreImageViewHelper1.startPreActivity(holder.getLayoutPosition());

        });
    }
}
