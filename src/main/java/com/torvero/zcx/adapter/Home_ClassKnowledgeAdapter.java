/*
 * Binds a list of named choices where the checked one shows an indicator view and puts its label
 * into the selected state.
 */
package com.torvero.zcx.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.HomeClass_ChoiceBean;

import java.util.List;

public class Home_ClassKnowledgeAdapter extends BaseQuickAdapter<HomeClass_ChoiceBean, BaseViewHolder> {


    public Home_ClassKnowledgeAdapter(@Nullable List<HomeClass_ChoiceBean> data) {
        super(R.layout.home_class_choice_item1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeClass_ChoiceBean item) {
        // Both branches set the indicator and the selection, so a recycled row never keeps another
        // item's check; INVISIBLE keeps the indicator's space in the layout.
        if(item.isIs_check()){
           helper.getView(R.id.tv_di).setVisibility(View.VISIBLE);
           helper.getView(R.id.tv_type).setSelected(true);
        }else {
            helper.getView(R.id.tv_di).setVisibility(View.INVISIBLE);
            helper.getView(R.id.tv_type).setSelected(false);
        }
        helper.setText(R.id.tv_type,item.getName());
    }
}
