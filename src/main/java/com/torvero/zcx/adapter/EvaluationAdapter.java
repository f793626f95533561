/*
 * Binds each review row with the reviewer's avatar, nickname, creation time formatted by
 * TimeUtils.timeStampYY, and comment text.
 */
package com.torvero.zcx.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmenia.library_base.utils.TimeUtils;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.EvaluationBean;
import com.torvero.zcx.tools.GlideUtil;

import java.util.List;

public class EvaluationAdapter extends BaseQuickAdapter<EvaluationBean.DataBean, BaseViewHolder> {
    public EvaluationAdapter(@Nullable List<EvaluationBean.DataBean> data) {
        super(R.layout.evaluation_rv_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationBean.DataBean item) {
        GlideUtil.loadNormalImage(item.getFace(),(ImageView) helper.getView(R.id.img_head));
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_time, TimeUtils.timeStampYY(item.getCreate_time()));
        helper.setText(R.id.tv_desc, item.getContent());
        // The check-all button is only registered for item-child clicks; the owner's child-click
        // listener decides what happens.
        helper.addOnClickListener(R.id.rtv_check_all_comment);
    }

}
