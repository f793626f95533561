/*
 * Fills one row per PieChartBean with three study categories (course, knowledge and book). Each
 * category shows its study count in parentheses and a progress bar tinted with the item's color.
 * The same color also backs the three rounded layouts, so a row uses one color throughout.
 */
package com.torvero.zcx.adapter;

import android.graphics.Color;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.PieChartBean;
import com.torvero.zcx.view.progress.BGAProgressBar;

public class LearningExpAdapter extends BaseQuickAdapter<PieChartBean, BaseViewHolder> {
    public LearningExpAdapter() {
        super(R.layout.item_learn_exp);
    }

    @Override
    protected void convert(BaseViewHolder helper, PieChartBean item) {
        helper.setText(R.id.tv_title, item.name);
        // Counts are wrapped in parentheses, so a syudy_count of 3 shows "(3)".
        helper.setText(R.id.tv_study_1,"("+item.cont.course.syudy_count+")")
            .setText(R.id.tv_study_2,"("+item.cont.knowledge.syudy_count+")")
            .setText(R.id.tv_study_3,"("+item.cont.book.syudy_count+")");
        RadiusLinearLayout radiusLinearLayout1 = helper.getView(R.id.ralyout_1);
        RadiusLinearLayout radiusLinearLayout2 = helper.getView(R.id.ralyout_2);
        RadiusLinearLayout radiusLinearLayout3 = helper.getView(R.id.ralyout_3);
        BGAProgressBar bgaProgressBar1 = helper.getView(R.id.bga_progress_1);
        BGAProgressBar bgaProgressBar2 = helper.getView(R.id.bga_progress_2);
        BGAProgressBar bgaProgressBar3 = helper.getView(R.id.bga_progress_3);
        // item.color is stored without the leading '#'. Color.parseColor needs the result to be
        // #RRGGBB or #AARRGGBB and throws IllegalArgumentException otherwise.
        bgaProgressBar1.setReachedColor(Color.parseColor("#"+item.color));
        bgaProgressBar2.setReachedColor(Color.parseColor("#"+item.color));
        bgaProgressBar3.setReachedColor(Color.parseColor("#"+item.color));
        // rate is a percent string, so "45%" becomes 45. Integer.parseInt throws
        // NumberFormatException for anything that is not a plain integer once '%' is removed, such
        // as "45.5%" or an empty string.
        bgaProgressBar1.setProgress(Integer.parseInt(item.cont.course.rate.replace("%","")));
        bgaProgressBar2.setProgress(Integer.parseInt(item.cont.knowledge.rate.replace("%","")));
        bgaProgressBar3.setProgress(Integer.parseInt(item.cont.book.rate.replace("%","")));
        radiusLinearLayout1.getDelegate().setBackgroundColor(Color.parseColor("#"+item.color));
        radiusLinearLayout2.getDelegate().setBackgroundColor(Color.parseColor("#"+item.color));
        radiusLinearLayout3.getDelegate().setBackgroundColor(Color.parseColor("#"+item.color));
    }
}
