/*
 * Edits one free-text resume field, either the self description or the skill evaluation, chosen by
 * the "type" extra (0 or absent for the self description). The text starts from the "str" extra,
 * and a counter tracks its length. Save sends the text to user_resume_update under the key for the
 * current mode. On success the text goes back to the caller as the "str" result with RESULT_OK,
 * and the screen closes.
 */
package com.torvero.zcx.ui.act.mine.vitae;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.R;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * 自我评价
 */
public class SelfEvaluate_Act extends BaseAct {

    TextView tvInputLength;
    EditText edInput;
    /**
     * 0 means the self description; any other value means the skill evaluation, which changes the
     * header, hint, empty-input message and request key.
     */
    private int uiType = 0;
    @Override
    public int initLayoutId() {
        return R.layout.activity_self_evaluate;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setHeaderRightTxt("保存", 0xff999999);
        uiType = getIntent().getIntExtra("type", 0);
        edInput = (EditText) findViewById(R.id.et);
        if(uiType == 0){
            // The self-description header uses the activity's own title.
            setHeader("" + getTitle());
        }else{
            setHeader("技能评价");
            edInput.setHint("请输入技能评价");
        }
        String str = getIntent().getStringExtra("str");
        if(!TextUtils.isEmpty(str)){
            edInput.setText(str);
            edInput.setSelection(edInput.length());
        }
        tvInputLength = (TextView) findViewById(R.id.tv_inputLength);
        // The counter is set once here because the watcher is attached after the initial setText
        // and only reports later edits.
        tvInputLength.setText(edInput.length() + "/1000");
        edInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvInputLength.setText(s.length() + "/1000");
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {

    }

    @Override
    public void onRightClick() {
        // Only empty input is rejected; the text is not trimmed, so whitespace-only input is
        // saved.
        if(edInput.length() < 1){
            if(uiType == 0){
                MyToast.show(this,"请填写自我描述");
            }else{
                MyToast.show(this,"请填写技能评价");
            }
            return;
        }
        // The map holds a single key, describes or evaluations, so each save updates one field.
        Map<String, String> map = new HashMap<>();

        if(uiType == 0){
            map.put("describes",edInput.getText().toString());
        }else{
            map.put("evaluations",edInput.getText().toString());
        }

        HttpAnswerRepository.getInstance().user_resume_update(
                map
        ).safeSubscribe(new DefaultLoadingSubscriber<Object>() {
            @Override
            public void _onNext(Object entity) {
                Intent intent = new Intent();
                // The exact text sent is returned, not trimmed, so the caller can show it without
                // reloading.
                intent.putExtra("str", edInput.getText().toString());
                setResult(RESULT_OK, intent);
                MyToast.show("保存成功");
                finish();
            }
        });
    }

    @Override
    public void onViewClick(View v) {

    }
}
