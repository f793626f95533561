/*
 * Lists the project-experience entries of the user's resume and opens ProjectExEditActivity to add
 * or edit one. The list comes from my_resume(). Other screens report back through an EventBus
 * event tagged ProjectExActivity_refresh: a non-empty id removes that entry locally, while an
 * empty string reloads from the server. Registration with EventBus happens in initView and is
 * undone in onDestroy.
 */
package com.torvero.zcx.ui.act.mine.vitae;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torvero.zcx.R;
import com.torvero.zcx.adapter.ProjectExAdapter;
import com.torvero.zcx.bean.VitaBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.tools.AppUtil;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ProjectExActivity extends BaseAct {

    RecyclerView recyclerView;

    ProjectExAdapter wAdapter;

    @Override
    public int initLayoutId() {
        return R.layout.activity_vitae_workex;
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, ProjectExActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);

        setHeader("项目经验");

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        wAdapter = new ProjectExAdapter();

        // The add button is a footer row, so it stays below the list items; its clicks go to
        // onViewClick.
        View view = LayoutInflater.from(this).inflate(R.layout.include_round_button_red, null);
        view.findViewById(R.id.tv_add).setOnClickListener(this);
        ((TextView) getView(view, R.id.tv_add)).setText("添加项目经验");

        wAdapter.addFooterView(view);

        recyclerView.setAdapter(wAdapter);
        wAdapter.setOnItemClickListener((adapter, view1, position) -> {

        });
        // A click on an item's child view opens the editor with that item's id, name, duty, times
        // and contents, each passed as a string.
        wAdapter.setOnItemChildClickListener((adapter, view1, position) ->
                ProjectExEditActivity.start(context,"" + wAdapter.getItem(position).getId(), "" + wAdapter.getItem(position).getName(), "" + wAdapter.getItem(position).getDuty(),
                        "" + wAdapter.getItem(position).getStart_time(), "" + wAdapter.getItem(position).getEnd_time(), "" + wAdapter.getItem(position).getContents() ));


    }

    @Override
    public void initData() {
        requestData();
    }

    @Override
    public void requestData() {
        HttpAnswerRepository.getInstance()
                .my_resume()
                .safeSubscribe(new DefaultLoadingSubscriber<VitaBean>() {
                    @Override
                    public void _onNext(VitaBean entity) {
                        // An empty or missing list leaves the adapter's current data in place.
                        if (entity.getResume_item() != null && !entity.getResume_item().isEmpty()) {
                            wAdapter.setNewData(entity.getResume_item());
                        }
                    }
                });
    }


    @Subscriber(mode = ThreadMode.MAIN, tag = "ProjectExActivity_refresh")
    public void onEventRefresh(String refresh) {
        if (AppUtil.isNoEmpty(refresh)) {
            // Removes the first item whose id equals the sent value; with no match, the list is
            // left unchanged.
            for (int i = 0; i < wAdapter.getData().size(); i++) {
                if (wAdapter.getItem(i).getId().equals(refresh)) {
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
                // All fields are passed empty here, unlike the child-click path, which passes an
                // existing item's values.
                ProjectExEditActivity.start(context,"", "", "", "", "","");
                break;
        }
    }
}
