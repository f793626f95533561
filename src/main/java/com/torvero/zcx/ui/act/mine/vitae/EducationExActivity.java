/*
 * Lists the user's education entries as rows and opens the editor for adding or changing one.
 * `requestData` loads the résumé and turns each education bean into a JSON string row. A row's
 * child click parses that JSON back and passes its fields to `EducationExEditActivity.start`. The
 * activity subscribes to the "EducationExActivity_refresh" event between `initView` and
 * `onDestroy`. The editor posts that event after saving or deleting, so the list reloads or drops
 * a row without being restarted.
 */
package com.torvero.zcx.ui.act.mine.vitae;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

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

public class EducationExActivity extends BaseAct {

    /**
     * Holds rows as JSON strings of `VitaBean.ResumeEducationBean`, so every read of a row has to
     * parse it back with fastjson.
     */
    WorkExAdapter wAdapter;
    RecyclerView recyclerView;

    @Override
    public int initLayoutId() {
        return R.layout.activity_vitae_workex;
    }


    public static void start(Context context) {
        Intent starter = new Intent(context, EducationExActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        // Registering here and unregistering in `onDestroy` keeps refresh events from reaching a
        // destroyed activity.
        EventBus.getDefault().register(this);
        setHeader("教育经历");
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        final  List<String> header  = new  ArrayList<>();
        wAdapter = new WorkExAdapter();
        wAdapter.setType(1);
        // The "add" button is a footer, so it stays below the last row and is not one of the
        // adapter's data positions.
        View view = LayoutInflater.from(this).inflate(R.layout.include_round_button_red, null);
        ((TextView) getView(view,R.id.tv_add)).setText("添加教育经历");
        view.findViewById(R.id.tv_add).setOnClickListener(this);
        wAdapter.addFooterView(view);
        recyclerView.setAdapter(wAdapter);
        wAdapter.setOnItemClickListener((adapter, view1, position) -> {

        });
        // The clicked row's JSON is parsed into a bean, and its id, school, major, year and
        // education fields go to the editor, which treats the non-empty id as edit mode.
        wAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            VitaBean.ResumeEducationBean resumeWorkBean = JSON.parseObject(wAdapter.getItem(position), VitaBean.ResumeEducationBean.class);
            EducationExEditActivity.start(context,resumeWorkBean.getId(),resumeWorkBean.getSchool_name(),resumeWorkBean.getMajor_name(),
                    resumeWorkBean.getYears(),resumeWorkBean.getEducation());
        });
    }

    @Override
    public void initData() {
        requestData();
    }

    @Override
    public void requestData() {
        HttpAnswerRepository.getInstance().my_resume()
                .safeSubscribe(new DefaultLoadingSubscriber<VitaBean>() {

                    @Override
                    public void _onNext(VitaBean entity) {
                        // A null or empty list from the server leaves the current rows as they
                        // are, and does not clear them.
                        if (entity.getResume_education() != null && !entity.getResume_education().isEmpty()) {
                            List<String> newData = new ArrayList<>(entity.getResume_education().size());
                            for (VitaBean.ResumeEducationBean vitaBean : entity.getResume_education()) {
                                newData.add(JSON.toJSONString(vitaBean));
                            }
                            wAdapter.setNewData(newData);
                        }
                    }
                });
    }

    /**
     * A non-empty id means a deletion: only the first row with that id is removed locally, and the
     * loop stops there. An empty id, as posted after a save, reloads the whole list from the
     * server.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "EducationExActivity_refresh")
    public void onEventRefresh(String id) {
        if (AppUtil.isNoEmpty(id)) {
            for (int i = 0; i < wAdapter.getData().size(); i++) {
                VitaBean.ResumeEducationBean jobExBean = JSON.parseObject(wAdapter.getItem(i), VitaBean.ResumeEducationBean.class);
                if (jobExBean.getId().equals(id)) {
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
                // Five empty strings open the editor in create mode, with the delete button hidden
                // and all fields blank.
                EducationExEditActivity.start(context, "", "", "","","");
                break;
        }
    }
}
