/*
 * Shows a paged task list and opens a task screen on a row tap; the endpoint depends on the
 * account type cached under "type". Pull-to-refresh, load-more and an EventBus event tagged
 * Task_Fgt_refresh each set the shared page counter and call requestData. requestData replaces the
 * rows on page 1 and appends them after that. The fragment registers with EventBus in initView and
 * unregisters in onDestroy, so the refresh event reaches it only between those calls. The search
 * button also branches on the cached type.
 */
package com.torvero.zcx.ui.act.recruitment.fgt;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.melmenia.library_base.utils.ACache;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.RecruitmentTastAdapter;
import com.torvero.zcx.bean.RecruitsTaskBean;
import com.torvero.zcx.common.BaseFgt;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.ui.act.recruitment.RecruitmentTask_Act;
import com.torvero.zcx.ui.act.recruitment.RecrutimentSearch_Act;
import com.torvero.zcx.view.MySwipeRefreshLayout;

import io.reactivex.Observable;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class Task_Fgt extends BaseFgt {


    @BindView(R.id.swipeRefresh)
    MySwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    RecruitmentTastAdapter adapter;
    private int page = 1;


    @Override
    public int initLayoutId() {
        return R.layout.recruitment_task_fgt;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the bus stops delivering refresh events to
        // this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
       hideHeader();
        EventBus.getDefault().register(this);

        ButterKnife.bind(this, getView());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefresh.setOnRefreshListener(() -> {
            page = 1;
            requestData();
        });
        adapter = new RecruitmentTastAdapter();

        recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 20,
                getResources().getColor(R.color.white)));
        recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(context, RecruitmentTask_Act.class);
            intent.putExtra("id", "" + this.adapter.getItem(position).getId());
            startActivity(intent);
        });
        adapter.setOnLoadMoreListener(() -> {
            page++;
            requestData();
        }, recyclerView);
        adapter.disableLoadMoreIfNotFullPage();

    }

    @Override
    public void initData() {
        requestData();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "Task_Fgt_refresh")
    public void ref(String re) {
        page = 1;
        requestData();
    }

    @Override
    public void requestData() {

        getInterface()
                .safeSubscribe(new DefaultLoadingSubscriber<List<RecruitsTaskBean>>() {
                    @Override
                    public void _onNext(List<RecruitsTaskBean> entity) {

                        if (page == 1) {
                            adapter.setNewData(entity);
                            swipeRefresh.setRefreshing(false);
                        } else {
                            adapter.addData(entity);
                            adapter.loadMoreComplete();
                        }
                        // Fewer than 10 tasks ends load-more: a page of 10 allows another request,
                        // and a page of 9 does not.
                        if (entity.size() < 10) {
                            adapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void _onError(String e) {
                        super._onError(e);
                        swipeRefresh.setRefreshing(false);
                        // Only a failed load-more is rolled back, so page 4 failing sets page to 3
                        // and the next load-more asks for 4 again.
                        if (page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    private Observable<List<RecruitsTaskBean>> getInterface() {
        String type = ACache.get(context).getAsString("type");
        // Type "3" selects the institution task endpoint, and any other or missing value selects
        // the general one. Every filter argument is an empty string, so only the page changes
        // between requests.
        if (AppUtil.isNoEmpty(type) && type.equals("3"))
            return HttpAnswerRepository.getInstance().recruit_institution_task_index("", "", "", "",
                    "", "", "", "", "", "", page);
        return HttpAnswerRepository.getInstance().task_index("", "",
                "", "", "", "", "", "", "", "", page);
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void sendMsg(int what, Object msg) {

    }

    @OnClick(R.id.tv_search)
    public void ButterKnifeClick() {
        String type = ACache.get(context).getAsString("type");
        // Type "3" opens search with history on and the "人才" type extra; any other type opens it
        // with history off and no type extra.
        if (AppUtil.isNoEmpty(type) && type.equals("3")) {
            Intent intent = new Intent(getContext(), RecrutimentSearch_Act.class);
            intent.putExtra("hasHistory", true);
            intent.putExtra("type", "人才");
            startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), RecrutimentSearch_Act.class);
            intent.putExtra("hasHistory", false);
            startActivity(intent);
        }

    }
}
