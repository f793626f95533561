/*
 * Lists speaking teachers in item_speaker_teacher rows, each with a round face loaded by
 * GlideUtil, the name and the description. The list is handed to the constructor, and no clicks
 * are set here.
 */
package com.torvero.zcx.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.Speaker_Teacher_Bean;
import com.torvero.zcx.tools.GlideUtil;

import java.util.List;

/**
 * 主讲老师: face, name and introduction.
 */
public class Speaker_TeacherAdapter1 extends BaseQuickAdapter<Speaker_Teacher_Bean, BaseViewHolder> {
    public Speaker_TeacherAdapter1(List<Speaker_Teacher_Bean> data) {
        super(R.layout.item_speaker_teacher, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Speaker_Teacher_Bean item) {
        GlideUtil.loadCircleImage(item.getFace(), (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_desc, item.getDescription());
    }
}
