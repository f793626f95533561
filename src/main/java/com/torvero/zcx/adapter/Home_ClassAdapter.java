/*
 * Renders selectable category choices: the checked entry shows an indicator view and marks its
 * type label as selected.
 */
package com.torvero.zcx.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.HomeClass_ChoiceBean;

import java.util.List;

public class Home_ClassAdapter extends BaseQuickAdapter<HomeClass_ChoiceBean, BaseViewHolder> {
    public Home_ClassAdapter(@Nullable List<HomeClass_ChoiceBean> data) {
        super(R.layout.home_class_choice_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeClass_ChoiceBean item) {
        // Both branches set both views, because a recycled row may still carry the state of a
        // different item.
        if (item.isIs_check()) {
            helper.getView(R.id.tv_di).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_type).setSelected(true);
        } else {
            helper.getView(R.id.tv_di).setVisibility(View.GONE);
            helper.getView(R.id.tv_type).setSelected(false);
        }
        helper.setText(R.id.tv_type, item.getType());
    }
}
