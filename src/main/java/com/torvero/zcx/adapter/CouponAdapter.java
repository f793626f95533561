/*
 * Binds each order coupon to a card. The card shows a scope label from model_type, price and
 * condition texts from type, an expiry date, and a background and status badge chosen from
 * selection and status. The select_coupon_id passed to the constructor decides which status-5
 * coupon gets the selected look.
 */
package com.torvero.zcx.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmenia.library_base.utils.TimeUtils;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.Order_CouponBean;
import com.torvero.zcx.tools.NumberUtils;

public class CouponAdapter extends BaseQuickAdapter<Order_CouponBean, BaseViewHolder> {
    /**
     * Compared with item.id only for coupons with status 5 that are not isSelect. It must not be
     * null then, because equals is called on it.
     */
    private String select_coupon_id;
    public CouponAdapter(String select_coupon_id) {
        super(R.layout.order_coupon_rv_item);
        this.select_coupon_id = select_coupon_id;
    }

    @Override
    protected void convert(BaseViewHolder helper, Order_CouponBean item) {
        // Values 0 to 5 each pick a scope label; any other value sets no label.
        switch (item.model_type){
            case 0:
                helper.setText(R.id.tv_title, "全平台可用");
                break;
            case 1:
                helper.setText(R.id.tv_title, "商品可用");
                break;
            case 2:
                helper.setText(R.id.tv_title, "课程可用");
                break;
            case 3:
                helper.setText(R.id.tv_title, "专栏可用");
                break;
            case 4:
                helper.setText(R.id.tv_title, "电子书可用");
                break;
            case 5:
                helper.setText(R.id.tv_title, "项目可用");
                break;
        }

        // Type 1 is an amount off, shown with its condition. Type 2 is a rate: discounts is
        // multiplied by 10, so 0.8 becomes 8.0 before NumberUtils.killling formats it, and the
        // condition line is hidden.
        switch (item.type){
            case 1://减免
                helper.setText(R.id.tv_price, "¥"+ NumberUtils.killling(item.discounts));
                helper.setText(R.id.tv_condition, "满"+ NumberUtils.killling(item.condition)+"减"+NumberUtils.killling(item.discounts));
                helper.setVisible(R.id.tv_condition, true);
                break;
            case 2://折扣
                helper.setText(R.id.tv_price, NumberUtils.killling(item.discounts *10) + "折");
                helper.setText(R.id.tv_condition, "满"+NumberUtils.killling(item.condition)+"打"+ NumberUtils.killling(item.discounts *10) + "折");
                helper.setVisible(R.id.tv_condition, false);
                break;
        }
        helper.setText(R.id.tv_use_time, "有效期至："+ TimeUtils.timeStampY(item.etime));

        // isSelect takes priority over status and gives background c19_bg_2 with no badge.
        // Otherwise, status 2, 3 or 4 shows the badge on c19_bg_3. Status 5 looks selected only
        // when its id equals select_coupon_id. Any other status uses c19_bg_1 with no badge.
        if (item.isSelect) {
            helper.getView(R.id.tv_status).setVisibility(View.GONE);
            helper.getView(R.id.layout).setBackground(mContext.getResources().getDrawable(R.mipmap.c19_bg_2));
        }else{
            if (item.status == 2 || item.status == 3 || item.status == 4) {
                helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                helper.getView(R.id.layout).setBackground(mContext.getResources().getDrawable(R.mipmap.c19_bg_3));
            } else if(item.status == 5){
                if(select_coupon_id.equals(item.id)){
                    helper.getView(R.id.tv_status).setVisibility(View.GONE);
                    helper.getView(R.id.layout).setBackground(mContext.getResources().getDrawable(R.mipmap.c19_bg_2));
                }else{
                    helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                    helper.getView(R.id.layout).setBackground(mContext.getResources().getDrawable(R.mipmap.c19_bg_3));
                }

            }else {
                helper.getView(R.id.tv_status).setVisibility(View.GONE);
                helper.getView(R.id.layout).setBackground(mContext.getResources().getDrawable(R.mipmap.c19_bg_1));
            }

        }



    }
}
