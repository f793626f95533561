/*
 * Shows the sub-categories of one FinanceBean passed in the intent as an expandable list, with no
 * network request. initView reads the item, copies each Level0Item's Level1Item children into that
 * item's sub-item list, and gives the list of level-0 items to FinanceClassifyAdapter.
 * Pull-to-refresh and load-more are wired to requestData, but refresh is disabled, load-more is
 * switched off, and requestData does nothing.
 */
package com.torvero.zcx.ui.act.home.finance;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.FinanceClassifyAdapter;
import com.torvero.zcx.bean.FinanceBean;
import com.torvero.zcx.bean.Level0Item;
import com.torvero.zcx.bean.Level1Item;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.view.MySwipeRefreshLayout;

import java.util.ArrayList;

/**
 * 财务分类
 */
public class FinanceClassifyActivity extends BaseAct {

    @BindView(R.id.swf)
    MySwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    FinanceClassifyAdapter adapter;

    /**
     * The item is read back with getSerializableExtra, so FinanceBean must travel as a
     * Serializable.
     */
    public static void start(Context context, FinanceBean item) {
        Intent starter = new Intent(context, FinanceClassifyActivity.class);
        starter.putExtra("item", item);
        context.startActivity(starter);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_finance_classify;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefresh.setOnRefreshListener(() -> {
            page = 1;
            requestData();
        });
        // Refresh is disabled right after its listener is set, so a pull gesture does not trigger
        // it.
        swipeRefresh.setEnabled(false);

        FinanceBean item = (FinanceBean) getIntent().getSerializableExtra("item");
        setHeader("" + item.getName());
        // Only level-0 entries go directly into the list; level-1 entries reach the adapter as
        // sub-items of their parent, so they show when the parent is expanded.
        ArrayList<MultiItemEntity> data = new ArrayList<>();
        if (item != null && item.get_child() != null) {
            for (Level0Item bean : item.get_child()) {
                if (bean.get_child() != null) {
                    for (Level1Item bean1 : bean.get_child()) {
                        bean.addSubItem(bean1);
                    }
                }
                data.add(bean);
            }
        }
        // Built from the list prepared above, so the tree is fixed once the screen opens.
        adapter = new FinanceClassifyAdapter(data);
        recyclerView.setAdapter(adapter);

        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(() -> {
            page ++;
            requestData();
        }, recyclerView);
        adapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {

    }

    @Override
    public void onViewClick(View v) {

    }
}
