/*
 * Binds one coupon per row of order_coupon_rv_item in three steps: the card background and the
 * tv_status label come from is_true and getType, the expiry line comes from getEtime, and the
 * title, price and condition texts come from getModel_type and getIs_type. Rows are recycled and
 * each step changes only what its matched branch touches, so an unmatched value leaves that part
 * as the previous item left it.
 */
package com.torvero.zcx.adapter;

import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmenia.library_base.utils.TimeUtils;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.Order_CouponBean;

public class Order_CouponAdapter extends BaseQuickAdapter<Order_CouponBean, BaseViewHolder> {
    public Order_CouponAdapter() {
        super(R.layout.order_coupon_rv_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, Order_CouponBean item) {
        // An is_true of 1 hides tv_status and picks c19_bg_1 for type 0 or c19_bg_2 for type 1.
        // Any other is_true shows tv_status over c19_bg_3. If is_true is 1 and the type is neither
        // 0 nor 1, neither inner branch runs, so both views keep their recycled state.
        if (item.is_true == 1) {
            if (item.getType() == 0) {
                helper.getView(R.id.tv_status).setVisibility(View.GONE);
                helper.getView(R.id.layout).setBackground(mContext.getResources().getDrawable(R.mipmap.c19_bg_1));
            }
            if (item.getType() == 1) {
                helper.getView(R.id.tv_status).setVisibility(View.GONE);
                helper.getView(R.id.layout).setBackground(mContext.getResources().getDrawable(R.mipmap.c19_bg_2));
            }
        } else {
            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
            helper.getView(R.id.layout).setBackground(mContext.getResources().getDrawable(R.mipmap.c19_bg_3));
        }
        // The expiry text is the fixed prefix followed by TimeUtils.timeStampY applied to
        // getEtime, so the date format comes from that helper.
        helper.setText(R.id.tv_use_time, "有效期至：" + TimeUtils.timeStampY(item.getEtime()));
        // 优惠券类型 0全平台可用 1商品购买可用 2课程可用 3专栏可用 4电子书可用 5项目可用
        switch (item.getModel_type()) {
            // Cases 0 to 5 differ only in the title text, and each one then splits on getIs_type.
            // A model_type outside 0 to 5 matches no case, so the title, price and condition stay
            // as the recycled row had them.
            case 0:
                // An is_type of 1 shows an amount: tv_price is the Html.fromHtml("&yen") character
                // followed by getDiscounts. tv_condition is made visible and reads 满, the
                // condition, 减, the same discounts value, then 元, so one value fills both the
                // price and the condition.
                if (item.getIs_type() == 1) {
                    helper.setText(R.id.tv_title, "全平台可用")
                            .setText(R.id.tv_price, Html.fromHtml("&yen") + String.valueOf(item.getDiscounts()))
                            .setText(R.id.tv_condition, "满" + item.getCondition() + "减" + item.getDiscounts() + "元")
                            .setVisible(R.id.tv_condition, true);
                } else {
                    // Any other is_type multiplies getDiscounts by 10.0 and casts it to int, which
                    // truncates, then appends 折. For example, 0.85 becomes 8.5 and shows 8折, and
                    // 0.9 shows 9折. The condition line is hidden in this case.
                    helper.setText(R.id.tv_title, "全平台可用")
                            .setText(R.id.tv_price, ((int) (item.getDiscounts() * 10.0)) + "折")
                            .setVisible(R.id.tv_condition, false);
                }
                break;
            case 1:
                if (item.getIs_type() == 1) {
                    helper.setText(R.id.tv_title, "商品购买可用")
                            .setText(R.id.tv_price, Html.fromHtml("&yen") + String.valueOf(item.getDiscounts()))
                            .setText(R.id.tv_condition, "满" + item.getCondition() + "减" + item.getDiscounts() + "元")
                            .setVisible(R.id.tv_condition, true);
                } else {
                    helper.setText(R.id.tv_title, "商品购买可用")
                            .setVisible(R.id.tv_condition, false)
                            .setText(R.id.tv_price, ((int) (item.getDiscounts() * 10.0)) + "折");
                }
                break;
            case 2:
                if (item.getIs_type() == 1) {
                    helper.setText(R.id.tv_title, "课程可用")
                            .setText(R.id.tv_price, Html.fromHtml("&yen") + String.valueOf(item.getDiscounts()))
                            .setVisible(R.id.tv_condition, true)
                            .setText(R.id.tv_condition, "满" + item.getCondition() + "减" + item.getDiscounts() + "元");


                } else {
                    helper.setText(R.id.tv_title, "课程可用")
                            .setVisible(R.id.tv_condition, false)
                            .setText(R.id.tv_price, ((int) (item.getDiscounts() * 10.0)) + "折");
                }
                break;
            case 3:
                if (item.getIs_type() == 1) {
                    helper.setText(R.id.tv_title, "专栏可用")
                            .setText(R.id.tv_price, Html.fromHtml("&yen") + String.valueOf(item.getDiscounts()))
                            .setText(R.id.tv_condition, "满" + item.getCondition() + "减" + item.getDiscounts() + "元")
                            .setVisible(R.id.tv_condition, true);
                } else {
                    helper.setText(R.id.tv_title, "专栏可用")
                            .setText(R.id.tv_price, ((int) (item.getDiscounts() * 10.0)) + "折")
                            .setVisible(R.id.tv_condition, false);
                }
                break;
            case 4:
                if (item.getIs_type() == 1) {
                    helper.setText(R.id.tv_title, "电子书可用")
                            .setText(R.id.tv_price, Html.fromHtml("&yen") + String.valueOf(item.getDiscounts()))
                            .setText(R.id.tv_condition, "满" + item.getCondition() + "减" + item.getDiscounts() + "元")
                            .setVisible(R.id.tv_condition, true);
                } else {
                    helper.setText(R.id.tv_title, "电子书可用")
                            .setText(R.id.tv_price, ((int) (item.getDiscounts() * 10.0)) + "折")
                            .setVisible(R.id.tv_condition, false);
                }
                break;
            case 5:
                if (item.getIs_type() == 1) {
                    helper.setText(R.id.tv_title, "项目可用")
                            .setText(R.id.tv_price, Html.fromHtml("&yen") + String.valueOf(item.getDiscounts()))
                            .setText(R.id.tv_condition, "满" + item.getCondition() + "减" + item.getDiscounts() + "元")
                            .setVisible(R.id.tv_condition, true);
                } else {
                    helper.setText(R.id.tv_title, "项目可用")
                            .setText(R.id.tv_price, ((int) (item.getDiscounts() * 10.0)) + "折")
                            .setVisible(R.id.tv_condition, false);
                }
                break;
        }
    }
}
