/*
 * Binds projects to rows showing name, cover and a discounted price that reads as free when
 * discounts_price is exactly "0.00". Tapping a row opens the project details screen with the
 * project id and 1.
 */
package com.torvero.zcx.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.MyProjectBean;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.ui.act.projectplan.ProjectPlanningDetailsActivity;

public class MyProjectAdapter extends BaseQuickAdapter<MyProjectBean, BaseViewHolder> {

    public MyProjectAdapter() {
        super(R.layout.item_my_project);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyProjectBean item) {
        helper.setText(R.id.tv_title, item.name)
                .setText(R.id.tv_price, item.discounts_price.equals("0.00") ? "免费" : ("¥" + item.discounts_price));
        GlideUtil.loadRectImage(item.cover_img, (ImageView) helper.getView(R.id.riv_cover));

        // The lambda captures this bind's item, so a recycled holder opens the project it
        // currently shows.
        helper.itemView.setOnClickListener(v -> {
            ProjectPlanningDetailsActivity.start(mContext, item.id, 1);
        });

    }
}
