/*
 * Displays one reward task and lets the user accept it or chat with its owner. start passes the
 * task id as the "id" extra. requestData uses it to load the details, fills the views and keeps
 * the result in item, and onViewClick acts only once item is set. After a successful accept, it
 * posts the id under the "TaskRewardActivity_refresh" tag, which the task list subscribes to, and
 * then closes.
 */
package com.torvero.zcx.ui.act.reward;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.TaskDetailsBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.ui.act.answer.AnswerDetailsActivity;
import com.torvero.zcx.ui.act.chat.Chat_Activity;

import org.simple.eventbus.EventBus;

public class TaskRewardDetailsActivity extends BaseAct {
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.cv)
    CardView cv;
    @BindView(R.id.v_read)
    View vRead;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_chat)
    TextView tvChat;

    /**
     * The id travels as a String extra under "id"; each request in this class reads it back from
     * the intent rather than from a field.
     */
    public static void start(Context context, String id) {
        Intent starter = new Intent(context, TaskRewardDetailsActivity.class);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_task_reward_details;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setHeader("任务悬赏");

    }

    @Override
    public void initData() {
        requestData();
    }

    @Override
    public void requestData() {
        HttpAnswerRepository.getInstance().task_details(getIntent().getStringExtra("id"))
                .safeSubscribe(new DefaultLoadingSubscriber<TaskDetailsBean>() {
                    @Override
                    public void _onNext(TaskDetailsBean entity) {
                        tvTitle.setText(entity.getName());
                        // AppUtil.getDateTime formats end_time with the "yyyy-MM-dd" pattern, so
                        // only the date part is shown.
                        tvTime.setText(AppUtil.getDateTime(entity.getEnd_time(), "yyyy-MM-dd"));
                        tvLocation.setText(entity.getAddress());
                        tvContent.setText(entity.getNotes());
                        tvPrice.setText("¥" + entity.getMoney());
                        // item is assigned after the views are filled; until then onViewClick
                        // ignores every click.
                        item = entity;
                    }
                });
    }

    /**
     * Holds the loaded details; it is null until task_details succeeds.
     */
    private TaskDetailsBean item;

    @Override
    public void onViewClick(View v) {
        // Nothing happens while needsLogin returns true or before the details have loaded.
        if (AnswerDetailsActivity.needsLogin(context) || item == null) return;
        switch (v.getId()) {
            case R.id.tv_accept:
                HttpAnswerRepository.getInstance().accept_task(getIntent().getStringExtra("id"))
                        .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                            @Override
                            public void _onNext(Object entity) {
                                // The tag must match the @Subscriber tag in TaskRewardActivity
                                // exactly, or the list is not reloaded; that subscriber ignores
                                // the posted id. The post comes before finish, so the list
                                // refreshes on the main thread while this screen closes.
                                EventBus.getDefault().post(getIntent().getStringExtra("id"), "TaskRewardActivity_refresh");
                                MyToast.show("接受任务成功");
                                finish();
                            }
                        });
                break;
            case R.id.tv_chat:

                // The "" + prefix turns uid into a String before it is passed on with the
                // nickname.
                Chat_Activity.start(context,""+ item.getUid(),item.getNickname());
                break;
        }

    }
}
