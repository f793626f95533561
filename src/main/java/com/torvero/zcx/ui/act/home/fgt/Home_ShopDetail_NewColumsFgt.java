/*
 * Lists a shop's columns under a two-level category picker placed in the list header. getData
 * loads the top-level knowledge categories, and getClassifyData loads the shop's subcategories for
 * the first of them. getCourseData then fetches a page of columns for the first subcategory. The
 * category_id and category_store_id fields record the current selection; load-more reads them, and
 * both category click handlers use them to ignore a tap on the item already selected. Every
 * shop-scoped request reads shop_uid from the host activity, which must be a ShopDetailAct.
 */
package com.torvero.zcx.ui.act.home.fgt;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.Home_Rv_NewColumnsAdapter;
import com.torvero.zcx.adapter.Home_ShopDetail_RvTypeAdapter;
import com.torvero.zcx.adapter.Home_ShopDetail_TypeAdaoter;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.HomeClass_ChoiceBean;
import com.torvero.zcx.bean.Home_Rv_NewColumnsBean;
import com.torvero.zcx.common.BaseRefreshAndLoadFragment;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.ui.act.home.Knowledge_ColumsDetailAct;
import com.torvero.zcx.ui.act.home.ShopDetailAct;
import com.torvero.zcx.view.MySwipeRefreshLayout;
import com.torvero.zcx.view.SpanRadioGroup;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 店铺详情-最新专栏
 */
public class Home_ShopDetail_NewColumsFgt extends BaseRefreshAndLoadFragment {
    @BindView(R.id.swf)
    MySwipeRefreshLayout swf;
    @BindView(R.id.rv)
    RecyclerView rv;
    private View headView;
    /**
     * Created lazily in getAdapter over the data list; it hosts headView and receives every page
     * of columns.
     */
    private Home_Rv_NewColumnsAdapter adapter_newColumns;
    private List<Home_Rv_NewColumnsBean> data;

    SpanRadioGroup rg;
    RecyclerView rv_type;
    private List<HomeClass_ChoiceBean> data_type;
    private Home_ShopDetail_RvTypeAdapter adapter_type;
    RecyclerView rv_type1;
    private List<HomeClass_ChoiceBean> data_type1;
    private Home_ShopDetail_TypeAdaoter adapter_type1;
    Unbinder unbinder;
    /**
     * Current top-level selection; after getClassifyData it holds the first subcategory's
     * getCategory_id value, which the top-row click guard compares against.
     */
    public String category_id;
    /**
     * Id of the selected subcategory; the sub-row click guard compares against it, and load-more
     * sends it with every page request.
     */
    public String category_store_id;

