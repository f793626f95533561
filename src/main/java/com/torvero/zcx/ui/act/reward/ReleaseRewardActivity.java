/*
 * Collects the details of a new reward task and hands them to RewardOrderActivity as string
 * extras. The category list arrives as a JSON array in the "data" extra and is parsed once in
 * initView. A picker fills the category field, and classifyPos records which entry was confirmed.
 * A second picker fills the end date, and text watchers shape the reward and description inputs.
 * On release the fields are checked in screen order, and the shown category name is swapped for
 * its id before the next page is started.
 */
package com.torvero.zcx.ui.act.reward;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.HomeClass_ChoiceBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.view.FixedCursorEditText;

import java.util.ArrayList;
import java.util.List;

public class ReleaseRewardActivity extends BaseAct {
    @BindView(R.id.et_task_name)
    FixedCursorEditText etTaskName;
    @BindView(R.id.et_task_classify)
    TextView etTaskClassify;
    @BindView(R.id.et_end_time)
    TextView etEndTime;
    @BindView(R.id.et_task_reward)
    FixedCursorEditText etTaskReward;
    @BindView(R.id.et_task_addr)
    FixedCursorEditText etTaskAddr;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * Category picker, built on first open and reused afterwards; its confirm callback copies the
     * chosen index into classifyPos.
     */
    OptionsPickerView sexOptions;
    /**
     * Index into entity of the last confirmed category. It stays 0 until the user picks one and is
     * turned into the category id on release.
     */
    int classifyPos;
    TimePickerView pvTime;
    /**
     * Categories parsed from the JSON array passed to start. The picker lists their names in this
     * same order, so a picker index is also an index into this list.
     */
    private List<HomeClass_ChoiceBean> entity;

