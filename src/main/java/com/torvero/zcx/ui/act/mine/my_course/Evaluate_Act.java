/*
 * Collects a text review for one piece of content and submits it, then tells the course lists to
 * reload. start packs the content id and review type into the Intent, and initView reads them back
 * and finds the views. initData adds input limits and a live character counter, using the EditText
 * that initView must already have found. Tapping commit checks that the input is non-empty and
 * calls uploadData. uploadData sends uid, text, content id and type to the server; on success it
 * posts the type on the event bus under the tag the three course fragments listen for, then closes
 * the screen.
 */
package com.torvero.zcx.ui.act.mine.my_course;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.R;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.tools.EmojiFilter;

import org.simple.eventbus.EventBus;

/**
 * 评价提交
 */

public class Evaluate_Act extends BaseAct {

    EditText edInput;
    TextView tvInputLength;

    String uid;
    //内容id
    String content_id;
    //评价类型
    int type;

    @Override
    public int initLayoutId() {
        return R.layout.activity_evaluate;
    }

    /**
     * Callers pass type 1, 2 or 3 (course, column, e-book, per the fragments' comments) so that
     * the matching list refreshes after a successful review.
     */
    public static void start(Context mContext, String content_id, int type) {
        Intent mIntent = new Intent(mContext, Evaluate_Act.class);
        mIntent.putExtra("content_id", content_id);
        mIntent.putExtra("type", type);

        mContext.startActivity(mIntent);
    }

    @Override
    public void initView() {

        setHeader("" + getTitle());

        findViewById(R.id.tv_commit).setOnClickListener(this);
        edInput = (EditText) findViewById(R.id.et);
        tvInputLength = (TextView) findViewById(R.id.tv_inputLength);
        // Shows the count out of 1000, the same cap as the LengthFilter in initData; an empty
        // field shows "0/1000".
        tvInputLength.setText(edInput.length() + "/1000");

        content_id = getIntent().getStringExtra("content_id");
        // A missing type falls back to 0, which none of the refresh subscribers match, so no list
        // would reload.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void initData() {

        //过滤表情并卡字数
        edInput.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(1000)});
        //输入监听
        edInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                // Runs after every edit, including text cut short by the filters, so the counter
                // reflects what was kept.
                tvInputLength.setText(s.length() + "/1000");
            }
        });

        uid = getUid();
    }


    @Override
    public void requestData() {

    }

    @Override
    public void onViewClick(View v) {

        switch (v.getId()) {
            case R.id.tv_commit:

                // Only an empty field is rejected; two spaces have length 2 and are sent.
                if (edInput.length() < 1) {
                    MyToast.show(this, "请输入详细内容");
                    return;
                }

                uploadData();
                break;

        }

    }


    public void uploadData() {
        HttpRequestRepository.getInstance().commentMyCourse(uid, edInput.getText().toString(), content_id, type)
                .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                    @Override
                    public void _onNext(Object entity) {
                        //刷新页面
                        EventBus.getDefault().post(type, "my_course_comment_success");

                        // The event is posted before finish, so the lists reload as this screen
                        // closes.
                        MyToast.show(context, "评价成功");
                        finish();
                    }
                });

    }

}
