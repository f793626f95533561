/*
 * Binds one category per item_shopping row: it writes classify to tv_catory_name and shows the
 * category's data in the row's rv_content as a two-column grid through ProjectPlanContentAdapter.
 */
package com.torvero.zcx.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.ProjectPlanBean;

public class ProjectPlanAdapter extends BaseQuickAdapter<ProjectPlanBean.ProjectPlanDataBean, BaseViewHolder> {
    public ProjectPlanAdapter() {
        super(R.layout.item_shopping);
    }


    @Override
    protected void convert(BaseViewHolder helper, ProjectPlanBean.ProjectPlanDataBean item) {
        // Every bind builds a new inner adapter and GridLayoutManager and replaces the ones on the
        // recycled RecyclerView, so nothing from the previous category carries over. setNewData
        // runs after setAdapter so item.data goes to the adapter that is attached.
        ProjectPlanContentAdapter adapter = new ProjectPlanContentAdapter();
        RecyclerView rv = helper.getView(R.id.rv_content);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        rv.setLayoutManager(gridLayoutManager);
        rv.setAdapter(adapter);
        adapter.setNewData(item.data);
        helper.setText(R.id.tv_catory_name, item.classify);
    }
}
