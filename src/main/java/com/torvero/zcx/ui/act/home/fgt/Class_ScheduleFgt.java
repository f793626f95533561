package com.torvero.zcx.ui.act.home.fgt;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.melmenia.library_base.utils.TimeUtils;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.Class_ScheduleBean;
import com.torvero.zcx.bean.EvenBus_VideoBean;
import com.torvero.zcx.common.BaseFgt;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.LybApiHttp;

import org.simple.eventbus.EventBus;

/**
 * 课程表。点一节课把它的目录 id 和视频地址以 "videoPlay" 发给课程详情页播放。
 */
@SuppressLint("ValidFragment")
public class Class_ScheduleFgt extends BaseFgt {
    private String id;
    private String type;//录播课 / 直播课 / 线下课
    private int is_buy_in;
    private TextView tv_empty;
    private BaseQuickAdapter<Class_ScheduleBean.DataBean, BaseViewHolder> adapter;

    public Class_ScheduleFgt() {
    }

    public Class_ScheduleFgt(String id, String type, int is_buy_in) {
        this.id = id;
        this.type = type;
        this.is_buy_in = is_buy_in;
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("type", type);
        setArguments(args);
    }

    @Override
    public void sendMsg(int flag, Object obj) {

    }

    @Override
    public int initLayoutId() {
        return R.layout.class_schedulefgt;
    }

    @Override
    public void initView() {
        // A page the system rebuilt through the empty constructor takes its id and type from the
        // arguments.
        if (getArguments() != null) {
            id = getArguments().getString("id");
            type = getArguments().getString("type");
        }
        hideHeader();
        tv_empty = (TextView) getView(R.id.tv_empty);
        RecyclerView rv = (RecyclerView) getView(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BaseQuickAdapter<Class_ScheduleBean.DataBean, BaseViewHolder>(R.layout.item_class_schedule) {
            @Override
            protected void convert(BaseViewHolder helper, Class_ScheduleBean.DataBean item) {
                helper.setText(R.id.tv_num, String.valueOf(helper.getLayoutPosition() + 1))
                        .setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, timeText(item));
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            Class_ScheduleBean.DataBean item = adapter.getItem(position);
            // 直播课播的是这一节的直播 id，其余是视频地址
            String url = "直播课".equals(type) ? item.getWeihou_live_id() : item.getVideo();
            EventBus.getDefault().post(new EvenBus_VideoBean(String.valueOf(item.getId()), url), "videoPlay");
        });
        rv.setAdapter(adapter);
    }

    private String timeText(Class_ScheduleBean.DataBean item) {
        if ("直播课".equals(type)) {
            return item.getZ_times() == null ? TimeUtils.timeStampYYYY(item.getStart_time()) : item.getZ_times();
        }
        if ("线下课".equals(type)) {
            return item.getX_time() == null ? "" : item.getX_time();
        }
        return "时长：" + TimeUtils.millisToStringShort((int) item.getDuration() * 1000, true, true);
    }

    @Override
    public void initData() {
        requestData();
    }

    @Override
    public void requestData() {
        LybApiHttp.getInstance().getkechengbiao(getUid(), id).safeSubscribe(new DefaultSubscriber<Object>() {
            @Override
            public void _onNext(Object entity) {
                Class_ScheduleBean bean = JSON.parseObject(new Gson().toJson(entity), Class_ScheduleBean.class);
                adapter.setNewData(bean == null ? null : bean.getData());
                tv_empty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onViewClick(View v) {

    }
}
