/*
 * Binds one coupon record to a row of the coupon list: the scope label comes from model_type, the
 * value and threshold text from type, the expiry date from etime, and a used or expired look from
 * status. Each bind rewrites the row for the holder it is given, so tv_status and the background
 * are set in both status branches.
 */
package com.torvero.zcx.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmenia.library_base.utils.TimeUtils;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.Order_CouponBean;
import com.torvero.zcx.tools.NumberUtils;

public class MyCouponAdapter extends BaseQuickAdapter<Order_CouponBean, BaseViewHolder> {

    public MyCouponAdapter() {
        super(R.layout.order_coupon_rv_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Order_CouponBean item) {
        // model_type values 0 to 5 each pick one scope label; any other value leaves tv_title as
        // it was on this holder.
        switch (item.model_type){
            case 0:
                helper.setText(R.id.tv_title,"全平台可用");
                break;
            case 1:
                helper.setText(R.id.tv_title,"商品可用");
                break;
            case 2:
                helper.setText(R.id.tv_title,"课程可用");
                break;
            case 3:
                helper.setText(R.id.tv_title,"专栏可用");
                break;
            case 4:
                helper.setText(R.id.tv_title,"电子书可用");
                break;
            case 5:
                helper.setText(R.id.tv_title,"项目可用");
                break;
        }
        // Type 1 treats discounts as a money amount and shows the condition line. Type 2 treats it
        // as a fraction and shows it times ten, so 0.8 becomes 8 before NumberUtils.killling
        // formats it, and hides the condition line.
        switch (item.type){
            case 1:
                helper.setText(R.id.tv_price,"¥"+ NumberUtils.doubleString(item.discounts));
                helper.setText(R.id.tv_condition,"满"+NumberUtils.doubleString(item.condition)+"减"+NumberUtils.doubleString(item.discounts));
                helper.setGone(R.id.tv_condition,true);
                break;
            case 2:
                helper.setText(R.id.tv_price,NumberUtils.killling(item.discounts*10)+"折");
                helper.setText(R.id.tv_condition,"满"+NumberUtils.doubleString(item.condition)+"打"+NumberUtils.killling(item.discounts*10)+"折");
                helper.setGone(R.id.tv_condition,false);
                break;
        }
        helper.setText(R.id.tv_use_time,"有效期至："+ TimeUtils.timeStampY(item.etime));
        // Status 2 shows the used label and statuses 3 and 4 the expired label, both over the
        // c19_bg_3 background; every other status hides tv_status and restores c19_bg_1.
        if (item.status==2 || item.status==3 || item.status==4){
            if (item.status==2){
                helper.setText(R.id.tv_status,"已使用");
            }else {
                helper.setText(R.id.tv_status,"已失效");
            }
            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
            helper.getView(R.id.layout).setBackground(mContext.getResources().getDrawable(R.mipmap.c19_bg_3));
        }else {
            helper.getView(R.id.tv_status).setVisibility(View.GONE);
            helper.getView(R.id.layout).setBackground(mContext.getResources().getDrawable(R.mipmap.c19_bg_1));
        }

    }
}
