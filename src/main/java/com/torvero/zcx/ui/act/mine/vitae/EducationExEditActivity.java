/*
 * Edit screen for a single education entry: school, major, graduation year and education level.
 * `initData` reads the launch extras; a non-empty `id` means edit mode, so it pre-fills the fields
 * and shows the delete button. It then loads the education level options. The year picker and the
 * level picker write both the visible text and a tag into their fields. `onRightClick` checks the
 * fields, then calls the update or create endpoint and sends the level's tag, not its text. After
 * a save or delete it posts refresh events and finishes the activity.
 */
package com.torvero.zcx.ui.act.mine.vitae;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.RecruitFilterBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.view.FixedCursorEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.simple.eventbus.EventBus;

public class EducationExEditActivity extends BaseAct {
    /**
     * Display names for the level picker, kept in the same order as `edusData`, so one picker
     * index selects both the name and its bean.
     */
    private List<String> edus = new ArrayList<>();
    private List<RecruitFilterBean> edusData = new ArrayList<>();
    @BindView(R.id.et_school_name)
    FixedCursorEditText etSchoolName;
    @BindView(R.id.et_major_name)
    FixedCursorEditText etMajorName;
    @BindView(R.id.et_end_time)
    TextView etEndTime;
    @BindView(R.id.et_education)
    TextView etEducation;
    TimePickerView pvTime;

    @BindView(R.id.tv_del)
    TextView tvDel;
    /**
     * Values from the launch intent, used only to pre-fill the fields; `onRightClick` reads the
     * current field text into locals of the same names instead.
     */
    String schooName, majorName, endTime, education;
    String id;
    OptionsPickerView sexOptions;
    /**
     * Index of the last level picked in the options picker.
     */
    int classifyPos;

    @Override
    public int initLayoutId() {
        return R.layout.layout_edit_education_ex;
    }

    /**
     * All values travel as string extras; callers pass an empty `id` to create a new entry.
     */
    public static void start(Context context, String id, String schooName, String majorName, String endTime, String education) {
        Intent starter = new Intent(context, EducationExEditActivity.class);
        starter.putExtra("id", id);
        starter.putExtra("schooName", schooName);
        starter.putExtra("majorName", majorName);
        starter.putExtra("endTime", endTime);
        starter.putExtra("education", education);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        setHeader("教育经历");
        ButterKnife.bind(this);
        setHeaderRightTxt("保存");
        TextView tvRight = (TextView) getHeaderRight();
        // Colour and bold styling for the "save" header text that triggers `onRightClick`.
        tvRight.setTextColor(Color.parseColor("#999999"));
        tvRight.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        // Fields are pre-filled only in edit mode, and each one only when its extra is non-empty.
        // The cursor is moved to the end of the text fields so typing continues the existing
        // value.
        if (AppUtil.isNoEmpty(id)) {
            schooName = getIntent().getStringExtra("schooName");
            majorName = getIntent().getStringExtra("majorName");
            endTime = getIntent().getStringExtra("endTime");
            education = getIntent().getStringExtra("education");
            if (AppUtil.isNoEmpty(schooName)) {
                etSchoolName.setText(schooName);
                etSchoolName.setSelection(schooName.length());
            }
            if (AppUtil.isNoEmpty(majorName)) {
                etMajorName.setText(majorName);
                etMajorName.setSelection(majorName.length());
            }
            if (AppUtil.isNoEmpty(endTime)) {
                etEndTime.setText(endTime);
            }
            if (AppUtil.isNoEmpty(education)) {
                etEducation.setText(education);
            }
            tvDel.setVisibility(View.VISIBLE);
        } else {
            tvDel.setVisibility(View.GONE);
        }
        // Runs in both modes, because the level picker needs its option list whether the entry is
        // new or existing.
        requestData();
    }

    @Override
    public void requestData() {
        requestFilterData(2);
    }

    /**
     * `type` is sent to `recruit_filter` as a string and also selects the branch in `_onNext`;
     * only 2 is handled. Names are appended to `edus` in response order, which keeps it aligned
     * index by index with `edusData`.
     */
    private void requestFilterData(int type) {
        HttpAnswerRepository.getInstance().recruit_filter("" + type)
                .safeSubscribe(new DefaultLoadingSubscriber<List<RecruitFilterBean>>() {
                    @Override
                    public void _onNext(List<RecruitFilterBean> entity) {
                        switch (type) {
                            case 2:
                                edusData = new ArrayList<>(entity);
                                for (RecruitFilterBean bean : edusData) {
                                    edus.add(bean.getName());
                                }
                                break;

                        }
                    }
                });
    }

