/*
 * Binds order entries on the order confirmation list: goods cover, name, the two spec names joined
 * by a space, unit price, quantity, order number, and the points with their money value. The goods
 * flags toggle the coupon and points rows, and discounts_type decides how the discount line is
 * built. Taps on the points switch, the coupon row and the invoice row are reported through the
 * adapter's child click listener.
 */
package com.torvero.zcx.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.CreateGoodsOrderBean;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.tools.NumberUtils;

public class OrderAndSettlementAdapter extends BaseQuickAdapter<CreateGoodsOrderBean, BaseViewHolder> {

    public OrderAndSettlementAdapter() {
        super(R.layout.item_confim_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreateGoodsOrderBean item) {
        GlideUtil.loadNormalImage(item.goods_data.cover_img, (ImageView) helper.getView(R.id.iv_goods_cover));
        helper.setText(R.id.tv_goods_name, item.goods_data.name)
                .setText(R.id.tv_goods_attr, item.goods_data.spec_name_one + " "+item.goods_data.spec_name)
                .setText(R.id.tv_goods_price, NumberUtils.doubleString(item.goods_data.price))
                .setText(R.id.tv_goods_num, String.valueOf(item.goods_data.num))
                .setText(R.id.tv_order_num, "订单编号：" + item.order_num)
                .setText(R.id.tv_use_score, String.valueOf(item.goods_data.integral))
                .setText(R.id.tv_use_score_money, NumberUtils.doubleString(item.goods_data.integral_money));

        //是否可以使用优惠券
        if (item.goods_data.is_coupon == 0) {
            // is_coupon 0 removes the coupon row; any other value shows it.
            helper.setGone(R.id.rlayout_can_use_yh, false);
        } else {
            helper.setGone(R.id.rlayout_can_use_yh, true);
        }

        // Type 1 shows discounts as the amount taken off. Type 2 treats discounts as the fraction
        // paid, so price 100, num 2 and discounts 0.8 give 200 minus 160, shown as minus 40. Any
        // other type falls back to coupon_money, which stays blank when it is exactly "0.00".
        if (item.discounts_type == 1) {
            helper.setText(R.id.tv_yh_price,"-¥"+NumberUtils.killling(item.discounts));
        } else if (item.discounts_type == 2) {
            helper.setText(R.id.tv_yh_price, "-¥"+NumberUtils.killling(NumberUtils.doubleToString(item.goods_data.price * item.goods_data.num - item.goods_data.price * item.goods_data.num * item.discounts)));
        } else {
            if (item.coupon_money.equals("0.00")) {
                helper.setText(R.id.tv_yh_price, "");
            } else {
                helper.setText(R.id.tv_yh_price, "-¥"+item.coupon_money);
            }
        }


        //        是否可以使用积分
        if (item.goods_data.is_integral == 0) {
            // The divider view_line follows the points row and is shown or removed together with
            // it.
            helper.setGone(R.id.rlayout_can_use_score, false);
            helper.setGone(R.id.view_line, false);
        } else {
            helper.setGone(R.id.rlayout_can_use_score, true);
            helper.setGone(R.id.view_line, true);
        }
        // The switch icon reflects isUserIntegral, which this adapter only reads.
        helper.setImageResource(R.id.iv_is_use_score, item.isUserIntegral?R.mipmap.c18_ic_on:R.mipmap.c18_ic_off);

        helper.addOnClickListener(R.id.iv_is_use_score)
                .addOnClickListener(R.id.rlayout_can_use_yh)
                .addOnClickListener(R.id.rllayout_invoice);
    }
}
