/*
 * Shows reward tasks grouped by category. requestData fetches the category list, selects the first
 * entry, stores its id in classifyId and calls getListData, which requests one page of that
 * category's tasks using the inherited page counter. Tapping a category, pulling to refresh and
 * the "TaskRewardActivity_refresh" bus event each reset page to 1 before fetching again, while
 * scrolling to the end increments it. Every request reads classifyId and page, so both must be set
 * before getListData is called. The activity registers with EventBus in initView and unregisters
 * in onDestroy.
 */
package com.torvero.zcx.ui.act.reward;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.TaskRewardAdapter;
import com.torvero.zcx.adapter.TaskRewardTitleAdapter;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.HomeClass_ChoiceBean;
import com.torvero.zcx.bean.TaskBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.ui.act.answer.AnswerDetailsActivity;
import com.torvero.zcx.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 任务悬赏
 */
public class TaskRewardActivity extends BaseAct {
    @BindView(R.id.rv_list_title)
    RecyclerView rvListTitle;
    @BindView(R.id.v_line)
    View vLine;
    /**
     * Category strip adapter; its checked item marks the category whose id classifyId holds.
     */
    TaskRewardTitleAdapter titleAdapter;

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.swf)
    MySwipeRefreshLayout swf;

    TaskRewardAdapter adapter;
    /**
     * Id of the selected category, sent as a string to task_datalist; it stays 0 until the
     * category list arrives or a category is tapped.
     */
    private int classifyId;

    @Override
    public int initLayoutId() {
        return R.layout.activity_task_reward;
    }

    @Override
    public void initView() {
        // Balanced by the unregister in onDestroy; without this registration the ref subscriber
        // would never receive the detail screen's post.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        setHeader("任务悬赏");
        setHeaderRightTxt("发布悬赏");
        TextView rightTxt = (TextView) getHeaderRight();
        rightTxt.setTextColor(Color.parseColor("#f44336"));
        rightTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        titleAdapter = new TaskRewardTitleAdapter();
        // Clears every check flag and then sets only the tapped one, so exactly one category is
        // highlighted. The list restarts at page 1 with an emptied adapter so rows from the
        // previous category do not remain. adapter is read when a click happens, after initView
        // has assigned it further down.
        titleAdapter.setOnItemClickListener((baseAdapter, view, position) -> {
            for (int i = 0; i < titleAdapter.getData().size(); i++) {
                titleAdapter.getData().get(i).setIs_check(false);
            }
            classifyId = titleAdapter.getData().get(position).getId();
            titleAdapter.getData().get(position).setIs_check(true);
            titleAdapter.notifyDataSetChanged();
            page = 1;
            adapter.setNewData(new ArrayList<>());
            getListData();
        });
        rvListTitle.setAdapter(titleAdapter);


        // A pull refresh empties both lists and reloads the categories. That reload selects the
        // first category again and fetches its page 1, so the earlier selection is not kept.
        swf.setOnRefreshListener(() -> {
            page = 1;
            adapter.setNewData(new ArrayList<>());
            titleAdapter.setNewData(new ArrayList<>());
            requestData();
        });
        adapter = new TaskRewardAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(context));
        rvContent.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            TaskRewardDetailsActivity.start(context,String.valueOf(adapter.getData().get(position).getId()));
        });
        // Each load-more advances page before fetching; _onError in getListData steps it back when
        // the fetch fails.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            getListData();
        }, rvContent);
        adapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    public void initData() {
        requestData();
    }

    @Override
    public void requestData() {
        HttpAnswerRepository.getInstance().task_classify()
                .safeSubscribe(new DefaultLoadingSubscriber<List<HomeClass_ChoiceBean>>() {
                    @Override
                    public void _onNext(List<HomeClass_ChoiceBean> entity) {
                        titleAdapter.setNewData(entity);
                        // With an empty category list nothing is selected and no task request is
                        // made, so classifyId keeps its old value.
                        if (entity.size() > 0) {
                            entity.get(0).setIs_check(true);
                            classifyId = entity.get(0).getId();
                            getListData();
                        }
                        // Up to four categories share the width as a grid with one column each, so
                        // 3 categories give 3 columns; five or more scroll horizontally instead.
                        // Math.max keeps the span count at 1 for an empty list, because
                        // GridLayoutManager rejects a span count below 1.
                        if (entity.size() > 4) {
                            LinearLayoutManager layout = new LinearLayoutManager(context);
                            layout.setOrientation(LinearLayoutManager.HORIZONTAL);
                            rvListTitle.setLayoutManager(layout);
                        } else {
                            GridLayoutManager layoutManager =
                                    new GridLayoutManager(context, Math.max(1, entity.size()));
                            rvListTitle.setLayoutManager(layoutManager);
                        }
                    }
                });
    }

    /**
     * Posted by TaskRewardDetailsActivity after a task is accepted. It reloads the selected
     * category from page 1.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "TaskRewardActivity_refresh")
    public void ref(String id) {
        page = 1;
        getListData();
    }

    /**
     * Fetches page number page of category classifyId and hands the swipe layout, adapter and
     * result to loadMoreData.
     */
    private void getListData() {
        HttpAnswerRepository.getInstance().task_datalist(String.valueOf(classifyId), page)
                .safeSubscribe(new DefaultLoadingSubscriber<BaseListEntity<TaskBean>>() {
                    @Override
                    public void _onNext(BaseListEntity<TaskBean> entity) {
                        loadMoreData(swf, adapter, entity);
                    }

                    @Override
                    public void _onError(String e) {
                        super._onError(e);
                        // Only a failed load-more is undone: if page 3 fails, page drops back to
                        // 2, so the next scroll requests 3 again. A failed first page leaves page
                        // at 1.
                        if (page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }


    @Override
    public void onViewClick(View v) {

    }

    /**
     * Opens the release screen only when needsLogin returns false. The current category list is
     * passed on as a JSON string.
     */
    @Override
    public void onRightClick() {
        if (!AnswerDetailsActivity.needsLogin(context)) {
            ReleaseRewardActivity.start(context, JSON.toJSONString(titleAdapter.getData()));
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops the bus from delivering refresh posts to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
