/*
 * Read-only detail view for one existing after-sales record passed in by Intent. It fills the
 * amount, goods summary, reason and order number from the record and its nested order. Evidence
 * image URLs appear in a three-column grid that opens a browser at the tapped image. The status
 * line and check time come from the record's status and type.
 */
package com.torvero.zcx.ui.act.mine.ordermanage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmenia.library_base.utils.TimeUtils;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.SalesReturnBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.databinding.ActivityApplyForAfterSalesDetailsBinding;
import com.torvero.zcx.tools.EqualsImageView;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.ui.imgborwser.helper.UTPreImageViewHelper;
import com.torvero.zcx.view.title.TitleBarView;

public class ApplyForAfterSalesDetailsActivity extends BaseAct {

    ActivityApplyForAfterSalesDetailsBinding binding;
    SalesReturnBean salesReturnBean;

    /**
     * The record is passed as a Serializable extra under "salesReturnBean", which initData reads
     * back.
     */
    public static void start(Context context,SalesReturnBean salesReturnBean) {
        Intent starter = new Intent(context, ApplyForAfterSalesDetailsActivity.class);
        starter.putExtra("salesReturnBean",salesReturnBean);
        context.startActivity(starter);
    }


    @Override
    public int initLayoutId() {
        return R.layout.activity_apply_for_after_sales_details;
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, initLayoutId());

        ((TitleBarView) binding.titleBar).setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setTitleMainText("退款/售后");


    }

    @Override
    public void initData() {
        // Everything below reads this record and its nested order directly, so both must be
        // present.
        salesReturnBean = (SalesReturnBean) getIntent().getSerializableExtra("salesReturnBean");

        binding.etReturnMoney.setText(salesReturnBean.money);
        GlideUtil.loadNormalImage(salesReturnBean.order.goods_cover_img,binding.ivGoodsCover);
        binding.tvGoosTitle.setText(salesReturnBean.order.goods_name);
        binding.tvGoodsAttr.setText(salesReturnBean.order.goods_spec);
        binding.tvGoodsNum.setText("数量："+salesReturnBean.order.num);
        binding.tvReason.setText(salesReturnBean.reasons);
        binding.tvOrderNum.setText(salesReturnBean.order.order_num);


        binding.rvChooseProfe.setLayoutManager(new GridLayoutManager(context, 3));
        // Each entry of img_data is an image URL loaded into a square-sized cell.
        binding.rvChooseProfe.setAdapter(new BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_goods_pic,salesReturnBean.img_data) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView imageView = helper.getView(R.id.iv_goods_pic);
                EqualsImageView.setImageViewEquals(imageView);
                GlideUtil.loadNormalImage(item,imageView);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A new browser helper is built on each tap and filled with every URL in
                        // the adapter before it starts.
                        UTPreImageViewHelper helper1 = new UTPreImageViewHelper((Activity) mContext);
                        helper1.setIndicatorStyle(UTPreImageViewHelper.INDICATOR_NUMBER);
                        helper1.setSaveTextMargin(0, 0, 0, 5000);
                        // Every URL is paired with the tapped cell's view, because the holder
                        // passed in only refers to that one cell.
                        for (int i = 0; i < getData().size(); i ++) {
                            ImageView mCommentPic = helper.getView(R.id.iv_goods_pic);
                            helper1.addImageView(mCommentPic, getData().get(i));
                        }
                        // The browser opens at the tapped cell's position, e.g. tapping the third
                        // image starts at index 2.
                        helper1.startPreActivity(helper.getLayoutPosition());
                    }
                });
            }
        });
        // Status 1 shows a processing label and hides the time. Status 2 and 3 show success or
        // failure with darker text, worded by type: type 1 as a refund and any other type as a
        // return. Any other status leaves the layout's default text.
        switch (salesReturnBean.status){
            case 1:
                binding.tvStatus.setText("处理中…");
                binding.tvStatusTime.setVisibility(View.GONE);
                break;
            case 2:
                binding.tvStatus.setTextColor(Color.parseColor("#333333"));
                if(salesReturnBean.type == 1){
                    binding.tvStatus.setText("退款成功");
                }else {
                    binding.tvStatus.setText("退货成功");
                }
                // The check time is formatted with the given year, month, day and time separators.
                binding.tvStatusTime.setText(TimeUtils.getDateTime(salesReturnBean.check_time,"年","月","日","："));
                break;
            case 3:
                binding.tvStatus.setTextColor(Color.parseColor("#333333"));
                if(salesReturnBean.type == 1){
                    binding.tvStatus.setText("退款失败");
                }else {
                    binding.tvStatus.setText("退货失败");
                }
                binding.tvStatusTime.setText(TimeUtils.getDateTime(salesReturnBean.check_time,"年","月","日","："));
                break;
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onViewClick(View v) {

    }


}
