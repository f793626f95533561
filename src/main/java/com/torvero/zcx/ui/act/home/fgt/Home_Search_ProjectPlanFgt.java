/*
 * Shows keyword search results from home_Search5 in a two-column grid with paging and
 * pull-to-refresh, and opens ProjectPlanningDetailsActivity for a tapped item. start stores
 * keyWords in the arguments, and requestData reads it on each call together with page. initData
 * sets up the grid, the spacing decoration and the adapter, then sends the page-1 request. After
 * that, onRefresh resets page to 1 and onLoadMoreRequested increments it before calling
 * requestData again. The success callback replaces or appends the adapter's data according to
 * page, and ends paging once the list is complete.
 */
package com.torvero.zcx.ui.act.home.fgt;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.Home_Rv_Project_PlanAdapter;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.Home_Rv_Project_PlanBean;
import com.torvero.zcx.common.BaseFgt;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.LybApiHttp;
import com.torvero.zcx.ui.act.projectplan.ProjectPlanningDetailsActivity;
import com.torvero.zcx.view.GridSpacingItemDecoration;
import com.torvero.zcx.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class Home_Search_ProjectPlanFgt extends BaseFgt implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.swf)
    MySwipeRefreshLayout swf;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;//无数据时显示

    /**
     * 1-based page being requested. It is raised before a load-more request and lowered when that
     * request fails, so the retry repeats the same page.
     */
    private int page=1;

    private Home_Rv_Project_PlanAdapter adapter_proplan;//项目规划adapter
    /**
     * Only seeds the adapter; the code reads items back through adapter_proplan.getData().
     */
    private List<Home_Rv_Project_PlanBean> data;

    @Override
    public void sendMsg(int flag, Object obj) {

    }

    public static Home_Search_ProjectPlanFgt start(String keyWords) {
        Home_Search_ProjectPlanFgt fgt = new Home_Search_ProjectPlanFgt();
        Bundle data = new Bundle();
        //数据
        data.putString("keyWords", keyWords);
        fgt.setArguments(data);
        return fgt;
    }

    @Override
    public int initLayoutId() {
        return R.layout.home_search_projectplanfgt;
    }

    @Override
    public void initView() {
        hideHeader();
        swf.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        // Two columns. The GridSpacingItemDecoration below is given the same count of 2.
        rv.setLayoutManager(new GridLayoutManager(context, 2));

        data=new ArrayList<>();
        rv.addItemDecoration(new GridSpacingItemDecoration(2, 12, false));
        adapter_proplan=new Home_Rv_Project_PlanAdapter(data);
        adapter_proplan.setOnItemClickListener(this);
        adapter_proplan.setOnLoadMoreListener(this, rv);
        rv.setAdapter(adapter_proplan);

        requestData();
    }

    @Override
    public void requestData() {
        LybApiHttp.getInstance()
                .home_Search5(getArguments().getString("keyWords"), page)
                .safeSubscribe(new DefaultLoadingSubscriber<BaseListEntity<Home_Rv_Project_PlanBean>>() {
                    @Override
                    public void _onNext(BaseListEntity<Home_Rv_Project_PlanBean> entity) {
                        // Page 1, from the first load or a pull-to-refresh, replaces the list and
                        // is the only place the no-data image is set. An empty result shows it.
                        if (page == 1) {
                            //新数据
                            adapter_proplan.setNewData(entity.data);

                            if (page==1&&entity.data.size() == 0){
                                //显示无数据界面
                                iv_no_data.setVisibility(View.VISIBLE);
                            }else {
                                iv_no_data.setVisibility(View.GONE);
                            }

                        } else {
                            adapter_proplan.addData(entity.data);
                            adapter_proplan.loadMoreComplete();
                        }
                        // Ends paging once the list size matches the server's total or a page
                        // arrives empty. For example, a total of 30 with pages of 10 ends when
                        // page 3 brings the size to 30.
                        if (entity.total == adapter_proplan.getData().size()||entity.data.isEmpty()) {
                            adapter_proplan.loadMoreEnd();
                        }
                        if (swf.isRefreshing()) {
                            swf.setRefreshing(false);//刷新完成关闭动画
                        }
                    }

                    @Override
                    public void _onError(String e) {
                        // Errors stop the refresh spinner and mark a failed load-more, stepping the
                        // page back. The empty-data image keeps its last state.
                        super._onError(e);

                        // For example, if page 4 fails, page goes back to 3, and the retry from
                        // loadMoreFail raises it to 4 again.
                        if (page > 1) {
                            page--;
                            adapter_proplan.loadMoreFail();
                        }

                        if (swf.isRefreshing()) {
                            swf.setRefreshing(false);//刷新完成关闭动画
                        }
                    }
                });
    }

    @Override
    public void onViewClick(View v) {

    }

    /**
     * ButterKnife binding made in onCreateView and released in onDestroyView. The bound view
     * fields are not to be used after unbinding.
     */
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


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The id of the tapped item is passed as text, so 8 becomes "8". From this screen the
        // second argument is always 0.
        ProjectPlanningDetailsActivity.start(getContext(),
                "" + adapter_proplan.getData().get(position).getId(),
                0
        );
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        requestData();
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the next success replace the list instead of appending to it.
        page=1;
        requestData();
    }

}
