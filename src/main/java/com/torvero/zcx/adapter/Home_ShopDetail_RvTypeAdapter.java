/*
 * Binds HomeClass_ChoiceBean items to rows of the shop detail type layout. The item's is_check
 * flag sets the selected state of the title view, and the title shows the item's name. The
 * selected state is set in both branches, so recycled rows are reset.
 */
package com.torvero.zcx.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.HomeClass_ChoiceBean;

import java.util.List;

public class Home_ShopDetail_RvTypeAdapter extends BaseQuickAdapter<HomeClass_ChoiceBean,BaseViewHolder> {
    public Home_ShopDetail_RvTypeAdapter(@Nullable List<HomeClass_ChoiceBean> data) {
        super(R.layout.home_shopdatail_rvtype_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeClass_ChoiceBean item) {
        if (item.isIs_check()) {
            helper.getView(R.id.tv_title).setSelected(true);
        } else {
            helper.getView(R.id.tv_title).setSelected(false);
        }
        // Concatenating with "" turns a null name into the text "null" rather than passing null to
        // setText.
        helper.setText(R.id.tv_title,""+item.getName());
    }
}
