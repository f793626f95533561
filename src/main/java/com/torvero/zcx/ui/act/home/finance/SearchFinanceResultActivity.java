/*
 * Shows paged search results for the keyword in the intent extra "value", using the refresh and
 * load-more flow of BaseRefeshAndLoadActivity. The keyword stays visible in a search box that
 * cannot be edited. Tapping the box or the back icon closes the screen, and the search button
 * reloads from page 1. requestData sends the keyword and the current page and passes the results
 * to loadMoreData. On error it stops the spinner, steps the page back and resets load-more.
 */
package com.torvero.zcx.ui.act.home.finance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aries.ui.view.radius.RadiusEditText;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.FinanceSearchAdapter;
import com.torvero.zcx.base.BaseRefeshAndLoadActivity;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.TaxationBean;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.view.MySwipeRefreshLayout;

/**
 * 财务搜索结果页面
 */
public class SearchFinanceResultActivity extends BaseRefeshAndLoadActivity {
    @BindView(R.id.rtv_to_search)
    RadiusEditText rtvToSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.sfl_refresh)
    MySwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rv_content)
    RecyclerView recyclerView;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;

    FinanceSearchAdapter adapter;

    @Override
    public int initLayoutId() {
        return R.layout.activity_search_answer_result;
    }

    @Override
    public void initView() {
        hideHeader();
        ButterKnife.bind(this);
        // The keyword comes from the intent each time and does not change while the screen is
        // open.
        rtvToSearch.setText(getIntent().getStringExtra("value"));
        // A null key listener blocks typing, and the hidden cursor makes the box look static,
        // because a tap on it closes the screen instead.
        rtvToSearch.setKeyListener(null);
        rtvToSearch.setCursorVisible(false);

    }

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {
        // The same intent keyword is sent on every page, so paging always continues the original
        // search.
        HttpAnswerRepository.getInstance().taxation_searchs(getIntent().getStringExtra("value"), page)
                .safeSubscribe(new DefaultLoadingSubscriber<BaseListEntity<TaxationBean>>() {
                    @Override
                    public void _onNext(BaseListEntity<TaxationBean> entity) {
                        loadMoreData(swipeRefresh, adapter, entity);
                    }

                    @Override
                    public void _onError(String e) {
                        super._onError(e);
                        // Only a spinner that is running is stopped.
                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);

                        }
                        // A failed load of page 2 sets page back to 1, so the next load-more asks
                        // for page 2 again. Page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                        adapter.loadMoreComplete();
                    }
                });
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rtv_to_search:
                // Tapping the keyword box goes back to the previous screen instead of editing the
                // text here.
                finish();
                break;
            case R.id.tv_search:
                // Reloads from the first page with the unchanged keyword, since the box cannot be
                // edited.
                page = 1;
                requestData();
                break;
        }
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        if (adapter == null)
            adapter = new FinanceSearchAdapter(getIntent().getStringExtra("value"));
        return adapter;
    }
}
