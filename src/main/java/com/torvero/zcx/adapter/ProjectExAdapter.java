/*
 * Binds project entries to item_project_ex, showing a yyyy-MM start-to-end range plus the name,
 * duty and contents. It registers tv_delete as a child-click target that the host handles.
 */
package com.torvero.zcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.VitaBean;
import com.torvero.zcx.tools.AppUtil;

public class ProjectExAdapter extends BaseQuickAdapter<VitaBean.ResumeItemBean, BaseViewHolder> {
    public ProjectExAdapter() {
        super(R.layout.item_project_ex);
    }



    @Override
    protected void convert(BaseViewHolder helper, VitaBean.ResumeItemBean item) {
        helper.addOnClickListener(R.id.tv_delete);
        // start_time and end_time are strings parsed with Long.parseLong, so a non-numeric or null
        // value throws NumberFormatException while binding. The ""+ prefixes show a null field as
        // the text null.
        helper.setText(R.id.item_tv_date,AppUtil.getDateTime(Long.parseLong(item.getStart_time()),"yyyy-MM")+"-"+ AppUtil.getDateTime(Long.parseLong(item.getEnd_time()),"yyyy-MM"))
                .setText(R.id.item_tv_content,""+item.getName())
                .setText(R.id.item_tv_duty,""+item.getDuty())
                .setText(R.id.item_tv_intro,""+item.getContents());
    }
}
