/*
 * Shows a paged list of recorded courses under a header that holds a banner, a horizontal category
 * row and three sort tabs. requestData loads the categories and the banner separately, and the
 * category callback fills the row and then makes the first getData call. getData fetches one page
 * using the shared fields category_id, requestType and page. Each category change, tab tap or
 * pull-to-refresh sets page to 1 before calling it again, while load-more raises page first.
 * Course and banner taps open AllClass_DetailAct with the id, a course-kind label and the is_one
 * value.
 */
package com.torvero.zcx.ui.act.home.fgt;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.melmenia.library_base.utils.ACache;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.Home_ClassAdapter;
import com.torvero.zcx.adapter.Home_ClassFgt_Rv_Adapter1;
import com.torvero.zcx.bean.Banner_List_Bean;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.ClassLearnBean;
import com.torvero.zcx.bean.HomeClass_ChoiceBean;
import com.torvero.zcx.common.BaseFgt;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.http.LybApiHttp;
import com.torvero.zcx.view.CustomLoadMoreView;
import com.torvero.zcx.view.LocalImageHolderView;
import com.torvero.zcx.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 录播课
 */
public class ReCord_ClassFgt extends BaseFgt implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, com.bigkoo.convenientbanner.listener.OnItemClickListener {
    @BindView(R.id.swipeRefresh)
    MySwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<ClassLearnBean> data;
    private Home_ClassFgt_Rv_Adapter1 adapter;

    /**
     * 1-based page index shared by every course request; reset to 1 on each category, sort or
     * refresh change and raised by load-more.
     */
    private int page = 1;
    ConvenientBanner banner;
    private List<Banner_List_Bean> localImages;
    private List<HomeClass_ChoiceBean> type;
    private RecyclerView rv_type;
    private Home_ClassAdapter adapter_type;
    /**
     * Direction of the next price-tab tap: true gives requestType "2", false gives "3"; the other
     * two tabs set it back to true.
     */
    private boolean is_price = true;
    TextView tv11;
    TextView tv22;
    TextView tv33;
    /**
     * Sort key sent to classLearnData: "" for the default tab, "1" for ll_haoping, and "2" or "3"
     * for the price tab.
     */
    private String requestType = "";
    LinearLayout llXiaolian;
    LinearLayout llPrice;
    LinearLayout llHaoping;
    /**
     * Empty until a category is tapped, then the tapped item's id as text, e.g. "0" for the fixed
     * first entry.
     */
    private String category_id = "";
    Unbinder unbinder;

    @Override
    public void sendMsg(int flag, Object obj) {

    }

    @Override
    public int initLayoutId() {
        return R.layout.live_classfgt;
    }

