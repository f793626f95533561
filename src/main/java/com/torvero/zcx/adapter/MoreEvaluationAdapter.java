/*
 * Lists evaluations with the reviewer's face image, nickname, creation time formatted by
 * TimeUtils.timeStampYY, and the comment text. The list is supplied at construction and may be
 * null, in which case the base adapter starts from an empty list.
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

public class MoreEvaluationAdapter  extends BaseQuickAdapter<EvaluationBean.DataBean, BaseViewHolder> {
  

    public MoreEvaluationAdapter(@Nullable List<EvaluationBean.DataBean> data) {
        super(R.layout.moreevaluation_rv_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationBean.DataBean item) {
        GlideUtil.loadNormalImage(item.getFace(), (ImageView) helper.getView(R.id.img_head));
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_time, TimeUtils.timeStampYY(item.getCreate_time()))
                .setText(R.id.tv_desc, item.getContent());
    }
}
