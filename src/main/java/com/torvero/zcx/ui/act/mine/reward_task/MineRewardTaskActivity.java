/*
 * Lists the current user's reward tasks under three tabs and lets the user act on a task through a
 * detail dialog. The tab field chooses which endpoint list() calls, and requestData drops answers
 * that arrive after the tab has changed. A tap fetches the task in showTask, which offers at most
 * one action button based on owner, acceptor and status; act runs that action and then reloads the
 * list.
 */
package com.torvero.zcx.ui.act.mine.reward_task;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.TaskRewardAdapter;
import com.torvero.zcx.base.BaseRefeshAndLoadActivity;
import com.torvero.zcx.bean.TaskBean;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.tools.AppUtil;

import io.reactivex.Observable;

/**
 * 我的悬赏任务：我发布的 / 进行中 / 我接受的。点一行看详情；发布者可取消未被接受的任务、确认完成（赏金付给接受者），
 * 接受者可提交完成。
 */
public class MineRewardTaskActivity extends BaseRefeshAndLoadActivity {
    /**
     * Tab view ids in index order: positions 0, 1 and 2 are the tab values 0, 1 and 2 used by
     * list().
     */
    private static final int[] TABS = {R.id.tv_tab_published, R.id.tv_tab_perform, R.id.tv_tab_accept};
    private TaskRewardAdapter adapter;
    private int tab;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MineRewardTaskActivity.class));
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_mine_reward_task;
    }

    @Override
    public void initView() {
        setHeader("悬赏任务");
        for (int id : TABS) {
            getViewAndClick(id);
        }
        // Starts on tab 0, so the first list() call goes to the published endpoint.
        selectTab(0);
    }

    @Override
    public void initData() {
        adapter.setOnItemClickListener((a, view, position) -> showTask(adapter.getItem(position)));
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        if (adapter == null) {
            adapter = new TaskRewardAdapter();
        }
        return adapter;
    }

    private void selectTab(int tab) {
        this.tab = tab;
        for (int i = 0; i < TABS.length; i++) {
            getView(TABS[i]).setSelected(i == tab);
        }
    }

    private Observable<Object> list() {
        HttpAnswerRepository repo = HttpAnswerRepository.getInstance();
        // Tab 0 maps to published, 1 to perform, and any other value to accept.
        return tab == 0 ? repo.task_published_index(page) : tab == 1 ? repo.task_perform_index(page) : repo.task_accept_index(page);
    }

    @Override
    public void requestData() {
        // Captures the tab at request time. If the user switches from tab 0 to tab 2 before the
        // answer arrives, requested is 0 and tab is 2, so the stale rows are not shown.
        final int requested = tab;
        list().safeSubscribe(new DefaultSubscriber<Object>() {
            @Override
            public void _onNext(Object entity) {
                if (requested == tab) {
                    // The untyped response is turned back into JSON with Gson and parsed by
                    // fastjson into TaskBean objects.
                    loadModeAndRefresh(adapter, JSON.parseArray(new Gson().toJson(entity), TaskBean.class));
                }
            }

            @Override
            public void _onError(String e) {
                super._onError(e);
                // Both the refresh spinner and the load-more footer are reset, since the failure
                // may belong to either.
                mRefreshLayout.setRefreshing(false);
                adapter.loadMoreComplete();
            }
        });
    }

    private static String statusText(int status) {
        switch (status) {
            case -1:
                return "已取消";
            case 0:
                return "待支付";
            case 1:
                return "待接受";
            case 2:
                return "进行中";
            case 3:
                return "待确认";
            default:
                return "已完成";
        }
    }

    private void showTask(TaskBean item) {
        String id = String.valueOf(item.getId());
        HttpAnswerRepository.getInstance().task_show(id).safeSubscribe(new DefaultLoadingSubscriber<Object>() {
            @Override
            public void _onNext(Object entity) {
                JSONObject task = JSON.parseObject(new Gson().toJson(entity));
                int status = task.getIntValue("status");
                // The task counts as mine when its uid string equals the current user id, and this
                // decides which action is offered.
                boolean mine = task.getString("uid").equals(getUid());
                String message = "赏金：¥" + task.getString("money") + "\n截止日期：" + AppUtil.getDateTime(task.getLongValue("end_time"), "yyyy-MM-dd")
                        + "\n地址：" + task.getString("address") + "\n" + task.getString("notes") + "\n状态：" + statusText(status);
                AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(item.getName()).setMessage(message)
                        .setNegativeButton("关闭", null);
                // The owner may cancel at status 0 or 1 and confirm at 2 or 3. A non-owner gets
                // the complete action only at status 2 and only as the task's acceptor. Example:
                // status 3 viewed by the acceptor shows only Close.
                if (mine && (status == 0 || status == 1)) {
                    builder.setPositiveButton("取消任务", (d, w) -> act(HttpAnswerRepository.getInstance().cancel_task(id), "取消成功"));
                } else if (mine && (status == 2 || status == 3)) {
                    builder.setPositiveButton("确认完成", (d, w) -> act(HttpAnswerRepository.getInstance().confirm_task(id), "确认成功"));
                } else if (!mine && status == 2 && getUid().equals(task.getString("accept_uid"))) {
                    builder.setPositiveButton("完成任务", (d, w) -> act(HttpAnswerRepository.getInstance().perform_task(id), "已提交完成"));
                }
                builder.show();
            }
        });
    }

    private void act(Observable<Object> call, String done) {
        call.safeSubscribe(new DefaultLoadingSubscriber<Object>() {
            @Override
            public void _onNext(Object o) {
                // After any successful action the list reloads through onRefresh so the row's new
                // status appears.
                MyToast.show(context, done);
                onRefresh();
            }
        });
    }

    @Override
    public void onViewClick(View v) {
        for (int i = 0; i < TABS.length; i++) {
            // Only a tap on a different tab reacts; tapping the current tab again does nothing.
            if (TABS[i] == v.getId() && i != tab) {
                selectTab(i);
                // Old rows are cleared before the reload so the previous tab's items are not shown
                // under the new one.
                adapter.setNewData(null);
                onRefresh();
            }
        }
    }
}
