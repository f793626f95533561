/*
 * Shows resume education entries as a vertical timeline: graduation year, school, degree and
 * major, with connector lines above and below each row.
 */
package com.torvero.zcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.VitaBean;
import com.torvero.zcx.tools.AppUtil;

public class EduExperienceAdapter extends BaseQuickAdapter<VitaBean.ResumeEducationBean, BaseViewHolder> {
    public EduExperienceAdapter() {
        super(R.layout.item_edu_experience);
    }

    @Override
    protected void convert(BaseViewHolder helper, VitaBean.ResumeEducationBean item) {
        // Each field is checked with AppUtil.isNoEmpty. An empty year falls back to the "年毕业"
        // text, and the other empty fields become blank.
        helper.setText(R.id.item_tv_date, AppUtil.isNoEmpty(item.getYears()) ? item.getYears() : "年毕业")
                .setText(R.id.item_tv_title, AppUtil.isNoEmpty(item.getSchool_name()) ? item.getSchool_name() : "")
                .setText(R.id.item_tv_edu, AppUtil.isNoEmpty(item.getEducation()) ? item.getEducation() : "")
                .setText(R.id.item_tv_major, AppUtil.isNoEmpty(item.getMajor_name()) ? item.getMajor_name() : "");
        // The bottom line is hidden on the last row and the top line on the first, so a one-entry
        // list shows neither line.
        helper.setVisible(R.id.line_bottom, helper.getLayoutPosition() != getData().size() - 1);
        helper.setVisible(R.id.line_top, helper.getLayoutPosition() != 0);
    }
}
