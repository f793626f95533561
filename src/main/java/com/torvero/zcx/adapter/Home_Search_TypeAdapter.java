/*
 * Binds HomeClass_ChoiceBean items to rows of the search type choice layout. The item's is_check
 * flag drives both the indicator view and the selected state of the label, and the label shows the
 * item's type string. Both branches set every view, so a recycled row never keeps the state of its
 * previous item.
 */
package com.torvero.zcx.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.HomeClass_ChoiceBean;

import java.util.List;

public class Home_Search_TypeAdapter extends BaseQuickAdapter<HomeClass_ChoiceBean, BaseViewHolder> {
    public Home_Search_TypeAdapter(@Nullable List<HomeClass_ChoiceBean> data) {
        super(R.layout.home_search_type_choice_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeClass_ChoiceBean item) {
        if (item.isIs_check()) {
            // The indicator uses INVISIBLE rather than GONE when unchecked, so it keeps its space
            // and the label does not move when the selection changes.
            helper.getView(R.id.tv_di).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_type).setSelected(true);
        } else {
            helper.getView(R.id.tv_di).setVisibility(View.INVISIBLE);
            helper.getView(R.id.tv_type).setSelected(false);
        }

        helper.setText(R.id.tv_type, item.getType());
    }
}
