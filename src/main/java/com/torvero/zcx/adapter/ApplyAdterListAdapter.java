/*
 * Binds after-sales records: goods cover, name, spec, count and order number from item.order, the
 * refunded money, and a status label. Tapping the row's details area opens
 * ApplyForAfterSalesDetailsActivity with that record. item.order must be non-null, since every
 * bind reads fields from it.
 */
package com.torvero.zcx.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.SalesReturnBean;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.ui.act.mine.ordermanage.ApplyForAfterSalesDetailsActivity;

/**
 * 售后记录适配器
 */
public class ApplyAdterListAdapter extends BaseQuickAdapter<SalesReturnBean, BaseViewHolder> {
    public ApplyAdterListAdapter() {
        super(R.layout.item_after_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SalesReturnBean item) {
        GlideUtil.loadNormalImage(item.order.goods_cover_img, (ImageView) helper.getView(R.id.iv_goods_cover));
        helper.setText(R.id.tv_goos_title, item.order.goods_name)
                .setText(R.id.tv_goods_attr, item.order.goods_spec)
                .setText(R.id.tv_goods_price, "¥"+item.money)
                .setText(R.id.tv_goods_num, "数量：" + item.order.num)
                .setText(R.id.tv_order_num, "订单编号：" + item.order.order_num);

        // Status 1 means in progress. Status 2 is success and status 3 is failure, each worded as
        // a refund when type is 1 and as a goods return for any other type. Statuses outside 1–3
        // set no text here.
        switch (item.status) {
            case 1:
                helper.setText(R.id.tv_after_status, "处理中");
                break;
            case 2:
                if (item.type == 1){
                    helper.setText(R.id.tv_after_status, "退款成功");
                }else {
                    helper.setText(R.id.tv_after_status, "退货成功");
                }
                break;
            case 3:
                if (item.type == 1){
                    helper.setText(R.id.tv_after_status, "退款失败");
                }else {
                    helper.setText(R.id.tv_after_status, "退货失败");
                }
                break;
        }
        // The listener is set on each bind, so a recycled view opens the record it currently
        // shows.
        helper.getView(R.id.rlayout_to_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplyForAfterSalesDetailsActivity.start(mContext, item);
            }
        });
    }
}
