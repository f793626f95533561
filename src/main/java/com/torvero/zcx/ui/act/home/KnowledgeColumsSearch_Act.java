/*
 * Lists knowledge columns matching the intent's "search" query, page by page, through
 * HttpRequestRepository.search, and opens a column's detail screen when a row is tapped. The
 * activity keeps its own page counter and a data list it fills in step with the adapter, so
 * positions from item clicks index into data. Pull-to-refresh and load-more both wait three
 * seconds before changing the page and calling requestData. The response handler replaces the list
 * on page 1 and appends otherwise. The error handler steps the page back so a failed load-more can
 * be retried.
 */
package com.torvero.zcx.ui.act.home;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aries.ui.view.radius.RadiusTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.Home_Rv_NewColumnsAdapter;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.Home_Rv_NewColumnsBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeColumsSearch_Act extends BaseAct implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private List<Home_Rv_NewColumnsBean> data;
    private Home_Rv_NewColumnsAdapter adapter_newColumns;

    @BindView(R.id.min_Frame)
    FrameLayout minFrame;
    @BindView(R.id.title_tv_search)
    TextView titleTvSearch;

    /**
     * 1-based page number sent with each request. Refresh sets it to 1, load-more raises it, and a
     * failed later page lowers it again.
     */
    private int page=1;
    @BindView(R.id.swf)
    MySwipeRefreshLayout swf;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.et_search)
    RadiusTextView etSearch;
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;

    @Override
    public int initLayoutId() {
        return R.layout.activity_knowledge_colums_;
    }

    @Override
    public void initView() {
        hideHeader();
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        swf.setOnRefreshListener(this);
        etSearch.setText(getIntent().getStringExtra("search"));
        rv.setLayoutManager(new LinearLayoutManager(context));
        data = new ArrayList<>();
        adapter_newColumns = new Home_Rv_NewColumnsAdapter(data);
        // Load-more requests from the adapter come back to onLoadMoreRequested on this activity.
        adapter_newColumns.setOnLoadMoreListener(this, rv);
        adapter_newColumns.isFirstOnly(false);

        adapter_newColumns.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                 Intent i = new Intent();
                 // The detail screen receives the column id as a string under the "id" extra.
                 i.putExtra("id",""+data.get(position).getId());
                 startAct(i, Knowledge_ColumsDetailAct.class);
            }
        });
        rv.setAdapter(adapter_newColumns);
        requestData();
    }


    @Override
    public void requestData() {

        // The first and third arguments are fixed strings, so only the query and the page vary
        // between calls.
        HttpRequestRepository.getInstance().search("22",getIntent().getStringExtra("search"),"2",page)
                .safeSubscribe(new DefaultLoadingSubscriber<BaseListEntity<Home_Rv_NewColumnsBean>>() {
                    @Override
                    public void _onNext(BaseListEntity<Home_Rv_NewColumnsBean> entity) {

                        // Page 1 clears data and replaces the adapter's contents. Later pages
                        // append the same items to both, keeping data aligned with the rows shown.
                        if (page == 1) {
                            data.clear();
                            adapter_newColumns.notifyDataSetChanged();
                            data.addAll(entity.data);
                            adapter_newColumns.setNewData(entity.data);
                        } else {
                            data.addAll(entity.data);
                            adapter_newColumns.addData(entity.data);
                        }
                        // The no-data image appears only for an empty first page. An empty later
                        // page keeps the rows already shown.
                        if (page==1&&data.size()==0){
                            iv_no_data.setVisibility(View.VISIBLE);
                        }else {
                            iv_no_data.setVisibility(View.GONE);
                        }
                        adapter_newColumns.loadMoreComplete();

                        // Load-more is closed once the count held equals the server's total.
                        // Example: with a total of 25 and pages of 10, sizes go 10, 20, 25, and
                        // only the third response ends loading.
                        if (data.size() == entity.total) {
                            adapter_newColumns.loadMoreEnd();
                        }
                    }
                    @Override
                    public void _onError(String e) {
                        super._onError(e);
                        // On failure the no-data image follows the same rule as on success.
                        if (page==1&&data.size()==0){
                            iv_no_data.setVisibility(View.VISIBLE);
                        }else {
                            iv_no_data.setVisibility(View.GONE);
                        }
                        // A failed later page undoes the increment from onLoadMoreRequested, so
                        // the retry asks for the same page. Example: page 3 fails, page returns to
                        // 2, and the next load-more raises it to 3 again. A failed first page
                        // leaves page at 1.
                        if (page > 1) {
                            page--;
                            adapter_newColumns.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void onViewClick(View v) {

    }

    @OnClick({R.id.title_tv_search, R.id.img_title_back,R.id.et_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                    finish();
                break;
            case R.id.img_title_back:
                finish();
                break;
            case R.id.title_tv_search:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // After a three-second delay the spinner is stopped before the reload is sent, so it
        // disappears while the request may still be running.
        swf.postDelayed(new Runnable() {
            @Override
            public void run() {
                swf.setRefreshing(false);
                page = 1;
                requestData();
            }
        }, 3000);
    }

    @Override
    public void onLoadMoreRequested() {

        // The page is raised only when the delayed task runs, three seconds after the adapter asks
        // for more.
        rv.postDelayed(new Runnable() {
            @Override
            public void run() {
                page++;
                requestData();
            }
        }, 3000);
    }

}
