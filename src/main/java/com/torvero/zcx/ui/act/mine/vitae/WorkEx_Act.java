/*
 * Shows the résumé's work-experience entries in a list and opens the edit screen for them. The
 * adapter holds each entry as a JSON string: requestData fetches the résumé, serializes every work
 * bean and replaces the list, and the child-click handler and refresh event parse those strings
 * back into beans. The activity registers with EventBus in initView and unregisters in onDestroy.
 * A "WorkEx_Act_refresh" event carrying an id removes that row locally, while an empty one reloads
 * from the server.
 */
package com.torvero.zcx.ui.act.mine.vitae;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.WorkExAdapter;
import com.torvero.zcx.bean.VitaBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.tools.AppUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 简历 - 工作经历
 */
public class WorkEx_Act extends BaseAct {

    RecyclerView recyclerView;
    WorkExAdapter wAdapter;

    @Override
    public int initLayoutId() {
        return R.layout.activity_vitae_workex;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in initView, so events on the refresh tag stop reaching
        // this instance once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);

        setHeader("" + getTitle());

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        wAdapter = new WorkExAdapter();
        wAdapter.setType(0);
        // The footer is inflated without a parent and appended after the rows; its tv_add click is
        // routed to this activity's onViewClick.
        View footerView = LayoutInflater.from(this).inflate(R.layout.include_round_button_red, null);
        footerView.findViewById(R.id.tv_add).setOnClickListener(this);
        wAdapter.addFooterView(footerView);
        recyclerView.setAdapter(wAdapter);
        wAdapter.setOnItemClickListener(((adapter, view, position) -> {

        }));

        wAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
                // Rows are stored as JSON strings, so the tapped row is parsed back into a bean to
                // pass its id, company, position, dates and contents to the editor.
                VitaBean.ResumeWorkBean bean = JSON.parseObject(wAdapter.getItem(position), VitaBean.ResumeWorkBean.class);
                WorkExEditActivity.start(context, bean.getId(), bean.getCompany_name(), bean.getPosition_name(),
                        bean.getStart_time(), bean.getEnd_time(), bean.getContents());
        }));

    }

    @Override
    public void initData() {
        requestData();
    }

    @Override
    public void requestData() {
        HttpAnswerRepository.getInstance().my_resume().safeSubscribe(new DefaultLoadingSubscriber<VitaBean>() {
            @Override
            public void _onNext(VitaBean entity) {
                // A missing or empty work list leaves whatever the adapter already shows
                // untouched.
                if (entity.getResume_work() == null || entity.getResume_work().isEmpty()) {
                } else {

                    // Each bean is kept as its JSON string; the list is presized to the number of
                    // entries.
                    List<String> news = new ArrayList<>(entity.getResume_work().size());
                    for (VitaBean.ResumeWorkBean desc : entity.getResume_work()) {
                        news.add(JSON.toJSONString(desc));
                    }

                    // setNewData replaces the adapter's data rather than appending to it.
                    wAdapter.setNewData(news);
                }
            }
        });
    }


    @Subscriber(mode = ThreadMode.MAIN, tag = "WorkEx_Act_refresh")
    public void onEventRefresh(String s) {

        // A string that AppUtil.isNoEmpty accepts is treated as the id of a deleted entry and
        // handled without a request; anything else triggers a full reload.
        if (AppUtil.isNoEmpty(s)) {
            for (int i = 0; i < wAdapter.getData().size(); i++) {

                VitaBean.ResumeWorkBean bean = JSON.parseObject(wAdapter.getItem(i), VitaBean.ResumeWorkBean.class);
                // Stops at the first matching id, because remove shifts the later rows down and
                // the loop bound would no longer match the data.
                if (bean.getId().equals(s)) {
                    wAdapter.remove(i);
                    break;
                }

            }
        } else {
            requestData();
        }
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add:
                // Empty strings for every field open the editor for a new entry rather than an
                // existing one.
                WorkExEditActivity.start(context, "", "", "", "", "", "");
                break;
        }
    }

}
