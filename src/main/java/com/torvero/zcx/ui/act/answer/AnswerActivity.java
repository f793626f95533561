/*
 * Shows a paged list of tax and finance questions and answers in a RecyclerView. Users whose
 * cached "type" is "2" get an expert view with two tabs, unanswered (status "0") and answered
 * (status "1"); everyone else gets a single list. requestData picks the endpoint, and loadMoreData
 * either replaces or appends rows depending on page. The fields page, status, showingUnanswered
 * and the two adapters are shared by the click handlers, the request callbacks and the tab switch.
 * Reloads come from pull-to-refresh or from the EventBus tag "AnswerActivity_refresh", which is
 * registered in initView and unregistered in onDestroy.
 */
package com.torvero.zcx.ui.act.answer;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.melmenia.library_base.utils.ACache;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.AnswerAdapter;
import com.torvero.zcx.adapter.UnAnswerAdapter;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.tools.SPHelper;
import com.torvero.zcx.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

//咨询答疑
public class AnswerActivity extends BaseAct {

    @BindView(R.id.rv_content)
    RecyclerView recyclerView;
    @BindView(R.id.sfl_refresh)
    MySwipeRefreshLayout swipeRefresh;
    /**
     * Holds the answered list for experts and the only list for other users; a tab switch replaces
     * it with a new instance.
     */
    AnswerAdapter adapter;
    /**
     * Holds the expert's unanswered list; it is also replaced with a new instance whenever the
     * unanswered tab is selected.
     */
    UnAnswerAdapter unAnswerAdapter;
    @BindView(R.id.rtv_to_search)
    RadiusTextView rtvToSearch;
    int type=0;
    /**
     * These views live in the list header and are reassigned by every initAdapter call, so they
     * always point at the header of the most recently set up adapter.
     */
    View v_line;
    TextView tv_unanswered,tv_answered;
    boolean showingUnanswered=false;//true 时显示未回复列表

