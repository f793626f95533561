/*
 * Shows a single system message's content and date. start puts the message id in the "id" extra;
 * initData calls requestData, which fetches message_system_show for that id and fills the two
 * TextViews from the response.
 */
package com.torvero.zcx.ui.act.msg;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torvero.zcx.R;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.tools.AppUtil;

/**
 * 系统消息详情
 */
public class MsgDetailActivity extends BaseAct {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, MsgDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_msg_detail;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setHeader("系统消息");
    }

    @Override
    public void initData() {
        requestData();
    }

    @Override
    public void requestData() {
        HttpAnswerRepository.getInstance().message_system_show(getIntent().getStringExtra("id"))
                .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                    @Override
                    public void _onNext(Object entity) {

                        // The response comes back as an untyped Object, so it is serialized and
                        // re-parsed to read fields by name.
                        JSONObject json = JSON.parseObject(JSON.toJSONString(entity));
                        tvContent.setText("" + json.getString("content"));
                        // fastjson's getLongValue yields 0 when create_time is absent; the value
                        // is formatted with a date-only pattern, so the time of day is dropped.
                        tvTime.setText(AppUtil.getDateTime(json.getLongValue("create_time"), "yyyy-MM-dd"));
                    }
                });
    }

    @Override
    public void onViewClick(View v) {

    }


}
