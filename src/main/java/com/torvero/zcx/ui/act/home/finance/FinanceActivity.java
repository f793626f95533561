/*
 * Shows a two-column grid of finance categories under a header row that holds an image banner.
 * initView builds the adapter, inflates the banner header and wires pull-to-refresh. initData
 * creates the banner list and calls requestData, which starts two independent requests: one for
 * banner items and one, through getListData, for the grid. Banner results fill localImages, which
 * setBannerParams hands to the banner and reads again when a banner item is clicked. A refresh
 * resets page to 1 and empties the grid before both requests run again.
 */
package com.torvero.zcx.ui.act.home.finance;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.aries.ui.view.radius.RadiusTextView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.google.gson.Gson;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.FinanceAdapter;
import com.torvero.zcx.bean.Banner_List_Bean;
import com.torvero.zcx.bean.FinanceBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.http.LybApiHttp;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.ui.act.answer.SearchAnswerActivity;
import com.torvero.zcx.view.LocalImageHolderView;
import com.torvero.zcx.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 财税大全
 */
public class FinanceActivity extends BaseAct {


    @BindView(R.id.head_vRight)
    ImageView headVRight;
    @BindView(R.id.rtv_to_search)
    RadiusTextView rtvToSearch;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.sfl_refresh)
    MySwipeRefreshLayout sflRefresh;


    /**
     * Starts the screen with no extras, since everything it shows is fetched from the network.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, FinanceActivity.class);
        context.startActivity(starter);
    }

    /**
     * Created in initView and used by the callbacks in requestData and getListData, so initView
     * has to run before any response arrives.
     */
    FinanceAdapter adapter;

    @Override
    public int initLayoutId() {
        return R.layout.activity_finance;
    }

    @Override
    public void initView() {
        hideHeader();
        ButterKnife.bind(this);
        adapter = new FinanceAdapter();
        rvContent.setLayoutManager(new GridLayoutManager(context, 2));

        // The grid is emptied before the new request, so old categories are not shown while the
        // reload is in progress.
        sflRefresh.setOnRefreshListener(() -> {
            page = 1;
            adapter.setNewData(new ArrayList<FinanceBean>());
            requestData();
        });
        // Inflated with a null parent, so the layout params on the XML root are not applied here.
        headView = LayoutInflater.from(context).inflate(R.layout.finance_head, null);
        banner = (ConvenientBanner) headView.findViewById(R.id.banner);

        // The header is added before the adapter is attached, so the banner is the first row of
        // the grid.
        adapter.addHeaderView(headView);
        rvContent.setAdapter(adapter);
    }

    private View headView;
    private ConvenientBanner banner;
    List<FinanceBean> data;

    @Override
    public void initData() {
        // The list is created here rather than at declaration, so it exists before the banner
        // callback clears and fills it.
        localImages = new ArrayList<>();
        requestData();
    }


    private List<Banner_List_Bean> localImages;

    @Override
    public void requestData() {
        // The banner request and the list request are not chained: getListData starts right after
        // this subscribe, so the two can finish in either order.
        LybApiHttp.getInstance().get_banner("7")
                .safeSubscribe(new DefaultSubscriber<Object>() {
                    @Override
                    public void _onNext(Object entity) {
                        // Cleared first so that a refresh replaces the banner items instead of
                        // adding to them.
                        localImages.clear();
                        Gson gson = new Gson();
                        // The entity is serialised with Gson and parsed with fastjson as an array,
                        // and each element is turned back into a Banner_List_Bean with Gson. Its
                        // runtime type therefore does not matter as long as it serialises to a
                        // JSON array of objects.
                        JSONArray array = JSON.parseArray(new Gson().toJson(entity));
                        for (int i = 0; i < array.size(); i++) {
                            Banner_List_Bean banner_list_bean = gson.fromJson(array.getJSONObject(i).toString(), Banner_List_Bean.class);
                            localImages.add(banner_list_bean);
                        }
                        // Shown again here because an earlier error may have hidden it.
                        headView.setVisibility(View.VISIBLE);
                        setBannerParams();

                    }

                    @Override
                    public void _onError(String e) {
                        // Only this exact message hides the banner header; any other error message
                        // goes to the default error handling.
                        if (e.equals("暂无数据")) {
                            headView.setVisibility(View.GONE);
                        } else {
                            super._onError(e);
                        }
                    }
                });

        getListData();
    }

    /**
     * Replaces the whole grid with the response. No paging is used, and the refresh spinner is
     * stopped only if it is running.
     */
    private void getListData() {
        HttpAnswerRepository.getInstance().taxation_category()
                .safeSubscribe(new DefaultLoadingSubscriber<List<FinanceBean>>() {
                    @Override
                    public void _onNext(List<FinanceBean> entity) {
                        adapter.setNewData(entity);
                        if (sflRefresh.isRefreshing()) {
                            sflRefresh.setRefreshing(false);
                        }
                    }

                    @Override
                    public void _onError(String e) {
                        // On failure the spinner is stopped and load-more state is reset, so
                        // another pull can retry.
                        super._onError(e);
                        sflRefresh.setRefreshing(false);
                        adapter.loadMoreComplete();
                    }
                });
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            // The right header icon closes the screen, and the search box opens
            // SearchAnswerActivity with the argument 2.
            case R.id.head_vRight:
                finish();
                break;
            case R.id.rtv_to_search:
                SearchAnswerActivity.start(context, 2);
                break;
        }
    }

    /**
     * Hands localImages to the banner as its page list, using LocalImageHolderView on the
     * banner_view_item layout. A click looks up the same index in localImages, so the list must
     * keep the order it had when it was passed to setPages. It is called again after each banner
     * response.
     */
    private void setBannerParams() {
        banner.setPages(
                new CBViewHolderCreator<LocalImageHolderView>() {
                    @Override
                    public LocalImageHolderView createHolder(View itemView) {
                        return new LocalImageHolderView(itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.banner_view_item;
                    }
                }, localImages)
                .setOnItemClickListener(position -> {
                    Banner_List_Bean bean = localImages.get(position);
                    {
                        // Only a nonzero pid opens a detail page. The pid is passed as its decimal
                        // string, so 12 becomes "12".
                        if (AppUtil.isNoEmpty(bean.getPid() + "") && bean.getPid() != 0) {

                            FinanceDetailsActivity.start(context, bean.getPid() + "");

                        }

                    }
                })
                .setPageIndicator(new int[]{R.drawable.banner_dot, R.drawable.banner_dot_select})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        if (localImages != null) {
            // Auto-turns every 4000 ms only when there are at least two pages; a single image
            // stays still.
            if (localImages.size() > 1) banner.startTurning(4000);


        }


    }
}
