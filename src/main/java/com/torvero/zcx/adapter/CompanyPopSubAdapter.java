/*
 * Shows one group of filter tags in a grid and tracks a single selected tag by position, where -1
 * means none is selected.
 */
package com.torvero.zcx.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.RecruitFilterBean;

import java.util.List;

public class CompanyPopSubAdapter extends BaseQuickAdapter<RecruitFilterBean, BaseViewHolder> {
    private int selectIndex = -1;

    public CompanyPopSubAdapter(@Nullable List<RecruitFilterBean> data) {
        super(R.layout.item_pop_company_tag, data);
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Every tag is redrawn only when the index changes, so repeated taps on the same tag trigger
     * no refresh.
     */
    public void setSelectIndex(int index) {
        if (selectIndex != index) {
            selectIndex = index;
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, RecruitFilterBean item) {
        // The selected state is set on every bind, so a recycled view drops any highlight left
        // from its previous tag.
        helper.getView(R.id.tv_title).setSelected(selectIndex == helper.getLayoutPosition());
        helper.setText(R.id.tv_title, item.getName());
    }
}