    @Override
    public int initLayoutId() {
        return R.layout.activity_answer;
    }
    /**
     * Sent to the expert endpoint. It starts at "0" to match the unanswered tab that experts see
     * first.
     */
    String status="0";
    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        getView(R.id.tv_divi).setVisibility(View.GONE);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type",0);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Clearing both lists and resetting page to 1 makes loadMoreData replace the rows instead
        // of appending to them.
        swipeRefresh.setOnRefreshListener(() -> {
            unAnswerAdapter.setNewData(new ArrayList<>());
            adapter.setNewData(new ArrayList<>());
            page =1;
            requestData();
        });
        // Both adapters must exist before initAdapter runs and before the refresh listener can
        // fire, since the listener touches both.
        unAnswerAdapter=new UnAnswerAdapter();
        adapter = new AnswerAdapter();
        if ("2".equals(ACache.get(context).getAsString("type"))){
            setHeader("财税问答");
            // initAdapter has to run before the header views are used, because it inflates the
            // header and assigns v_line, tv_unanswered and tv_answered.
            initAdapter(unAnswerAdapter);
            showingUnanswered=true;
            v_line.setVisibility(View.VISIBLE);
            tv_unanswered.setVisibility(View.VISIBLE);
            // #333333 marks the active tab and #999999 the inactive one; the tab handlers in
            // onViewClick use the same pair.
            tv_unanswered.setTextColor(Color.parseColor("#333333"));
            tv_answered.setTextColor(Color.parseColor("#999999"));
        }else{
            setHeader("财税问答");
            initAdapter(adapter);
            v_line.setVisibility(View.GONE);
            tv_unanswered.setVisibility(View.GONE);
            tv_answered.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Attaches the adapter to the list, wires row clicks and paging, and adds a freshly inflated
     * header with the two entry tiles and the tab labels.
     */
    private void initAdapter(BaseQuickAdapter adapter) {
        recyclerView.setAdapter(adapter);
        // Each item is a raw JSON string. Its "id" is passed on, and the current tab decides which
        // details screen opens.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Intent intent = new Intent();
            if (showingUnanswered){
                intent.putExtra("id", JSON.parseObject((String) adapter1.getItem(position)).getString("id"));
                startAct(intent,UnAnswerDetailsActivity.class);
            }else{
                intent.putExtra("id", JSON.parseObject((String) adapter1.getItem(position)).getString("id"));
                startAct(intent,AnswerDetailsActivity.class);
            }

        });
        // Paging moves page forward before the request; the error callbacks step it back so the
        // same page can be retried.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            requestData();
        }, recyclerView);
        adapter.disableLoadMoreIfNotFullPage();

        // A new header is inflated on every call, so each new adapter gets its own copy of the tab
        // views.
        View headView = LayoutInflater.from(context).inflate(R.layout.answer_head, null);
        getViewAndClick(headView, R.id.cl_1);
        getViewAndClick(headView, R.id.cl_2);
        v_line= getView(headView, R.id.v_line);
        tv_unanswered=(TextView)getViewAndClick(headView, R.id.tv_unanswered);
        tv_answered=(TextView)getViewAndClick(headView, R.id.tv_answered);
        adapter.addHeaderView(headView);
    }

    @Override
    public void initData() {
        requestData();
    }

    /**
     * Reloads the list from page 1, so the result replaces the list.
     */
    @Subscriber(mode = ThreadMode.MAIN,
            tag = "AnswerActivity_refresh")
    public void ref(String re) {
        //刷新
        page = 1;
        requestData();
    }

    @Override
    public void requestData() {
        // Prefixing "" turns a missing cache entry into "null", which never matches "2". An expert
        // gets the expert endpoint with the tab's status, and everyone else the user endpoint.
        if ("2".equals(""+ACache.get(context).getAsString("type"))){
            // The status is captured now so the callback fills the list of the tab that was asked
            // for, even if status changes before the reply arrives.
            String asked = status;
            HttpAnswerRepository.getInstance().answer_experts_home(status,page)
                    .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                        @Override
                        public void _onNext(Object entity) {
                            // The response is serialized with Gson and reparsed with fastjson.
                            // "data" is then read as an array of JSON strings, which become the
                            // adapter items.
                            JSONObject json = JSON.parseObject(new Gson().toJson(entity));
                            BaseQuickAdapter ad;
                            // the list of the tab the request was sent for (the user may have
                            // switched tabs since)
                            if (asked.equals("0")){
                                ad=unAnswerAdapter;
                            }else{
                                ad=adapter;
                            }
                            loadMoreData(swipeRefresh, ad, JSON.parseArray(json.getString("data"), String.class));
                        }

                        @Override
                        public void _onError(String e) {
                            super._onError(e);
                            if (page > 1) {
                                page--;
                            }
                            if (swipeRefresh.isRefreshing()) {
                                swipeRefresh.setRefreshing(false);
                            } else if (asked.equals("0")) {
                                unAnswerAdapter.loadMoreComplete();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    });
        }else{
            // The user endpoint is called with an empty status, so there is no tab filter for
            // non-experts.
            HttpAnswerRepository.getInstance().answer_user_home("",page)
                    .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                        @Override
                        public void _onNext(Object entity) {
                            JSONObject json = JSON.parseObject(new Gson().toJson(entity));
                            loadMoreData(swipeRefresh, adapter, JSON.parseArray(json.getString("data"), String.class));
                        }

                        @Override
                        public void _onError(String e) {
                            super._onError(e);
                            // A failed pull-to-refresh only stops the spinner. A failed page load
                            // steps the page back and ends the load-more state on the adapter
                            // chosen by the stored user type.
                            if (page > 1) {
                                page--;
                            }
                            if (swipeRefresh.isRefreshing()) {
                                swipeRefresh.setRefreshing(false);
                            } else {
                                if (SPHelper.getInstence(context).getUserType() == 2) {
                                    unAnswerAdapter.loadMoreComplete();
                                } else {
                                    adapter.loadMoreComplete();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Page 1 replaces the rows and stops the refresh spinner; any later page appends. The page
     * counts as the last one when it holds fewer than 10 items: 10 rows leave loading enabled,
     * while 7 rows call loadMoreEnd. An empty list falls under the same size check.
     */
    protected <T> void loadMoreData(MySwipeRefreshLayout swipeRefreshLayout, BaseQuickAdapter adapter, List<T> moreData) {
        if (page == 1) {
            adapter.setNewData(moreData);
            swipeRefreshLayout.setRefreshing(false);
        } else {
            adapter.addData(moreData);
        }
        adapter.loadMoreComplete();
        if (moreData.isEmpty() || moreData.size() < 10) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.cl_1:
                // The quick-question screen opens only when AnswerDetailsActivity.needsLogin
                // returns false for this context.
                if (!AnswerDetailsActivity.needsLogin(context)) {
                    startAct(FastQuestionsActivity.class);
                }
                break;
            case R.id.cl_2:
                startAct(ExpertActivity.class);
                break;

            case R.id.rtv_to_search:
                // Opens the search screen with the argument 1.
                SearchAnswerActivity.start(context, 1);
                break;
            case R.id.tv_answered:
                // Acts only when the unanswered list is showing. It sets status "1" (the expert's
                // answered list) and clears the other list.
                if (showingUnanswered){
                    // A fresh adapter and header are built and attached, so the answered tab
                    // starts from an empty list.
                    adapter = new AnswerAdapter();
                    initAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    showingUnanswered=false;
                    tv_unanswered.setTextColor(Color.parseColor("#999999"));
                    tv_answered.setTextColor(Color.parseColor("#333333"));
                    status="1";
                    page=1;
                    // The unanswered list is emptied so its old rows are not shown when the user
                    // switches back.
                    unAnswerAdapter.setNewData(new ArrayList<>());
                    requestData();
                }
                break;
            case R.id.tv_unanswered:
                if (!showingUnanswered){
                    // Mirrors the answered case: it builds a new unanswered adapter, sets status
                    // "0", resets page and empties the answered list.
                    unAnswerAdapter=new UnAnswerAdapter();
                    initAdapter(unAnswerAdapter);
                    unAnswerAdapter.notifyDataSetChanged();
                    showingUnanswered=true;
                    tv_unanswered.setTextColor(Color.parseColor("#333333"));
                    tv_answered.setTextColor(Color.parseColor("#999999"));
                    recyclerView.setAdapter(unAnswerAdapter);
                    status="0";
                    page=1;
                    adapter.setNewData(new ArrayList<>());
                    requestData();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // This matches the register call in initView, so events are no longer delivered to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
