/*
 * Shows a paged list of live courses under a scrolling header that holds a banner carousel, a
 * horizontal category strip and three sort tabs. initData builds the list adapter and the header,
 * then requestData fetches categories and banners, and only a successful category response
 * triggers the first getData. getData reads the shared fields page, category_id and requestType,
 * and its callback uses page to decide between replacing and appending results. Sort tabs,
 * category taps and pull-to-refresh reset page to 1 before reloading, while load-more advances it.
 * Taps on list rows and banner pages open AllClass_DetailAct.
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
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.melmenia.library_base.utils.ACache;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.Home_ClassAdapter;
import com.torvero.zcx.adapter.Home_ClassFgt_LiveRv_Adapter;
import com.torvero.zcx.bean.Banner_List_Bean;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.ClassLearnBean;
import com.torvero.zcx.bean.HomeClass_ChoiceBean;
import com.torvero.zcx.common.BaseFgt;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.http.LybApiHttp;
import com.torvero.zcx.view.LocalImageHolderView;
import com.torvero.zcx.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class Live_ClassFgt extends BaseFgt implements SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.OnItemClickListener,OnItemClickListener {
    // Sort order for the course list: "" default, "1" by rating, "2"/"3" by price
    private String requestType = "";
    /**
     * Filled by the banner request in requestData and hidden if that request fails.
     */
    ConvenientBanner banner;
    /**
     * One-based page number sent to classLearnData; load-more raises it, a failed later page
     * lowers it again, and every new query resets it to 1.
     */
    private int page = 1;
    /**
     * Empty until a category is tapped, then the tapped id as a string, so re-selecting the first
     * strip entry sends "0" rather than "".
     */
    private String category_id = "";
    // When true, the next price click requests type "2", otherwise "3"
    private boolean is_price = true;
    /**
     * Header views looked up in initData; the selected state of tv11, tv22 and tv33 marks the
     * active sort tab and lets onViewClick ignore repeated taps.
     */
    LinearLayout llXiaolian;
    LinearLayout llHaoping;
    LinearLayout llPrice;
    TextView tv11;
    TextView tv22;
    TextView tv33;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    MySwipeRefreshLayout swipeRefresh;
    private Home_ClassFgt_LiveRv_Adapter adapter;
    /**
     * Category strip entries; stays null until app_type answers, and onItemClick indexes it by
     * strip position.
     */
    private List<HomeClass_ChoiceBean> type;
    private RecyclerView rv_type;
    private Home_ClassAdapter adapter_type;
    /**
     * Starts as the empty backing list for the course adapter; later pages go through
     * adapter.setNewData and addData.
     */
    private List<ClassLearnBean> data;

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
        data = new ArrayList<>();
        adapter = new Home_ClassFgt_LiveRv_Adapter(data);
        recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                AllClass_DetailAct.start(getContext(), "" + adapter.getData().get(position).id, "直播课", adapter.getData().get(position).is_one);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances to the next page; getData's success branch then appends because page is
                // no longer 1.
                page=page+1;
                getData();
            }
        }, recyclerView);
        adapter.disableLoadMoreIfNotFullPage();
        // Inflated without a parent and added as the adapter header, so the banner, strip and tabs
        // scroll together with the course rows.
        View headView = LayoutInflater.from(context).inflate(R.layout.home_class_head, null);
        banner = (ConvenientBanner) headView.findViewById(R.id.banner);
        rv_type = (RecyclerView) headView.findViewById(R.id.rv);
        LinearLayoutManager layout = new LinearLayoutManager(context);
        layout.setOrientation(RecyclerView.HORIZONTAL);
        rv_type.setLayoutManager(layout);
        llXiaolian=(LinearLayout)headView.findViewById(R.id.ll_xiaolian);
        llXiaolian.setOnClickListener(this);
        llHaoping=(LinearLayout)headView.findViewById(R.id.ll_haoping);
        llHaoping.setOnClickListener(this);
        llPrice=(LinearLayout)headView.findViewById(R.id.ll_price);
        llPrice.setOnClickListener(this);
        tv11=(TextView)headView.findViewById(R.id.tv1);
        tv22=(TextView)headView.findViewById(R.id.tv2);
        tv33=(TextView)headView.findViewById(R.id.tv3);
        adapter.addHeaderView(headView);
        // All tabs start cleared, and tv11 is selected only after the requests are issued,
        // matching the default empty requestType.
        tv11.setSelected(false);
        tv22.setSelected(false);
        tv33.setSelected(false);
        adapter_type = new Home_ClassAdapter(type);
        adapter_type.setOnItemClickListener(this);
        rv_type.setAdapter(adapter_type);
        // Starts both header requests; the course list itself waits for the category callback.
        requestData();
        tv11.setSelected(true);
    }

    @Override
    public void requestData() {
        // getData is called only from this success callback, so no course page loads if the
        // category request fails.
        LybApiHttp.getInstance().app_type().safeSubscribe(new DefaultSubscriber<BaseListEntity<HomeClass_ChoiceBean>>() {
            @Override
            public void _onNext(BaseListEntity<HomeClass_ChoiceBean> entity) {
                type = new ArrayList<>();
                // A fixed first entry with id 0 is prepended and checked, so strip positions run
                // one ahead of entity.data indices.
                type.add(new HomeClass_ChoiceBean(0,"推荐",true));
                for (int i = 0; i < entity.data.size(); i++) {
                    type.add(new HomeClass_ChoiceBean(entity.data.get(i).getId(),entity.data.get(i).getName(),false));
                }
                adapter_type.setNewData(type);
                getData();
            }
        });

        LybApiHttp.getInstance().get_banner("3").safeSubscribe(new DefaultSubscriber<Object>() {
            @Override
            public void _onNext(Object entity) {
                Gson gson = new Gson();
                localImages = new ArrayList<>();
                banner.setVisibility(View.VISIBLE);
                // The untyped response is serialized back to JSON with Gson, parsed as a fastjson
                // array, and each element is mapped to Banner_List_Bean with Gson again.
                String str = new Gson().toJson(entity);
                JSONArray array = JSON.parseArray(str);
                for (int i = 0; i < array.size(); i++) {
                    Banner_List_Bean banner_list_bean = gson.fromJson(array.getJSONObject(i).toString(), Banner_List_Bean.class);
                    localImages.add(banner_list_bean);
                }
                setBannerParams();
            }

            @Override
            public void _onError(String e) {
                banner.setVisibility(View.GONE);
            }
        });
    }


    private List<Banner_List_Bean> localImages;
    public void getData() {
        String uid = ACache.get(context).getAsString("uid");
        HttpRequestRepository.getInstance().classLearnData(uid, category_id, 1, requestType, page).safeSubscribe(new DefaultLoadingSubscriber<BaseListEntity<ClassLearnBean>>() {
            @Override
            public void _onNext(BaseListEntity<ClassLearnBean> entity) {
                // Page 1 replaces the list, which covers refreshes and filter changes; any other
                // page appends.
                if (page == 1) {
                    adapter.setNewData(entity.data);
                } else {
                    adapter.addData(entity.data);
                }
                adapter.loadMoreComplete();
                if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
                // Stops load-more when every item is loaded or fewer than 10 are shown, e.g. a
                // first page of 7 items ends at once, and a total of 25 ends when the list reaches
                // 25.
                if (adapter.getData().size() == entity.total || adapter.getData().size() < 10) {
                    adapter.loadMoreEnd();
                }
            }
            @Override
            public void _onError(String e) {
                super._onError(e);
                // A failed first-page request empties the list; a failed later page keeps it and steps page back.
                if (page == 1) {
                    adapter.getData().clear();
                    adapter.setNewData(new ArrayList<>());
                } else {
                    page = page - 1;
                    adapter.loadMoreFail();
                }
                if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_xiaolian:
                // A tap on the tab that is already active does nothing, so no duplicate request is
                // sent.
                if (tv11.isSelected()) {
                } else {
                    requestType = "";
                    page = 1;
                    tv11.setSelected(true);
                    tv22.setSelected(false);
                    tv33.setSelected(false);
                    // Restores the neutral price icon and resets is_price so the next price tap
                    // starts with type "2".
                    setDra(R.mipmap.c2_ic_1);
                    is_price = true;
                    getData();
                }
                break;
            case R.id.ll_haoping:
                if (tv22.isSelected()) {
                } else {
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
            // Unlike the other tabs, the price tab reloads on every tap, alternating the sort: the
            // first tap sends "2" with c2_ic_on, the next sends "3" with c2_ic_down, and so on.
            case R.id.ll_price:
                tv11.setSelected(false);
                tv22.setSelected(false);
                tv33.setSelected(true);
                page = 1;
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
     * Bounds must be set before setCompoundDrawables draws the icon, which is placed to the right
     * of the price label tv33.
     */
    private void setDra(int id) {
        Drawable dwLeft = getResources().getDrawable(id);
        dwLeft.setBounds(0, 0, dwLeft.getMinimumWidth(), dwLeft.getMinimumHeight());
        tv33.setCompoundDrawables(null, null, dwLeft, null);
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The base class inflates the layout; ButterKnife then fills recyclerView and
        // swipeRefresh, which initView and initData use.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }
    private void setBannerParams() {
        // Uses localImages as the page data, auto-scrolls every 4000 ms and routes page taps to
        // onItemClick(int).
        banner.setPages(new CBViewHolderCreator() {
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
                .setOnItemClickListener(this)
                .setPageIndicator(new int[]{R.drawable.banner_dot, R.drawable.banner_dot_select})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Re-tapping the checked category does nothing. Otherwise exactly one entry stays checked
        // and the list reloads with the new category_id from page 1.
        if (!type.get(position).isIs_check()) {
            for (int i = 0; i < type.size(); i++) {
                type.get(i).setIs_check(false);
            }
            // Reads the id from the adapter's data, which is the same list as type once setNewData
            // has run in requestData.
            category_id = "" + adapter_type.getData().get(position).getId();
            type.get(position).setIs_check(true);
            adapter_type.notifyDataSetChanged();
            page = 1;
            getData();
        }
    }

    @Override
    public void sendMsg(int what, Object object) {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 with the current category and sort; getData's callbacks
        // stop the spinner on success or error.
        page = 1;
        getData();
    }

    @Override
    public void onItemClick(int position) {
        // The banner's course_type picks the label passed to the detail screen: 1 and 2 have their
        // own labels, and any other value gets the third.
        if(localImages.get(position).getCourse_type()==1){
            AllClass_DetailAct.start(context,""+localImages.get(position).getPid(),"直播课",localImages.get(position).getCourse_is_one());
        }else if(localImages.get(position).getCourse_type()==2){
            AllClass_DetailAct.start(context,""+localImages.get(position).getPid(),"录播课",localImages.get(position).getCourse_is_one());
        }else {
            AllClass_DetailAct.start(context,""+localImages.get(position).getPid(),"线下课",localImages.get(position).getCourse_is_one());
        }
    }
}
