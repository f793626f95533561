/*
 * Binds a column's teacher entries into avatar-and-name rows. Home_Rv_NewColumnsAdapter creates
 * one of these for each bound column and fills it with that column's teacher list, shown
 * horizontally. The layout is shared with Home_Rv_NewCol_ItemAdapter.
 */
package com.torvero.zcx.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.Home_Rv_NewColumnsBean;
import com.torvero.zcx.tools.GlideUtil;

import java.util.List;

public class Home_Rv_NewCol_ItemAdapter1 extends BaseQuickAdapter<Home_Rv_NewColumnsBean.TeacherBean, BaseViewHolder> {
    public Home_Rv_NewCol_ItemAdapter1(@Nullable List<Home_Rv_NewColumnsBean.TeacherBean> data) {
        super(R.layout.home_rv_newcol_item_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Home_Rv_NewColumnsBean.TeacherBean item) {
           GlideUtil.loadNormalImage(item.getFace(),(ImageView) helper.getView(R.id.img_head));
         helper.setText(R.id.tv_name,item.getName());
    }
}
