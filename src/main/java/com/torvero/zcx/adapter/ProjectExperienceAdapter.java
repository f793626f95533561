/*
 * Binds the same project entries as a timeline in item_project_experience, with yyyy.MM date
 * ranges and the name, duty and contents texts, and draws connector lines only between rows.
 */
package com.torvero.zcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.VitaBean;
import com.torvero.zcx.tools.AppUtil;

public class ProjectExperienceAdapter extends BaseQuickAdapter<VitaBean.ResumeItemBean, BaseViewHolder> {
    public ProjectExperienceAdapter() {
        super(R.layout.item_project_experience);
    }



    @Override
    protected void convert(BaseViewHolder helper, VitaBean.ResumeItemBean item) {
        helper.setText(R.id.item_tv_date,AppUtil.getDateTime(Long.parseLong(item.getStart_time()),"yyyy.MM")+"-"+ AppUtil.getDateTime(Long.parseLong(item.getEnd_time()),"yyyy.MM"))
                .setText(R.id.tv_project_name,""+item.getName())
                .setText(R.id.tv_project_zhize,""+item.getDuty())
                .setText(R.id.item_tv_content,""+item.getContents());
        // Line visibility comes from the row position compared with the data size. With three
        // items, position 0 hides line_top, position 2 hides line_bottom and position 1 shows
        // both. A single item hides both lines.
        helper.setVisible(R.id.line_bottom,helper.getLayoutPosition()!=getData().size()-1);
        helper.setVisible(R.id.line_top,helper.getLayoutPosition()!=0);
    }
}