    @Override
    public void initView() {
        hideHeader();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        data = new ArrayList<ClassLearnBean>();
        adapter = new Home_ClassFgt_Rv_Adapter1();
        recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClassLearnBean item = ReCord_ClassFgt.this.adapter.getData().get(position);
                // Every course row opens the detail screen with the recorded-course label.
                AllClass_DetailAct.start(context, item.id,"录播课",item.is_one);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more raises page before fetching; getData's error path lowers it again so
                // the same page can be retried.
                page++;
                getData();
            }
        }, recyclerView);
        adapter.disableLoadMoreIfNotFullPage();
        View headView = LayoutInflater.from(context).inflate(R.layout.home_class_head, null);
        banner = headView.findViewById(R.id.banner);
        rv_type = headView.findViewById(R.id.rv);
        LinearLayoutManager layout = new LinearLayoutManager(context);
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_type.setLayoutManager(layout);
        llXiaolian = headView.findViewById(R.id.ll_xiaolian);
        // All three sort rows report to this fragment, and onViewClick tells them apart by view
        // id.
        llXiaolian.setOnClickListener(this);
        llHaoping = headView.findViewById(R.id.ll_haoping);
        llHaoping.setOnClickListener(this);
        llPrice = headView.findViewById(R.id.ll_price);
        llPrice.setOnClickListener(this);
        tv11 = headView.findViewById(R.id.tv1);
        tv22 = headView.findViewById(R.id.tv2);
        tv33 = headView.findViewById(R.id.tv3);

        adapter.setLoadMoreView(new CustomLoadMoreView());

        // The header is added as the adapter's header view, so the banner, categories and sort
        // tabs scroll together with the course rows.
        adapter.addHeaderView(headView);
        type = new ArrayList<>();
        adapter_type = new Home_ClassAdapter(type);
        adapter_type.setOnItemClickListener(this);
        rv_type.setAdapter(adapter_type);
        // Clearing all three tabs and then selecting tv11 matches the initial requestType of "",
        // which is the default tab; onViewClick reads this selected state to ignore repeat taps.
        tv11.setSelected(false);
        tv22.setSelected(false);
        tv33.setSelected(false);
        requestData();
        tv11.setSelected(true);


    }

    @Override
    public void requestData() {
        // The category and banner requests run independently, and only the category callback goes
        // on to load courses, so the first course page waits for it.
        LybApiHttp.getInstance().app_type()
                .safeSubscribe(new DefaultSubscriber<BaseListEntity<HomeClass_ChoiceBean>>() {
                    @Override
                    public void _onNext(BaseListEntity<HomeClass_ChoiceBean> entity) {
                        // type is rebuilt and handed to adapter_type, so the field and the shown
                        // row are the same list that onItemClick indexes into.
                        type = new ArrayList<>();
                        // The fixed first entry has id 0 and starts checked, while category_id
                        // stays empty until a category is tapped.
                        type.add(new HomeClass_ChoiceBean(0, "推荐", true));
                        for (int i = 0; i < entity.data.size(); i++) {
                            type.add(new HomeClass_ChoiceBean(entity.data.get(i).getId(), entity.data.get(i).getName(), false));
                        }

                        adapter_type.setNewData(type);

                        getData();
                    }
                });
        LybApiHttp.getInstance().get_banner("3")
                .safeSubscribe(new DefaultSubscriber<Object>() {
                    @Override
                    public void _onNext(Object entity) {
                        Gson gson=new Gson();
                         localImages = new ArrayList<>();
                        banner.setVisibility(View.VISIBLE);
                        // The untyped response is turned back into JSON with Gson and read as an
                        // array with fastjson, and each element is then mapped to Banner_List_Bean
                        // with Gson.
                        JSONArray array=JSON.parseArray(new Gson().toJson(entity));
                        for(int i=0;i<array.size();i++){
                            Banner_List_Bean banner_list_bean=gson.fromJson(array.getJSONObject(i).toString(),Banner_List_Bean.class);
                            localImages.add(banner_list_bean);
                        }


                        setBannerParams();

                    }

                    @Override
                    public void _onError(String message) {
                        // A failed banner request hides the banner instead of leaving an empty
                        // one.
                        banner.setVisibility(View.GONE);
                    }
                });
    }

    public void getData() {
        String uid = ACache.get(context).getAsString("uid");
        // Sends the current category, sort key and page; every filter path sets these fields
        // before calling here.
        HttpRequestRepository.getInstance().classLearnData(uid, category_id, 2, requestType, page)
                .safeSubscribe(new DefaultLoadingSubscriber<BaseListEntity<ClassLearnBean>>() {
                    @Override
                    public void _onNext(BaseListEntity<ClassLearnBean> entity) {
                        // Page 1 replaces the list and later pages append, so resetting page to 1
                        // is what turns a call into a full reload.
                        if (page == 1)
                            adapter.setNewData(entity.data);
                        else
                            adapter.addData(entity.data);
                        adapter.loadMoreComplete();
                        // After onDestroyView's unbind the bound field is null, so this check
                        // keeps a late response from touching the released view.
                        if (swipeRefresh != null && swipeRefresh.isRefreshing())
                            swipeRefresh.setRefreshing(false);

                        // Loading stops when every row is shown or the list holds fewer than 10
                        // rows. Example with pages of 10: a total of 23 ends after page 3 at 23
                        // rows, and a first page of 7 rows ends at once.
                        if (adapter.getData().size() == entity.total || adapter.getData().size() < 10) {
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void _onError(String message) {
                        super._onError(message);
                        // A failed first page leaves the list empty; a failed later page keeps it and steps page back.
                        if (page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        } else {
                            adapter.getData().clear();
                            adapter.setNewData(new ArrayList<>());
                        }

                        if (swipeRefresh != null && swipeRefresh.isRefreshing())
                            swipeRefresh.setRefreshing(false);


                    }
                });
    }

    /**
     * The default and ll_haoping tabs do nothing when they are already selected. The price tab has
     * no such guard, and each tap flips its sort direction.
     */
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_xiaolian:
                if (!tv11.isSelected()) {
                    requestType = "";
                    page = 1;
                    tv11.setSelected(true);
                    tv22.setSelected(false);
                    tv33.setSelected(false);
                    setDra(R.mipmap.c2_ic_1);
                    is_price = true;
                    getData();
                }
                break;
            case R.id.ll_haoping:
                if (!tv22.isSelected()) {
                    page = 1;
                    requestType = "1";
                    tv11.setSelected(false);
                    tv22.setSelected(true);
                    tv33.setSelected(false);
                    setDra(R.mipmap.c2_ic_1);
                    is_price = true;
                    getData();
                }
                break;
            case R.id.ll_price:
                tv11.setSelected(false);
                tv22.setSelected(false);
                tv33.setSelected(true);
                page = 1;
                // Example: the first price tap sends "2" with the c2_ic_on icon and the next sends
                // "3" with c2_ic_down. Switching to another tab resets is_price, so the next price
                // tap starts at "2" again.
                if (is_price) {
                    requestType = "2";
                    setDra(R.mipmap.c2_ic_on);
                    is_price = false;
                } else {
                    requestType = "3";
                    setDra(R.mipmap.c2_ic_down);
                    is_price = true;
                }
                getData();
                break;
        }
    }

    /**
     * Puts the given icon on the right of the price label tv33; the two other tabs put back
     * c2_ic_1.
     */
    private void setDra(int id) {
        Drawable dwLeft = getResources().getDrawable(id);
        //这一步必须要做,否则不会显示.
        dwLeft.setBounds(0, 0, dwLeft.getMinimumWidth(), dwLeft.getMinimumHeight());
        tv33.setCompoundDrawables(null, null, dwLeft, null);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife binds the root made by BaseFgt, and onDestroyView releases that binding.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Builds the banner pages from localImages, turns them every 4000 ms and sends page taps to
     * onItemClick(int).
     */
    private void setBannerParams() {
        banner
                .setPages(new CBViewHolderCreator() {
                    @Override
                    public Holder createHolder(View itemView) {

                        return new LocalImageHolderView(itemView);
                    }

                    @Override
                    public int getLayoutId() {

                        return R.layout.banner_view_item;
                    }
                }, localImages)
                .startTurning(4000)
                //设置点击事件
                .setOnItemClickListener(this)
                //设置未选中的图标
                //设置选中的图标
                .setPageIndicator(new int[]{R.drawable.banner_dot, R.drawable.banner_dot_select})
                //设置对齐方式
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    /**
     * A tap on the already checked category is ignored. Otherwise every entry is unchecked, the
     * tapped one is checked, its id becomes category_id, and page 1 is reloaded.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (type.get(position).isIs_check())
            return;
        for (int i = 0; i < type.size(); i++) {
            type.get(i).setIs_check(false);
        }
        category_id = type.get(position).getId() + "";
        type.get(position).setIs_check(true);
        adapter_type.notifyDataSetChanged();
        page = 1;
        getData();
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh keeps the current category and sort and reloads from page 1.
        page = 1;
        getData();
    }

    /**
     * Banner taps pick the detail label from course_type: 1 opens it as live, 2 as recorded, and
     * any other value as offline.
     */
    @Override
    public void onItemClick(int position) {
        int type=localImages.get(position).getCourse_type();
        if(type==1){
            AllClass_DetailAct.start(context, localImages.get(position).getPid()+"","直播课",localImages.get(position).getCourse_is_one());
        }else  if(type==2){
            AllClass_DetailAct.start(context, localImages.get(position).getPid()+"","录播课",localImages.get(position).getCourse_is_one());
        }else {
            AllClass_DetailAct.start(context, localImages.get(position).getPid()+"","线下课",localImages.get(position).getCourse_is_one());
        }


    }


}
