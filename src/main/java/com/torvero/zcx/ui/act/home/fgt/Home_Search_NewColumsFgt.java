/*
 * Lists search results for a keyword and a type from home_Search1 in a vertical list with paging
 * and pull-to-refresh, and opens Knowledge_ColumsDetailAct for a tapped item. start puts keyWords
 * and type in the arguments, and requestData sends them together with getUid() and the current
 * page. initData creates the adapter, registers this fragment for clicks and load-more, and sends
 * the first request. From then on, onRefresh and onLoadMoreRequested drive paging by setting page
 * before calling requestData.
 */
package com.torvero.zcx.ui.act.home.fgt;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.torvero.zcx.adapter.Home_Rv_NewColumnsAdapter;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.Home_Rv_NewColumnsBean;
import com.torvero.zcx.common.BaseFgt;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.LybApiHttp;
import com.torvero.zcx.ui.act.home.Knowledge_ColumsDetailAct;
import com.torvero.zcx.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class Home_Search_NewColumsFgt extends BaseFgt implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.swf)
    MySwipeRefreshLayout swf;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;//无数据时显示

    /**
     * 1-based page being requested. onLoadMoreRequested raises it and a failed load-more lowers it
     * again, so a retry repeats the same page.
     */
    private int page=1;

    private Home_Rv_NewColumnsAdapter adapter_newColumns;//最新专栏adapter
    /**
     * Only seeds the adapter; the callbacks read items through adapter_newColumns.getData().
     */
    private List<Home_Rv_NewColumnsBean> data;


    @Override
    public void sendMsg(int flag, Object obj) {

    }

    /**
     * Both values are read back by these keys in every requestData call, so the fragment needs to
     * be created here to have its arguments.
     */
    public static Home_Search_NewColumsFgt start(String keyWords, String type) {
        Home_Search_NewColumsFgt fgt = new Home_Search_NewColumsFgt();
        Bundle data = new Bundle();
        //数据
        data.putString("keyWords", keyWords);
        data.putString("type", type);
        fgt.setArguments(data);
        return fgt;
    }

    @Override
    public int initLayoutId() {
        return R.layout.home_search_newcolumsfgt;
    }

    @Override
    public void initView() {
        hideHeader();
        swf.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        rv.setLayoutManager(new LinearLayoutManager(context));

        data=new ArrayList<>();

        adapter_newColumns=new Home_Rv_NewColumnsAdapter(data);
        adapter_newColumns.setOnItemClickListener(this);
        adapter_newColumns.setOnLoadMoreListener(this, rv);
        rv.setAdapter(adapter_newColumns);

        requestData();
    }


    @Override
    public void requestData() {
        LybApiHttp.getInstance()
                .home_Search1(getUid(), getArguments().getString("keyWords"), getArguments().getString("type"), page)
                .safeSubscribe(new DefaultLoadingSubscriber<BaseListEntity<Home_Rv_NewColumnsBean>>() {
                    @Override
                    public void _onNext(BaseListEntity<Home_Rv_NewColumnsBean> entity) {
                        // Page 1, from the first load or a pull-to-refresh, replaces the list.
                        // Other pages append to it and clear the load-more footer.
                        if (page == 1) {
                            adapter_newColumns.setNewData(entity.data);
                        } else {
                            adapter_newColumns.addData(entity.data);
                            adapter_newColumns.loadMoreComplete();
                        }
                        // This is evaluated after the data change. The image shows only when page
                        // 1 came back empty, and it is hidden after every later page.
                        iv_no_data.setVisibility(page == 1 && adapter_newColumns.getData().isEmpty() ? View.VISIBLE : View.GONE);
                        // Ends paging once the list size equals the server's total or a page is
                        // empty. For example, with a total of 12 and pages of 10, page 2 brings
                        // the size to 12 and ends paging.
                        if (entity.total == adapter_newColumns.getData().size()||entity.data.isEmpty()) {
                            adapter_newColumns.loadMoreEnd();
                        }

                        if (swf.isRefreshing()) {
                            swf.setRefreshing(false);//刷新完成关闭动画
                        }
                    }

                    @Override
                    public void _onError(String e) {
                        super._onError(e);

                        // The image is shown only when the first page fails with nothing listed.
                        // Success sets it from the first page's result.
                        if (page==1&&adapter_newColumns.getData().size()==0){
                            iv_no_data.setVisibility(View.VISIBLE);
                        }else {
                            iv_no_data.setVisibility(View.GONE);
                        }
                        // Stepping back lets the retry from loadMoreFail request the same page.
                        // For example, if page 3 fails, page returns to 2, and the next
                        // onLoadMoreRequested asks for page 3 again.
                        if (page > 1) {
                            page--;
                            adapter_newColumns.loadMoreFail();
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
     * ButterKnife binding made in onCreateView and released in onDestroyView. The bound views are
     * only usable between those two calls.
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
        // The tapped item's id travels as a String extra under the key id, so 15 becomes "15".
        // startAct from BaseFgt receives the intent together with the target class.
        Intent intent = new Intent();
        intent.putExtra("id", "" + adapter_newColumns.getData().get(position).getId());
        startAct(intent, Knowledge_ColumsDetailAct.class);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        requestData();
    }

    @Override
    public void onRefresh() {
        // Back to page 1, so the next success replaces the list and sets the no-data image again.
        page=1;
        requestData();
    }


}
