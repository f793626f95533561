/*
 * Lets the user pick job tags from a list loaded through app_industry and shown in a
 * TagFlowLayout. When the "完成" header action is pressed, the selected positions are mapped back
 * through the same list and returned under "tag" as a JSON array string with RESULT_OK. Callers
 * open the screen through start and read the result under request code RECRUITTAG_RESULT. The
 * field list is shared by the network callback, which fills it, and the click handler, which
 * indexes into it.
 */
package com.torvero.zcx.ui.act.mine.recruit_management;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.melmenia.library_base.utils.MyToast;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.RecruitFilterBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;

import java.util.ArrayList;
import java.util.List;

public class RecruitTagActivity extends BaseAct {
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    /**
     * Holds the same list object the tag adapter is built from, so a selected position in the
     * layout is also a valid index here; it stays null until the request succeeds.
     */
    private List<RecruitFilterBean> list;
    public static final int RECRUITTAG_RESULT = 10001;

    /**
     * Takes an Activity rather than a Context because the result is delivered back to the
     * launching activity through startActivityForResult.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, RecruitTagActivity.class);
        context.startActivityForResult(intent, RECRUITTAG_RESULT);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_recruit_tag;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setHeader("职位标签");
        setHeaderRightTxt("完成");
        TextView rightTxt = (TextView) getHeaderRight();
        // Styles the right header text as a 16sp bold grey label.
        rightTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        rightTxt.setTextColor(Color.parseColor("#999999"));
        rightTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void initData() {
        requestData();
    }

    @Override
    public void requestData() {
        HttpAnswerRepository.getInstance().app_industry().safeSubscribe(new DefaultLoadingSubscriber<BaseListEntity<RecruitFilterBean>>() {
            @Override
            public void _onNext(BaseListEntity<RecruitFilterBean> entity) {
                // Storing entity.data and passing the same object to the adapter keeps positions
                // and list indices aligned.
                list = entity.data;
                flowlayout.setAdapter(new TagAdapter<RecruitFilterBean>(entity.data) {
                    @Override
                    public View getView(FlowLayout parent, int position, RecruitFilterBean s) {
                        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_pop_tag, flowlayout, false);
                        tv.setText(s.getName());
                        return tv;
                    }
                });
            }
        });
    }

    @Override
    public void onRightClick() {
        List<RecruitFilterBean> entity = new ArrayList<>();
        // getSelectedList yields positions, which are converted back into the beans they display.
        for (int i : flowlayout.getSelectedList()) {
            entity.add(list.get(i));
        }
        // An empty selection shows a prompt and leaves the screen open without setting a result.
        if (entity == null || entity.isEmpty()) {
            MyToast.show("请选择职位标签");
            return;
        }
        Intent intent = new Intent();
        // The selected beans are serialized with fastjson into a single JSON array string for the
        // caller to parse.
        intent.putExtra("tag", JSON.toJSONString(entity));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onViewClick(View v) {
    }
}
