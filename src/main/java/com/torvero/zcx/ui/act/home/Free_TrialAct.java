/*
 * Lists the free trial items of one knowledge item, given by the "id" extra, and lets the user
 * like or unlike each row. initData sets up the list and then calls requestData, which stores the
 * id that the like requests and item clicks use later. Tapping a row opens the trial detail or,
 * for a row of type 0 on a screen whose "type" is not 1, the order screen. Pull-to-refresh and
 * load-more are switched off, so the list is loaded once.
 */
package com.torvero.zcx.ui.act.home;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melmenia.library_base.utils.ACache;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.Free_TrialAdapter;
import com.torvero.zcx.bean.Free_TrialBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.ui.act.answer.AnswerDetailsActivity;
import com.torvero.zcx.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class Free_TrialAct extends BaseAct implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swf)
    MySwipeRefreshLayout swf;

    private List<Free_TrialBean> data;
    private Free_TrialAdapter adapter;

    @Override
    public int initLayoutId() {
        return R.layout.activity_free__trial;
    }

    @Override
    public void initView() {
        setHeader(getIntent().getStringExtra("title"));
        ButterKnife.bind(this);
        swf.setOnRefreshListener(this);
        // The refresh listener is set, but swiping is disabled, so onRefresh is not reached by a
        // swipe.
        swf.setEnabled(false);
    }

    private int type = 0;

    @Override
    public void initData() {
        // The screen type comes from the "type" extra, 0 when absent. It is passed to the adapter
        // and decides where row taps lead.
        type = getIntent().getIntExtra("type", 0);
        data = new ArrayList<>();
        adapter = new Free_TrialAdapter(type);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        // The whole list comes back in one response, so load-more stays off.
        adapter.setEnableLoadMore(false);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adaer, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_prise:
                        if (AnswerDetailsActivity.needsLogin(context)) break; // 游客先登录，不发请求
                        // An is_like of 0 sends a like. Any other value sends an unlike.
                        if (adapter.getData().get(position).getIs_like() == 0) {
                            // The knowledge id sent here is the field set by requestData, which
                            // initData runs before the list can be tapped.
                            HttpRequestRepository.getInstance().knowledgeLike(getUid(), adapter.getData().get(position).getId() + "", id).safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                                @Override
                                public void _onNext(Object entity) {
                                    // The row is updated only when AnswerDetailsActivity.needsLogin
                                    // returns false. setData with the same object redraws just
                                    // that row. For example, like_count 4 becomes 5 on like and
                                    // returns to 4 on unlike.
                                    if (!AnswerDetailsActivity.needsLogin(context)) {
                                        adapter.getData().get(position).setIs_like(1);
                                        adapter.getData().get(position).setLike_count(adapter.getData().get(position).getLike_count() + 1);
                                        adapter.setData(position, adapter.getData().get(position));
                                    }

                                }
                            });
                        } else {
                            HttpRequestRepository.getInstance().knowledgeUnLike(getUid(), adapter.getData().get(position).getId() + "", id).safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                                @Override
                                public void _onNext(Object entity) {
                                    if (!AnswerDetailsActivity.needsLogin(context)) {
                                        adapter.getData().get(position).setIs_like(0);
                                        adapter.getData().get(position).setLike_count(adapter.getData().get(position).getLike_count() - 1);
                                        adapter.setData(position, adapter.getData().get(position));
                                    }
                                }
                            });
                        }
                        break;
                }
            }
        });
        requestData();
    }

    String id;

    @Override
    public void requestData() {
        // The id is read here rather than in initData, so it is always set before the list shows
        // and before any like request uses it.
        id = getIntent().getStringExtra("id");
        HttpRequestRepository.getInstance()
                .knowledge_mianfei(ACache.get(context).getAsString("uid"), id, "")
                .safeSubscribe(new DefaultLoadingSubscriber<List<Free_TrialBean>>() {
                    @Override
                    public void _onNext(List<Free_TrialBean> entity) {
                        // The response replaces the whole list.
                        adapter.setNewData(entity);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
        // Row type 0 on a type 1 screen, and any other row type on any screen, open the trial
        // detail with the row id and the knowledge id. Row type 0 on any other screen opens the
        // order screen with the "data" extra passed on unchanged.
        if (adapter.getData().get(position).getType() == 0) {
            if (type == 1) {
                Intent intent = new Intent();
                intent.putExtra("id", adapter.getData().get(position).getId() + "");
                intent.putExtra("knowledge_id", id);
                startAct(intent, Free_TrialDetailAct.class);
            } else {
                Intent intent = new Intent();
                intent.putExtra("data", getIntent().getSerializableExtra("data"));
                startAct(intent, Order_Know_ColuConfigAct.class);
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra("id", adapter.getData().get(position).getId() + "");
            intent.putExtra("knowledge_id", id);
            startAct(intent, Free_TrialDetailAct.class);
        }

    }
}
