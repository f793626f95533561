/*
 * Collects a real name and an ID number, checks them locally, then asks the server to generate a
 * certificate for the current user. On success it opens SaveProveActivity with the returned url
 * and closes itself.
 */
package com.torvero.zcx.ui.act.prove;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import com.melmenia.library_base.utils.MyToast;
import com.melmenia.library_base.utils.RegularUtils;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.SimpleStringEntity;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.databinding.ActivityGenerateProveBinding;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.tools.EmojiFilter;
import com.torvero.zcx.view.title.TitleBarView;

public class GenerateProveActivity extends BaseAct {

    ActivityGenerateProveBinding binding;

    public static void start(Context context) {
        Intent starter = new Intent(context, GenerateProveActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_generate_prove;
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, initLayoutId());
        ((TitleBarView) binding.titleBar).setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setTitleMainText("填写证书信息").setImmersible(this, true, true, false);
        // Emoji are filtered out of the name field as the user types.
        binding.etRealName.setFilters(new InputFilter[]{new EmojiFilter()});
        binding.trvGenerate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String realname = binding.etRealName.getText().toString();
                String idNum = binding.etIdNum.getText().toString();
                // The checks run in order and stop at the first failure, each with its own toast:
                // empty name, then empty ID, then an ID that neither RegularUtils ID check
                // accepts.
                if (TextUtils.isEmpty(realname)) {
                    MyToast.show("请输入您的真实姓名");
                } else if (TextUtils.isEmpty(idNum)) {
                    MyToast.show("请输入您的身份证号");
                } else if (!RegularUtils.isIDCard15(idNum) && !RegularUtils.isIDCard18(idNum)) {
                    MyToast.show("请输入正确的身份证号");
                } else {

                    // The values are sent untrimmed, together with getUid().
                    HttpRequestRepository.getInstance().generateProve(getUid(), realname, idNum)
                            .safeSubscribe(new DefaultLoadingSubscriber<SimpleStringEntity>() {
                                @Override
                                public void _onNext(SimpleStringEntity entity) {

                                    // Because this screen finishes here, pressing back on the save
                                    // screen skips this form.
                                    SaveProveActivity.start(GenerateProveActivity.this.context, entity.url);
                                    finish();
                                }
                            });

                }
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
    public void onViewClick(View v) {

    }
}
