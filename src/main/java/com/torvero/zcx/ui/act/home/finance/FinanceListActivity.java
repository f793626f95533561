/*
 * Pages through the finance entries of one Level1Item passed in the intent, using the refresh and
 * load-more flow of BaseRefeshAndLoadActivity. requestData asks for the current page of entries
 * for the item's id and passes the result to loadMoreData together with the swipe layout and the
 * adapter. getAdapter lazily creates the FinanceSearchAdapter that the callbacks also use. On
 * error the page counter steps back, so the next load asks for the same page again.
 */
package com.torvero.zcx.ui.act.home.finance;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.FinanceSearchAdapter;
import com.torvero.zcx.base.BaseRefeshAndLoadActivity;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.Level1Item;
import com.torvero.zcx.bean.TaxationBean;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.view.MySwipeRefreshLayout;

import java.util.List;

/**
 * 财务列表
 */
public class FinanceListActivity extends BaseRefeshAndLoadActivity {

    @BindView(R.id.swf)
    MySwipeRefreshLayout swf;
    @BindView(R.id.rv)
    RecyclerView rv;

    private List<String> data;

    public static void start(Context context, Level1Item item) {
        Intent starter = new Intent(context, FinanceListActivity.class);
        starter.putExtra("item", item);
        context.startActivity(starter);
    }

    @Override
    public int initLayoutId() {
        // Reuses the classify screen's layout, which provides the swf and rv ids bound below.
        return R.layout.activity_finance_classify;
    }


    private Level1Item item;

    @Override
    public void initView() {
        // Read before any request, because requestData needs the item's id.
        item = (Level1Item) getIntent().getSerializableExtra("item");
        setHeader(item.getName() + "");
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {


    }

    @Override
    public void requestData() {
        // The id is sent as its decimal string together with the page kept by the base class.
        HttpAnswerRepository.getInstance().taxation_index(item.getId()+"",page)
                .safeSubscribe(new DefaultLoadingSubscriber<BaseListEntity<TaxationBean>>() {
                    @Override
                    public void _onNext(BaseListEntity<TaxationBean> entity) {
                        loadMoreData(swf, adapter, entity);
                    }

                    @Override
                    public void _onError(String e) {
                        // On failure the spinner stops, the page steps back and load-more is reset
                        // so that the user can pull or scroll again to retry.
                        super._onError(e);
                        swf.setRefreshing(false);
                        // A failed load of page 3 sets page to 2, so a retry that increments it
                        // asks for page 3 again. Page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                        adapter.loadMoreComplete();
                    }
                });
    }

    @Override
    public void onViewClick(View v) {

    }
    @Override
    public BaseQuickAdapter getAdapter() {
        // Created on first call and then reused, so the base class and the callbacks work on one
        // instance.
        if (adapter == null) {
            adapter = new FinanceSearchAdapter();
        }
        return adapter;
    }
    FinanceSearchAdapter adapter;
}
