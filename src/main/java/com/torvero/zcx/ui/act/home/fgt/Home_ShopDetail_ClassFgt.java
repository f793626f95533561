/*
 * Shows one shop's courses under a radio-selected course type and a two-level category filter, all
 * placed in a header above the course list. Loading runs as a chain. getData fetches the top-level
 * categories and checks the first, getClassifyData fetches that category's sub-categories for the
 * shop and checks the first, and getCourseData fetches one page of courses for the chosen pair and
 * the current courseType. The radio group in the header swaps courseType, moves its indicator and
 * restarts everything through onRefresh. category_id, category_store_id, courseType and the base
 * class's page are shared by the click handlers, the chain and load-more.
 */
package com.torvero.zcx.ui.act.home.fgt;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.torvero.zcx.adapter.Home_Rv_Live_Adapter;
import com.torvero.zcx.adapter.Home_ShopDetail_RvTypeAdapter;
import com.torvero.zcx.adapter.Home_ShopDetail_TypeAdaoter;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.HomeClass_ChoiceBean;
import com.torvero.zcx.bean.Home_Rv_LiveBean;
import com.torvero.zcx.common.BaseRefreshAndLoadFragment;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.ui.act.home.ShopDetailAct;
import com.torvero.zcx.view.MySwipeRefreshLayout;
import com.torvero.zcx.view.SpanRadioGroup;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares the load-more and refresh listener interfaces itself; onLoadMoreRequested and onRefresh
 * below are their entry points.
 */
