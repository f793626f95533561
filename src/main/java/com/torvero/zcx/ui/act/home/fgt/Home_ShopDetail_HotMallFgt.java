/*
 * Shows a shop's goods in a two-column grid, filtered by a two-level category picker held in a
 * list header. getData loads the top-level categories, checks the first one and chains to
 * getClassifyData. That loads the subcategories for the host shop, checks the first one and chains
 * to getCourseData, which fetches one page of goods. A click in either category row restarts this
 * chain from its own level with page reset to 1, while load-more reuses the category_id and
 * category_store_id fields saved by the last chain. The host activity must be a ShopDetailAct,
 * because its shop_uid is read on every subcategory and goods request.
 */
package com.torvero.zcx.ui.act.home.fgt;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.Home_Rv_HotMallAdapter2;
import com.torvero.zcx.adapter.Home_ShopDetail_RvTypeAdapter;
import com.torvero.zcx.adapter.Home_ShopDetail_TypeAdaoter;
import com.torvero.zcx.bean.HomeClass_ChoiceBean;
import com.torvero.zcx.bean.Home_Rv_HotMallBean;
import com.torvero.zcx.common.BaseRefreshAndLoadFragment;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.ui.act.home.ShopDetailAct;
import com.torvero.zcx.ui.act.market.GoodsDetailsActivity;
import com.torvero.zcx.view.GridSpacingItemDecoration;
import com.torvero.zcx.view.MySwipeRefreshLayout;
import com.torvero.zcx.view.SpanRadioGroup;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 店铺详情-热门商城
 */
public class Home_ShopDetail_HotMallFgt extends BaseRefreshAndLoadFragment {
    @BindView(R.id.swf)
    MySwipeRefreshLayout swf;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Header inflated in initView and attached to the goods adapter in initData, so both category
     * rows scroll together with the grid.
     */
    private View headView;
    private Home_Rv_HotMallAdapter2 adapter_hotMall;
    private List<Home_Rv_HotMallBean> data;

