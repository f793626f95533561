/*
 * Shows one shop's project plans in a two-column grid, under a header that holds two horizontal
 * chip rows: top-level categories and their subcategories. Loading runs as a three-step chain.
 * getData fetches the categories, selects the first one and calls getClassifyData. That call
 * fetches the subcategories, selects the first one and calls getCourseData, which fetches one page
 * of plans filtered by both ids. Tapping a chip restarts the chain from that level, with page
 * reset to 1 and the lower lists cleared. The host activity is cast to ShopDetailAct on every
 * request to read shop_uid, so any other host throws ClassCastException.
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
import com.torvero.zcx.adapter.Home_Rv_Project_PlanAdapter1;
import com.torvero.zcx.adapter.Home_ShopDetail_RvTypeAdapter;
import com.torvero.zcx.adapter.Home_ShopDetail_TypeAdaoter;
import com.torvero.zcx.bean.HomeClass_ChoiceBean;
import com.torvero.zcx.bean.Home_Rv_Project_PlanBean;
import com.torvero.zcx.common.BaseRefreshAndLoadFragment;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.ui.act.home.ShopDetailAct;
import com.torvero.zcx.ui.act.projectplan.ProjectPlanningDetailsActivity;
import com.torvero.zcx.view.GridSpacingItemDecoration;
import com.torvero.zcx.view.MySwipeRefreshLayout;
import com.torvero.zcx.view.SpanRadioGroup;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺详情项目方案
 */
public class Home_ShopDetail_ProjectPlanFgt extends BaseRefreshAndLoadFragment {
    /**
     * Header inflated in initView and attached to adapter_proplan in initData, so the chip rows
     * scroll together with the plan grid.
     */
    private View headView;
    RecyclerView rv_type;
    RecyclerView rv_type1;
    private Home_ShopDetail_RvTypeAdapter adapter_type;
    private Home_ShopDetail_TypeAdaoter adapter_type1;
    private List<HomeClass_ChoiceBean> data_type;
    private List<HomeClass_ChoiceBean> data_type1;
    private Home_Rv_Project_PlanAdapter1 adapter_proplan;
    /**
     * The current filter, sent to user_stores and reused by onLoadMoreRequested for the next page.
     * Both are built by appending "" to bean values.
     */
    public String category_id;
    public String category_store_id;

    SpanRadioGroup rg;
    @BindView(R.id.swf) MySwipeRefreshLayout swf;
    @BindView(R.id.rv) RecyclerView rv;
    Unbinder unbinder;
    /**
     * Uses rv_type, rv_type1 and headView from initView, and adapter_proplan without a null check,
     * so it relies on getAdapter having created it.
     */
    @Override
    public void initData() {

        data_type = new ArrayList<>();
        data_type1 = new ArrayList<>();


        adapter_type1 = new Home_ShopDetail_TypeAdaoter();
        // Subcategory tap: clears every flag and then sets one, so exactly one chip is checked.
        // The plan list is emptied before the fetch, so the first page replaces the old plans
        // rather than being appended to them.
        adapter_type1.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < adapter_type1.getData().size(); i++) {
                adapter_type1.getItem(i).setIs_check(false);
            }
            adapter_type1.getItem(position).setIs_check(true);
            adapter_type1.notifyDataSetChanged();

            page = 1;
            adapter_proplan.setNewData(new ArrayList<>());

            // The subcategory bean carries its parent's id in getCategory_id and its own id in
            // getId; user_stores takes both.
            category_id = adapter_type1.getItem(position).getCategory_id() + "";
            category_store_id = adapter_type1.getItem(position).getId() + "";

