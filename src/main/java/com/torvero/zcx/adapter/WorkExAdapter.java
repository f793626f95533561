/*
 * Binds one list of JSON strings as work-history or education entries, chosen by the type field.
 * Either kind fills the same date, title and content slots and gets a delete button.
 */
package com.torvero.zcx.adapter;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.VitaBean;
import com.torvero.zcx.tools.AppUtil;

public class WorkExAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * 0 parses items as work entries and 1 as education entries; any other value leaves the texts
     * unset. convert reads it on every bind, so set it before binding data.
     */
    int type = 0;

    public WorkExAdapter() {
        super(R.layout.item_work_ex);
    }

    @Override
    protected void convert(BaseViewHolder helper, String json) {
        // Lets taps on tv_delete reach the adapter's child click listener with this row's
        // position.
        helper.addOnClickListener(R.id.tv_delete);
        if (type == 0) {
            VitaBean.ResumeWorkBean item = JSON.parseObject(json, VitaBean.ResumeWorkBean.class);
            helper.setText(R.id.item_tv_date, AppUtil.getDateTime(Long.parseLong(item.getStart_time()), "yyyy.MM") +
                    "-" + AppUtil.getDateTime(Long.parseLong(item.getEnd_time()), "yyyy.MM"))
                    .setText(R.id.item_tv_company, item.getCompany_name() + "  |  " + item.getPosition_name())
                    .setText(R.id.item_tv_content, item.getContents() + "");
        } else if (type == 1) {
            VitaBean.ResumeEducationBean item = JSON.parseObject(json, VitaBean.ResumeEducationBean.class);
            helper.setText(R.id.item_tv_date, item.getYears() + "年毕业")
                    .setText(R.id.item_tv_company, item.getSchool_name() + "")
                    .setText(R.id.item_tv_content, item.getEducation() + "  |  " + item.getMajor_name());
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
