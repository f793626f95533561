/*
 * Lists the reviews for the "goods_id" extra on a screen built on BaseRefeshAndLoadActivity. That
 * base class supplies the page field used in requestData and the loadMoreData helper that applies
 * each response. getAdapter creates the adapter lazily and keeps it in a field, so the base class
 * and requestData work on the same instance.
 */
package com.torvero.zcx.ui.act.market;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.GoodsCommentAdapter;
import com.torvero.zcx.base.BaseRefeshAndLoadActivity;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.GoodsCommentBean;
import com.torvero.zcx.databinding.ActivityGoodsCommentBinding;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;

/**商品评论*/
public class GoodsCommentActivity extends BaseRefeshAndLoadActivity {

    ActivityGoodsCommentBinding binding;
    GoodsCommentAdapter adapter;
    private String goods_id;

    public static void start(Context context, String goods_id) {
        Intent starter = new Intent(context, GoodsCommentActivity.class);
        starter.putExtra("goods_id", goods_id);
        context.startActivity(starter);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_goods_comment;
    }

    @Override
    public void initView() {
        binding= DataBindingUtil.setContentView(this,initLayoutId());
        binding.titleBar.setTitleMainText("商品评价")
                .setOnLeftTextClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        finish();
                    }
                });
    }

    @Override
    public void initData() {
        // requestData sends goods_id, so a request made before this line would send null.
        goods_id=getIntent().getStringExtra("goods_id");
    }

    @Override
    public void requestData() {
        HttpRequestRepository.getInstance().goodsCommentData(goods_id,page).safeSubscribe(new DefaultSubscriber<BaseListEntity<GoodsCommentBean>>() {
            @Override
            public void _onNext(BaseListEntity<GoodsCommentBean> entity) {
                // Passes the adapter field, which is non-null only once getAdapter has been
                // called.
                loadMoreData(binding.msrfRefresh,adapter,entity);
            }
        });
    }

    @Override
    public void onViewClick(android.view.View v) {

    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Creating the adapter only once means every call returns the same instance that
        // requestData later fills.
        if(adapter==null){
            adapter=new GoodsCommentAdapter();
        }
        return adapter;
    }
}
