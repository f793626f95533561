/*
 * Shows the goods of one category, taken from the "classify_id" extra, either as a list
 * (rvTypeOne) or as a two-column grid (rvTypeTwo). The title bar's right button switches between
 * the two views. Both adapters receive every page, so switching never needs a new request. The
 * page number is shared: pull-to-refresh and the sort tabs reset it to 1, and load-more on either
 * view increments it. requestData tags each request with a generation and a page, so a page-1
 * response replaces the data, a later page appends to it, and replies to requests made before a
 * newer page-1 request are dropped.
 */
package com.torvero.zcx.ui.act.market;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melmenia.library_base.view.ICustomClick;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.SearchResultAdapter;
import com.torvero.zcx.adapter.ShoppingContentAdapter;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.ShoppingBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.databinding.ActivityCategoryGoodsBinding;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;

import java.util.ArrayList;
import java.util.List;

public class CategoryGoodsActivity extends BaseAct implements ICustomClick {
    SearchResultAdapter  searchResultAdapter;
    ShoppingContentAdapter shoppingContentAdapter;
    ActivityCategoryGoodsBinding binding;
    String classify_id;
    /**
     * 0 shows the list and 1 shows the grid; toggling only changes visibility.
     */
    private int type = 0;
    private int orderby = 1; //  排序 1 默认 2 按销售量 3、4 按单价
    private int page = 1;
    /**
     * Mirrors the items shown in the adapters and is used only to compare the loaded count with
     * the server's total.
     */
    private List<ShoppingBean.GoodsBean.GoodsDataBean> list = new ArrayList<>();
    /**
     * Flips between 0 and 1 on each tap of the price tab: 0 means the next tap sends orderby 3,
     * and 1 means it sends 4.
     */
    private int order_by_price=0;
    /**
     * Advanced on every page 1 request, so responses to requests made before it can be told apart.
     */
    private int generation = 0;
    public static void start(Context context, String classify_id) {
        Intent starter = new Intent(context, CategoryGoodsActivity.class);
        starter.putExtra("classify_id", classify_id);
        context.startActivity(starter);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_category_goods;
    }