    /**
     * The caller passes the category list as a JSON array string under "data", and initView parses
     * it back into entity.
     */
    public static void start(Context context, String data) {
        Intent starter = new Intent(context, ReleaseRewardActivity.class);
        starter.putExtra("data", data);
        context.startActivity(starter);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_release_reward;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setHeader("任务悬赏");
        entity = JSON.parseArray(getIntent().getStringExtra("data"), HomeClass_ChoiceBean.class);

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the current length against the 1000 limit; for example, 37
                // characters gives "37/1000".
                tvNum.setText(editable.length() + "/1000");
            }
        });

        // Keeps the reward a plain decimal with at most two fractional digits. Each setText here
        // fires this watcher again, but once the text is normalized the rules stop changing it, so
        // the recursion ends after one extra pass.
        etTaskReward.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Digits after the point equal length - 1 - index of the point. For "12.345"
                    // that is 6 - 1 - 2 = 3, so the text is cut at index + 3, giving "12.34", and
                    // the cursor moves to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        etTaskReward.setText(s);
                        etTaskReward.setSelection(s.length());
                    }
                }
                // A lone point becomes "0." with the cursor after it. The leading-zero check below
                // then sees "0." and leaves it alone.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etTaskReward.setText(s);
                    etTaskReward.setSelection(2);
                }

                // A leading zero may only be followed by a point. Typing "05" collapses the text
                // back to "0", so values like "007" cannot be entered.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etTaskReward.setText(s.subSequence(0, 1));
                        etTaskReward.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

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
        switch (v.getId()) {
            case R.id.et_task_classify:
                showClassifyPicker();
                break;
            case R.id.et_end_time:
                showTimeDialog();
                break;
            case R.id.tv_release:
                // Each field is checked in screen order, and the first empty one stops the release
                // with a toast.
                String name = etTaskName.getText().toString();

                if (AppUtil.isEmpty(name)) {
                    MyToast.show(context, "请输入任务名称");
                    return;
                }
                String classify = etTaskClassify.getText().toString();

                if (AppUtil.isEmpty(classify)) {
                    MyToast.show(context, "请输入任务分类");
                    return;
                }
                // The shown label is replaced by the id of the chosen category. The label is only
                // filled by the picker's confirm callback, which also sets classifyPos, so the two
                // match.
                classify = String.valueOf(entity.get(classifyPos).getId());
                // Only the yyyy-MM-dd text is sent on; the millisecond tag set by the time picker
                // is not read here.
                String time = etEndTime.getText().toString();

                if (AppUtil.isEmpty(time)) {
                    MyToast.show(context, "请选择截止时间");
                    return;
                }
                String reward = etTaskReward.getText().toString();

                if (AppUtil.isEmpty(reward)) {
                    MyToast.show(context, "请输入任务赏金");
                    return;
                }
                // A reward that parses to zero, such as "0" or "0.00", is rejected.
                if (Double.parseDouble(reward) == 0) {
                    MyToast.show(context, "打赏金额必须大于0");
                    return;
                }
                String addr = etTaskAddr.getText().toString();

                if (AppUtil.isEmpty(addr)) {
                    MyToast.show(context, "请输入任务地址");
                    return;
                }
                String content = etContent.getText().toString();

                if (AppUtil.isEmpty(content)) {
                    MyToast.show(context, "请输入详细内容");
                    return;
                }
                // Every value travels as a string extra, and RewardOrderActivity reads each one
                // back under the same key.
                Intent intent = new Intent();
                intent.putExtra("name", name);
                intent.putExtra("classify", classify);
                intent.putExtra("time", time);
                intent.putExtra("reward", reward);
                intent.putExtra("addr", addr);
                intent.putExtra("content", content);
                startAct(intent, RewardOrderActivity.class);
                break;
        }
    }

    private void showTimeDialog() {
        // The picker is built once and reused, so the last scrolled date is still shown the next
        // time it opens.
        if (pvTime == null) {
            pvTime = new TimePickerBuilder(this, (date, v) -> {
                // A date earlier than the current time is refused with a toast and leaves the
                // field unchanged.
                if (date.getTime() < System.currentTimeMillis()) {
                    MyToast.show("截止时间必须大于当前时间");
                    return;
                }
                etEndTime.setText(AppUtil.getDateTime(date.getTime(), "yyyy-MM-dd"));
                // The raw millisecond value is kept as the view's tag, next to the formatted text.
                etEndTime.setTag(date.getTime());
            })
                    .setLayoutRes(R.layout.pickerview_custom_options, v -> {
                        final Button tvSubmit = v.findViewById(R.id.btnSubmit);
                        final Button ivCancel = v.findViewById(R.id.btnCancel);
                        final TextView tvTitle = v.findViewById(R.id.tvTitle);
                        tvTitle.setText("截止时间");
                        // Submit first calls returnData, which hands the current wheel values to
                        // the select callback above, and then closes the dialog. Cancel only
                        // closes it.
                        tvSubmit.setOnClickListener(v1 -> {
                            pvTime.returnData();
                            pvTime.dismiss();
                        });
                        ivCancel.setOnClickListener(v12 -> pvTime.dismiss());
                    })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setTextColorCenter(0xff333333)
                    .setCancelColor(0xff999999)
                    .setTitleSize(16)
                    .setSubCalSize(16)
                    .setContentTextSize(18)
                    .setTextColorCenter(0xff333333)
                    .setTextColorOut(0xff999999)
                    .setSubmitColor(0xffF44336)
                    .setTitleBgColor(0xffffffff)
                    .setDividerColor(0x0f000000)
                    .setLabel("年", "月", "日", "", "", "")
                    .build();
        }
        pvTime.show();
    }

    private void showClassifyPicker() {
        // Without categories the picker never opens, so the category field stays empty and release
        // stays blocked.
        if (entity == null || entity.size() == 0) {
            return;
        }
        List<String> data = new ArrayList<>();
        for (HomeClass_ChoiceBean bean : entity) {
            data.add(bean.getName());
        }
        if (sexOptions == null) {
            // The data list is captured by the first build; later calls rebuild the list, but the
            // picker keeps its original one.
            sexOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                classifyPos = options1;
                etTaskClassify.setText(data.get(options1));
            }).setLayoutRes(R.layout.pickerview_options, v -> {
                final Button tvSubmit = v.findViewById(R.id.btnSubmit);
                final Button ivCancel = v.findViewById(R.id.btnCancel);
                final TextView tvTitle = v.findViewById(R.id.tvTitle);
                tvTitle.setText("任务分类");
                tvSubmit.setOnClickListener(v1 -> {
                    sexOptions.returnData();
                    sexOptions.dismiss();
                });
                ivCancel.setOnClickListener(v12 -> sexOptions.dismiss());
            })
                    .setTextColorCenter(0xff333333)
                    .setCancelColor(0xff999999)
                    .setTitleSize(16)
                    .setSubCalSize(16)
                    .setContentTextSize(18)
                    .setTextColorCenter(0xff333333)
                    .setTextColorOut(0xff999999)
                    .setSubmitColor(0xffF44336)
                    .setTitleBgColor(0xffffffff)
                    .setDividerColor(0x0f000000)
                    .build();
            sexOptions.setPicker(data, null, null);
            // Each time the picker closes, the wheel is reset to classifyPos. Scrolling and then
            // cancelling therefore does not change what the next opening shows.
            sexOptions.setOnDismissListener(o -> sexOptions.setSelectOptions(classifyPos));
        }
        sexOptions.show();
    }
}
