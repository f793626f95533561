/*
 * Shows a book's chapter catalog in a list and hands the tapped row's position back to the caller.
 * initData builds the adapter over an empty list and then requests the catalog for the intent's
 * "id" extra and the cached "uid". The response replaces the rows when page is 1 and is appended
 * otherwise. Tapping a row finishes with RESULT_OK and the row index under "position", which
 * ReadBookActivity reads as a chapter index.
 */
package com.torvero.zcx.ui.act.home.readbook;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melmenia.library_base.utils.ACache;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.E_Book_TableAdapter;
import com.torvero.zcx.bean.BookCatalogBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：目录
 */

public class BookCatalogActivity extends BaseAct implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swf)
    MySwipeRefreshLayout swf;

    private E_Book_TableAdapter adapter;
    /**
     * List that backs the adapter; the response handler uses its own local list of the same name,
     * so rows reach the adapter only through setNewData and addData.
     */
    private List<BookCatalogBean> data;

    @Override
    public int initLayoutId() {
        return R.layout.activity_free__trial;
    }

    @Override
    public void initView() {
        setHeader("目录");
        ButterKnife.bind(this);
        swf.setOnRefreshListener(this);
        // Pull-to-refresh stays switched off; onRefresh would only stop the spinner after two
        // seconds.
        swf.setEnabled(false);
    }

    @Override
    public void initData() {
        data = new ArrayList<>();
        adapter = new E_Book_TableAdapter(data);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        // Load-more starts disabled and is also suppressed while the first page does not fill the
        // screen.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, rv);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setOnItemClickListener(this);
        requestData();
    }


    @Override
    public void requestData() {
        // The uid comes from the ACache store, the book id from the "id" extra and the page from
        // the inherited page value.
        HttpAnswerRepository.getInstance().book_catalog(ACache.get(context).getAsString("uid"), getIntent().getStringExtra("id"), page)
                .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                    @Override
                    public void _onNext(Object entity) {
                        // Turns the untyped response into BookCatalogBean rows by writing it to
                        // JSON text and parsing that text back.
                        List<BookCatalogBean> data = JSON.parseArray(JSON.toJSONString(entity), BookCatalogBean.class);
                        if (page == 1){
                            adapter.setNewData(data);
                            swf.setRefreshing(false);
                        }else {
                            adapter.addData(data);
                        }
                        adapter.loadMoreComplete();
                        // A page with fewer than 10 rows, for example 7, is taken as the last one,
                        // so load-more is ended.
                        if (data.isEmpty() || data.size() < 10) {
                            adapter.loadMoreEnd();
                        }
                    }
                });
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void onLoadMoreRequested() {
        // After two seconds this turns load-more off and adds the no-more-data footer; it does not
        // fetch another page.
        rv.postDelayed(() -> {
            adapter.setEnableLoadMore(false);  // 必须关闭
            adapter.addFooterView(LayoutInflater.from(context).inflate(R.layout.include_nomore_data, null));
            adapter.notifyDataSetChanged();
        }, 2000);
    }

    @Override
    public void onRefresh() {
        swf.postDelayed(() -> swf.setRefreshing(false), 2000);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent=new Intent();
        // The adapter position of the tapped row; the reader uses it to index its own catalog
        // list.
        intent.putExtra("position",position);
        setResult(RESULT_OK,intent);
        finish();
    }
}
