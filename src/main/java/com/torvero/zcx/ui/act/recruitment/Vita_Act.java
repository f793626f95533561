/*
 * Shows one candidate's resume. The activity reads an integer `type` and an `id` from its
 * launching Intent and uses `type` to set which action buttons and divider lines are visible. It
 * then fetches the resume and fills the text views, three experience lists and a
 * learning-experience fragment. `requestData` picks its endpoint through `getInterface` and runs
 * again whenever a string event tagged Vita_Act_refresh arrives. Button clicks read the last
 * loaded bean, while the eliminate and interview actions post to the server, notify the task list
 * and close the screen on success.
 */
package com.torvero.zcx.ui.act.recruitment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.EduExperienceAdapter;
import com.torvero.zcx.adapter.ProjectExperienceAdapter;
import com.torvero.zcx.adapter.WorkExperienceAdapter;
import com.torvero.zcx.bean.VitaBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.EqualsImageView;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.ui.act.chat.Chat_Activity;
import com.torvero.zcx.ui.act.mine.LearningExpFragment;
import com.torvero.zcx.ui.act.pay.PayOrder_Act;

import io.reactivex.Observable;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class Vita_Act extends BaseAct {


    @BindView(R.id.tv_user_email1)
    TextView tvUserEmail1;
    @BindView(R.id.ll_wechatPay)
    RadiusLinearLayout llWechatPay;
    @BindView(R.id.ll_aliPay)
    RadiusLinearLayout llAliPay;
    @BindView(R.id.ll_walletPay)
    RadiusLinearLayout llWalletPay;
    @BindView(R.id.tv_pay)
    RadiusTextView tvPay;

    @Override
    public int initLayoutId() {
        return R.layout.activity_vita;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the `register` call in `initView`. Without it the bus would keep a reference to
        // the destroyed activity and still deliver refresh events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        setHeader(getTitle() + "");
        // Registering here is what lets `onEventRefresh` receive Vita_Act_refresh events;
        // `onDestroy` must undo it.
        EventBus.getDefault().register(this);
        // Binding must happen before any bound field is used; the RecyclerView setup just below
        // already depends on it.
        ButterKnife.bind(this);
        work_experience.setLayoutManager(new LinearLayoutManager(context));
        // Each list has nested scrolling switched off, so its scroll gestures are not dispatched
        // to a scrolling parent.
        work_experience.setNestedScrollingEnabled(false);
        project_experience.setLayoutManager(new LinearLayoutManager(context));
        project_experience.setNestedScrollingEnabled(false);
        edu_experience.setLayoutManager(new LinearLayoutManager(context));
        edu_experience.setNestedScrollingEnabled(false);

        // Adapters start empty; `requestData` fills them with `setNewData` on every successful
        // response, replacing the previous rows.
        workExperienceAdapter = new WorkExperienceAdapter();
        work_experience.setAdapter(workExperienceAdapter);
        eduExperienceAdapter = new EduExperienceAdapter();
        edu_experience.setAdapter(eduExperienceAdapter);
        projectAdapter = new ProjectExperienceAdapter();
        project_experience.setAdapter(projectAdapter);
    }

    /**
     * Defaults to 0 when the Intent carries no "type" extra. It is read by `initData`,
     * `requestData`, `onViewClick` and `getInterface`, so it must be set before the first request.
     */
    private int type = 0;

    @Override
    public void initData() {
        // Types 1 and 3 show the eliminate and interview actions with their dividers and differ
        // only in the eliminate label. Type 2 hides them. All three hide `bt_see`, show call and
        // chat, and type 2 swaps the two button colours. For type 0, or any other value, the
        // layout defaults stay until `requestData` sets the buttons from the payment flag.
        type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 1:
                bt_see.setVisibility(View.GONE);
                v_line_1.setVisibility(View.VISIBLE);
                v_line_2.setVisibility(View.VISIBLE);
                tv_eliminate.setVisibility(View.VISIBLE);
                tv_eliminate.setText("淘汰");
                tv_interview.setVisibility(View.VISIBLE);
                btn_call.setVisibility(View.VISIBLE);
                btn_call.setBackgroundColor(Color.parseColor("#F44336"));
                btn_toChat.setVisibility(View.VISIBLE);
                btn_toChat.setBackgroundColor(Color.parseColor("#303F9F"));
                break;
            case 2:
                bt_see.setVisibility(View.GONE);
                v_line_1.setVisibility(View.GONE);
                v_line_2.setVisibility(View.GONE);
                tv_eliminate.setVisibility(View.GONE);
                tv_interview.setVisibility(View.GONE);
                btn_call.setVisibility(View.VISIBLE);
                btn_call.setBackgroundColor(Color.parseColor("#303F9F"));
                btn_toChat.setVisibility(View.VISIBLE);
                btn_toChat.setBackgroundColor(Color.parseColor("#F44336"));
                break;
            case 3:
                bt_see.setVisibility(View.GONE);
                v_line_1.setVisibility(View.VISIBLE);
                v_line_2.setVisibility(View.VISIBLE);
                tv_eliminate.setVisibility(View.VISIBLE);
                tv_eliminate.setText("取消淘汰");
                tv_interview.setVisibility(View.VISIBLE);
                btn_call.setVisibility(View.VISIBLE);
                btn_call.setBackgroundColor(Color.parseColor("#F44336"));
                btn_toChat.setVisibility(View.VISIBLE);
                btn_toChat.setBackgroundColor(Color.parseColor("#303F9F"));
                break;
        }
        // Sizes the photo view to 60 by 60 through EqualsImageView before the first image is
        // loaded into it.
        EqualsImageView.setImageView(img_user_photo, 60, 60);
        // Runs after the switch so that, for type 0, the payment-based button choice in `_onNext`
        // is applied last.
        requestData();
    }

    /**
     * Delivered on the main thread so it may touch views. The string payload is ignored: any post
     * with this tag simply re-fetches the resume.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "Vita_Act_refresh")
    public void onEventRefresh(String refresh) {
        requestData();
    }

    @BindView(R.id.tv_username)
    TextView userName;
    @BindView(R.id.tv_user_sex)
    TextView tv_user_sex;
    @BindView(R.id.tv_user_edu)
    TextView tv_user_edu;
    @BindView(R.id.tv_user_work_year)
    TextView tv_user_work_year;
    @BindView(R.id.tv_user_city)
    TextView tv_user_city;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.tv_user_email)
    TextView tv_user_email;
    @BindView(R.id.tv_job)
    TextView tv_job;
    @BindView(R.id.tv_job_nature)
    TextView tv_job_nature;
    @BindView(R.id.tv_job_salary)
    TextView tv_job_salary;
    @BindView(R.id.tv_job_city)
    TextView tv_job_city;
    @BindView(R.id.tv_user_work_state)
    TextView tv_user_work_state;
    @BindView(R.id.tv_user_skill)
    TextView tv_user_skill;
    @BindView(R.id.tv_user_evaluation)
    TextView tv_user_evaluation;

    @BindView(R.id.recyclerView_work_experience)
    RecyclerView work_experience;
    @BindView(R.id.recyclerView_edu_experience)
    RecyclerView edu_experience;
    @BindView(R.id.recyclerView_project_experience)
    RecyclerView project_experience;
    WorkExperienceAdapter workExperienceAdapter;
    EduExperienceAdapter eduExperienceAdapter;
    ProjectExperienceAdapter projectAdapter;
    @BindView(R.id.cd_info)
    CardView cd_info;
    @BindView(R.id.img_user_photo)
    ImageView img_user_photo;
    @BindView(R.id.bt_see)
    Button bt_see;
    @BindView(R.id.btn_call)
    Button btn_call;
    @BindView(R.id.btn_toChat)
    Button btn_toChat;
    @BindView(R.id.tv_eliminate)
    TextView tv_eliminate;
    @BindView(R.id.tv_interview)
    TextView tv_interview;
    @BindView(R.id.v_line_1)
    View v_line_1;
    @BindView(R.id.v_line_2)
    View v_line_2;
    /**
     * The last successful response. It stays null until the first one arrives, which is why
     * `ButternkifeClick` ignores clicks until then.
     */
    VitaBean bean;

    @Override
    public void requestData() {
        // The observable comes from `getInterface`, so the endpoint follows `type`. Only the
        // `_onNext` result is handled here.
        getInterface().safeSubscribe(new DefaultLoadingSubscriber<VitaBean>() {
            @Override
            public void _onNext(VitaBean entity) {
                bean = entity;
                // An `is_pay` of exactly 1 reveals the contact card; any other value hides it. The
                // button swap is limited to type 0 because types 1 to 3 already fixed their
                // buttons in `initData`.
                if (entity.getIs_pay() == 1) {
                    if (type == 0) {
                        btn_call.setVisibility(View.VISIBLE);
                        btn_toChat.setVisibility(View.VISIBLE);
                        bt_see.setVisibility(View.GONE);
                    }
                    cd_info.setVisibility(View.VISIBLE);
                    userName.setText(entity.getName() + "");
                    tv_user_sex.setText(entity.getSex() + "");
                    tv_user_edu.setText(entity.getEducation() + "");
                    tv_user_work_year.setText(entity.getYear_num() + "");
                    tv_user_city.setText(entity.getCity() + "");
                    tv_user_phone.setText(entity.getPhone() + "");
                    tv_user_email.setText(entity.getEmail() + "");
                } else {
                    if (type == 0) {
                        btn_call.setVisibility(View.GONE);
                        btn_toChat.setVisibility(View.GONE);
                        bt_see.setVisibility(View.VISIBLE);
                    }
                    cd_info.setVisibility(View.GONE);
                }
                // The photo, the three lists and the job fields are filled whether or not the
                // resume is paid; only the contact card depends on `is_pay`.
                GlideUtil.loadCircleImage(entity.getHead_img(), img_user_photo);
                workExperienceAdapter.setNewData(entity.getResume_work());
                eduExperienceAdapter.setNewData(entity.getResume_education());
                projectAdapter.setNewData(entity.getResume_item());
                tv_job.setText(entity.getPosition_type() + "");
                tv_job_nature.setText(entity.getWork_nature() + "");
                // The range is shown only when both bounds pass `AppUtil.isNoEmpty`. For example,
                // min "8" and max "12" gives "8k-12k", while a missing bound clears the text.
                if (AppUtil.isNoEmpty(entity.getSalary_min()) && AppUtil.isNoEmpty(entity.getSalary_max())) {
                    tv_job_salary.setText(entity.getSalary_min() + "k-" + entity.getSalary_max() + "k");
                } else {
                    tv_job_salary.setText("");
                }
                tv_job_city.setText(entity.getWork_city() + "");
                tv_user_work_state.setText(entity.getWork_type() + "");
                tv_user_skill.setText(entity.getEvaluations() + "");
                tv_user_evaluation.setText(entity.getDescribes() + "");
                // The fragment is added only on the first response and is built from that
                // response's uid. Later refreshes skip this, so the container never receives a
                // second copy.
                if (fragment == null) {
                    fragment = LearningExpFragment.newInstance("" + entity.getUid());
                    getSupportFragmentManager().beginTransaction().add(R.id.fflayout_content, fragment).show(fragment).commit();
                }
            }
        });
    }

    /**
     * Null until the first successful response; `requestData` uses that null to decide whether to
     * add the fragment.
     */
    LearningExpFragment fragment;

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            // For type 1 this weeds out the candidate and posts "0"; for type 3 it recovers them
            // and posts "2". Other types make no request. On success the task list is told to
            // refresh, a toast is shown and the screen closes.
            case R.id.tv_eliminate:
                if (type == 1) {
                    HttpAnswerRepository.getInstance()
                            .enterprise_recruitment_weed_out(getIntent().getStringExtra("id"))
                            .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                                @Override
                                public void _onNext(Object entity) {
                                    EventBus.getDefault().post("0", "RecruitTaskFragment_refresh");
                                    MyToast.show("已淘汰");
                                    finish();
                                }
                            });
                } else if (type == 3) {
                    HttpAnswerRepository.getInstance()
                            .enterprise_recruitment_recovery(getIntent().getStringExtra("id"))
                            .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                                @Override
                                public void _onNext(Object entity) {
                                    EventBus.getDefault().post("2", "RecruitTaskFragment_refresh");
                                    MyToast.show("已取消淘汰");
                                    finish();
                                }
                            });
                }
                break;
            // The interview request is sent for every type. A refresh event is posted only for
            // types 1 and 3, with the same payloads as the eliminate path, before the toast and
            // close.
            case R.id.tv_interview:
                HttpAnswerRepository.getInstance()
                        .enterprise_recruitment_interview(getIntent().getStringExtra("id"))
                        .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                            @Override
                            public void _onNext(Object entity) {
                                if (type == 1)
                                    EventBus.getDefault().post("0", "RecruitTaskFragment_refresh");
                                else if (type == 3)
                                    EventBus.getDefault().post("2", "RecruitTaskFragment_refresh");
                                MyToast.show("面试发送成功");
                                finish();
                            }
                        });
                break;
        }
    }

    @OnClick({R.id.bt_see, R.id.btn_call, R.id.btn_toChat})
    public void ButternkifeClick(View v) {
        // Clicks that arrive before the first response are dropped, because every branch below
        // reads `bean`.
        if (bean == null) return;
        switch (v.getId()) {
            case R.id.bt_see:
                Intent intent = new Intent(this, PayOrder_Act.class);
                // Both extras are passed as strings by concatenation, so numeric values arrive in
                // PayOrder_Act as text.
                intent.putExtra("id", "" + bean.getId());
                intent.putExtra("money", "" + bean.getResume_pay_money());
                startActivity(intent);
                break;
            case R.id.btn_call:
                callPhone(bean.getPhone());
                break;
            case R.id.btn_toChat:
                Chat_Activity.start(context, bean.getUid() + "", bean.getName());
                break;
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. For
     * example, phone "123" becomes the URI "tel:123".
     */
    private void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Types 1, 2 and 3 load through the enterprise recruitment endpoint. Every other value,
     * including the default 0, uses the institution resume endpoint. Both are keyed by the
     * Intent's "id" extra.
     */
    public Observable<VitaBean> getInterface() {
        if (type == 1 || type == 2 || type == 3) {
            return HttpAnswerRepository.getInstance()
                    .enterprise_recruitment_show(getIntent().getStringExtra("id"));
        } else {
            return HttpAnswerRepository.getInstance()
                    .recruit_institution_resume_show(getIntent().getStringExtra("id"));
        }
    }
}
