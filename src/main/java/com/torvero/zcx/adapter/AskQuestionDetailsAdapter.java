/*
 * Binds a question row with the author's avatar, nickname, text and time, plus two nested lists
 * built on every bind. One is a three-column grid of the question's images and the other is a
 * vertical list of its answers. Tapping an image opens the preview activity over all of the
 * question's images, so mContext must be an Activity. Answers are shown by a
 * QuestionDetailsAdapter created with the value 2 and fed item.answers.
 */
package com.torvero.zcx.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmenia.library_base.utils.TimeUtils;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.QuestionAndAnwserBean;
import com.torvero.zcx.tools.EqualsImageView;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.ui.imgborwser.helper.UTPreImageViewHelper;

/**
 * 提问问题详情适配器
 */

public class AskQuestionDetailsAdapter extends BaseQuickAdapter<QuestionAndAnwserBean, BaseViewHolder> {
    public AskQuestionDetailsAdapter() {
        super(R.layout.item_ask_question);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionAndAnwserBean item) {
        GlideUtil.loadCircleImage(item.face, (ImageView) helper.getView(R.id.iv_header_img));
        helper.setText(R.id.tv_nickname, item.nickname)
                .setText(R.id.tv_content, item.contents)
                .setText(R.id.tv_time, TimeUtils.timeStampYY(item.add_time));

        //图片
        RecyclerView rv_pic = (RecyclerView) helper.getView(R.id.rv_pic);
        // A fresh layout manager and adapter are set on each bind, so a recycled row does not keep
        // the previous question's images.
        rv_pic.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The inner convert's helper and item shadow the outer ones. Here item is one image URL
        // from item.img_data.
        rv_pic.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_goods_pic, item.img_data) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView imageView = (ImageView) helper.getView(R.id.iv_goods_pic);
                EqualsImageView.setImageViewEquals(imageView);
                GlideUtil.loadNormalImage(item, imageView);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UTPreImageViewHelper utPreImageViewHelper1 = new UTPreImageViewHelper((Activity) mContext);
                        //设置指示器样式
                        utPreImageViewHelper1.setIndicatorStyle(2);
                        //设置大图文字的边距
                        utPreImageViewHelper1.setSaveTextMargin(0, 0, 0, 5000);
                        // getData() is the inner adapter's list, which holds this question's image
                        // URLs. Each URL is registered against the tapped cell's view, and the
                        // preview opens at that cell's position.
                        for (int i = 0; i < getData().size(); i++) {
                            ImageView commentPic = helper.getView(R.id.iv_goods_pic);
                            utPreImageViewHelper1.addImageView(commentPic, getData().get(i));
                        }
                        utPreImageViewHelper1.startPreActivity(helper.getLayoutPosition());
                    }
                });
            }
        });
        //内容
        RecyclerView rv_content = helper.getView(R.id.rv_content);
        rv_content.setLayoutManager(new LinearLayoutManager(mContext));
        // A new answers adapter is created on each bind, and setNewData replaces its list with
        // this question's answers.
        QuestionDetailsAdapter questionDetailsAdapter = new QuestionDetailsAdapter(2);
        rv_content.setAdapter(questionDetailsAdapter);
        questionDetailsAdapter.setNewData(item.answers);
    }
}
