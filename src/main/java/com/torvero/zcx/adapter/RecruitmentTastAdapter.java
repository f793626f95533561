/*
 * Shows the recruitment tab's task list. Each row is an item_recruitment_task3 filled by
 * RecruitmentTast2Adapter.bindRecruit, so its look changes only there.
 */
package com.torvero.zcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.RecruitsTaskBean;

/**
 * 招聘任务 list of the recruitment tab.
 */
public class RecruitmentTastAdapter extends BaseQuickAdapter<RecruitsTaskBean, BaseViewHolder> {
    public RecruitmentTastAdapter() {
        super(R.layout.item_recruitment_task3);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecruitsTaskBean item) {
        RecruitmentTast2Adapter.bindRecruit(helper, item);
    }
}
