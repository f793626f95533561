/*
 * Lists the available questionnaire types in a two-column grid. initData triggers a single
 * question_type request, whose result replaces the adapter's contents. Pull-to-refresh is switched
 * off, so the user has no gesture to reload the list.
 */
package com.torvero.zcx.ui.act.home.risk_evaluate;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvero.zcx.R;
import com.torvero.zcx.adapter.RiskEvaluateAdapter;
import com.torvero.zcx.bean.HomeClass_ChoiceBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.view.MySwipeRefreshLayout;

import java.util.List;

public class RiskEvaluateActivity extends BaseAct {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swf)
    MySwipeRefreshLayout swf;
    RiskEvaluateAdapter adapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, RiskEvaluateActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int initLayoutId() {
        // Reuses a layout that must contain the rv and swf ids bound above.
        return R.layout.activity_finance_classify;
    }

    @Override
    public void initView() {
        setHeader("风险评估");
        ButterKnife.bind(this);
        // No refresh listener is set, so the swipe gesture is disabled rather than left showing a
        // spinner that nothing stops.
        swf.setEnabled(false);
        adapter = new RiskEvaluateAdapter();
        // Two cells per row; items fill left to right, then wrap.
        rv.setLayoutManager(new GridLayoutManager(context, 2));
        rv.setAdapter(adapter);

    }

    @Override
    public void initData() {
        requestData();
    }

    @Override
    public void requestData() {
        HttpAnswerRepository.getInstance()
                .question_type()
                .safeSubscribe(new DefaultLoadingSubscriber<List<HomeClass_ChoiceBean>>() {
                    @Override
                    public void _onNext(List<HomeClass_ChoiceBean> entity) {
                        // setNewData replaces the whole list, so a repeated request shows the
                        // latest types rather than appending.
                        adapter.setNewData(entity);
                    }
                });

    }

    @Override
    public void onViewClick(View v) {

    }
}
