/*
 * Lets the user create, edit or delete one project-experience entry of a resume. The static start
 * method packs the entry's values into intent extras, and initData reads them back. A non-empty id
 * puts the screen in edit mode: the fields are pre-filled and the delete button is shown. One
 * lazily built year-month picker serves both date fields; timeType tells its callback which field
 * to fill, and the callback stores the chosen millisecond value as that view's tag. The header's
 * right button validates the form and sends the tag values to the update or create request. On
 * success it posts refresh events and finishes.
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

public class ProjectExEditActivity extends BaseAct {
    @BindView(R.id.et_project_name)
    FixedCursorEditText etProjectName;
    @BindView(R.id.et_duty_name)
    FixedCursorEditText etDutyName;
    @BindView(R.id.et_start_time)
    TextView etStartTime;
    @BindView(R.id.et_end_time)
    TextView etEndTime;
    @BindView(R.id.et_intro)
    EditText etIntro;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_del)
    TextView tvDel;

    /**
     * These are copied from the launching intent; a non-empty id selects edit mode (update and
     * delete), and an empty one selects create.
     */
    String id;
    String projectName;
    String dutyName;
    String startTime;
    String endTime;
    String intro;

    /**
     * Each argument goes into an extra of the same name. startTime and endTime must be millisecond
     * timestamps in string form, because initData runs them through Long.parseLong, which throws
     * NumberFormatException on other non-empty text. Pass a null or empty id to open a blank form.
     */
    public static void start(Context context, String id, String projectName, String dutyName, String startTime, String endTime, String intro) {
        Intent starter = new Intent(context, ProjectExEditActivity.class);
        starter.putExtra("id", id);
        starter.putExtra("projectName", projectName);
        starter.putExtra("dutyName", dutyName);
        starter.putExtra("startTime", startTime);
        starter.putExtra("endTime", endTime);
        starter.putExtra("intro", intro);
        context.startActivity(starter);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_project_ex_edit;
    }

    @Override
    public void initView() {
        setHeader("项目经验");
        // Binding fills the @BindView fields, so it must run before etIntro or any other bound
        // view is used.
        ButterKnife.bind(this);
        setHeaderRightTxt("保存");
        TextView rightTxt = (TextView) getHeaderRight();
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
            public void afterTextChanged(Editable editable) {
                // The counter reports the current length against 1000, for example 12 characters
                // gives "12/1000"; nothing here stops input past that number.
                tvNum.setText(editable.length() + "/1000");
            }
        });
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        // Every other extra is read only in edit mode, so a create screen ignores any values
        // passed alongside an empty id.
        if(AppUtil.isNoEmpty(id)){
            projectName = getIntent().getStringExtra("projectName");
            dutyName = getIntent().getStringExtra("dutyName");
            startTime = getIntent().getStringExtra("startTime");
            endTime = getIntent().getStringExtra("endTime");
            intro = getIntent().getStringExtra("intro");

            if(AppUtil.isNoEmpty(projectName)){
                etProjectName.setText(projectName);
                // Placing the selection at the text's length puts the cursor after the pre-filled
                // text.
                etProjectName.setSelection(projectName.length());
            }
            if(AppUtil.isNoEmpty(dutyName)){
                etDutyName.setText(dutyName);
                etDutyName.setSelection(dutyName.length());
            }
            if(AppUtil.isNoEmpty(intro)){
                etIntro.setText(intro);
                etIntro.setSelection(intro.length());
            }
            if(AppUtil.isNoEmpty(startTime)){
                // Only the displayed yyyy-MM text is set here, not the view's tag; the tag is set
                // only by the picker callback.
                etStartTime.setText(AppUtil.getDateTime(Long.parseLong(startTime), "yyyy-MM"));
            }
            if(AppUtil.isNoEmpty(endTime)){
                etEndTime.setText(AppUtil.getDateTime(Long.parseLong(endTime), "yyyy-MM"));
            }
            // Delete is offered only in edit mode, since the delete request needs the id.
            tvDel.setVisibility(View.VISIBLE);
        }else{
            tvDel.setVisibility(View.GONE);
        }

    }

    @Override
    public void requestData() {

    }

    @Override
    public void onRightClick() {
        // The checks run in a fixed order: name, duty, start, end, intro. The first empty one
        // shows a toast and returns, so no request is made. Fields are trimmed, so whitespace-only
        // input counts as empty.
        String projectName = etProjectName.getText().toString().trim();
        String dutyName = etDutyName.getText().toString().trim();
        if(AppUtil.isEmpty(projectName)){
            MyToast.show("请输入项目名称");
            return;
        }
        if(AppUtil.isEmpty(dutyName)){
            MyToast.show("请输入您的职责");
            return;
        }
        String startTime = etStartTime.getText().toString().trim();
        String endTime = etEndTime.getText().toString().trim();
        if(AppUtil.isEmpty(startTime)){
            MyToast.show("请选择项目开始时间");
            return;
        }
        if(AppUtil.isEmpty(endTime)){
            MyToast.show("请选择项目结束时间");
            return;
        }
        String intro = etIntro.getText().toString().trim();
        if(AppUtil.isEmpty(intro)){
            MyToast.show("请输入项目描述");
            return;
        }
        // The request takes the millisecond string from the tag, not the displayed text. A date
        // shown from the intent but not picked again has no tag, so an empty string is sent for
        // it.
        if(etStartTime.getTag() == null){
            startTime = "";
        }else{
            startTime = (String)etStartTime.getTag();
        }

        if(etEndTime.getTag() == null){
            endTime = "";
        }else{
            endTime = (String)etEndTime.getTag();
        }

        // The id decides between update and create. Both success handlers post the same two
        // refresh events with an empty payload, show a toast and finish; only _onNext closes the
        // screen.
        if(AppUtil.isNoEmpty(id)){
            HttpAnswerRepository.getInstance().user_resume_update_item(
                    id,
                    projectName,
                    dutyName,
                    startTime,
                    endTime,
                    intro
            ).safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                @Override
                public void _onNext(Object entity) {
                    EventBus.getDefault().post("","Vitae_Act_refresh");
                    EventBus.getDefault().post("","ProjectExActivity_refresh");
                    MyToast.show("保存成功");
                    finish();
                }
            });
        }else{
            HttpAnswerRepository.getInstance().user_resume_create_item(
                    projectName,
                    dutyName,
                    startTime,
                    endTime,
                    intro
            ).safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                @Override
                public void _onNext(Object entity) {
                    EventBus.getDefault().post("","Vitae_Act_refresh");
                    EventBus.getDefault().post("","ProjectExActivity_refresh");
                    MyToast.show("保存成功");
                    finish();
                }
            });
        }
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()){
            case R.id.tv_del:
                // Delete sends the id with the fixed argument "3". Its success posts the deleted
                // id on ProjectExActivity_refresh, whereas the save handlers post an empty string.
                HttpAnswerRepository.getInstance().user_resume_delete(
                        id,
                        "3"
                ).safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                    @Override
                    public void _onNext(Object entity) {
                        MyToast.show("删除成功");
                        EventBus.getDefault().post("","Vitae_Act_refresh");
                        EventBus.getDefault().post(id,"ProjectExActivity_refresh");
                        finish();
                    }
                });
                break;
            case R.id.et_start_time:
                // timeType is set before the picker opens, so the shared callback reads the right
                // field when a date is confirmed.
                timeType = 1;
                showTimeDialog();
                break;
            case R.id.et_end_time:
                timeType = 2;
                showTimeDialog();
                break;
        }
    }

    /**
     * 0 until a date field is clicked, and the picker callback's switch has no case for 0. The
     * value 1 means the start field and 2 means the end field.
     */
    int timeType = 0;

    /**
     * The picker is built on the first call and reused, so both date fields share one instance.
     */
    TimePickerView pvTime;

    private void showTimeDialog() {
        if (pvTime == null) {
            Calendar selectDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            // Calendar months are zero-based, where 0 is January and 11 is December, so the range
            // is 1900-01-01 to December 31 of the current year.
            startDate.set(1900, 0, 1);
            endDate.set(endDate.get(Calendar.YEAR), 11, 31);
            // A rejected date breaks out of the switch and leaves the field's text and tag
            // unchanged. Example: with an end tag of 1000, picking a start time of 2000 fails the
            // 2000 > 1000 check. Only the start date is also checked against the current time.
            pvTime = new TimePickerBuilder(context, (date, v) -> {
                switch (timeType) {
                    case 1:
                        if(date.getTime() > System.currentTimeMillis()){
                            MyToast.show("开始时间不能大于当前时间");
                            break;
                        }
                        if(etEndTime.getTag() != null){
                            long date2 = Long.parseLong((String)etEndTime.getTag());
                            if(date.getTime() > date2){
                                MyToast.show("结束时间不能小于开始时间");
                                break;
                            }
                        }
                        etStartTime.setText(AppUtil.getDateTime(date.getTime(), "yyyy-MM"));
                        // Text and tag are set together. The tag's millisecond string is what
                        // onRightClick sends and what the other case compares against.
                        etStartTime.setTag("" + date.getTime());
                        break;
                    case 2:
                        if(etStartTime.getTag() != null){
                            long date2 = Long.parseLong((String)etStartTime.getTag());
                            if(date.getTime() < date2){
                                MyToast.show("结束时间不能小于开始时间");
                                break;
                            }
                        }
                        etEndTime.setText(AppUtil.getDateTime(date.getTime(), "yyyy-MM"));
                        etEndTime.setTag("" + date.getTime());
                        break;
                }
            })
                    .setLayoutRes(R.layout.pickerview_custom_options, v -> {
                        Button tvSubmit = v.findViewById(R.id.btnSubmit);
                        Button ivCancel = (Button) v.findViewById(R.id.btnCancel);
                        TextView tvTitle = v.findViewById(R.id.tvTitle);
                        tvTitle.setText("时间选择");
                        tvSubmit.setOnClickListener(view -> {
                            pvTime.returnData();
                            pvTime.dismiss();
                        });
                        ivCancel.setOnClickListener(view -> pvTime.dismiss());
                    })
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .setTextColorCenter(0xFF333333)
                    .setCancelColor(0xFF999999)
                    .setTitleSize(16)
                    .setSubCalSize(16)
                    .setContentTextSize(18)
                    .setTextColorCenter(0xFF333333)
                    .setDate(selectDate)
                    .setRangDate(startDate, endDate)
                    .setTextColorOut(0xFF999999)
                    .setSubmitColor(0xFFF44336)
                    .setTitleBgColor(0xFFFFFFFF)
                    .setDividerColor(0x0F000000)
                    .setLabel("年", "月", "日", "", "", "")
                    .build();
        }
        pvTime.show();
    }
}
