/*
 * Binds schedule rows with a one-based number, a title, a count line and a time line whose sources
 * depend on type. type is set by getType, which must be called before rows are bound because
 * convert calls type.equals.
 */
package com.torvero.zcx.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmenia.library_base.utils.TimeUtils;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.Class_ScheduleBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 课程表
 */

public class Cla_ScheduleAdapter extends BaseQuickAdapter<Class_ScheduleBean.DataBean, BaseViewHolder> {
    private String type;

    public Cla_ScheduleAdapter(@Nullable List<Class_ScheduleBean.DataBean> data) {
        super(R.layout.class_schedule_rv_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Class_ScheduleBean.DataBean item) {
        // getAdapterPosition is zero-based, so the first row reads "1".
        helper.setText(R.id.tv_num, String.valueOf(helper.getAdapterPosition() + 1));
        helper.setText(R.id.tv_q, item.getTitle());
        if (type.equals("1")) {
            // start_time is scaled by 1000 and compared with System.currentTimeMillis. A future
            // start shows the booking count and a past one shows the study count. A zero
            // start_time sets no count text.
            if (item.getStart_time() != 0) {
                BigDecimal b1 = new BigDecimal(item.getStart_time());
                BigDecimal b2 = new BigDecimal(1000);
                BigDecimal result = b1.multiply(b2);
                if (result.longValue() > System.currentTimeMillis()) {
                    helper.setText(R.id.tv_desc, item.getApply_count() + "人预约");
                } else {
                    helper.setText(R.id.tv_desc, item.getStudy_count() + "人学习");
                }
            }
            helper.setText(R.id.tv_time, item.getZ_times());
        } else if (type.equals("2")) {
            helper.setText(R.id.tv_desc, item.getStudy_count() + "人学过");
            // duration is truncated to an int, multiplied by 1000 and passed to formatTime, so
            // 90.7 becomes 90000.
            helper.setText(R.id.tv_time, TimeUtils.formatTime(Long.valueOf(((int) item.getDuration()) * 1000)));
        } else {
            helper.setText(R.id.tv_desc, item.getMake_count() + "人报名");
            helper.setText(R.id.tv_time, item.getX_time());
        }
    }

    /**
     * Sets the mode that convert switches on. Call it before the list shows any rows.
     */
    public void getType(String type) {
        this.type = type;
    }
}
