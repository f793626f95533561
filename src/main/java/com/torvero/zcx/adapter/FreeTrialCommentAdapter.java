/*
 * Binds comment rows with avatar, nickname, date and text, reusing the goods comment layout.
 * Unlike the goods comment list, it reads create_time and content and never fills the picture
 * grid.
 */
package com.torvero.zcx.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmenia.library_base.utils.TimeUtils;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.GoodsCommentBean;
import com.torvero.zcx.tools.GlideUtil;

public class FreeTrialCommentAdapter extends BaseQuickAdapter<GoodsCommentBean, BaseViewHolder> {

    public FreeTrialCommentAdapter() {
        super(R.layout.item_goods_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCommentBean item) {
        GlideUtil.loadCircleImage(item.face, (ImageView) helper.getView(R.id.iv_header_img));
        helper.setText(R.id.tv_nickname, item.nickname)
                .setText(R.id.tv_time, TimeUtils.timeStampYY(item.create_time))
                .setText(R.id.tv_content, item.content);

        RecyclerView rv = helper.getView(R.id.rv_goods_comment_pic);
        // INVISIBLE hides the picture grid but keeps its space in the row.
        rv.setVisibility(View.INVISIBLE);
    }
}
