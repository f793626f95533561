/*
 * Loads one policy detail by the id string in the intent and shows its title, creation time, HTML
 * content and an optional list of strings. initData prepares the web view and then calls
 * requestData, so the view is ready when content is loaded into it. The response is turned into a
 * fastjson object and read by field name. The list block is hidden when its field is empty.
 */
package com.torvero.zcx.ui.act.home.finance;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.FinanceDetailsAdapter;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.view.MyWebView;

import java.util.List;

/**
 * 政策详情
 */
public class FinanceDetailsActivity extends BaseAct {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_content)
    MyWebView tvContent;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.r_list)
    RecyclerView rList;
    @BindView(R.id.rl)
    RelativeLayout rl;
    FinanceDetailsAdapter adapter;

    /**
     * The id travels as a string; FinanceActivity passes a banner pid here in decimal form.
     */
    public static void start(Context context, String id) {
        Intent starter = new Intent(context, FinanceDetailsActivity.class);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_finance_details;
    }

    @Override
    public void initView() {
        setHeader("详情");
        ButterKnife.bind(this);
        adapter = new FinanceDetailsAdapter();
        rList.setLayoutManager(new LinearLayoutManager(context));
        rList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Prepares the web view before the request, since initWeb loads content into it from the
        // response callback.
        tvContent.initWebView(context);
        requestData();
    }

    @Override
    public void requestData() {
        HttpAnswerRepository.getInstance().taxation_detail(getIntent().getStringExtra("id"))
                .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                    @Override
                    public void _onNext(Object entity) {
                        // The entity is round-tripped through a JSON string, so its fields can be
                        // read by name whatever its runtime type.
                        JSONObject json = JSON.parseObject(JSON.toJSONString(entity));
                        // The "" + concatenation turns a missing title into the text "null" rather
                        // than passing null to setText.
                        tvTitle.setText("" + json.getString("title"));
                        // getLongValue gives 0 when create_time is absent, and the value is then
                        // formatted with the given date pattern.
                        tvTime.setText(AppUtil.getDateTime(json.getLongValue("create_time"), "yyyy-MM-dd HH:mm:ss"));
                        initWeb("" + json.getString("content"));
                        // The field holds a JSON array of strings, so ["a","b"] fills two rows. If
                        // the field is empty, the whole rl block is hidden instead.
                        if (AppUtil.isNoEmpty(json.getString("tiaozhuan"))){
                            List<String> list = JSON.parseArray(json.getString("tiaozhuan"), String.class);
                            adapter.setNewData(list);
                        }else {
                            rl.setVisibility(View.GONE);
                        }
                    }
                });


    }

    @Override
    public void onViewClick(View v) {

    }
    /**
     * Empty or null content leaves the web view untouched. Otherwise the HTML is loaded with UTF-8
     * declared in its MIME type.
     */
    private void initWeb(String content) {
        if (!TextUtils.isEmpty(content)) {

            tvContent.getSettings().setDefaultTextEncodingName("UTF -8");
            tvContent.loadData(content, "text/html; charset=UTF-8", null);


        }
    }

}
