/*
 * Shows one row per goods spec group, with its options as a selectable tag cloud, and records
 * choices in two public maps keyed by row position. Each bind builds a fresh tag adapter from the
 * group's options and restores the row's earlier selection from selectedMap. Each selection change
 * writes the chosen index set and an option's spec_id back, so callers can read selectid for the
 * picked spec per group.
 */
package com.torvero.zcx.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.GoodsSpecBean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class GoodsAttrAdapter extends BaseQuickAdapter<GoodsSpecBean, BaseViewHolder> {

    /**
     * Reassigned on every bind to the row's flow layout, and used as the parent when inflating tag
     * views.
     */
    private TagFlowLayout mFlowLayout;

    /**
     * Row position mapped to selected option indexes, used to restore the selection when a row is
     * rebound.
     */
    public Map<Integer, Set<Integer>> selectedMap = new HashMap<>();
    /**
     * Row position mapped to the spec_id of a selected option.
     */
    public Map<Integer, String> selectid = new HashMap<>();

    public GoodsAttrAdapter() {
        super(R.layout.item_set_goods_attr);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSpecBean item) {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        helper.setText(R.id.tv_title_name, item.name);

        mFlowLayout = helper.getView(R.id.rv_choose_attr);


        if (item.son == null || item.son.isEmpty()) {
            mFlowLayout.setVisibility(View.GONE);
        } else {
            mFlowLayout.setVisibility(View.VISIBLE);
            TagAdapter<GoodsSpecBean.SonBean> tagAdapter = new TagAdapter<GoodsSpecBean.SonBean>(item.son) {

                @Override
                public View getView(FlowLayout parent, int position, GoodsSpecBean.SonBean s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.layout_attr_tv,
                            mFlowLayout, false);
                    tv.setText(s.name);
                    return tv;
                }
            };


            mFlowLayout.setAdapter(tagAdapter);

            // Restoring by position keeps chosen tags when a row scrolls away and back.
            tagAdapter.setSelectedList(selectedMap.get(helper.getLayoutPosition()));

            mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    selectedMap.put(helper.getLayoutPosition(), selectPosSet);
                    if (selectPosSet.isEmpty()) {

                    }
                    // When several options are selected, only the last index the iterator yields
                    // stays in selectid. An empty set leaves the row's previous spec_id in place.
                    Iterator<Integer> it = selectPosSet.iterator();

                    while (it.hasNext()) {
                        selectid.put(helper.getLayoutPosition(), item.son.get(it.next()).spec_id);
                    }
                }
            });
        }

    }
}
