/*
 * Grid adapter that puts each Mine_Gv_Bean's title into tv and its image into img. getImg must
 * return a drawable resource id, because setImageResource takes one.
 */
package com.torvero.zcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.Mine_Gv_Bean;

public class Mine_Gv_Adapter extends BaseQuickAdapter<Mine_Gv_Bean,BaseViewHolder> {

    public Mine_Gv_Adapter() {
        super(R.layout.item_my_grid);
    }
    @Override
    protected void convert(BaseViewHolder helper, Mine_Gv_Bean item) {
        helper.setText(R.id.tv,item.getTitle());
        helper.setImageResource(R.id.img,item.getImg());

    }
}
