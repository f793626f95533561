/*
 * Expert detail screen: it loads one expert by the expert_uid extra and shows the profile. The
 * parsed reply is kept in json so that the ask button can pass the same price and uid on to
 * FastQuestionsActivity2.
 */
package com.torvero.zcx.ui.act.answer;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.torvero.zcx.R;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.tools.GlideUtil;

public class ExpertDetailsActivity extends BaseAct {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_field)
    TextView tvField;
    @BindView(R.id.tv_direction)
    TextView tvDirection;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_questions)
    TextView tvQuestions;

    /**
     * Stays null until the details request succeeds; until then onViewClick ignores clicks on
     * tv_questions.
     */
    JSONObject json;

    @Override
    public int initLayoutId() {
        return R.layout.activity_expertdetails;
    }

    @Override
    public void initView() {
        setHeader("专家详情");
        ButterKnife.bind(this);

    }

    @Override
    public void initData() {

        requestData();
    }

    @Override
    public void requestData() {
        HttpAnswerRepository.getInstance().answer_experts_details(getIntent().getStringExtra("expert_uid")).safeSubscribe(new DefaultLoadingSubscriber<Object>() {
            @Override
            public void _onNext(Object s) {
                // The reply is converted with Gson and then parsed by fastjson so its fields can
                // be read by key.
                JSONObject entity = JSON.parseObject(new Gson().toJson(s));
                json = entity;
                GlideUtil.loadCircleImage(entity.getString("face"), ivHead);
                tvName.setText(""+entity.getString("true_name"));
                tvIntro.setText(entity.getString("experts_type"));

                tvField.setText(entity.getString("expertise"));
                tvDirection.setText(entity.getString("answer"));
                // The discount price is shown only when it is above 0.01. getFloatValue gives 0
                // for a missing key, so a missing or "0" discount shows quiz_price instead.
                if (entity.getFloatValue("quiz_discount_price") > 0.01)
                    tvPrice.setText("¥"+entity.getString("quiz_discount_price"));
                else
                    tvPrice.setText("¥"+entity.getString("quiz_price"));
                tvNum.setText("已有"+entity.getIntValue("quiz_num")+"人提问");//提问数量

            }
        });
    }

    @Override
    public void onViewClick(View v) {
        // Clicks act only when AnswerDetailsActivity.needsLogin returns false.
        if (!AnswerDetailsActivity.needsLogin(context)){
        switch (v.getId()) {
            case R.id.tv_questions:
                if (json == null)
                    break;
                Intent intent = new Intent();
                // Uses the same price rule as the display, so the next screen receives the price
                // shown here.
                if (json.getFloatValue("quiz_discount_price") > 0.01)
                    intent.putExtra("price",json.getString("quiz_discount_price"));
                else
                    intent.putExtra("price",json.getString("quiz_price"));

                intent.putExtra("expert_uid",""+json.getString("uid"));//专家uid
                intent.putExtra("type",2);
                startAct(intent,FastQuestionsActivity2.class);
                break;
        }
        }
    }

}
