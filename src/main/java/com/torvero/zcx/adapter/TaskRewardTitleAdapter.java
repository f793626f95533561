/*
 * Binds choice items as title tabs. Each row's margins depend on its position, its look follows
 * the item's check flag, and its text is the item's name.
 */
package com.torvero.zcx.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.HomeClass_ChoiceBean;
import com.torvero.zcx.tools.AppUtil;

public class TaskRewardTitleAdapter extends BaseQuickAdapter<HomeClass_ChoiceBean, BaseViewHolder> {
    public TaskRewardTitleAdapter() {
        super(R.layout.adapter_task_reward_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeClass_ChoiceBean item) {
        LinearLayout ll_main = helper.getView(R.id.ll_main);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) ll_main.getLayoutParams();
        // Only the first row gets a 27dp left margin. Every row gets 11dp top, 27dp right and 0
        // bottom, converted to pixels with this context.
        if (helper.getAdapterPosition() == 0) {
            lp.setMargins(AppUtil.dip2px(mContext, 27), AppUtil.dip2px(mContext, 11), AppUtil.dip2px(mContext, 27), 0);
        } else {
            lp.setMargins(0, AppUtil.dip2px(mContext, 11), AppUtil.dip2px(mContext, 27), 0);
        }
        ll_main.setLayoutParams(lp);
        // Both branches set visibility and selection because recycled holders keep the last item's
        // state. tv_di goes INVISIBLE rather than GONE, so it keeps its space.
        if (item.isIs_check()) {
            helper.getView(R.id.tv_di).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_type).setSelected(true);
        } else {
            helper.getView(R.id.tv_di).setVisibility(View.INVISIBLE);
            helper.getView(R.id.tv_type).setSelected(false);
        }
        helper.setText(R.id.tv_type, item.getName());
    }

}