            getCourseData(category_id, category_store_id);
        });
        rv_type1.setAdapter(adapter_type1);


        adapter_type = new Home_ShopDetail_RvTypeAdapter(data_type);
        // Top-level tap: empties both the subcategory row and the plans, then reloads
        // subcategories, which in turn selects the first and loads its plans.
        adapter_type.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < adapter_type.getData().size(); i++) {
                adapter_type.getItem(i).setIs_check(false);
            }
            adapter_type.getItem(position).setIs_check(true);
            adapter_type.notifyDataSetChanged();

            page = 1;
            adapter_type1.setNewData(new ArrayList<>());
            adapter_proplan.setNewData(new ArrayList<>());

            // This holds the top-level id only until getClassifyData succeeds, which overwrites it
            // with the first subcategory's getCategory_id.
            category_id = adapter_type.getItem(position).getId() + "";

            getClassifyData(category_id);
        });
        rv_type.setAdapter(adapter_type);

        adapter_proplan.addHeaderView(headView);

        adapter_proplan.setOnItemClickListener((adapter, view, position) -> {
            ProjectPlanningDetailsActivity.start(mContext, adapter_proplan.getData().get(position).getId() + "", 0);
        });

        // Starts the chain: categories, then subcategories, then plans.
        getData();

    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Two columns, matching the span count of 2 given to GridSpacingItemDecoration in
        // beforeInitView.
        return new GridLayoutManager(mContext, 2);
    }

    @Override
    protected void getData() {
        // Hides the adapter's empty view while the chain is loading.
        adapter_proplan.isUseEmpty(false);
        showCustomLoading();
        HttpAnswerRepository.getInstance()
                .user_category_index("ItemClassify")
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .safeSubscribe(new DefaultSubscriber<List<HomeClass_ChoiceBean>>() {
                    @Override
                    public void _onNext(List<HomeClass_ChoiceBean> entity) {

                        // With no categories the chain stops here. Only the loading indicator and
                        // the refresh spinner are cleared, and nothing further is requested.
                        if (null == entity || entity.isEmpty()) {
                            hideLoading();

                            if (swf.isRefreshing())
                                swf.setRefreshing(false);
                        } else {
                            // The first chip is flagged before setNewData so it renders as
                            // checked.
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

    /**
     * Second step: it needs shop_uid from ShopDetailAct and the chosen top-level id.
     */
    private void getClassifyData(String id) {
        HttpAnswerRepository.getInstance()
                .user_sub_category_index(((ShopDetailAct) getActivity()).shop_uid, "ItemClassify", id)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .safeSubscribe(new DefaultSubscriber<List<HomeClass_ChoiceBean>>() {
                    @Override
                    public void _onNext(List<HomeClass_ChoiceBean> entity) {

                        if (null == entity || entity.isEmpty()) {
                            hideLoading();

                            if (swf.isRefreshing())
                                swf.setRefreshing(false);
                        } else {
                            // Auto-selects the first subcategory and stores its ids as the filter,
                            // so load-more keeps using them.
                            entity.get(0).setIs_check(true);
                            adapter_type1.setNewData(entity);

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

    /**
     * The response arrives untyped. It is re-serialised to JSON and its "data" field is parsed
     * into plan beans, then handed with the adapter to the base class's loadModeAndRefresh.
     */
    private void getCourseData(String category_id, String category_id2) {

        HttpAnswerRepository.getInstance()
                .user_stores(page, ((ShopDetailAct) getActivity()).shop_uid, "5", category_id, category_id2,"")
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .safeSubscribe(new DefaultSubscriber<Object>() {
                    @Override
                    public void _onNext(Object object) {
                        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(object));
                        hideLoading();
                        List<Home_Rv_Project_PlanBean> list = JSON.parseArray(jsonObject.getString("data"), Home_Rv_Project_PlanBean.class);
                        loadModeAndRefresh(adapter_proplan, list);
                    }

                    @Override
                    public void _onError(String e) {
                        super._onError(e);
                        hideLoading();
                        // Lets the adapter mark the failed page; page is not decremented here.
                        loadMoreFailed(adapter_proplan);

                        if (swf.isRefreshing())
                            swf.setRefreshing(false);
                    }
                });
    }


    @Override
    protected void beforeInitView() {
        // Views must be bound before rv is touched; the decoration uses span 2 to match the grid.
        unbinder = ButterKnife.bind(this, convertView);
        rv.addItemDecoration(new GridSpacingItemDecoration(2, 12, false));
        super.beforeInitView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_shopdetail_class1;
    }

    @Override
    protected void initView(View convertView, Bundle savedInstanceState) {
        // The header is built by hand because it sits inside the adapter, not in the bound layout.
        headView = LayoutInflater.from(mContext).inflate(R.layout.home_shopdetail_class_head, null);
        rg = headView.findViewById(R.id.rg);
        // The radio group is hidden, and the two divider lines are shown, in this screen's header.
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
        // Releases the ButterKnife bindings made in beforeInitView.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // All three lists are emptied before the base refresh, so old chips and plans are not
        // shown during the reload.
        adapter_type.setNewData(null);
        adapter_type1.setNewData(null);
        adapter_proplan.setNewData(null);
        super.onRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        showCustomLoading();
        // The page advances before the fetch, using the last stored filter. For example, after
        // page 1 a load-more requests page 2 with the same category_id and category_store_id.
        page++;
        getCourseData(category_id, category_store_id);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Created lazily once, so initData and every later caller share the same adapter.
        if(adapter_proplan == null){
            adapter_proplan = new Home_Rv_Project_PlanAdapter1();
        }
        return adapter_proplan;
    }
}
