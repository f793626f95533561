/*
 * Shows one order's goods, address, logistics and review, and offers the action that fits the
 * order's status. start passes the order id and status as extras, and initData reads them, wires
 * the buttons and calls requestData. That response is cached in orderDetailsBean and drawn by the
 * private initData overload. The status field decides which views appear and what the action
 * button does; it is changed locally after a confirmed receipt, so the screen re-renders without
 * another fetch.
 */
package com.torvero.zcx.ui.act.mine.ordermanage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmenia.library_base.utils.MyToast;
import com.melmenia.library_base.utils.TimeUtils;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.OrderDetailsBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.databinding.ActivityOrderDetailsBinding;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.tools.EqualsImageView;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.ui.act.market.GoodsDetailsActivity;
import com.torvero.zcx.ui.act.mine.ordermanage.fragment.CommentOrderActivity;
import com.torvero.zcx.ui.imgborwser.helper.UTPreImageViewHelper;

import org.simple.eventbus.EventBus;

public class OrderDetailsActivity extends BaseAct {
    /**
     * status is a stage code. The screen acts on 2 through 5 and makes no layout change for any
     * other value.
     */
    public static void start(Context context, String id, int status) {
        Intent starter = new Intent(context, OrderDetailsActivity.class);
        starter.putExtra("id", id);
        starter.putExtra("status", status);
        context.startActivity(starter);
    }

    ActivityOrderDetailsBinding binding;
    private String id;
    private int status;
    OrderDetailsBean orderDetailsBean;

