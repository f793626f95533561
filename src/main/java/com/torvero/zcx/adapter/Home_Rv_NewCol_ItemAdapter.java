/*
 * Binds Knowledge_DatailBean.Speaker_TeacherBean entries into small rows with an avatar loaded by
 * GlideUtil and a name. It uses the same row layout as Home_Rv_NewCol_ItemAdapter1, so both kinds
 * of entry look alike.
 */
package com.torvero.zcx.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.Knowledge_DatailBean;
import com.torvero.zcx.tools.GlideUtil;

import java.util.List;

public class Home_Rv_NewCol_ItemAdapter extends BaseQuickAdapter<Knowledge_DatailBean.Speaker_TeacherBean, BaseViewHolder> {
    public Home_Rv_NewCol_ItemAdapter(@Nullable List<Knowledge_DatailBean.Speaker_TeacherBean> data) {
        super(R.layout.home_rv_newcol_item_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Knowledge_DatailBean.Speaker_TeacherBean item) {
        GlideUtil.loadNormalImage(item.getFace(),(ImageView) helper.getView(R.id.img_head));
        helper.setText(R.id.tv_name,item.getName());
    }
}
