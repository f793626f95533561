/*
 * Binds one application per row into item_recruit_management: a round photo, the name, a summary
 * line, the job applied for and the date as MM月dd日. The summary reuses RecruitPersonAdapter's sex
 * and join helpers, so a missing sex, education or year count drops out instead of leaving a stray
 * separator.
 */
package com.torvero.zcx.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.RecruitManageBean;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.GlideUtil;

/**
 * 招聘管理: one applicant per row (photo, name, sex | education | years, the job applied for).
 */
public class RecruitManagementAdapter extends BaseQuickAdapter<RecruitManageBean, BaseViewHolder> {
    public RecruitManagementAdapter() {
        super(R.layout.item_recruit_management);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecruitManageBean item) {
        GlideUtil.loadCircleImage(item.getHead_img(), (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_intro, RecruitPersonAdapter.join(RecruitPersonAdapter.sex(item.getSex()),
                        item.getEducation(), yearText(item.getYear_num())))
                .setText(R.id.tv_job, "投递职位：" + (AppUtil.isNoEmpty(item.getPosition_name()) ? item.getPosition_name() : ""))
                .setText(R.id.tv_time, AppUtil.getDateTime(item.getAdd_time(), "MM月dd日"));
    }

    /**
     * Turns a year count into the experience label, e.g. "3" gives "3年经验"; an empty value gives ""
     * so join leaves it out. It is package-private because RecruitPersonAdapter uses it too.
     */
    static String yearText(String years) {
        return AppUtil.isEmpty(years) ? "" : years + "年经验";
    }
}
