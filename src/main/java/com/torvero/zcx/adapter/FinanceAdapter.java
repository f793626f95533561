/*
 * Shows one finance category per row as a sized, rounded icon and a title. Tapping a row opens the
 * classification screen for that category.
 */
package com.torvero.zcx.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.FinanceBean;
import com.torvero.zcx.tools.EqualsImageView;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.ui.act.home.finance.FinanceClassifyActivity;
import com.torvero.zcx.view.RoundAngleImageView;

public class FinanceAdapter extends BaseQuickAdapter<FinanceBean, BaseViewHolder> {

    public FinanceAdapter() {
        super(R.layout.item_finance);
    }

    @Override
    protected void convert(BaseViewHolder helper, FinanceBean item) {

        RoundAngleImageView iv_icon = (RoundAngleImageView) helper.getView(R.id.iv_icon);
        // The icon is sized using 170 and 120 before the image loads.
        EqualsImageView.setImageView(iv_icon, 170, 120);
        GlideUtil.loadRectImage1(item.getIcon(), iv_icon);

        TextView tv_title = (TextView) helper.getView(R.id.tv_title);
        tv_title.setText(item.getName());

        // The whole item object goes to the next screen, not just an id.
        helper.itemView.setOnClickListener(view -> FinanceClassifyActivity.start(mContext, item));
    }
}
