/*
 * Shows one recruitment posting, fetched by the "id" intent extra, with a button set chosen by the
 * "type" extra. initData sets which buttons are visible, then calls requestData, whose callback
 * fills every view from the response and stores it in json. Both click handlers do nothing while
 * json is null or empty, so no action can run before the details arrive. Once loaded, the buttons
 * open the editor, take the posting offline, republish it, send a resume or open a chat, all keyed
 * by the same id. initData and requestData use the bound view fields, so ButterKnife.bind in
 * initView must have run before them.
 */
package com.torvero.zcx.ui.act.recruitment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusTextView;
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
import com.torvero.zcx.ui.act.mine.recruit_management.ReleaseNewPositionActivity;
import com.torvero.zcx.ui.act.mine.vitae.Vitae_Act;
import com.torvero.zcx.ui.dialog.ConfirmDialog;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 招聘详情
 */
public class Job_Act extends BaseAct {

    @BindView(R.id.tv_job_price)
    TextView tv_job_price;
    @BindView(R.id.img_company_log)
    ImageView img_company_log;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.img_photo)
    ImageView img_photo;
    @BindView(R.id.tv_user_job)
    TextView tv_user_job;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.item_line_1)
    View item_line_1;
    @BindView(R.id.item_line_2)
    View item_line_2;
    @BindView(R.id.item_line_4)
    View item_line_4;
    @BindView(R.id.tv_job_name)
    TextView tv_job_name;
    @BindView(R.id.tv_job_apartment)
    TextView tv_job_apartment;
    @BindView(R.id.item_tv_job_option1)
    TextView tv_job_option1;
    @BindView(R.id.item_tv_job_option5)
    TextView tv_job_option5;
    @BindView(R.id.item_tv_job_option2)
    TextView tv_job_option2;
    @BindView(R.id.item_tv_job_option3)
    TextView tv_job_option3;
    @BindView(R.id.item_tv_job_option4)
    TextView tv_job_option4;
    @BindView(R.id.rl_addr)
    RelativeLayout rl_addr;
    @BindView(R.id.tv_addr_city)
    TextView tv_addr_city;
    @BindView(R.id.tv_addr_addr)
    TextView tv_addr_addr;
    @BindView(R.id.btn_edit)
    Button btn_edit;
    @BindView(R.id.btn_down_line)
    Button btn_down_line;
    @BindView(R.id.btn_republish)
    Button btn_republish;
    @BindView(R.id.btn_send)
    Button btn_send;
    @BindView(R.id.btn_toChat)
    Button btn_toChat;
    /**
     * Parsed job details from the last successful requestData. It stays null until then, and both
     * click handlers use it as their guard. The editor also receives it whole as the posting to
     * pre-fill.
     */
    private JSONObject json;

    @Override
    public int initLayoutId() {
        return R.layout.activity_job;
    }

    @Override
    public void initView() {
        setHeader(getTitle().toString());
        // Fills every @BindView field from the layout. Any view access before this line would hit
        // null fields.
        ButterKnife.bind(this);
        // Puts the launcher icon in the avatar slot as a circular image until requestData replaces
        // it with the shop's face.
        GlideUtil.loadCircleImage(context, R.mipmap.ic_launcher_round, R.mipmap.ic_launcher_round, img_photo);
    }

    @Override
    public void initData() {
        // Example: type 2 shows edit and offline and hides send and chat. Type 3 shows republish
        // and hides send and chat. Type 1 hides only send. A missing extra gives 0, and 0 or any
        // other value leaves the layout's default visibility.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            btn_send.setVisibility(View.GONE);
        } else if (type == 2) {
            btn_edit.setVisibility(View.VISIBLE);
            btn_down_line.setVisibility(View.VISIBLE);
            btn_send.setVisibility(View.GONE);
            btn_toChat.setVisibility(View.GONE);
        } else if (type == 3) {
            btn_republish.setVisibility(View.VISIBLE);
            btn_send.setVisibility(View.GONE);
            btn_toChat.setVisibility(View.GONE);
        }
        requestData();
    }

    @Override
    public void requestData() {
        // The entity is turned back into JSON text and parsed as a JSONObject, so fields can be
        // read by key whatever runtime type the subscriber delivers.
        HttpAnswerRepository.getInstance().job_details(getIntent().getStringExtra("id"))
                .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                    @Override
                    public void _onNext(Object entity) {
                        json = JSON.parseObject(JSON.toJSONString(entity));
                        // The nested shop object supplies the logo, the avatar, the contact name,
                        // the institution and the position shown below.
                        JSONObject shop = json.getJSONObject("shop");

                        tv_job_apartment.setText("所属部门：" + json.getString("department"));
                        tv_job_name.setText(json.getString("name") + "");
                        EqualsImageView.setImageView(img_company_log, 60, 60);
                        GlideUtil.loadRectImage1(shop.getString("logo"), img_company_log);
                        // Options 1 and 2 and their divider lines are hidden on every load. Only
                        // options 3 to 5 receive values.
                        tv_job_option1.setVisibility(View.GONE);
                        tv_job_option2.setVisibility(View.GONE);
                        item_line_1.setVisibility(View.GONE);
                        item_line_2.setVisibility(View.GONE);
                        tv_job_option3.setText(json.getString("work_experience") + "");
                        tv_job_option4.setText(json.getString("education") + "");
                        tv_job_option5.setText(json.getString("work_nature") + "");
                        // Example: salary_min "8" and salary_max "15" display as "8k-15k".
                        tv_job_price.setText(json.getString("salary_min") + "k-" + json.getString("salary_max") + "k");
                        tv_addr_city.setText(json.getString("province") + "-" + json.getString("city") + "-" + json.getString("area"));
                        tv_addr_addr.setText(json.getString("address") + "");
                        GlideUtil.loadCircleImage(context, shop.getString("face"), R.mipmap.circle_defult, img_photo);
                        tv_username.setText(shop.getString("name") + "");
                        tv_user_job.setText(shop.getString("institution") + " | " + shop.getString("position"));

                        // categories holds a JSON array. Each element is kept as a string here and
                        // parsed again as an object in getView, where only its name is shown.
                        List<String> tags = JSON.parseArray(json.getString("categories"), String.class);
                        // A missing or empty category list hides the tag row instead of leaving an
                        // empty flow layout.
                        if (tags != null && tags.size() > 0) {
                            flowlayout.setAdapter(new TagAdapter<String>(tags) {

                                @Override
                                public View getView(FlowLayout parent, int position, String s) {
                                    JSONObject json = JSON.parseObject(s);
                                    // The tag view is inflated without attaching it to the parent,
                                    // because the flow layout adds the returned view itself.
                                    RadiusTextView tv = (RadiusTextView) LayoutInflater.from(context).inflate(R.layout.item_tag, parent, false);
                                    tv.setText(json.getString("name") + "");
                                    return tv;
                                }
                            });
                        } else {
                            flowlayout.setVisibility(View.GONE);
                        }

                        tv_detail.setText(json.getString("describes") + "");
                    }
                });

    }

    @Override
    public void onViewClick(View view) {
        // Clicks that arrive before the details have loaded are ignored.
        if (json != null && !json.isEmpty())
            switch (view.getId()) {
                case R.id.btn_edit://编辑
                    ReleaseNewPositionActivity.start(context, json.toJSONString());
                    break;
                case R.id.btn_down_line://下线
                    // Takes the posting offline by id. On success it posts "0" to the management
                    // list's refresh tag, shows a toast and closes this screen.
                    HttpAnswerRepository.getInstance().enterprise_recruit_failure(getIntent().getStringExtra("id"))
                            .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                                @Override
                                public void _onNext(Object entity) {
                                    EventBus.getDefault().post("0", "JobManagementFragment_refresh");
                                    MyToast.show("已下线");
                                    finish();
                                }
                            });
                    break;
                case R.id.btn_republish://重新发布
                    // Republishes by id with "1" as the first argument. On success it posts "1" to
                    // the same refresh tag and closes the screen.
                    HttpAnswerRepository.getInstance().enterprise_recruit_update("1", getIntent().getStringExtra("id"),
                            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "")
                            .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                                @Override
                                public void _onNext(Object entity) {
                                    EventBus.getDefault().post("1", "JobManagementFragment_refresh");
                                    MyToast.show("重新发布成功");
                                    finish();
                                }
                            });
                    break;
            }
    }

    @OnClick({R.id.btn_send, R.id.btn_toChat})
    public void ButterknifeClick(View view) {
        // When needsLogin returns true, the click is dropped before any request or navigation.
        if (AnswerDetailsActivity.needsLogin(context))
            return;
        if (json != null && !json.isEmpty())
            switch (view.getId()) {
                case R.id.btn_send:
                    HttpAnswerRepository.getInstance().send_resume(getIntent().getStringExtra("id"))
                            .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                                @Override
                                public void _onNext(Object entity) {
                                    MyToast.show("发送成功");
                                }

                                @Override
                                public void _onError(String message) {
                                    // Only this exact server message opens the resume prompt.
                                    // Every other error goes to the default handling.
                                    if (message.equals("还未填写简历")) {
                                        showEmptyVitaDialog();
                                    } else {
                                        super._onError(message);
                                    }
                                }
                            });
                    break;
                case R.id.btn_toChat:
                    // Chat opens only when the shop has a non-empty uid. Otherwise the click does
                    // nothing.
                    if (!AppUtil.isEmpty(json.getJSONObject("shop").getString("uid")))
                        Chat_Activity.start(context, json.getJSONObject("shop").getString("uid"), json.getJSONObject("shop").getString("name"));
                    break;
            }
    }

    /**
     * Created lazily on the first missing-resume error, then reused, so its listener is attached
     * only once.
     */
    ConfirmDialog vitaDialog;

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
                    // Confirm opens the resume screen and then dismisses the dialog. Cancel only
                    // dismisses it.
                    startAct(Vitae_Act.class);
                    vitaDialog.dismiss();
                }
            });
        }
        vitaDialog.show();
    }

    /**
     * Set from the intent in initData and read only there to choose the button set.
     */
    private int type = 0;
}
