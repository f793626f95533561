/*
 * Shows one recruitment task fetched from the server and offers only the actions allowed for the
 * way the screen was opened. The int extra "type" decides which buttons and sections are visible,
 * and the string extra "id" names the task in every request. A cached "type" string chooses
 * between the institution and user endpoints. requestData fills every view from the response and
 * keeps the parsed object in json, which the send and chat handlers need before they act.
 * Successful actions post tagged string events on the event bus, and posting to
 * "RecruitmentTask_Act_refresh" triggers a reload here.
 */
package com.torvero.zcx.ui.act.recruitment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusTextView;
import com.melmenia.library_base.utils.ACache;
import com.melmenia.library_base.utils.MyToast;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.torvero.zcx.R;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.EqualsImageView;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.ui.act.answer.AnswerDetailsActivity;
import com.torvero.zcx.ui.act.chat.Chat_Activity;
import com.torvero.zcx.ui.dialog.ConfirmDialog;
import com.torvero.zcx.view.RoundAngleImageView;

import io.reactivex.Observable;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class RecruitmentTask_Act extends BaseAct {

    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.btn_send)
    Button btn_send;
    @BindView(R.id.btn_toChat)
    Button btn_toChat;
    @BindView(R.id.item_tv_company_option1)
    TextView company_option1;
    @BindView(R.id.item_tv_company_option2)
    TextView company_option2;
    @BindView(R.id.item_tv_company_option3)
    TextView company_option3;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.img_company_log)
    RoundAngleImageView img_company_log;
    @BindView(R.id.img_photo)
    ImageView img_photo;
    @BindView(R.id.item_line_1)
    View item_line_1;
    @BindView(R.id.item_line_2)
    View item_line_2;
    @BindView(R.id.item_line_4)
    View item_line_4;
    @BindView(R.id.iv_task_head)
    ImageView iv_task_head;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_task)
    LinearLayout ll_task;
    @BindView(R.id.rl_addr)
    RelativeLayout rl_addr;
    @BindView(R.id.tv_addr_addr)
    TextView tv_addr_addr;
    @BindView(R.id.tv_addr_city)
    TextView tv_addr_city;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.tv_job_apartment)
    TextView tv_job_apartment;
    @BindView(R.id.tv_job_name)
    TextView tv_job_name;
    @BindView(R.id.item_tv_job_option1)
    TextView tv_job_option1;
    @BindView(R.id.item_tv_job_option2)
    TextView tv_job_option2;
    @BindView(R.id.item_tv_job_option3)
    TextView tv_job_option3;
    @BindView(R.id.item_tv_job_option4)
    TextView tv_job_option4;
    @BindView(R.id.item_tv_job_option5)
    TextView tv_job_option5;
    @BindView(R.id.tv_task_name)
    TextView tv_task_name;
    @BindView(R.id.tv_task_price)
    TextView tv_task_price;
    @BindView(R.id.tv_user_job)
    TextView tv_user_job;
    @BindView(R.id.tv_username)
    TextView tv_username;
    /**
     * Created on the first showEmptyVitaDialog call and then reused.
     */
    ConfirmDialog vitaDialog;
    /**
     * Null until the first successful load and replaced on each reload. ButterknifeClick refuses
     * to act while it is null or empty.
     */
    private JSONObject json;
    /**
     * Display mode read from the intent, 0 when the extra is absent. initData uses it to pick
     * visible views, and requestData and onViewClick use it to pick behaviour.
     */
    private int type=0;

    @Override
    public int initLayoutId() {
        return R.layout.activity_job_task;
    }

    @Override
    public void initView() {
        // The header text comes from the activity title, so the screen shows whatever title it was
        // given.
        setHeader(getTitle().toString());
        ButterKnife.bind(this);
        // Registration lets onEventRefresh receive tagged posts. The matching unregister in
        // onDestroy stops delivery to a destroyed activity.
        EventBus.getDefault().register(this);
        // Shows the launcher icon in the avatar slot until requestData loads the shop face into
        // the same view.
        GlideUtil.loadCircleImage(context, R.mipmap.ic_launcher_round,R.mipmap.ic_launcher_round, img_photo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        // Mode 1 swaps send for confirm. Mode 2 hides the whole bottom bar. Mode 3 shows cancel
        // and hides chat and send. Mode 4 is like 1 and also hides the task section. Mode 5 hides
        // both the task section and the bottom bar. Any other value, including the default 0,
        // keeps the inflated layout.
        type=getIntent().getIntExtra("type",0);
        if(type==1){
            btn_send.setVisibility(View.GONE);
            btn_confirm.setVisibility(View.VISIBLE);
        }else if(type==2){
            ll_bottom.setVisibility(View.GONE);
        }else if(type==3){
            btn_cancel.setVisibility(View.VISIBLE);
            btn_toChat.setVisibility(View.GONE);
            btn_send.setVisibility(View.GONE);
        }else if(type==4){
            btn_send.setVisibility(View.GONE);
            btn_confirm.setVisibility(View.VISIBLE);
            // requestData may show this section again when the response has a get_user object and
            // the isShop extra is true.
            ll_task.setVisibility(View.GONE);
        }else if(type==5){
            ll_task.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
        }
        requestData();
    }

    /**
     * Runs on the main thread for any String posted with this tag, and the payload is ignored. It
     * resets the inherited page counter to 1 and reloads the task.
     */
    @Subscriber(mode = ThreadMode.MAIN,tag = "RecruitmentTask_Act_refresh")
    public void onEventRefresh(String refresh) {
        page = 1;
        requestData();
    }
    @Override
    public void requestData() {
        // Views are updated only inside _onNext, so a failed request leaves the previous content,
        // or the empty layout, in place.
        getInterface().safeSubscribe(new DefaultLoadingSubscriber<Object>() {
            @Override
            public void _onNext(Object entity) {
                // Round-tripping the entity through JSON text lets fields be read by key whatever
                // class the repository returned. The result is kept in json for the click
                // handlers.
                json = JSON.parseObject(JSON.toJSONString(entity));
                JSONObject shop=json.getJSONObject("shop");
                tv_job_name.setText(json.getString("position_name")+"");
                tv_job_apartment.setText("所属部门："+json.getString("department"));
                // Options 1 and 2 and their separators are hidden on every load. Only options 3 to
                // 5 show experience, education and work nature.
                tv_job_option1.setVisibility(View.GONE);
                item_line_1.setVisibility(View.GONE);
                tv_job_option2.setVisibility(View.GONE);
                item_line_2.setVisibility(View.GONE);
                tv_job_option3.setText(json.getString("work_experience")+"");
                tv_job_option4.setText(json.getString("education")+"");
                tv_job_option5.setText(json.getString("work_nature")+"");

                EqualsImageView.setImageView(img_company_log,46,46);
                GlideUtil.loadRectImage(shop.getString("logo"),img_company_log);
                tv_company_name.setText(json.getString("name")+"");
                company_option1.setText(json.getString("financing")+"");
                company_option2.setText(shop.getString("scale")+"");
                company_option3.setText(json.getString("business")+"");
                // For example, province "A", city "B" and area "C" display as "A-B-C".
                tv_addr_city.setText(json.getString("province")+"-"+json.getString("city")+"-"+json.getString("area"));
                tv_addr_addr.setText(json.getString("address")+"");

                // The face value is appended to a fixed image host prefix, and circle_defult is
                // the fallback image.
                GlideUtil.loadCircleImage(context, "http://img-host.example/"+shop.getString("face"),R.mipmap.circle_defult, img_photo);
                tv_username.setText(""+shop.getString("name"));
                tv_user_job.setText(shop.getString("institution")+" | "+shop.getString("position"));

                // categories holds a JSON array, and parsing to String gives each element as its
                // own JSON text. For example, the element {"name":"Design"} is reparsed in getView
                // and shown as the tag "Design".
                List<String> tags= JSON.parseArray(json.getString("categories"),String.class);
                if(tags!=null && tags.size()>0){
                    flowlayout.setAdapter(new TagAdapter<String>(tags) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            // This local json shadows the activity field and holds only the one
                            // tag's object.
                            JSONObject json=JSON.parseObject(s);
                            RadiusTextView tv= (RadiusTextView)LayoutInflater.from(context).inflate(R.layout.item_tag,parent, false);
                            tv.setText(json.getString("name")+"");
                            return tv;
                        }
                    });
                }else{
                    // A missing or empty categories array hides the tag area instead of leaving an
                    // empty flow layout.
                    flowlayout.setVisibility(View.GONE);
                }

                tv_detail.setText(json.getString("describes")+"");
                tv_task_price.setText("¥"+json.getString("money"));
                // All three conditions must hold. Modes 4 and 5 hid ll_task in initData, so it
                // stays hidden otherwise, and in every other mode it keeps its earlier visibility.
                if((type==4 || type==5) && getIntent().getBooleanExtra("isShop",false) && json.getJSONObject("get_user")!=null){
                    ll_task.setVisibility(View.VISIBLE);
                    GlideUtil.loadCircleImage(context, "http://img-host.example/"+json.getJSONObject("get_user").getString("face"),R.mipmap.circle_defult, iv_task_head);
                    tv_task_name.setText(json.getJSONObject("get_user").getString("name")+"");
                }
            }
        });

    }

    @Override
    public void onViewClick(View v) {
            // Only the cancel and confirm buttons are handled here. Send and chat go through
            // ButterknifeClick.
            switch (v.getId()){
                case R.id.btn_cancel:
                    HttpAnswerRepository.getInstance().enterprise_recruit_cancel_task(getIntent().getStringExtra("id"))
                            .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                                @Override
                                public void _onNext(Object entity) {
                                    // "0" is posted to the RecruitTaskFragment_refresh tag before
                                    // finishing, so its subscribers can reload.
                                    EventBus.getDefault().post("0", "RecruitTaskFragment_refresh");
                                    MyToast.show("取消成功");
                                    finish();
                                }
                            });
                    break;
                case R.id.btn_confirm:
                    // initData makes confirm visible only in modes 1 and 4. Any other mode does
                    // nothing here.
                    if(type==1){
                        // Mode 1 confirms through the user endpoint and stays open after the
                        // toast.
                        HttpAnswerRepository.getInstance().user_send_perform_task(getIntent().getStringExtra("id"))
                                .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                                    @Override
                                    public void _onNext(Object entity) {
                                        MyToast.show("确认成功");
                                    }
                                });
                    } else if(type==4){
                        // In mode 4 the isShop extra picks the call. True uses the enterprise
                        // confirm endpoint, posts "1" and closes. False uses the perform endpoint
                        // and stays open.
                        if(getIntent().getBooleanExtra("isShop",false)){
                            HttpAnswerRepository.getInstance().enterprise_recruit_confirm_task(getIntent().getStringExtra("id"))
                                    .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                                        @Override
                                        public void _onNext(Object entity) {
                                            MyToast.show("确认成功");
                                            EventBus.getDefault().post("1", "RecruitTaskFragment_refresh");
                                            finish();
                                        }
                                    });
                        }else{
                            HttpAnswerRepository.getInstance().enterprise_recruit_perform_task(getIntent().getStringExtra("id"))
                                    .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                                        @Override
                                        public void _onNext(Object entity) {
                                            MyToast.show("确认成功");
                                        }
                                    });
                        }

                    }
                    break;
            }
    }


    /**
     * Both buttons do nothing when needsLogin returns true, or when the task payload has not loaded
     * yet.
     */
    @OnClick({R.id.btn_send,R.id.btn_toChat})
    public void ButterknifeClick(View v){
        if (AnswerDetailsActivity.needsLogin(context)) {
            return;
        }
        if(json==null || json.isEmpty()){
            return;
        }
        switch (v.getId()){
            case R.id.btn_send:
                // getTaskInterface picks the accept request. On success an empty string is posted
                // to Task_Fgt_refresh and the screen closes.
                getTaskInterface().safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                    @Override
                    public void _onNext(Object entity) {
                        MyToast.show("接受成功");
                        EventBus.getDefault().post("", "Task_Fgt_refresh");
                        finish();
                    }
                });
                break;
            case R.id.btn_toChat:
                // Without a shop uid no chat is opened. Otherwise the chat gets the uid and the
                // shop institution as its second argument.
                if(AppUtil.isEmpty(json.getJSONObject("shop").getString("uid"))){
                    return;
                }
                Chat_Activity.start(context,json.getJSONObject("shop").getString("uid"),json.getJSONObject("shop").getString("institution"));
                break;
        }
    }

    /**
     * The dialog is built once and reused. Both of its buttons only dismiss it.
     */
    private void showEmptyVitaDialog() {
        if (vitaDialog == null) {
            vitaDialog = new ConfirmDialog(context, "您还未完善简历，请先去完善", "再看看", "去完善");
            vitaDialog.setIDialogListener(new ConfirmDialog.IDialogListener() {
                @Override
                public void onDlgCancel() {
                    vitaDialog.dismiss();
                }

                @Override
                public void onDlgConfirm() {
                    vitaDialog.dismiss();
                }
            });
        }
        vitaDialog.show();
    }

    private Observable<Object> getTaskInterface() {
        // This local type is the cached string and shadows the int field. Exactly "3" selects the
        // institution accept endpoint, and anything else, including a missing value, selects the
        // user one.
        String type= ACache.get(context).getAsString("type");
        return AppUtil.isNoEmpty(type)&&type.equals("3")?HttpAnswerRepository.getInstance().recruit_institution_accept_task(getIntent().getStringExtra("id"))
                :HttpAnswerRepository.getInstance().recruit_user_accept_task(getIntent().getStringExtra("id"));
    }

    public  Observable<Object> getInterface() {
        // The same cached-role rule selects the task-detail request that requestData subscribes
        // to, using the intent's "id" extra.
        String type = ACache.get(context).getAsString("type");
        return AppUtil.isNoEmpty(type)&&type.equals("3")?HttpAnswerRepository.getInstance().recruit_institution_task_show(getIntent().getStringExtra("id")):HttpAnswerRepository.getInstance().recruit_user_task_show(getIntent().getStringExtra("id"));
    }
}
