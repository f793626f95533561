/*
 * Builds the company filter popup body, where each row is a titled grid of tags. Row 0 lists
 * financing stages and every later row lists industries. Tapping a tag writes its id into the
 * CompanyFilterPop's selectedFinancingId or selectedBusinessId and highlights it in that row's
 * CompanyPopSubAdapter.
 */
package com.torvero.zcx.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.RecruitFilterBean;
import com.torvero.zcx.ui.popwindow.CompanyFilterPop;

import java.util.List;

public class CompanyPopAdapter extends BaseQuickAdapter<List<RecruitFilterBean>, BaseViewHolder> {
    /**
     * This is the shared holder of the chosen ids, and every row writes into it.
     */
    private CompanyFilterPop companyFilterPop;

    public CompanyPopAdapter(@Nullable List<List<RecruitFilterBean>> data, CompanyFilterPop companyFilterPop) {
        super(R.layout.item_pop_company, data);
        this.companyFilterPop = companyFilterPop;
    }

    @Override
    protected void convert(BaseViewHolder helper, List<RecruitFilterBean> item) {
        TextView item_tv_title = helper.getView(R.id.item_tv_title);
        if (helper.getAdapterPosition() == 0) {
            item_tv_title.setText("融资阶段");
        } else {
            item_tv_title.setText("所属行业");
        }

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        // A new sub-adapter on each bind starts with no highlighted tag, while any id already
        // stored on companyFilterPop stays as it was.
        CompanyPopSubAdapter companyPopSubAdapter = new CompanyPopSubAdapter(item);
        recyclerView.setAdapter(companyPopSubAdapter);
        // The row's position is read at tap time. Row 0 writes the tapped tag's id to selectedFinancingId,
        // and other rows write to selectedBusinessId.
        companyPopSubAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (helper.getAdapterPosition() == 0) {
                companyFilterPop.selectedFinancingId = companyPopSubAdapter.getItem(position).getId();
            } else {
                companyFilterPop.selectedBusinessId = companyPopSubAdapter.getItem(position).getId();
            }
            // Only the tapped row's highlight moves, and ids chosen in other rows are left
            // untouched.
            companyPopSubAdapter.setSelectIndex(position);
        });
    }
}
