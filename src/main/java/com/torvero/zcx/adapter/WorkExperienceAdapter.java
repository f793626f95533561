/*
 * Binds work entries with a yyyy.MM date range, company, position and contents. A row hides its
 * top line when first and its bottom line when last.
 */
package com.torvero.zcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.VitaBean;
import com.torvero.zcx.tools.AppUtil;

public class WorkExperienceAdapter extends BaseQuickAdapter<VitaBean.ResumeWorkBean, BaseViewHolder> {
    public WorkExperienceAdapter() {
        super(R.layout.item_work_experience);
    }

    @Override
    protected void convert(BaseViewHolder helper, VitaBean.ResumeWorkBean item) {
        helper.setText(R.id.item_tv_date, AppUtil.getDateTime(Long.parseLong(item.getStart_time()), "yyyy.MM") +
                "-" + AppUtil.getDateTime(Long.parseLong(item.getEnd_time()), "yyyy.MM"))
                .setText(R.id.item_tv_company,  item.getCompany_name()+"")
                .setText(R.id.item_tv_job,  item.getPosition_name()+"")
                .setText(R.id.item_tv_content, item.getContents()+"");
        // With 3 items, row 0 hides line_top, row 2 hides line_bottom, and row 1 shows both lines;
        // a single item hides both.
        helper.setVisible(R.id.line_bottom, helper.getLayoutPosition() != getData().size() - 1);
        helper.setVisible(R.id.line_top, helper.getLayoutPosition() != 0);
    }
}
