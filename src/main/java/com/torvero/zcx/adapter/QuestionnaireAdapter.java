/*
 * Numbers each question from 1 and lists its options in a nested vertical list. The nested adapter
 * works on the question's own option list, so checking an option writes the check flag into the
 * beans the caller holds.
 */
package com.torvero.zcx.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.Question2Bean;
import com.torvero.zcx.bean.QuestionBean;

import java.util.List;

/**
 * 调查问卷: each question with its options; one option per question can be checked.
 */
public class QuestionnaireAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> {
    public QuestionnaireAdapter() {
        super(R.layout.item_questionnaire);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean item) {
        // Header rows are subtracted, so the first question is numbered 1 even when a header is
        // present.
        int number = helper.getLayoutPosition() - getHeaderLayoutCount() + 1;
        helper.setText(R.id.tv_title, number + "、" + item.getTitle());
        RecyclerView rv = helper.getView(R.id.rv_options);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is turned off so the inner option list moves with the outer list.
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(new BaseQuickAdapter<Question2Bean, BaseViewHolder>(R.layout.adapter_questionnaire_answer, item.getList()) {
            @Override
            protected void convert(BaseViewHolder holder, Question2Bean option) {
                CheckBox check = holder.getView(R.id.check);
                check.setText(option.getContent());
                check.setChecked(option.check);
                check.setOnClickListener(v -> {
                    // 单选：只保留这一项
                    List<Question2Bean> options = getData();
                    for (Question2Bean o : options) {
                        // The identity compare sets check to true only on the tapped bean and to
                        // false on every other option, after which this question's options are
                        // redrawn.
                        o.check = o == option;
                    }
                    notifyDataSetChanged();
                });
            }
        });
    }
}