    SpanRadioGroup rg;
    RecyclerView rv_type;
    private List<HomeClass_ChoiceBean> data_type;
    private Home_ShopDetail_RvTypeAdapter adapter_type;
    RecyclerView rv_type1;
    private List<HomeClass_ChoiceBean> data_type1;
    private Home_ShopDetail_TypeAdaoter adapter_type1;
    Unbinder unbinder;
    /**
     * Selection shared by the click handlers, the request chain and load-more; after
     * getClassifyData it holds the checked subcategory's category id, not the top-level item id it
     * briefly holds right after a top-level click.
     */
    public String category_id;
    /**
     * Id of the checked subcategory item itself, sent alongside category_id on every goods page
     * request.
     */
    public String category_store_id;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // The two spans here match the span count of 2 given to GridSpacingItemDecoration in
        // beforeInitView.
        return new GridLayoutManager(mContext, 2);
    }

    @Override
    public void initData() {
        data_type = new ArrayList<>();
        data_type1 = new ArrayList<>();
        adapter_type1 = new Home_ShopDetail_TypeAdaoter();
        // Single-select: every item is unchecked before the tapped one is checked, and
        // notifyDataSetChanged redraws them all. Page returns to 1 and the goods list is emptied
        // first, so the new category's first page does not append to the old results.
        adapter_type1.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < adapter_type1.getData().size(); i++) {
                adapter_type1.getItem(i).setIs_check(false);
            }
            adapter_type1.getItem(position).setIs_check(true);
            adapter_type1.notifyDataSetChanged();
            page = 1;
            adapter_hotMall.setNewData(new ArrayList<>());

            category_id = adapter_type1.getItem(position).getCategory_id() + "";
            category_store_id = adapter_type1.getItem(position).getId() + "";
            getCourseData(category_id, category_store_id);
        });
        rv_type1.setAdapter(adapter_type1);

        adapter_type = new Home_ShopDetail_RvTypeAdapter(data_type);
        // Choosing a top-level category empties both the subcategory row and the goods grid;
        // getClassifyData then refills the row and picks its first entry, which in turn loads
        // goods.
        adapter_type.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < adapter_type.getData().size(); i++) {
                adapter_type.getItem(i).setIs_check(false);
            }
            adapter_type.getItem(position).setIs_check(true);
            adapter_type.notifyDataSetChanged();
            page = 1;
            adapter_type1.setNewData(new ArrayList<>());
            adapter_hotMall.setNewData(new ArrayList<>());

            category_id = adapter_type.getItem(position).getId() + "";
            getClassifyData(category_id);
        });
        rv_type.setAdapter(adapter_type);


        // Needs adapter_hotMall already created by getAdapter and headView already inflated by
        // initView; if either is still null, this line throws.
        adapter_hotMall.addHeaderView(headView);
        adapter_hotMall.setOnItemClickListener((adapter, view, position) -> {
            GoodsDetailsActivity.start(getContext(), adapter_hotMall.getData().get(position).getId() + "");
        });
        getData();
    }

    @Override
    protected void getData() {
        // The empty view is turned off, so a grid left blank during the category requests does not
        // show the adapter's empty placeholder.
        adapter_hotMall.isUseEmpty(false);
        showCustomLoading();
        HttpAnswerRepository.getInstance().user_category_index("GoodsClassify").compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).safeSubscribe(new DefaultSubscriber<List<HomeClass_ChoiceBean>>() {
            @Override
            public void _onNext(List<HomeClass_ChoiceBean> entity) {
                // With no categories there is nothing to chain to, so the loading indicator and
                // the pull-to-refresh spinner are stopped here. Otherwise the loading started
                // above is only hidden by getCourseData or by an error handler.
                if (entity == null || entity.isEmpty()) {
                    hideLoading();
                    if (swf.isRefreshing())
                        swf.setRefreshing(false);
                } else {
                    // The first category is pre-selected so the screen opens with a selection; for
                    // example, a response [A, B, C] shows A highlighted and requests A's
                    // subcategories.
                    entity.get(0).setIs_check(true);
                    adapter_type.setNewData(entity);
                    getClassifyData(entity.get(0).getId() + "");
                }
            }

            @Override
            public void _onError(String e) {
                super._onError(e);
                hideLoading();
                if (swf.isRefreshing())
                    swf.setRefreshing(false);
            }
        });
    }


    private void getClassifyData(String class_id) {
        // The lookup is scoped to the host shop's uid and the given top-level id; the cast fails
        // if the fragment is hosted by any other activity.
        HttpAnswerRepository.getInstance().user_sub_category_index(((ShopDetailAct) getActivity()).shop_uid, "GoodsClassify", class_id).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).safeSubscribe(new DefaultSubscriber<List<HomeClass_ChoiceBean>>() {
            @Override
            public void _onNext(List<HomeClass_ChoiceBean> entity) {
                if (entity == null || entity.isEmpty()) {
                    hideLoading();
                    if (swf.isRefreshing())
                        swf.setRefreshing(false);
                } else {
                    entity.get(0).setIs_check(true);
                    adapter_type1.setNewData(entity);
                    // Both selection fields are overwritten from the first subcategory, so a later
                    // load-more requests the same category pair.
                    category_id = entity.get(0).getCategory_id() + "";
                    category_store_id = entity.get(0).getId() + "";
                    getCourseData(category_id, category_store_id);
                }
            }

            @Override
            public void _onError(String e) {
                super._onError(e);
                hideLoading();
                if (swf.isRefreshing())
                    swf.setRefreshing(false);
            }
        });
    }

    private void getCourseData(String category_id, String category_store_id) {
        // page is 1 after any category click or refresh-time reset of the lists, and is
        // incremented only by onLoadMoreRequested.
        HttpAnswerRepository.getInstance().user_stores(page, ((ShopDetailAct) getActivity()).shop_uid, "4", category_id, category_store_id, "").compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).safeSubscribe(new DefaultSubscriber<Object>() {
            @Override
            public void _onNext(Object object) {
                // The untyped response is converted to a JSON string and parsed back, so that its
                // "data" member can be read as a list of Home_Rv_HotMallBean.
                JSONObject entity = JSON.parseObject(JSON.toJSONString(object));
                hideLoading();
                loadModeAndRefresh(adapter_hotMall, JSON.parseArray(entity.getString("data"), Home_Rv_HotMallBean.class));
            }

            @Override
            public void _onError(String e) {
                super._onError(e);
                hideLoading();
                // A failed page is reported to the adapter as a failed load-more, which leaves the
                // items already shown in place.
                loadMoreFailed(adapter_hotMall);
                if (swf.isRefreshing())
                    swf.setRefreshing(false);
            }
        });
    }

    @Override
    protected void beforeInitView() {
        // Binding happens first, so rv is non-null when the decoration and the adapter are set
        // below.
        unbinder = ButterKnife.bind(this, convertView);
        super.beforeInitView();

        rv.addItemDecoration(new GridSpacingItemDecoration(2, 12, false));
        // getAdapter creates adapter_hotMall on its first call; later calls return the same
        // instance.
        rv.setAdapter(getAdapter());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_shopdetail_class1;
    }

    @Override
    protected void initView(View convertView, Bundle savedInstanceState) {
        headView = LayoutInflater.from(mContext).inflate(R.layout.home_shopdetail_class_head, null);
        rg = headView.findViewById(R.id.rg);
        rg.setVisibility(View.GONE);
        headView.findViewById(R.id.v_line).setVisibility(View.VISIBLE);
        headView.findViewById(R.id.v_line_1).setVisibility(View.VISIBLE);

        rv_type = headView.findViewById(R.id.rv_type);
        rv_type.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_type1 = headView.findViewById(R.id.rv_type_1);
        rv_type1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in beforeInitView; the pending requests are already tied to
        // DESTROY_VIEW through bindUntilEvent.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // All three lists are emptied before the base refresh runs, so no stale categories or
        // goods remain on screen after a pull-to-refresh.
        adapter_type.setNewData(null);
        adapter_type1.setNewData(null);
        adapter_hotMall.setNewData(null);
        super.onRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more reuses the stored category pair; for example, with page 1 shown, this requests
        // page 2 for the same category_id and category_store_id.
        showCustomLoading();
        page++;
        getCourseData(category_id, category_store_id);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Lazily created, so beforeInitView and initData share a single adapter instance.
        if (adapter_hotMall == null) {
            adapter_hotMall = new Home_Rv_HotMallAdapter2();
        }
        return adapter_hotMall;
    }

}
