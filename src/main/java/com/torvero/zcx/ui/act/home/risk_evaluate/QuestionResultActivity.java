/*
 * Shows a finished questionnaire's result text, which arrives through the "content" extra that
 * start packs into the intent, and a fixed hint line below it. initView binds the views, fills in
 * the result and builds the hint as a SpannableString whose middle part is tinted.
 */
package com.torvero.zcx.ui.act.home.risk_evaluate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvero.zcx.R;
import com.torvero.zcx.common.BaseAct;

public class QuestionResultActivity extends BaseAct {


    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_url)
    TextView tvUrl;

    public static void start(Context context, String content) {
        Intent starter = new Intent(context, QuestionResultActivity.class);
        starter.putExtra("content", content);
        context.startActivity(starter);
    }


    @Override
    public int initLayoutId() {
        return R.layout.activity_question_result;
    }

    @Override
    public void initView() {
        setHeader("问卷结果");
        // Binding must happen before any bound field is used; until then tvContent and tvUrl are
        // null.
        ButterKnife.bind(this);
        // Appending "" turns a missing extra into the literal text "null" rather than passing null
        // to setText.
        tvContent.setText(getIntent().getStringExtra("content") + "");
        String s1 = "需要详细问卷结果请登录";
        String s2 = "www.portal.example";
        SpannableString str = new SpannableString(s1 + s2 + "查询");
        // The span runs from the end of s1 to the end of s2, so only the middle piece is coloured:
        // with 11 characters in s1 and 18 in s2 it covers indices 11 to 29 of the 31-character
        // text. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from picking up the colour.
        str.setSpan(new ForegroundColorSpan(Color.parseColor("#303F9F")), s1.length(), s1.length() + s2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvUrl.setText(str);

    }

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {

    }

    @Override
    public void onViewClick(View v) {

    }
}
