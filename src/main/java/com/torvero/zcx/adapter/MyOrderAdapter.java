/*
 * Binds goods orders to rows: name, spec, total, quantity and order number, the cover image, then
 * an action panel chosen by order status. Taps are not handled here. The ids registered at the end
 * report their clicks through the adapter's item-child click listener, which the owning screen
 * sets.
 */
package com.torvero.zcx.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.OrderListBean;
import com.torvero.zcx.tools.GlideUtil;

public class MyOrderAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {
    public MyOrderAdapter() {
        super(R.layout.item_my_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean item) {
        helper.setText(R.id.tv_goos_title, item.goods_name)
                .setText(R.id.tv_goods_attr, item.goods_spec)
                .setText(R.id.tv_goods_price, "¥" + item.sum_money)
                .setText(R.id.tv_goods_num, "数量：" + item.num)
                .setText(R.id.tv_order_num, "订单编号：" + item.order_num);
        GlideUtil.loadRectImage(item.goods_cover_img, (ImageView) helper.getView(R.id.iv_goods_cover));

        // Statuses 1 to 4 each make exactly one of the four llayout panels visible and hide the
        // rest; status 5 hides all four. Other status values change nothing, so the holder keeps
        // the panels from its last bind.
        switch (item.status) {
            case 1:
                helper.setGone(R.id.llayout_to_pay, true)
                        .setGone(R.id.llayout_take_goods, false)
                        .setGone(R.id.llayout_wait_goods, false)
                        .setGone(R.id.llayout_comment, false)
                        .setGone(R.id.rtv_apply_sale, false);
                break;
            case 2:
                helper.setGone(R.id.llayout_to_pay, false)
                        .setGone(R.id.llayout_take_goods, false)
                        .setGone(R.id.llayout_wait_goods, true)
                        .setGone(R.id.llayout_comment, false)
                        .setGone(R.id.rtv_apply_sale, false);
                break;
            case 3:
                helper.setGone(R.id.llayout_to_pay, false)
                        .setGone(R.id.llayout_take_goods, true)
                        .setGone(R.id.llayout_wait_goods, false)
                        .setGone(R.id.llayout_comment, false)
                        .setGone(R.id.rtv_apply_sale, false);
                break;
            case 4:
                helper.setGone(R.id.llayout_to_pay, false)
                        .setGone(R.id.llayout_take_goods, false)
                        .setGone(R.id.llayout_wait_goods, false)
                        .setGone(R.id.llayout_comment, true)
                        .setGone(R.id.rtv_apply_sale, false);
                // In status 4 the after-sale button beside the comment action is hidden when
                // is_back is 1 or 2 or is_backable is 0, and shown otherwise. It is set only here,
                // so other statuses keep its previous state.
                if (item.is_back == 1 || item.is_back == 2 || item.is_backable == 0) {
                    helper.setGone(R.id.rtv_apply_sale_comment, false);
                } else {
                    helper.setGone(R.id.rtv_apply_sale_comment, true);
                }

                break;
            case 5:
                helper.setGone(R.id.llayout_to_pay, false)
                        .setGone(R.id.llayout_take_goods, false)
                        .setGone(R.id.llayout_wait_goods, false)
                        .setGone(R.id.llayout_comment, false)
                        .setGone(R.id.rtv_apply_sale, true);
                // This second call overrides the chain above, so rtv_apply_sale ends up gone for
                // status 5, as in every other handled status.
                helper.setGone(R.id.rtv_apply_sale, false);
                break;
        }

        // Each of these child views reports its clicks together with this row's position, so the
        // handler can look up the order it belongs to.
        helper.addOnClickListener(R.id.rtv_apply_sale)
                .addOnClickListener(R.id.rtv_cancle_order_pay)
                .addOnClickListener(R.id.rtv_cancle_order_take)
                .addOnClickListener(R.id.rtv_confim_take)
                .addOnClickListener(R.id.rtv_apply_sale_comment)
                .addOnClickListener(R.id.rtv_comment)
                .addOnClickListener(R.id.rtv_wait_cancle_order_take)
                .addOnClickListener(R.id.rlayout_to_details)
                .addOnClickListener(R.id.rtv_to_pay);

    }
}
