/*
 * Shows a list of strings as grid tags and keeps at most one selected position, which sets each
 * tag's selected state when its row is bound.
 */
package com.torvero.zcx.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;

import java.util.List;

public class GridPopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 matches no layout position, so no tag starts out selected.
     */
    private int selectIndex = -1;

    public GridPopAdapter(@Nullable List<String> data) {
        super(R.layout.item_pop_grid_tag, data);
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        // Rebinds every row only when the index actually changes, so both the old and the new tag
        // update their selected state.
        if (this.selectIndex != selectIndex) {
            this.selectIndex = selectIndex;
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_title, item + "");
        helper.getView(R.id.tv_title).setSelected(selectIndex == helper.getLayoutPosition());
    }

}
