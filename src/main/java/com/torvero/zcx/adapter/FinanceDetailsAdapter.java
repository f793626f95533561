/*
 * Lists entries given as JSON text, parsing each one on bind for its name and id. The row shows a
 * one-based number and the name, and a tap opens the details screen for that id.
 */
package com.torvero.zcx.adapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.ui.act.home.finance.FinanceDetailsActivity;

public class FinanceDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FinanceDetailsAdapter() {
        super(R.layout.adapter_finance_details);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        JSONObject json = JSON.parseObject(item);

        // The number comes from the layout position, so position 0 shows as "1." followed by the
        // name.
        helper.setText(R.id.tv_name, (helper.getLayoutPosition() + 1) + "." + json.getString("name"));

        helper.itemView.setOnClickListener(view -> FinanceDetailsActivity.start(mContext, json.getString("id")));
    }
}
