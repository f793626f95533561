/*
 * Binds recruitment tasks (RecruitsTaskBean) to rows of the adapter_job_management layout. Each
 * row shows the name, a salary range in thousands, the add time formatted as month and day, and an
 * intro line. The intro joins city, area, work experience and education, skipping empty fields.
 */
package com.torvero.zcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.RecruitsTaskBean;
import com.torvero.zcx.tools.AppUtil;

public class JobManagementAdapter extends BaseQuickAdapter<RecruitsTaskBean, BaseViewHolder> {
    public JobManagementAdapter() {
        super(R.layout.adapter_job_management);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecruitsTaskBean item) {
        // The salary is shown as thousands: a minimum of 8 and a maximum of 12 give "8k-12k".
        helper.setText(R.id.tv_title, "" + item.getName())
                .setText(R.id.tv_price, item.getSalary_min() + "k-" + item.getSalary_max() + "k")
                .setText(R.id.tv_time, AppUtil.getDateTime(item.getAdd_time(), "MM月dd日"))
        ;
        // A separator is added only when intro already has text. City "A" with no area and
        // experience "E" gives "A  |  E", with no leading or doubled separator.
        String intro = "";
        if (AppUtil.isNoEmpty(item.getCity()))
            intro += item.getCity();
        if (AppUtil.isNoEmpty(item.getArea())) {
            if (AppUtil.isNoEmpty(intro))
                intro += "  |  ";
            intro += item.getArea();
        }
        if (AppUtil.isNoEmpty(item.getWork_experience())) {
            if (AppUtil.isNoEmpty(intro))
                intro += "  |  ";
            intro += item.getWork_experience();
        }
        if (AppUtil.isNoEmpty(item.getEducation())) {
            if (AppUtil.isNoEmpty(intro))
                intro += "  |  ";
            intro += item.getEducation();
        }
        helper.setText(R.id.tv_intro, intro);
    }
}