    @Override
    public int initLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void beforeInitView() {
        super.beforeInitView();
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, initLayoutId());
        binding.titleBar.setTitleMainText("订单详情")
                .setOnLeftTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        // If the extra is absent, the status falls back to 1, which neither the button handler nor
        // the render switch acts on.
        status = getIntent().getIntExtra("status", 1);
        binding.rtvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only codes 3 and 4 do anything here: 3 confirms receipt on the server, and 4
                // opens the review screen for this order id.
                switch (status) {
                    case 3://确认收货
                        HttpRequestRepository.getInstance().confimTakeOrder(id)
                                .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                                    @Override
                                    public void _onNext(Object entity) {
                                        MyToast.show("确认收货成功");
                                        // The event, tagged refresh_order_data, lets other
                                        // subscribers reload. Status then moves to 4 and the
                                        // cached bean is redrawn, so the button text becomes the
                                        // review prompt and the next tap takes case 4. If the
                                        // details have not arrived yet, only the status changes,
                                        // and the next render picks it up.
                                        EventBus.getDefault().post("1", "refresh_order_data");
                                        status = 4;
                                        if (orderDetailsBean != null) {
                                            initData(orderDetailsBean);
                                        }
                                    }
                                });
                        break;
                    case 4:
                        CommentOrderActivity.start(context,id);
                        break;
                }
            }
        });


        // This fetch is started after the button handler is set. Until its response arrives,
        // orderDetailsBean stays null.
        requestData();
        binding.llayoutToDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no details loaded, a tap retries the fetch instead of opening the goods
                // page, because goods_id comes from the bean.
                if (null == orderDetailsBean) {
                    requestData();
                } else {
                    GoodsDetailsActivity.start(context, orderDetailsBean.goods_id);
                }

            }
        });

    }

    @Override
    public void requestData() {
        HttpRequestRepository.getInstance().orderDetails(id)
                .safeSubscribe(new DefaultLoadingSubscriber<OrderDetailsBean>() {
                    @Override
                    public void _onNext(OrderDetailsBean entity) {
                        // The response is cached so the receipt handler and the goods-row tap can
                        // reuse it without fetching again.
                        orderDetailsBean = entity;
                        initData(entity);

                    }
                });

    }

    /**
     * Fills the views from one response according to the current status, so it can be called again
     * after status changes. Name and phone are joined with no separator, and the address parts
     * with single spaces.
     */
    private void initData(OrderDetailsBean entity) {
        GlideUtil.loadRectImage(entity.goods_cover_img, binding.ivGoodsCover);
        binding.tvGoosTitle.setText(entity.goods_name);
        binding.tvGoodsAttr.setText(entity.goods_spec);
        binding.tvGoodsPrice.setText("¥" + entity.money);
        binding.tvGoodsNum.setText("数量：" + entity.num);
        binding.tvOrderNum.setText("订单编号：" + entity.order_num);
        binding.tvName.setText(entity.addr.name + entity.addr.phone);
        binding.tvDetail.setText(entity.addr.provinces + " " + entity.addr.citys + " " + entity.addr.areas + " " + entity.addr.address);
        switch (status) {
            case 2://待发货
                binding.llayoutLogis.setVisibility(View.GONE);
                binding.rtvStatus.setVisibility(View.GONE);
                break;
            case 3://待收货
                // Codes 3, 4 and 5 show only the first logistics entry. They leave the logistics
                // texts unchanged when the list is null or empty.
                if (entity.logistics_info != null && !entity.logistics_info.isEmpty()) {
                    binding.tvLogStatus.setText(entity.logistics_info.get(0).context);
                    binding.tvLogTime.setText(entity.logistics_info.get(0).time);
                }
                binding.rtvStatus.setText("确认收货");
                break;
            case 4://待评价
                if (entity.logistics_info != null && !entity.logistics_info.isEmpty()) {
                    binding.tvLogStatus.setText(entity.logistics_info.get(0).context);
                    binding.tvLogTime.setText(entity.logistics_info.get(0).time);
                }
                binding.rtvStatus.setText("立即评价");
                break;
            case 5://已完成
                if (entity.logistics_info != null && !entity.logistics_info.isEmpty()) {
                    binding.tvLogStatus.setText(entity.logistics_info.get(0).context);
                    binding.tvLogTime.setText(entity.logistics_info.get(0).time);
                }
                // A completed order has no action, so the button is hidden and the review block is
                // shown in its place.
                binding.rtvStatus.setVisibility(View.GONE);

                binding.llayoutComment.setVisibility(View.VISIBLE);
                break;

        }
        // This second check draws the review itself, and it requires entity.comment to be present
        // whenever status is 5.
        if (status == 5) {
            GlideUtil.loadCircleImage(entity.comment.face, binding.ivHeaderImg);
            binding.tvNickname.setText(entity.comment.nickname);
            binding.tvTime.setText(TimeUtils.timeStampT(entity.comment.add_time));
            binding.tvContent.setText(entity.comment.contents);
            RecyclerView recyclerView = binding.rvGoodsCommentPic;
            // Review images sit in a three-column grid backed by the comment's img_data URLs.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_goods_pic, entity.comment.img_data) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    ImageView imageView = helper.getView(R.id.iv_goods_pic);
                    EqualsImageView.setImageViewEquals(imageView);
                    GlideUtil.loadNormalImage(item, imageView);
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            UTPreImageViewHelper helper1 = new UTPreImageViewHelper((Activity) mContext);
                            helper1.setIndicatorStyle(UTPreImageViewHelper.INDICATOR_NUMBER);
                            helper1.setSaveTextMargin(0, 0, 0, 5000);
                            // Every URL in the adapter's data is registered, each paired with the
                            // tapped item's own ImageView. The preview then opens at the tapped
                            // item's position; for example, tapping the second of three images
                            // opens the viewer on index 1.
                            for (int i = 0; i < getData().size(); i++) {
                                ImageView mCommentPic = helper.getView(R.id.iv_goods_pic);
                                helper1.addImageView(mCommentPic, getData().get(i));

                            }
                            helper1.startPreActivity(helper.getLayoutPosition());
                        }
                    });
                }
            });
        }

    }


    @Override
    public void onViewClick(View v) {

    }
}
