/*
 * Binds each points task to a row. The row shows a title chosen by task type, a "(done/total)"
 * count, the points awarded, and a state button. Taps on that button go to the adapter's
 * child-click listener.
 */
package com.torvero.zcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.IntegralTaskBean;

public class DayTaskAdapter extends BaseQuickAdapter<IntegralTaskBean,BaseViewHolder>{

    public DayTaskAdapter() {
        super(R.layout.item_daytask);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralTaskBean item) {

        // The count is written first and then cleared for types 1 and 2; for other types, is_count
        // 1 and count 3 show "(1/3)".
        helper.setText(R.id.tv_progress,"("+item.is_count+"/"+item.count+")")
                .setText(R.id.tv_score,"+"+item.integral);

        switch (item.type){
            case 1:
                helper.setText(R.id.tv_title,"注册APP");
                helper.setText(R.id.tv_progress,"");
                break;
            case 2:
                helper.setText(R.id.tv_title,"完善个人资料");
                helper.setText(R.id.tv_progress,"");
                break;
            case 3:
                // Only type 3 puts a value in its title, the viewing time see_time in minutes.
                helper.setText(R.id.tv_title,"观看课程视频"+item.see_time+"分钟");
                break;
            case 4:
                helper.setText(R.id.tv_title,"邀请好友注册");
                break;
            case 5:
                helper.setText(R.id.tv_title,"每天阅读专栏");
                break;
            case 6:
                helper.setText(R.id.tv_title,"每天观看电子书");
                break;
            case 7:
                helper.setText(R.id.tv_title,"分享内容");
                break;
        }

        // Status 1 means done: the state view becomes unclickable and selected. Any other status
        // makes it clickable and unselected. Both branches set clickable, selected and text, so a
        // recycled row keeps none of its earlier state.
        if (item.status==1){
            helper.getView(R.id.tv_state).setClickable(false);
            helper.getView(R.id.tv_state).setSelected(true);
            helper.setText(R.id.tv_state,"已完成");
        }else {
            helper.getView(R.id.tv_state).setClickable(true);
            helper.setText(R.id.tv_state,"未完成");
            helper.getView(R.id.tv_state).setSelected(false);
        }
        // Registers tv_state with BaseQuickAdapter's item-child click handling, so the screen that
        // owns the adapter handles the tap.
        helper.addOnClickListener(R.id.tv_state);
    }

}