    @Override
    public void initData() {
        data_type = new ArrayList<>();
        data_type1 = new ArrayList<>();
        adapter_type1 = new Home_ShopDetail_TypeAdaoter();
        adapter_type1.setOnItemClickListener((adapter, view, position) -> {
            // clicking the already selected sub category does not reload
            if (!(AppUtil.isNoEmpty(category_store_id) && adapter_type1.getItem(position).getId() == Integer.parseInt(category_store_id))) {
                for (int i = 0; i < adapter_type1.getData().size(); i++) {
                    adapter_type1.getItem(i).setIs_check(false);
                }
                adapter_type1.getItem(position).setIs_check(true);
                adapter_type1.notifyDataSetChanged();
                page = 1;
                adapter_newColumns.setNewData(new ArrayList<>());

                category_id = adapter_type1.getItem(position).getCategory_id() + "";
                category_store_id = adapter_type1.getItem(position).getId() + "";
                getCourseData(category_id, category_store_id);
            }
        });
        rv_type1.setAdapter(adapter_type1);

        adapter_type = new Home_ShopDetail_RvTypeAdapter(data_type);
        adapter_type.setOnItemClickListener((adapter, view, position) -> {
            // Same guard for the top row, checked against category_id; a tap is ignored only when
            // the tapped item's id equals the value that getClassifyData last stored there.
            if (!(AppUtil.isNoEmpty(category_id) && adapter_type.getItem(position).getId() == Integer.parseInt(category_id))) {
                for (int i = 0; i < adapter_type.getData().size(); i++) {
                    adapter_type.getItem(i).setIs_check(false);
                }
                adapter_type.getItem(position).setIs_check(true);
                adapter_type.notifyDataSetChanged();
                page = 1;
                // The subcategory row and the columns are emptied before the request, so old
                // entries are not shown while getClassifyData reloads the row for the new
                // top-level id.
                adapter_type1.setNewData(new ArrayList<>());
                adapter_newColumns.setNewData(new ArrayList<>());

                category_id = adapter_type.getItem(position).getId() + "";
                getClassifyData(category_id);
            }
        });
        rv_type.setAdapter(adapter_type);


        // Requires adapter_newColumns from getAdapter and headView from initView to exist already,
        // or this line throws.
        adapter_newColumns.addHeaderView(headView);
        adapter_newColumns.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), Knowledge_ColumsDetailAct.class);
            intent.putExtra("id", adapter_newColumns.getData().get(position).getId() + "");
            startActivity(intent);
        });
        getData();
    }

    @Override
    protected void getData() {
        // The empty placeholder stays off while the category requests are pending.
        adapter_newColumns.isUseEmpty(false);
        showCustomLoading();
        HttpAnswerRepository.getInstance().knowledge_type().compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).safeSubscribe(new DefaultSubscriber<BaseListEntity<HomeClass_ChoiceBean>>() {
            @Override
            public void _onNext(BaseListEntity<HomeClass_ChoiceBean> entity) {
                // Here the list arrives wrapped in BaseListEntity, so the emptiness test is
                // applied to entity.data. On an empty result the loading and refresh indicators
                // are stopped, because there is no later request to stop them.
                if (entity.data == null || entity.data.isEmpty()) {
                    hideLoading();
                    if (swf.isRefreshing())
                        swf.setRefreshing(false);
                } else {
                    // content() is called only when categories were returned; the empty branch
                    // does not call it.
                    content();
                    entity.data.get(0).setIs_check(true);
                    adapter_type.setNewData(entity.data);
                    // Pre-selects the first category and chains to its subcategories; for example,
                    // a response [A, B] highlights A and requests A's subcategory list.
                    getClassifyData(entity.data.get(0).getId() + "");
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
        // The subcategory lookup uses the host shop's uid and the chosen top-level id; the cast
        // fails under any host other than ShopDetailAct.
        HttpAnswerRepository.getInstance().category_store_index(((ShopDetailAct) getActivity()).shop_uid, class_id, "2").compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).safeSubscribe(new DefaultSubscriber<List<HomeClass_ChoiceBean>>() {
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
                    // load-more and the click guards refer to it.
                    category_id = entity.get(0).getCategory_id() + "";
                    category_store_id = entity.get(0).getId() + "";
                    getCourseData(category_id, category_store_id);
                }
            }

            @Override
            public void _onError(String e) {
                super._onError(e);
                hideLoading();
                // The empty view stays disabled after a failure as well, so a failed request
                // leaves a blank list instead of the placeholder.
                adapter_newColumns.isUseEmpty(false);
                if (swf.isRefreshing())
                    swf.setRefreshing(false);
            }
        });
    }

    private void getCourseData(String category_id, String category_store_id) {
        // page is reset to 1 by the click handlers and incremented only in onLoadMoreRequested
        // before this call.
        HttpAnswerRepository.getInstance().user_stores(page, ((ShopDetailAct) getActivity()).shop_uid, "2", category_id, category_store_id, "").compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).safeSubscribe(new DefaultSubscriber<Object>() {
            @Override
            public void _onNext(Object object) {
                // The untyped response is turned into a JSON string and parsed again, so that its
                // "data" member can be read as a list of Home_Rv_NewColumnsBean.
                JSONObject entity = JSON.parseObject(JSON.toJSONString(object));
                hideLoading();
                loadModeAndRefresh(adapter_newColumns, JSON.parseArray(entity.getString("data"), Home_Rv_NewColumnsBean.class));
            }

            @Override
            public void _onError(String e) {
                super._onError(e);
                hideLoading();
                // Reported as a failed load-more, which leaves the columns already loaded on
                // screen.
                loadMoreFailed(adapter_newColumns);
                adapter_newColumns.isUseEmpty(false);
                if (swf.isRefreshing())
                    swf.setRefreshing(false);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs after the base class has built the root view, so swf and rv refer to views
        // inside it; onDestroyView releases this binding.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_shopdetail_class;
    }

    @Override
    protected void initView(View convertView, Bundle savedInstanceState) {
        // Inflated without a parent because initData attaches it to the list through
        // addHeaderView.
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
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Emptying all three lists before the base refresh keeps stale categories and columns off
        // screen after a pull-to-refresh.
        adapter_type.setNewData(null);
        adapter_type1.setNewData(null);
        adapter_newColumns.setNewData(null);
        super.onRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the next page with the stored selection; for example, after page 3 this
        // requests page 4 for the same category pair.
        showCustomLoading();
        page++;
        getCourseData(category_id, category_store_id);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Lazily built on the first call, with data as its backing list; every later call returns
        // the same instance.
        if (adapter_newColumns == null) {
            data = new ArrayList<>();
            adapter_newColumns = new Home_Rv_NewColumnsAdapter(data);
        }
        return adapter_newColumns;
    }
}
