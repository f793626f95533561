/*
 * Shows a paged, pull-to-refresh list of search results for a keyword and a type, fetched with
 * home_Search and drawn by Home_SearchRv_Live_Adapter. start puts keyWords and type into the
 * fragment arguments, and requestData reads them on every call, so the fragment has to be created
 * through start. initData builds the adapter and sends the first request. After that, onRefresh
 * sets page to 1 and onLoadMoreRequested advances it, and both then call requestData, whose
 * success callback either replaces or appends the adapter's data depending on page.
 */
package com.torvero.zcx.ui.act.home.fgt;

import android.annotation.SuppressLint;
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
import com.torvero.zcx.adapter.Home_SearchRv_Live_Adapter;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.Home_Rv_LiveBean;
import com.torvero.zcx.common.BaseFgt;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.LybApiHttp;
import com.torvero.zcx.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class Home_Search_ClassFgt extends BaseFgt implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.swf)
    MySwipeRefreshLayout swf;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;//无数据时显示

    /**
     * 1-based number of the page being requested. onLoadMoreRequested bumps it before a load-more
     * request, and it is stepped back if that request fails, so a retry asks for the same page
     * again.
     */
    private int page=1;

    private Home_SearchRv_Live_Adapter adapter_live;//直播appter
    /**
     * An empty list handed to the adapter at start; later code reads items through
     * adapter_live.getData(), not through this field.
     */
    private List<Home_Rv_LiveBean> data;


    @Override
    public void sendMsg(int flag, Object obj) {

    }

    /**
     * keyWords and type are read back by these same keys in requestData, and a null value is
     * stored as is and passed on to the request.
     */
    public static Home_Search_ClassFgt start(String keyWords, String type) {
        Home_Search_ClassFgt fgt = new Home_Search_ClassFgt();
        Bundle data = new Bundle();
        //数据
        data.putString("keyWords", keyWords);
        data.putString("type", type);
        fgt.setArguments(data);
        return fgt;
    }

    @Override
    public int initLayoutId() {
        return R.layout.home_search_classfgt;
    }

    @Override
    public void initView() {
        hideHeader();
        swf.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        data=new ArrayList<>();

        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter_live=new Home_SearchRv_Live_Adapter(data);
        adapter_live.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picks the title by item type: 1 gives 直播课, 2 gives 录播课, and any other value,
                // unknown ones included, gives 线下课.
                String title_wareType ;
                if (adapter_live.getData().get(position).getType()==1){
                    //直播课
                    title_wareType="直播课";
                }else if (adapter_live.getData().get(position).getType()==2){
                    //录播课
                    title_wareType="录播课";
                }else {
                    //线下课
                    title_wareType="线下课";
                }
                AllClass_DetailAct.start(
                        getContext(),
                        "" + adapter_live.getData().get(position).getId(),
                        title_wareType,
                        adapter_live.getData().get(position).getIs_one()
                );
            }
        });
        // Registering with rv lets the adapter call onLoadMoreRequested when the list is scrolled
        // to its end.
        adapter_live.setOnLoadMoreListener(this, rv);
        rv.setAdapter(adapter_live);

        requestData();
    }

    @Override
    public void requestData() {
        LybApiHttp.getInstance()
                .home_Search(getUid(),getArguments().getString("keyWords"),getArguments().getString("type"),page)
                .safeSubscribe(new DefaultLoadingSubscriber<BaseListEntity<Home_Rv_LiveBean>>() {
                    @Override
                    public void _onNext(BaseListEntity<Home_Rv_LiveBean> entity) {
                        // Page 1 covers both the first load and a pull-to-refresh, so it replaces
                        // everything. It is also the only place where success sets the no-data
                        // image. Later pages append and clear the load-more footer.
                        if (page == 1) {
                            adapter_live.setNewData(entity.data);
                            iv_no_data.setVisibility(entity.data.isEmpty() ? View.VISIBLE : View.GONE);
                        } else {
                            adapter_live.addData(entity.data);
                            adapter_live.loadMoreComplete();
                        }
                        // Stops further paging once the list holds the server's total or a page
                        // comes back empty. For example, with a total of 25 and pages of 10, page
                        // 3 brings the size to 25 and ends paging.
                        if (entity.total == adapter_live.getData().size()||entity.data.isEmpty()) {
                            adapter_live.loadMoreEnd();
                        }
                        if (swf.isRefreshing()) {
                            swf.setRefreshing(false);//刷新完成关闭动画
                        }
                    }

                    @Override
                    public void _onError(String e) {
                        super._onError(e);
                        // A failed load-more undoes the page++ from onLoadMoreRequested, so the
                        // retry that loadMoreFail offers asks for the same page. A failed page 1
                        // leaves page at 1.
                        if (page > 1) {
                            page--;
                            adapter_live.loadMoreFail();
                        }
                        //当前第一页并且没有数据时
                        if (page==1&&adapter_live.getData().size()==0){
                            iv_no_data.setVisibility(View.VISIBLE);
                        }else {
                            iv_no_data.setVisibility(View.GONE);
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
     * Holds the ButterKnife binding made in onCreateView. onDestroyView unbinds it, and the bound
     * view fields are not to be used after that.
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
    public void onLoadMoreRequested() {
        page++;
        requestData();
    }

    @Override
    public void onRefresh() {
        // Returning to page 1 makes _onNext replace the list instead of appending to it.
        page=1;
        requestData();
    }
}