    @Override
    public void onRightClick() {
        String schooName = etSchoolName.getText().toString().trim();
        String majorName = etMajorName.getText().toString().trim();
        // Checks run in the order school, major, year, level; the first empty field shows its
        // toast and stops the save.
        if (AppUtil.isEmpty(schooName)) {
            MyToast.show("请输入学校名称");
            return;
        }
        if (AppUtil.isEmpty(majorName)) {
            MyToast.show("请输入所学专业");
            return;
        }
        String endTime = etEndTime.getText().toString().trim();
        String education = etEducation.getText().toString().trim();
        if (AppUtil.isEmpty(endTime)) {
            MyToast.show("请选择毕业年份");
            return;
        }
        if (AppUtil.isEmpty(education)) {
            MyToast.show("请选择学历");
            return;
        }
        // A non-empty `id` updates the existing record; otherwise a new one is created. Both calls
        // send the level's tag, the option id set by the picker, rather than the text shown.
        if (AppUtil.isNoEmpty(id)) {
            HttpAnswerRepository.getInstance().user_resume_update_education(id, schooName, majorName, endTime, (String) etEducation.getTag())
                    .safeSubscribe(new DefaultLoadingSubscriber<Object>() {

                        @Override
                        public void _onNext(Object entity) {
                            // The empty payload makes `EducationExActivity` reload its whole list,
                            // because an empty id there means "refetch".
                            EventBus.getDefault().post("", "Vitae_Act_refresh");
                            EventBus.getDefault().post("", "EducationExActivity_refresh");
                            MyToast.show("保存成功");
                            finish();
                        }
                    });
        } else {
            HttpAnswerRepository.getInstance().user_resume_create_education(schooName, majorName, endTime, (String) etEducation.getTag())
                    .safeSubscribe(new DefaultLoadingSubscriber<Object>() {

                        @Override
                        public void _onNext(Object entity) {
                            EventBus.getDefault().post("", "Vitae_Act_refresh");
                            EventBus.getDefault().post("", "EducationExActivity_refresh");
                            MyToast.show("保存成功");
                            finish();
                        }
                    });
        }
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.et_end_time:
                showTimeDialog();
                break;
            case R.id.et_education:
                showClassifyPicker();
                break;
            case R.id.tv_del:
                // Deletes the entry by its `id`; the second argument is passed to
                // `user_resume_delete` as the fixed string "1".
                HttpAnswerRepository.getInstance().user_resume_delete(id, "1")
                        .safeSubscribe(new DefaultLoadingSubscriber<Object>() {

                            @Override
                            public void _onNext(Object entity) {
                                MyToast.show("删除成功");
                                EventBus.getDefault().post("", "Vitae_Act_refresh");
                                // Posting the deleted id, not an empty string, lets the list
                                // remove that single row locally instead of reloading.
                                EventBus.getDefault().post(id, "EducationExActivity_refresh");
                                finish();
                            }
                        });
                break;
        }
    }

    /**
     * The picker is built on first use and reused afterwards. Only the year column is enabled, and
     * it starts at the current date.
     */
    private void showTimeDialog() {
        if (pvTime == null) {
            //时间选择器
            pvTime = new TimePickerBuilder(context, (date, v) -> {//选中事件回调
                // The field shows just the four-digit year, and its tag keeps the full millisecond
                // timestamp of the chosen date.
                etEndTime.setText(AppUtil.getDateTime(date.getTime(), "yyyy"));
                etEndTime.setTag(date.getTime());
            })
                    .setLayoutRes(R.layout.pickerview_custom_options, v -> {
                        Button tvSubmit = v.findViewById(R.id.btnSubmit);
                        Button ivCancel = (Button) v.findViewById(R.id.btnCancel);

                        TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
                        tvTitle.setText("毕业年份");
                        tvSubmit.setOnClickListener(view -> {
                            // `returnData` fires the selection callback above, so the field is
                            // updated before the dialog closes; cancel only dismisses.
                            pvTime.returnData();
                            pvTime.dismiss();
                        });
                        ivCancel.setOnClickListener(v1 -> pvTime.dismiss());
                    })
                    .setType(new boolean[]{true, false, false, false, false, false})
                    .setTextColorCenter(0xFF333333)
                    .setCancelColor(0xFF999999)
                    .setTitleSize(16)
                    .setSubCalSize(16)
                    .setContentTextSize(18)
                    .setTextColorCenter(0xFF333333)
                    .setDate(Calendar.getInstance())//起始时间
                    .setTextColorOut(0xFF999999)
                    .setSubmitColor(0xFFF44336)
                    .setTitleBgColor(0xFFFFFFFF)
                    .setDividerColor(0x0F000000)
                    .setLabel("年", "月", "日", "", "", "")//设置空字符串以隐藏单位提示
                    .build();
        }
        pvTime.show();
    }

    private void showClassifyPicker() {
        // Built once, with the option names `edus` held at the moment of the first open.
        if (sexOptions == null) {
            sexOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                classifyPos = options1;
                // The same index reads the name from `edus` and the id from `edusData`. The id is
                // stored as a string tag, which `onRightClick` casts back to `String`.
                etEducation.setText(edus.get(classifyPos));
                etEducation.setTag(edusData.get(classifyPos).getId() + "");
            })
                    .setLayoutRes(R.layout.pickerview_options, v -> {
                        Button tvSubmit = v.findViewById(R.id.btnSubmit);
                        Button ivCancel = (Button) v.findViewById(R.id.btnCancel);

                        TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
                        tvTitle.setText("学历");
                        tvSubmit.setOnClickListener(view -> {
                            sexOptions.returnData();
                            sexOptions.dismiss();
                        });
                        ivCancel.setOnClickListener(v1 -> {
                            sexOptions.dismiss();
                        });
                    })
                    .setTextColorCenter(0xFF333333)
                    .setCancelColor(0xFF999999)
                    .setTitleSize(16)
                    .setSubCalSize(16)
                    .setContentTextSize(18)
                    .setTextColorCenter(0xFF333333)
                    .setTextColorOut(0xFF999999)
                    .setSubmitColor(0xFFF44336)
                    .setTitleBgColor(0xFFFFFFFF)
                    .setDividerColor(0x0F000000)
                    .build();
            // Only the first column is filled; passing null for the other two leaves the picker
            // with one level.
            sexOptions.setPicker(edus, null, null);
        }
        sexOptions.show();
    }
}
