/*
 * Binds HomeClass_ChoiceBean items to pill-style rows of the home_shopdatail_type layout. The
 * first row gets an extra left margin, and the checked state switches the text color and
 * background drawable.
 */
package com.torvero.zcx.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.HomeClass_ChoiceBean;
import com.torvero.zcx.tools.AppUtil;

public class Home_ShopDetail_TypeAdaoter extends BaseQuickAdapter<HomeClass_ChoiceBean, BaseViewHolder> {
    /**
     * The adapter is created without a list, so its items have to be supplied later through
     * BaseQuickAdapter's data-setting methods.
     */
    public Home_ShopDetail_TypeAdaoter() {
        super(R.layout.home_shopdatail_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeClass_ChoiceBean item) {
        // The cast requires ll_main to be the item's root view, because only children of a
        // RecyclerView carry RecyclerView.LayoutParams.
        RecyclerView.LayoutParams lp=(RecyclerView.LayoutParams) helper.getView(R.id.ll_main).getLayoutParams();
        // Only the first row gets a 12dp left margin. Later rows have 0 on the left and rely on
        // the 12dp right margin of the row before them, so each row sits 12dp from its neighbour.
        if (helper.getLayoutPosition() == 0){
            lp.setMargins(AppUtil.dip2px(mContext, 12),AppUtil.dip2px(mContext, 7),AppUtil.dip2px(mContext, 12),0);

        }else {
            lp.setMargins(0,AppUtil.dip2px(mContext, 7),AppUtil.dip2px(mContext, 12),0);
        }
        // The changed params are set back on ll_main so the new margins are applied.
        helper.getView(R.id.ll_main).setLayoutParams(lp);
        // A checked item gets white text on the shape_9e9e9e_360dp background, and an unchecked
        // one gets #999999 text on shape_line_999_360dp.
        if (item.isIs_check()){
            helper.setTextColor(R.id.tv_title, Color.parseColor("#FFFFFF"))
            .setBackgroundRes(R.id.ll_main,R.drawable.shape_9e9e9e_360dp);
        }else {
            helper.setTextColor(R.id.tv_title, Color.parseColor("#999999"))
                    .setBackgroundRes(R.id.ll_main,R.drawable.shape_line_999_360dp);
        }
        helper.setText(R.id.tv_title,item.getName());
    }
}
