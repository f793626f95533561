/*
 * Lists risk-evaluation types by name in item_risk_evaluate rows.
 */
package com.torvero.zcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.HomeClass_ChoiceBean;
import com.torvero.zcx.ui.act.home.risk_evaluate.QuestionnaireActivity;

/**
 * 风险评估 types; a tap opens that type's questionnaire (unless the host sets its own click).
 */
public class RiskEvaluateAdapter extends BaseQuickAdapter<HomeClass_ChoiceBean, BaseViewHolder> {
    public RiskEvaluateAdapter() {
        super(R.layout.item_risk_evaluate);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeClass_ChoiceBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // This check runs on every bind. Only while the host has set no item listener does the row
        // get its own click, which opens QuestionnaireActivity with the type's id as a String.
        if (getOnItemClickListener() == null) {
            helper.itemView.setOnClickListener(v -> QuestionnaireActivity.start(v.getContext(), String.valueOf(item.getId())));
        }
    }
}
