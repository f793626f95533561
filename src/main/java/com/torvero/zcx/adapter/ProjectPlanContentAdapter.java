/*
 * Binds the plan cards inside each category grid with a cover image, a price text and a name. A
 * tap opens ProjectPlanningDetailsActivity for the item's id, with a shared-element transition of
 * the cover on API 21 and later.
 */
package com.torvero.zcx.adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.ProjectPlanBean;
import com.torvero.zcx.tools.EqualsImageView;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.ui.act.projectplan.ProjectPlanningDetailsActivity;

public class ProjectPlanContentAdapter extends BaseQuickAdapter<ProjectPlanBean.ProjectPlanDataBean.ProjectPlanContentBean, BaseViewHolder> {
    public ProjectPlanContentAdapter() {
        super(R.layout.item_project_plab_content);
    }


    @Override
    protected void convert(BaseViewHolder helper, ProjectPlanBean.ProjectPlanDataBean.ProjectPlanContentBean item) {
        ImageView ivCover = helper.getView(R.id.iv_goods_covcer);
        EqualsImageView.setImageView(ivCover, 170, 110);
        GlideUtil.loadRectImage(item.cover_img, ivCover);
        // Only the exact string 0.00 shows 免费. Any other text, such as 0 or 0.0, shows ¥ followed
        // by the raw string.
        helper.setText(R.id.tv_goods_price, item.discounts_price.equals("0.00") ? "免费" : "¥" + item.discounts_price)
                .setText(R.id.tv_goods_name, item.name);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 共享元素转场动画需要 API 21 及以上
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // mContext is cast to Activity here, so this branch needs the adapter's
                    // context to be an Activity. The cover is passed as the shared element under
                    // the name shareImg, which the opened screen must also use for the animation
                    // to pair, and the url extra carries cover_img.
                    mContext.startActivity(new Intent(mContext, ProjectPlanningDetailsActivity.class)
                                    .putExtra("id", item.id)
                                    .putExtra("url", item.cover_img)
                                    .putExtra("type", 0)
                            , ActivityOptions.makeSceneTransitionAnimation((Activity) mContext, helper.getView(R.id.iv_goods_covcer), "shareImg").toBundle());


                } else {
                    // Below API 21 the screen opens through its start helper with the id and type
                    // 0, and no url extra is passed.
                    ProjectPlanningDetailsActivity.start(mContext, item.id, 0);
                }
            }
        });
    }
}
