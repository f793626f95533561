/*
 * Loads the questions for the "question_type_id" extra into a list, then on submit sends the
 * chosen answers and opens QuestionResultActivity. The adapter's data is the shared state:
 * requestData fills it with questions and their parsed options, and each option's check flag is
 * what onViewClick reads back. Submitting is refused locally unless every question has a checked
 * option. The same type id extra is read for both the load and the submit request.
 */
package com.torvero.zcx.ui.act.home.risk_evaluate;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melmenia.library_base.utils.ACache;
import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.QuestionnaireAdapter;
import com.torvero.zcx.bean.Question2Bean;
import com.torvero.zcx.bean.QuestionBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;

import java.util.List;

public class QuestionnaireActivity extends BaseAct {

    @BindView(R.id.r_list)
    RecyclerView rList;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    QuestionnaireAdapter adapter;

    public static void start(Context context, String question_type_id) {
        Intent starter = new Intent(context, QuestionnaireActivity.class);
        starter.putExtra("question_type_id", question_type_id);
        context.startActivity(starter);
    }


    @Override
    public int initLayoutId() {
        return R.layout.activity_questionnaire;
    }

    @Override
    public void initView() {
        setHeader("调查问卷");
        ButterKnife.bind(this);
        adapter = new QuestionnaireAdapter();
        rList.setLayoutManager(new LinearLayoutManager(context));
        rList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        requestData();
    }

    @Override
    public void requestData() {
        HttpAnswerRepository.getInstance().question_index(getIntent().getStringExtra("question_type_id"))
                .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                    @Override
                    public void _onNext(Object entity) {
                        // The untyped response is serialised and re-parsed to turn it into
                        // QuestionBean objects.
                        List<QuestionBean> list = JSON.parseArray(JSON.toJSONString(entity), QuestionBean.class);
                        for (QuestionBean bean : list) {
                            // Each question's content field holds its options as a JSON array
                            // string, parsed here into the list that both the adapter and submit
                            // iterate.
                            bean.setList(JSON.parseArray(bean.getContent(), Question2Bean.class));
                        }
                        adapter.setNewData(list);
                    }
                });
    }

    /**
     * Rebuilt from scratch on every submit tap, so answers from an earlier rejected tap never
     * carry over.
     */
    private JSONArray jsonArray;

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                //收集每题选中的选项
                jsonArray = new JSONArray();
                for (QuestionBean bean : adapter.getData()) {
                    // The break below stops at the first checked option, so each question adds at
                    // most one entry even if several are checked.
                    for (Question2Bean bean1 : bean.getList()) {
                        if (bean1.check) {
                            JSONObject json = new JSONObject();
                            // Integer.valueOf throws NumberFormatException if an id is not a plain
                            // integer string.
                            json.put("question_id", Integer.valueOf(bean.getId()));
                            json.put("option_id", Integer.valueOf(bean1.getId()));
                            json.put("grade", bean1.getGrade());
                            jsonArray.add(json);
                            break;
                        }
                    }
                }

                // Unanswered questions add no entry, so a shorter array means something is
                // missing: with 5 questions and 4 answered, 4 != 5 shows the toast and no request
                // is sent.
                if (jsonArray.size() != adapter.getData().size()) {
                    MyToast.show("请填写完成调查问卷");
                    return;
                }

                // Sends the cached uid, the type id and the answers as one JSON text string.
                HttpAnswerRepository.getInstance().question_add_user(ACache.get(context).getAsString("uid"), getIntent().getStringExtra("question_type_id"), jsonArray.toJSONString())
                        .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                            @Override
                            public void _onNext(Object entity) {
                                JSONObject json = JSON.parseObject(JSON.toJSONString(entity));
                                // The server's "content" field becomes the text on the result
                                // screen; finish removes the questionnaire so going back skips it.
                                QuestionResultActivity.start(context, json.getString("content"));
                                finish();
                            }
                        });
                break;
        }
    }
}
