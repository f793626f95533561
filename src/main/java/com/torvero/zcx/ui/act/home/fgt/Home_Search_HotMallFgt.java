/*
 * Shows keyword search results from home_Search3 as a two-column grid with paging and
 * pull-to-refresh, and opens GoodsDetailsActivity for a tapped item. start stores only keyWords in
 * the arguments, and requestData reads it on each call together with page. initView sets the grid
 * and the refresh listener. initData then attaches the adapter, with this fragment as its click
 * and load-more listener, and sends the page-1 request. onRefresh and onLoadMoreRequested set page
 * and call requestData again, and its success callback replaces the list on page 1 and appends on
 * other pages.
 */
package com.torvero.zcx.ui.act.home.fgt;

import android.annotation.SuppressLint;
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
import com.torvero.zcx.adapter.Home_Rv_HotMallAdapter;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.Home_Rv_HotMallBean;
import com.torvero.zcx.common.BaseFgt;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.LybApiHttp;
import com.torvero.zcx.ui.act.market.GoodsDetailsActivity;
import com.torvero.zcx.view.GridSpacingItemDecoration;
import com.torvero.zcx.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class Home_Search_HotMallFgt extends BaseFgt implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.swf)
    MySwipeRefreshLayout swf;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;//无数据时显示

    /**
     * 1-based page being requested. It is incremented before a load-more request and decremented
     * when that request fails, so a retry repeats the same page.
     */
    private int page=1;

    private Home_Rv_HotMallAdapter adapter_hotMall;//热门商城adapter
    /**
     * Only seeds the adapter; items are later read through adapter_hotMall.getData().
     */
    private List<Home_Rv_HotMallBean> data;


    @Override
    public void sendMsg(int flag, Object obj) {

    }

    public static Home_Search_HotMallFgt start(String keyWords) {
        Home_Search_HotMallFgt fgt = new Home_Search_HotMallFgt();
        Bundle data = new Bundle();
        //数据
        data.putString("keyWords", keyWords);
        fgt.setArguments(data);
        return fgt;
    }

    @Override
    public int initLayoutId() {
        return R.layout.home_search_hotmallfgt;
    }

    @Override
    public void initView() {
        hideHeader();
        // Two columns. The spacing decoration added in initData is given the same count of 2.
        rv.setLayoutManager(new GridLayoutManager(context, 2));
        swf.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        data=new ArrayList<>();
        rv.addItemDecoration(new GridSpacingItemDecoration(2, 12, false));
        adapter_hotMall=new Home_Rv_HotMallAdapter(data);
        adapter_hotMall.setOnItemClickListener(this);
        adapter_hotMall.setOnLoadMoreListener(this, rv);
        rv.setAdapter(adapter_hotMall);

        requestData();
    }


    @Override
    public void requestData() {

        LybApiHttp.getInstance()
                .home_Search3(getArguments().getString("keyWords"), page)
                .safeSubscribe(new DefaultLoadingSubscriber<BaseListEntity<Home_Rv_HotMallBean>>() {
                    @Override
                    public void _onNext(BaseListEntity<Home_Rv_HotMallBean> entity) {
                        // Page 1 comes from the first load or a pull-to-refresh, so it replaces
                        // the list. It is also the only place the no-data image is set, and an
                        // empty first page shows it.
                        if (page == 1) {
                            //新数据
                            adapter_hotMall.setNewData(entity.data);

                            if (page==1&&entity.data.size() == 0){
                                //显示无数据界面
                                iv_no_data.setVisibility(View.VISIBLE);
                            }else {
                                iv_no_data.setVisibility(View.GONE);
                            }

                        } else {
                            adapter_hotMall.addData(entity.data);
                            adapter_hotMall.loadMoreComplete();
                        }
                        // Ends paging when the list size reaches the server's total or a page
                        // comes back empty. For example, a total of 7 ends after pages of 4 and 3
                        // bring the size to 7. An empty page ends it even if the size and the
                        // total differ.
                        if (entity.total == adapter_hotMall.getData().size()||entity.data.isEmpty()) {
                            adapter_hotMall.loadMoreEnd();
                        }
                        if (swf.isRefreshing()) {
                            swf.setRefreshing(false);//刷新完成关闭动画
                        }
                    }

                    @Override
                    public void _onError(String e) {
                        // Errors here stop the refresh spinner, mark a failed load-more so it can
                        // be retried, and leave the empty-data image as it was.
                        super._onError(e);
                        // For example, if page 2 fails, page returns to 1, and the next load-more
                        // retry requests page 2 again.
                        if (page > 1) {
                            page--;
                            adapter_hotMall.loadMoreFail();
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
     * ButterKnife binding from onCreateView, released in onDestroyView, after which the bound
     * views are not to be used.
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
        // position indexes the adapter's current data, so the id comes from the tapped item. It is
        // passed as text, so 42 becomes "42".
        GoodsDetailsActivity.start(getContext(), "" + (adapter_hotMall.getData().get(position).getId()));

    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        requestData();
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the next success replace the list and set the no-data image
        // again.
        page=1;
        requestData();
    }

}
