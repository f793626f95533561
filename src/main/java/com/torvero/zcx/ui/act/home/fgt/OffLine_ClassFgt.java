/*
 * Shows a paged list of courses (the list request always passes type 3) under a scrolling header
 * that holds a banner carousel, a horizontal row of category chips and three sort tabs. initData
 * builds the list adapter and the header, then calls requestData, which loads the categories and,
 * once they arrive, the first page through getData, while loading the banner in parallel. The
 * fields page, category_id and requestType are shared state read by every getData call. Each chip,
 * tab or pull-to-refresh sets page back to 1, so the response replaces the list instead of being
 * appended to it.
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
import com.torvero.zcx.adapter.Home_ClassFgt_Rv_Adapter;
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

/**
 * The fragment listens for pull-to-refresh, for item clicks from BaseQuickAdapter (used by the
 * category row) and for banner clicks (the int-position onItemClick).
 */
public class OffLine_ClassFgt extends BaseFgt implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, OnItemClickListener{
    @BindView(R.id.swipeRefresh)
    MySwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private Home_ClassFgt_Rv_Adapter adapter;
    private List<ClassLearnBean> data;
    /**
     * Sort key sent to classLearnData: empty for the first tab, "1" for the second, and "2" or "3"
     * for the two price directions.
     */
    private String requestType = "";
    /**
     * Page number, starting at 1; page 1 replaces the list and any higher page is appended to it.
     */
    private int page = 1;
    ConvenientBanner banner;
    /**
     * Stays empty until another chip is tapped, because the first chip starts checked and a
     * checked chip ignores taps; going back to that first chip later sends "0".
     */
    private String category_id = "";
    private List<HomeClass_ChoiceBean> type;
    private RecyclerView rv_type;
    private Home_ClassAdapter adapter_type;

    LinearLayout llXiaolian, llHaoping,llPrice;

    TextView tv11, tv22, tv33;

    /**
     * Direction for the next price tap: true sends "2" and false sends "3"; the other two tabs
     * reset it to true.
     */
    private boolean is_price = true;
    private List<Banner_List_Bean> localImages;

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

