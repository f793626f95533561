/*
 * Binds goods comments with avatar, nickname, date and text, and fills a three-column grid of the
 * comment's pictures through a nested adapter built on every bind. Tapping a picture opens a
 * full-screen preview starting at that picture, with all of the comment's pictures registered in
 * order.
 */
package com.torvero.zcx.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmenia.library_base.utils.TimeUtils;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.GoodsCommentBean;
import com.torvero.zcx.tools.EqualsImageView;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.ui.imgborwser.helper.UTPreImageViewHelper;

public class GoodsCommentAdapter extends BaseQuickAdapter<GoodsCommentBean, BaseViewHolder> {

    public GoodsCommentAdapter() {
        super(R.layout.item_goods_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCommentBean item) {
        GlideUtil.loadCircleImage(item.face, (ImageView) helper.getView(R.id.iv_header_img));
        helper.setText(R.id.tv_nickname, item.nickname)
                .setText(R.id.tv_time, TimeUtils.timeStampYY(item.add_time))
                .setText(R.id.tv_content, item.contents);

        RecyclerView recyclerView = helper.getView(R.id.rv_goods_comment_pic);
        // The layout manager and nested adapter are replaced on every bind, so a recycled row
        // never shows the previous comment's pictures.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_goods_pic, item.img_data) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView imageView = (ImageView) helper.getView(R.id.iv_goods_pic);
                EqualsImageView.setImageViewEquals(imageView);
                GlideUtil.loadNormalImage(item, imageView);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cast requires mContext to be an Activity, since the preview helper
                        // is built from one.
                        UTPreImageViewHelper uTPreImageViewHelper = new UTPreImageViewHelper((Activity) mContext);
                        uTPreImageViewHelper.setIndicatorStyle(2);
                        uTPreImageViewHelper.setSaveTextMargin(0, 0, 0, 5000);
                        // Every picture URL in the nested list is registered, each paired with the
                        // tapped cell's image view, and the preview opens at the tapped index.
                        for (int i = 0; i < getData().size(); i++) {
                            ImageView mCommentPic = (ImageView) helper.getView(R.id.iv_goods_pic);
                            uTPreImageViewHelper.addImageView(mCommentPic, getData().get(i));
                        }
                        uTPreImageViewHelper.startPreActivity(helper.getLayoutPosition());
                    }
                });
            }
        });
    }
}
