/*
 * Screen for creating or editing one work-experience entry of a resume. start() packs the entry
 * into intent extras, and initData() reads them back. A non-empty id switches the screen into edit
 * mode, prefills the form and shows the delete label. A single lazily built month picker serves
 * both date fields: timeType records which field opened it, and each field's tag keeps the chosen
 * time in milliseconds while its text shows a formatted date. The header's right action validates
 * the form in a fixed order, then sends the tags to an update or a create request. Saving or
 * deleting posts EventBus refresh events and closes the screen.
 */
package com.torvero.zcx.ui.act.mine.vitae;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.R;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.view.FixedCursorEditText;

import java.util.Calendar;

import org.simple.eventbus.EventBus;

public class WorkExEditActivity extends BaseAct {
    @BindView(R.id.et_company_name)
    FixedCursorEditText etCompanyName;
    @BindView(R.id.et_job_name)
    FixedCursorEditText etJobName;
    @BindView(R.id.et_start_time)
    TextView etStartTime;
    @BindView(R.id.et_end_time)
    TextView etEndTime;
    @BindView(R.id.et_intro)
    EditText etIntro;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_del)
    TextView tv_del;
    /**
     * Decides between update and create when saving and gates deletion; null or empty means a new
     * entry.
     */
    String id;
    String companyName;
    String jobName;
    String startTime;
    String endTime;
    String intro;

    /**
     * The extra keys must match those read in initData(); an empty or null id opens a blank form
     * in create mode.
     */
    public static void start(Context context, String id, String companyName, String jobName, String startTime, String endTime, String intro) {
        Intent starter = new Intent(context, WorkExEditActivity.class);
        starter.putExtra("id", id);
        starter.putExtra("companyName", companyName);
        starter.putExtra("jobName", jobName);
        starter.putExtra("startTime", startTime);
        starter.putExtra("endTime", endTime);
        starter.putExtra("intro", intro);
        context.startActivity(starter);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_edit_work_ex;
    }

    @Override
    public void initView() {
        setHeader("工作经历");
        // Binding must happen before any @BindView field below is touched; the header calls above
        // do not use them.
        ButterKnife.bind(this);
        setHeaderRightTxt("保存");
        TextView rightTxt = ((TextView) getHeaderRight());
        // The save action is styled grey and bold.
        rightTxt.setTextColor(Color.parseColor("#999999"));
        rightTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        etIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the intro length after every edit, for example "37/1000"; it only reports
                // the count and does not cut text.
                tvNum.setText(s.length() + "/1000");
            }
        });
    }

    @Override
    public void initData() {
        // The other extras are read only when an id is present, so create mode ignores whatever
        // else the intent carries.
        id = getIntent().getStringExtra("id");
        if (AppUtil.isNoEmpty(id)) {
            companyName = getIntent().getStringExtra("companyName");
            jobName = getIntent().getStringExtra("jobName");
            startTime = getIntent().getStringExtra("startTime");
            endTime = getIntent().getStringExtra("endTime");
            intro = getIntent().getStringExtra("intro");
            if (AppUtil.isNoEmpty(companyName)) {
                etCompanyName.setText(companyName);
                // setSelection puts the cursor after the prefilled text.
                etCompanyName.setSelection(companyName.length());
            }

            if (AppUtil.isNoEmpty(jobName)) {
                etJobName.setText(jobName);
                etJobName.setSelection(jobName.length());
            }

            if (AppUtil.isNoEmpty(intro)) {
                etIntro.setText(intro);
                etIntro.setSelection(intro.length());
            }

            if (AppUtil.isNoEmpty(startTime)) {
                // A non-numeric value throws NumberFormatException here. The server answers seconds;
                // the tag holds millis like the picker's, so an unchanged date is saved as received.
                etStartTime.setText(AppUtil.getDateTime(Long.parseLong(startTime), "yyyy-MM"));
                // For example, "1234567890" (ten digits) becomes "1234567890000", while a 13-digit
                // value is kept as is. Without this, comparisons in the picker callback would mix
                // seconds with milliseconds.
                etStartTime.setTag(startTime.length() <= 10 ? startTime + "000" : startTime);
            }
            if (AppUtil.isNoEmpty(endTime)) {
                etEndTime.setText(AppUtil.getDateTime(Long.parseLong(endTime), "yyyy-MM"));
                etEndTime.setTag(endTime.length() <= 10 ? endTime + "000" : endTime);
            }
            // Deletion is offered only for an entry that already exists on the server.
            tv_del.setVisibility(View.VISIBLE);
        } else {
            tv_del.setVisibility(View.GONE);
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onRightClick() {

        // Trimming makes input of only spaces count as empty.
        String companyName = etCompanyName.getText().toString().trim();
        String jobName = etJobName.getText().toString().trim();
        // Fields are checked in order: company, job, start, end, intro. Only the first failure is
        // toasted, and no request is sent until all pass.
        if (AppUtil.isEmpty(companyName)) {
            MyToast.show("请输入公司姓名");
        } else if (AppUtil.isEmpty(jobName)) {
            MyToast.show("请输入您的职位");
        } else {
            // Emptiness is judged on the displayed date text but the tags are what get sent. In
            // this class text and tag are always set together, so non-empty text means the tag
            // holds milliseconds.
            String startTime = etStartTime.getText().toString().trim();
            String endTime = etEndTime.getText().toString().trim();
            if (AppUtil.isEmpty(startTime)) {
                MyToast.show("请选择您的入职时间");
            } else if (AppUtil.isEmpty(endTime)) {
                MyToast.show("请选择您的离职时间");
            } else {
                String intro = etIntro.getText().toString().trim();
                if (AppUtil.isEmpty(intro)) {
                    MyToast.show("请输入您的工作内容");
                } else {
                    // An existing id updates that entry; otherwise a new one is created with the
                    // same fields.
                    if (AppUtil.isNoEmpty(id)) {
                        HttpAnswerRepository.getInstance().user_resume_update_work(id, companyName, jobName, (String) etStartTime.getTag(), (String) etEndTime.getTag(), intro)
                                .safeSubscribe(new DefaultLoadingSubscriber() {
                                    @Override
                                    public void _onNext(Object entity) {
                                        // Both refresh events are posted before finish() so
                                        // listeners under these tags can reload after a successful
                                        // save. A failed request reaches none of these lines and
                                        // keeps the screen open.
                                        EventBus.getDefault().post("", "Vitae_Act_refresh");
                                        EventBus.getDefault().post("", "WorkEx_Act_refresh");
                                        MyToast.show("保存成功");
                                        finish();
                                    }
                                });
                    } else {
                        HttpAnswerRepository.getInstance().user_resume_create_work(companyName, jobName, (String) etStartTime.getTag(), (String) etEndTime.getTag(), intro)
                                .safeSubscribe(new DefaultLoadingSubscriber() {
                                    @Override
                                    public void _onNext(Object entity) {
                                        EventBus.getDefault().post("", "Vitae_Act_refresh");
                                        EventBus.getDefault().post("", "WorkEx_Act_refresh");
                                        MyToast.show("保存成功");
                                        finish();
                                    }
                                });
                    }

                }

            }
        }

    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.et_start_time: {
                // timeType must be set before showing, because the shared picker's callback reads
                // it only when a date is confirmed.
                timeType = 1;
                showTimeDialog();
            }
            break;
            case R.id.et_end_time: {
                timeType = 2;
                showTimeDialog();
            }
            break;
            case R.id.tv_del: {
                // Guards against a click on the delete label in create mode, where there is
                // nothing to delete.
                if (AppUtil.isNoEmpty(id)) {
                    HttpAnswerRepository.getInstance().user_resume_delete(id, "2")
                            .safeSubscribe(new DefaultLoadingSubscriber() {
                                @Override
                                public void _onNext(Object entity) {
                                    MyToast.show("删除成功");
                                    EventBus.getDefault().post("", "Vitae_Act_refresh");
                                    // Unlike save, the delete event carries the removed id as its
                                    // payload instead of an empty string.
                                    EventBus.getDefault().post(id, "WorkEx_Act_refresh");
                                    finish();
                                }
                            });
                }
            }
            break;
        }
    }

    /**
     * Built on first use and reused for both date fields. The initial timeType of 0 makes the
     * selection callback do nothing.
     */
    TimePickerView pvTime;
    int timeType = 0;

    private void showTimeDialog() {
        if (pvTime == null) {
            //时间选择器
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            // Calendar months are zero-based, so this sets the earliest selectable date to January
            // 1, 1900.
            startDate.set(1900, 00, 01);
            pvTime = new TimePickerBuilder(context, (date, v) -> {
                switch (timeType) {
                    case 1: {//入职时间
                        // Compares against the clock at selection time. The picker's own upper
                        // bound, set below, is fixed when it is first built.
                        if (date.getTime() > System.currentTimeMillis()) {
                            MyToast.show("入职时间不能大于当前时间");
                        } else {
                            // A start later than an already chosen end is rejected and leaves the
                            // old start in place.
                            if (etEndTime.getTag() != null) {
                                long date2 = Long.parseLong((String) etEndTime.getTag());
                                if (date.getTime() > date2) {
                                    MyToast.show("离职时间不能小于入职时间");
                                    return;
                                }
                            }
                            etStartTime.setText(AppUtil.getDateTime(date.getTime(), "yyyy-MM"));
                            etStartTime.setTag(date.getTime() + "");
                        }
                    }
                    break;
                    case 2: {//离职时间
                        // The end may equal the start, since only a strictly earlier end is
                        // refused.
                        if (etStartTime.getTag() != null) {
                            long date2 = Long.parseLong((String) etStartTime.getTag());
                            if (date.getTime() < date2) {
                                MyToast.show("离职时间不能小于入职时间");
                            } else {
                                etEndTime.setText(AppUtil.getDateTime(date.getTime(), "yyyy-MM"));
                                etEndTime.setTag(date.getTime() + "");
                            }
                        } else {
                            etEndTime.setText(AppUtil.getDateTime(date.getTime(), "yyyy-MM"));
                            etEndTime.setTag(date.getTime() + "");
                        }
                    }
                    break;
                }
            }).setLayoutRes(R.layout.pickerview_custom_options, v -> {
                final Button tvSubmit = (Button) v.findViewById(R.id.btnSubmit);
                final Button ivCancel = (Button) v.findViewById(R.id.btnCancel);
                final TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
                tvTitle.setText("时间选择");
                tvSubmit.setOnClickListener(v1 -> {
                    // returnData() passes the wheels' current value to the selection callback
                    // above; dismiss() alone only closes the picker.
                    pvTime.returnData();
                    pvTime.dismiss();
                });
                ivCancel.setOnClickListener(v12 -> {
                    pvTime.dismiss();
                });
            }).setType(new boolean[]{true, true, false, false, false, false})
                    .setTextColorCenter(0xff333333)
                    .setCancelColor(0xff999999)
                    .setTitleSize(16)
                    .setSubCalSize(16)
                    .setContentTextSize(18)
                    .setTextColorCenter(0xff333333)//选中项文字颜色
                    .setDate(endDate)//设置当前时间 底部为当前时间
                    .setRangDate(startDate, endDate)//起始终止时间
                    .setTextColorOut(0xff999999)
                    .setSubmitColor(0xFFF44336)
                    .setTitleBgColor(0xFFFFFFFF)
                    .setDividerColor(0x0f000000)
                    .setLabel("年", "月", "日", "", "", "")
                    .build();
        }
        // Each call reopens the same instance, so wheel positions carry over between the two
        // fields.
        pvTime.show();
    }
}