public class Home_ShopDetail_ClassFgt extends BaseRefreshAndLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    RecyclerView rv_type;
    SpanRadioGroup rg;
    RecyclerView rv_type1;
    private View headView;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swf)
    MySwipeRefreshLayout swf;
    Unbinder unbinder;
    private List<Home_Rv_LiveBean> data;
    private Home_Rv_Live_Adapter adapter_live;
    private List<HomeClass_ChoiceBean> data_type;
    private List<HomeClass_ChoiceBean> data_type1;
    private Home_ShopDetail_RvTypeAdapter adapter_type;
    private Home_ShopDetail_TypeAdaoter adapter_type1;
    /**
     * Current category pair as strings. A top-level tap sets category_id to the top-level id, and
     * getClassifyData then overwrites it with the first sub-category's getCategory_id.
     */
    public String category_id, category_store_id;
    /**
     * Course type sent with every course request. It starts at "2", the value the rb_1 branch
     * sets, and only the radio group listener changes it.
     */
    public String courseType = "2";

    /**
     * Wires the sub-category strip, the top-level strip and the header, then starts the chain;
     * rv_type, rv_type1 and adapter_live must already be set by initView and getAdapter.
     */
    @Override
    public void initData() {
        data_type = new ArrayList<>();
        data_type1 = new ArrayList<>();
        adapter_type1 = new Home_ShopDetail_TypeAdaoter();
        adapter_type1.setOnItemClickListener((adapter, view, position) -> {
            // Skips the reload when a current sub-category id exists and matches the tapped item;
            // that id has to be numeric for Integer.parseInt.
            if (!AppUtil.isNoEmpty(category_store_id) ||
                    adapter_type1.getItem(position).getId() != Integer.parseInt(category_store_id)) {
                for (int i = 0; i < adapter_type1.getData().size(); i++) {
                    adapter_type1.getItem(i).setIs_check(false);
                }
                adapter_type1.getItem(position).setIs_check(true);
                adapter_type1.notifyDataSetChanged();
                // Back to page 1 with an empty list, so the next load does not stack the new
                // sub-category's courses onto the old ones.
                page = 1;
                adapter_live.setNewData(new ArrayList<>());

                category_id = adapter_type1.getItem(position).getCategory_id() + "";
                category_store_id = adapter_type1.getItem(position).getId() + "";
                getCourseData(category_id, category_store_id);
            }
        });
        rv_type1.setAdapter(adapter_type1);

        adapter_type = new Home_ShopDetail_RvTypeAdapter(data_type);
        adapter_type.setOnItemClickListener((adapter, view, position) -> {
            // A new top-level choice empties both the sub-category strip and the course list.
            // getClassifyData then refills the strip and, through its first item, the courses.
            if (!AppUtil.isNoEmpty(category_id) ||
                    adapter_type.getItem(position).getId() != Integer.parseInt(category_id)) {
                for (int i = 0; i < adapter_type.getData().size(); i++) {
                    adapter_type.getItem(i).setIs_check(false);
                }
                adapter_type.getItem(position).setIs_check(true);
                adapter_type.notifyDataSetChanged();
                page = 1;
                adapter_type1.setNewData(new ArrayList<>());
                adapter_live.setNewData(new ArrayList<>());
                category_id = adapter_type.getItem(position).getId() + "";
                getClassifyData(category_id);
            }
        });
        rv_type.setAdapter(adapter_type);

        // The header holding the radio group and both strips becomes the list's first row, so it
        // scrolls with the courses.
        adapter_live.addHeaderView(headView);
        getData();
    }

    @Override
    protected void getData() {
        // Empty view suppressed so it does not show while the three-step chain is still running.
        adapter_live.isUseEmpty(false);
        showCustomLoading();
        // Bound to DESTROY_VIEW so responses that arrive after the view is gone are dropped.
        HttpAnswerRepository.getInstance().knowledge_type().compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).safeSubscribe(new DefaultSubscriber<BaseListEntity<HomeClass_ChoiceBean>>() {
            @Override
            public void _onNext(BaseListEntity<HomeClass_ChoiceBean> entity) {
                // Only a non-empty list continues the chain. Otherwise both spinners are cleared
                // here, because nothing else will clear them.
                if (entity.data != null && !entity.data.isEmpty()) {
                    entity.data.get(0).setIs_check(true);
                    adapter_type.setNewData(entity.data);
                    getClassifyData(entity.data.get(0).getId() + "");
                } else {
                    hideLoading();
                    if (swf.isRefreshing()) {
                        swf.setRefreshing(false);//  取消刷新
                    }
                }
            }

            @Override
            public void _onError(String e) {
                super._onError(e);
                hideLoading();
                if (swf.isRefreshing()) {
                    swf.setRefreshing(false);//  取消刷新
                }
            }
        });
    }

    private void getClassifyData(String id) {
        // Uses the fixed type argument "1", which getCourseData also sends, and the shop uid from
        // the host, which must be a ShopDetailAct.
        HttpAnswerRepository.getInstance().category_store_index(((ShopDetailAct) getActivity()).shop_uid, id, "1")
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .safeSubscribe(new DefaultSubscriber<List<HomeClass_ChoiceBean>>() {
                    @Override
                    public void _onNext(List<HomeClass_ChoiceBean> entity) {
                        if (entity != null && !entity.isEmpty()) {
                            entity.get(0).setIs_check(true);
                            adapter_type1.setNewData(entity);
                            // The first sub-category becomes current. For example, an item with id
                            // 8 and category_id 3 leaves category_store_id "8" and category_id "3"
                            // for the course request and later load-more calls.
                            category_id = entity.get(0).getCategory_id() + "";
                            category_store_id = entity.get(0).getId() + "";
                            getCourseData(category_id, category_store_id);
                        } else {
                            hideLoading();
                            if (swf.isRefreshing()) {
                                swf.setRefreshing(false);//  取消刷新
                            }
                        }
                    }

                    @Override
                    public void _onError(String e) {
                        super._onError(e);
                        hideLoading();
                        if (swf.isRefreshing()) {
                            swf.setRefreshing(false);//  取消刷新
                        }
                    }
                });
    }

    private void getCourseData(String category_id, String categoryStoreId) {
        // Requests page number page with the current courseType; the parameter category_id shadows
        // the field of the same name.
        HttpAnswerRepository.getInstance().user_stores(page, ((ShopDetailAct) getActivity()).shop_uid,
                "1", category_id, categoryStoreId, courseType)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .safeSubscribe(new DefaultSubscriber<Object>() {
                    @Override
                    public void _onNext(Object object) {
                        // Re-serialises the untyped response and reads its data member as
                        // Home_Rv_LiveBean items. For example, a data array of three objects
                        // yields three courses for loadModeAndRefresh.
                        JSONObject entity = JSON.parseObject(JSON.toJSONString(object));
                        hideLoading();
                        loadModeAndRefresh(adapter_live, JSON.parseArray(entity.getString("data"), Home_Rv_LiveBean.class));
                    }

                    @Override
                    public void _onError(String e) {
                        super._onError(e);
                        hideLoading();
                        // Reports the failure to the adapter's load-more footer; the refresh
                        // spinner is stopped below.
                        loadMoreFailed(adapter_live);
                        if (swf.isRefreshing()) {
                            swf.setRefreshing(false);//  取消刷新
                        }
                    }
                });
    }

    /**
     * Hides all three indicator views under the radio buttons and then shows the one whose id is
     * passed, so only that one stays visible.
     */
    private void initRadiobutton(int id) {
        headView.findViewById(R.id.v_rb_1).setVisibility(View.GONE);
        headView.findViewById(R.id.v_rb_2).setVisibility(View.GONE);
        headView.findViewById(R.id.v_rb_3).setVisibility(View.GONE);
        headView.findViewById(id).setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds rv and swf onto the base class's view; onDestroyView unbinds them.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_shopdetail_class;
    }

    @Override
    protected void initView(View convertView, Bundle savedInstanceState) {
        // Inflated without a parent because addHeaderView attaches it later in initData.
        headView = LayoutInflater.from(mContext).inflate(R.layout.home_shopdetail_class_head, null);

        rg = headView.findViewById(R.id.rg);
        // A type change clears all three lists and maps the checked button to a courseType: rb_1
        // gives "2", rb_2 gives "1" and rb_3 gives "3". It then moves the indicator and reloads
        // through onRefresh. A checked id outside these three only clears the lists.
        rg.setOnCheckedChangeListener((radioGroup, i) -> {
            adapter_live.setNewData(new ArrayList<>());
            adapter_type.setNewData(new ArrayList<>());
            adapter_type1.setNewData(new ArrayList<>());
            switch (radioGroup.getCheckedRadioButtonId()) {
                case R.id.rb_1:
                    courseType = "2";
                    initRadiobutton(R.id.v_rb_1);
                    onRefresh();
                    break;
                case R.id.rb_2:
                    courseType = "1";
                    initRadiobutton(R.id.v_rb_2);
                    onRefresh();

                    break;
                case R.id.rb_3:
                    courseType = "3";
                    initRadiobutton(R.id.v_rb_3);
                    onRefresh();
                    break;
            }
        });
        // Both divider lines are hidden in this layout.
        headView.findViewById(R.id.v_line).setVisibility(View.GONE);
        headView.findViewById(R.id.v_line_1).setVisibility(View.GONE);
        rv_type = headView.findViewById(R.id.rv_type);
        // Both category strips scroll horizontally.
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
        // Empties both strips and the course list before the base refresh, so the reload
        // repopulates from empty lists. courseType is kept, so a refresh reloads the same type.
        adapter_type.setNewData(null);
        adapter_type1.setNewData(null);
        adapter_live.setNewData(null);
        super.onRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        // Moves to the next page and refetches with the stored category pair and courseType; the
        // strips are left as they are.
        showCustomLoading();
        page++;
        getCourseData(category_id, category_store_id);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Built lazily so that the base class and initData use the same adapter instance, backed
        // by data.
        if (adapter_live == null) {
            data = new ArrayList<>();
            adapter_live = new Home_Rv_Live_Adapter(data);
        }
        return adapter_live;
    }
}