        adapter = new Home_ClassFgt_Rv_Adapter(data);
        recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Opens the detail screen with the tapped course's id as a string, the fixed label
                // and its is_one flag.
                AllClass_DetailAct.start(getContext(),"" + adapter.getData().get(position).id,
                        "线下课",adapter.getData().get(position).is_one);
            }
        });

        // page is raised before the fetch; getData's error handler lowers it again so a retry asks
        // for the same page.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            getData();
        }, recyclerView);

        adapter.disableLoadMoreIfNotFullPage();


        // The header is inflated without a parent and added to the adapter at the end of this
        // block, so it scrolls with the list.
        View headView = LayoutInflater.from(context).inflate(R.layout.home_offlineclass_head, null);
        banner = (ConvenientBanner) headView.findViewById(R.id.banner);


        rv_type = headView.findViewById(R.id.rv);

        LinearLayoutManager layout = new LinearLayoutManager(context);
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);

        rv_type.setLayoutManager(layout);


        llXiaolian = headView.findViewById(R.id.ll_xiaolian);
        // The fragment itself is the click listener; onViewClick switches on these three ids.
        llXiaolian.setOnClickListener(this);

        llHaoping = headView.findViewById(R.id.ll_haoping);
        llHaoping.setOnClickListener(this);

        llPrice = headView.findViewById(R.id.ll_price);
        llPrice.setOnClickListener(this);

        tv11 = headView.findViewById(R.id.tv1);
        tv22 = headView.findViewById(R.id.tv2);
        tv33 = headView.findViewById(R.id.tv3);


        adapter.addHeaderView(headView);

        type = new ArrayList<>();
        // Every tab is cleared first, then tv11 is marked once requestData has been started, which
        // makes the first tab the default sort.
        tv11.setSelected(false);
        tv22.setSelected(false);
        tv33.setSelected(false);
        adapter_type = new Home_ClassAdapter(type);
        adapter_type.setOnItemClickListener(this);
        rv_type.setAdapter(adapter_type);

        requestData();

        tv11.setSelected(true);

    }

    @Override
    public void requestData() {
        // The first page is fetched only from inside this success callback, so if the category
        // request fails no list is loaded.
        LybApiHttp.getInstance() .app_type().safeSubscribe(new DefaultSubscriber<BaseListEntity<HomeClass_ChoiceBean>>() {
            @Override
            public void _onNext(BaseListEntity<HomeClass_ChoiceBean> entity) {
                // The type field is replaced with a new list, so onItemClick indexes the same list
                // the chip adapter shows; a fixed chip with id 0 is put first and starts checked.
                type = new ArrayList<>();
                type.add(new HomeClass_ChoiceBean(0, "推荐", true));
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

                // The banner is shown on success and hidden again by _onError.
                banner.setVisibility(View.VISIBLE);

                // The response is serialized back to JSON with Gson, parsed into an array with
                // fastjson, and then each element is deserialized again by Gson into
                // Banner_List_Bean.
                JSONArray array = JSON.parseArray(new Gson().toJson(entity));
                for (int i = 0; i < array.size(); i++) {
                    Banner_List_Bean banner_list_bean = gson.fromJson(array.getJSONObject(i).toString(),
                            Banner_List_Bean.class);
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


    public void getData() {
        String uid = ACache.get(context).getAsString("uid");
        HttpRequestRepository.getInstance().classLearnData(uid, category_id, 3, requestType, page)
                .safeSubscribe(new DefaultLoadingSubscriber<BaseListEntity<ClassLearnBean>>() {
                    @Override
                    public void _onNext(BaseListEntity<ClassLearnBean> entity) {
                        // A first page replaces the adapter data; any later page is appended.
                        if (page == 1) {
                            adapter.setNewData(entity.data);
                        } else {
                            adapter.addData(entity.data);
                        }

                        adapter.loadMoreComplete();
                        // swipeRefresh is checked for null because the callback can arrive after
                        // onDestroyView has unbound the views.
                        if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        }
                        // Loading more stops when the count reaches the server total or is under
                        // 10. For example, with a total of 25 the pages hold 10, 20 and then 25,
                        // which ends it; a first page of 7 ends at once.
                        if (adapter.getData().size() == entity.total || adapter.getData().size() < 10) {
                            adapter.loadMoreEnd();
                        }

                    }

                    @Override
                    public void _onError(String e) {
                        super._onError(e);
                        // A later page that fails is rolled back and marked failed so it can be
                        // retried; a first page that fails leaves the list empty.
                        if (page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        } else {
                            adapter.getData().clear();
                            adapter.setNewData(new ArrayList<>());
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
                // Tapping a tab that is already selected does nothing; the price tab has no such
                // check, so each tap flips its direction.
                if(!tv11.isSelected()){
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
                if(!tv22.isSelected()){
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
                // Trace: the first price tap sees true, so it sends "2", shows the up icon and
                // stores false; the next tap sends "3", shows the down icon and stores true.
                if(is_price){
                    requestType = "2";
                    setDra(R.mipmap.c2_ic_on);
                    is_price = false;
                }else{
                    requestType = "3";
                    setDra(R.mipmap.c2_ic_down);
                    is_price = true;
                }

                getData();
                break;
        }
    }

    private void setDra(int id) {
        // Bounds are set from the drawable's minimum size because setCompoundDrawables draws with
        // the bounds already on the drawable; it is placed to the right of tv33.
        Drawable dwLeft = getResources().getDrawable(id);
        dwLeft.setBounds(0, 0, dwLeft.getMinimumWidth(), dwLeft.getMinimumHeight());
        tv33.setCompoundDrawables(null, null, dwLeft, null);
    }

    @Override
    public void sendMsg(int flag, Object obj) {

    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Builds one page per entry in localImages and turns pages every 4000 ms; banner clicks go to
     * onItemClick(int).
     */
    private void setBannerParams() {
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
                //设置两个点图片作为翻页指示器
                .setPageIndicator(new int[]{R.drawable.banner_dot, R.drawable.banner_dot_select})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap on the checked chip is ignored; otherwise every check is cleared, the tapped
        // chip's id becomes category_id and the list reloads from page 1.
        if(!type.get(position).isIs_check()){
            for (int i = 0; i < type.size(); i++) {
                type.get(i).setIs_check(false);
            }

            category_id = this.adapter_type.getData().get(position).getId() + "";
            type.get(position).setIs_check(true);
            adapter_type.notifyDataSetChanged();
            page = 1;
            getData();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh keeps the current category and sort and only starts again from page 1.
        page = 1;
        getData();
    }

    @Override
    public void onItemClick(int position) {
        // course_type 1 and 2 each open the detail screen with their own label; any other value
        // uses the same label as the list items, always with the banner's pid and is_one flag.
        int course_type = localImages.get(position).getCourse_type();
        if (course_type==1){
            AllClass_DetailAct.start(context,""+localImages.get(position).getPid(),"直播课",
                    localImages.get(position).getCourse_is_one());
        }else if(course_type==2){
            AllClass_DetailAct.start(context,""+localImages.get(position).getPid(),"录播课",
                    localImages.get(position).getCourse_is_one());
        }else{
            AllClass_DetailAct.start(context,""+localImages.get(position).getPid(),"线下课",
                    localImages.get(position).getCourse_is_one());
        }

    }
}
