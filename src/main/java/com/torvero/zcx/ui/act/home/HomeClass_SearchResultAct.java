/*
 * Shows one paged list of search results for the query in the launching intent's "search" extra,
 * fetched through HttpRequestRepository.searchCourse. initData builds the list and adapter, wires
 * pull-to-refresh (page back to 1) and load-more (next page), and fires the first request. Every
 * request goes through requestData. Its success path hands the result, the refresh layout and the
 * adapter to the inherited loadMoreData. Its failure path swaps the list for the no-data image.
 * Tapping the search box, the title search text or the back image closes the screen.
 */
package com.torvero.zcx.ui.act.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aries.ui.view.radius.RadiusTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melmenia.library_base.utils.ACache;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.Home_Rv_Live_SearchAdapter;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.Home_Rv_LiveBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.view.CustomLoadMoreView;
import com.torvero.zcx.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeClass_SearchResultAct extends BaseAct {

    /**
     * Backing list handed to the adapter. This class only creates it empty and never writes to it
     * directly.
     */
    private List<Home_Rv_LiveBean> data;
    private Home_Rv_Live_SearchAdapter adapter_live;

    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.et_search)
    RadiusTextView etSearch;
    @BindView(R.id.title_tv_search)
    TextView titleTvSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    MySwipeRefreshLayout swipeRefresh;
    @BindView(R.id.img_nodata)
    ImageView noData;

    /**
     * Search category sent with each request. It is read once from the "search_type" extra and
     * falls back to 1 when the extra is absent.
     */
    private int search_type;

    @Override
    public int initLayoutId() {
        return R.layout.activity_home_class__search_result;
    }

    @Override
    public void initView() {
        // Views must be bound before the layout manager is set on recyclerView, or the field would
        // still be null.
        ButterKnife.bind(this);
        hideHeader();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Registers the back image with the base class click handling, which reaches onViewClick
        // below. The binding class adds no listener for this view.
        getViewAndClick(R.id.img_title_back);
    }

    @Override
    public void initData() {

        search_type = getIntent().getIntExtra("search_type", 1);

        etSearch.setText(getIntent().getStringExtra("search"));
        data = new ArrayList<>();
        adapter_live = new Home_Rv_Live_SearchAdapter(data);
        recyclerView.setAdapter(adapter_live);
        //设置加载更多样式
        adapter_live.setLoadMoreView(new CustomLoadMoreView());
        //加载更多
        adapter_live.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The inherited page counter is advanced before the request, so requestData asks
                // for the next page.
                page++;
                requestData();
            }
        }, recyclerView);
        //下拉
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset to the first page so a pull-to-refresh reloads from the start.
                page = 1;
                requestData();
            }
        });

        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });

        // Initial load, issued after both listeners are in place.
        requestData();
    }


    @Override
    public void requestData() {
        // A cached uid that AppUtil.isNoEmpty rejects is replaced with an empty string before the
        // request.
        String uid = ACache.get(context).getAsString("uid");
        if (!AppUtil.isNoEmpty(uid)){uid="";}

        // Arguments are the user id, the query taken again from the intent, a fixed "1", the
        // search type and the current page.
        HttpRequestRepository.getInstance()
                .searchCourse(uid, getIntent().getStringExtra("search"), "1", search_type, page)
                .safeSubscribe(new DefaultLoadingSubscriber<BaseListEntity<Home_Rv_LiveBean>>() {
                    @Override
                    public void _onNext(BaseListEntity<Home_Rv_LiveBean> entity) {
                        noData.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        loadMoreData(swipeRefresh, adapter_live, entity);
                    }

                    @Override
                    public void _onError(String e) {
                        super._onError(e);
                        // On failure the list is hidden in favour of the no-data image. Load-more
                        // is closed off so scrolling stops triggering requests, and the
                        // pull-to-refresh spinner is stopped if it is showing.
                        noData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        adapter_live.loadMoreComplete();
                        adapter_live.loadMoreEnd();
                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        }
                    }
                });
    }

    @Override
    public void onViewClick(View v) {
        // Reached from the back image registered in initView.
        finish();
    }

    @OnClick(R.id.title_tv_search)
    public void onViewClicked() {
        finish();
    }
}
