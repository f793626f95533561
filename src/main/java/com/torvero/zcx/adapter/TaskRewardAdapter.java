/*
 * Binds reward tasks: the name, "¥" plus the money, the address, and "截止日期：" plus the end time as
 * yyyy-MM-dd.
 */
package com.torvero.zcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.TaskBean;
import com.torvero.zcx.tools.AppUtil;

/**
 * 悬赏任务: name, reward, place and closing date.
 */
public class TaskRewardAdapter extends BaseQuickAdapter<TaskBean, BaseViewHolder> {
    public TaskRewardAdapter() {
        super(R.layout.item_task_reward);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskBean item) {
        // An address that AppUtil.isNoEmpty rejects shows as "". The money is prefixed as it is,
        // e.g. "50" gives "¥50".
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_price, "¥" + item.getMoney())
                .setText(R.id.tv_location, AppUtil.isNoEmpty(item.getAddress()) ? item.getAddress() : "")
                .setText(R.id.tv_time, "截止日期：" + AppUtil.getDateTime(item.getEnd_time(), "yyyy-MM-dd"));
    }
}
