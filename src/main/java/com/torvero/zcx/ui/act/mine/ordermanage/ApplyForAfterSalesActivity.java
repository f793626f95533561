/*
 * Entry screen for an after-sales request that shows the order's cover, spec, quantity and name,
 * and offers two rows. One row opens ApplyAfterSalesMsgActivity with type 1 and the other with
 * type 2, both passing along the same order bean.
 */
package com.torvero.zcx.ui.act.mine.ordermanage;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.torvero.zcx.R;
import com.torvero.zcx.bean.OrderListBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.databinding.ActivityApplyAfterSalesBinding;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.view.title.TitleBarView;

public class ApplyForAfterSalesActivity extends BaseAct {

    ActivityApplyAfterSalesBinding binding;
    OrderListBean orderListBean;

    /**
     * The order is passed as a Serializable extra under "orderListBean", which initData reads
     * back.
     */
    public static void start(Context context, OrderListBean orderListBean) {
        Intent starter = new Intent(context, ApplyForAfterSalesActivity.class);
        starter.putExtra("orderListBean",orderListBean);
        context.startActivity(starter);
    }


    @Override
    public int initLayoutId() {
        return R.layout.activity_apply_after_sales;
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, initLayoutId());

    }

    @Override
    public void initData() {
        // Read in initData rather than initView, which only inflates the binding; the bindings
        // below assume the extra is present.
        orderListBean = (OrderListBean) getIntent().getSerializableExtra("orderListBean");

        GlideUtil.loadNormalImage(orderListBean.goods_cover_img,binding.ivGoodsCover);
        binding.tvGoodsAttr.setText(orderListBean.goods_spec);
        binding.tvGoodsNum.setText("数量："+orderListBean.num);
        binding.tvGoosTitle.setText(orderListBean.goods_name);
        ((TitleBarView) binding.titleBar).setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setTitleMainText("申请售后");
        binding.rlayoutOnlyMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 gives the form with the goods-status chooser and no logistics fields.
                ApplyAfterSalesMsgActivity.start(context,orderListBean,1);
            }
        });
        binding.rlayoutAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 gives the form with a locked amount and the logistics company and
                // tracking-number fields.
                ApplyAfterSalesMsgActivity.start(context,orderListBean,2);
            }
        });
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onViewClick(View v) {

    }

}