    @Override
    public void initView() {
        // Data binding sets the content view from initLayoutId, and the returned binding holds
        // every view this class uses.
        binding = DataBindingUtil.setContentView(this, initLayoutId());
        binding.titleBar.setTitleMainText("分类")
                .setRightTextDrawable(R.mipmap.goods_dif_type)
                .setOnRightTextClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        if (type == 0) {
                            type = 1;
                            binding.rvTypeOne.setVisibility(View.GONE);
                            binding.rvTypeTwo.setVisibility(View.VISIBLE);

                        } else {
                            type = 0;
                            binding.rvTypeOne.setVisibility(View.VISIBLE);
                            binding.rvTypeTwo.setVisibility(View.GONE);
                        }
                    }
                })
                .setOnLeftTextClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        finish();
                    }
                });
        // Clicks on views declared in the layout are routed to onCustomClick.
        binding.setHandleClick(this);
    }

    @Override
    public void initData() {
        searchResultAdapter = new SearchResultAdapter();
        shoppingContentAdapter = new ShoppingContentAdapter();
        binding.rvTypeOne.setLayoutManager(new LinearLayoutManager(this));

        binding.rvTypeTwo.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvTypeOne.setAdapter(searchResultAdapter);
        binding.rvTypeTwo.setAdapter(shoppingContentAdapter);
        searchResultAdapter.openLoadAnimation();
        searchResultAdapter.isFirstOnly(false);
        shoppingContentAdapter.openLoadAnimation();
        shoppingContentAdapter.isFirstOnly(false);

        classify_id = getIntent().getStringExtra("classify_id");

        // Only msrlOne has a refresh listener; it resets the page to 1, which also starts a new
        // generation.
        binding.msrlOne.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestData();
            }
        });
        // The first request runs after classify_id is read, with page 1, so the generation becomes
        // 1.
        requestData();

        shoppingContentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            // Each adapter's load-more increments the shared page. For example, page 2's items are
            // appended to both adapters.
            @Override
            public void onLoadMoreRequested() {
                page++;
                requestData();
            }
        }, binding.rvTypeTwo);

        searchResultAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                requestData();
            }
        }, binding.rvTypeOne);

    }

    @Override
    public void requestData() {
        if (page == 1) {
            generation++;
        }
        // Both values are snapshotted because the fields can change before the response arrives.
        // For example, if the user taps a sort tab while page 3 is in flight, the generation moves
        // from 1 to 2 and the page-3 reply is dropped at the check below.
        final int requestGeneration = generation;
        final int requestPage = page;
        HttpRequestRepository.getInstance().shoppingCategoryData(classify_id, "", String.valueOf(orderby), page).safeSubscribe(new DefaultSubscriber<BaseListEntity<ShoppingBean.GoodsBean.GoodsDataBean>>() {
            @Override
            public void _onNext(BaseListEntity<ShoppingBean.GoodsBean.GoodsDataBean> entity) {
                if (requestGeneration != generation) {
                    return;
                }
                // Uses the page the request was made for, not the current field, which may already
                // have moved on.
                if (requestPage == 1) {
                    list.clear();
                    list.addAll(entity.data);
                    searchResultAdapter.setNewData(entity.data);
                    shoppingContentAdapter.setNewData(entity.data);
                } else {
                    list.addAll(entity.data);
                    searchResultAdapter.addData(entity.data);
                    shoppingContentAdapter.addData(entity.data);
                }
                if (binding.msrlOne.isRefreshing()) {
                    binding.msrlOne.setRefreshing(false);
                }
                // Ends the loading state on every current response, before checking whether more
                // pages exist.
                searchResultAdapter.loadMoreComplete();
                shoppingContentAdapter.loadMoreComplete();

                // Paging stops once the loaded count equals the server's total. For example, after
                // appending 5 items to 20, a size of 25 against a total of 25 ends load-more.
                if (list.size() == entity.total) {
                    searchResultAdapter.loadMoreEnd();
                    shoppingContentAdapter.loadMoreEnd();
                }
            }
        });
    }

    @Override
    public void onViewClick(android.view.View v) {

    }

    @Override
    public void onCustomClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.llayot_sale_first:
                // The sales and default tabs only request when not already selected, whereas the
                // price tab always requests because each tap flips the direction.
                if (!binding.tvSaleFirst.isSelected()){
                    binding.ivPrice.setImageResource(R.mipmap.c2_ic_1);
                binding.tvGoodFirst.setSelected(false);
                binding.tvSaleFirst.setSelected(true);
                binding.tvPriceFirst.setSelected(false);
                page = 1;
                orderby=2;
                    requestData();
                }
                break;
            case R.id.llayout_good_first:
                if (!binding.tvGoodFirst.isSelected()){
                    binding.tvGoodFirst.setSelected(true);
                binding.tvSaleFirst.setSelected(false);
                binding.tvPriceFirst.setSelected(false);
                binding.ivPrice.setImageResource(R.mipmap.c2_ic_1);
                page = 1;
                    orderby=1;
                requestData();
                }

                break;
            case R.id.llayout_price_first:
                binding.tvGoodFirst.setSelected(false);
                binding.tvSaleFirst.setSelected(false);
                binding.tvPriceFirst.setSelected(true);
                if (order_by_price==0){
                    orderby=3;
                    order_by_price=1;
                    binding.ivPrice.setImageResource(R.mipmap.c2_ic_on);
                }else {
                    orderby=4;
                    order_by_price=0;
                    binding.ivPrice.setImageResource(R.mipmap.c2_ic_down);
                }
                // Resetting to page 1 makes the response replace the list and start a new
                // generation.
                page = 1;
                requestData();
                break;

        }
    }
}
