/*
 * The "mine" tab screen shows the signed-in user's header (name, balance, avatar, verification
 * state) and a four-column grid of shortcuts. The grid's list is chosen by the account type cached
 * under "type", where "3" selects the business list. requestData fetches the user from the server
 * on every resume and on EventBus refresh events. It stores the result in bean, writes back the
 * cached type and rebuilds the grid when that type changed. Every grid tap and header click first
 * checks the cached "logintoken" and, when it is empty, offers a login dialog instead. initView
 * registers with EventBus and onDestroy unregisters.
 */
package com.torvero.zcx.ui.fgt;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melmenia.library_base.utils.ACache;
import com.torvero.zcx.Login_Act;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.Mine_Gv_Adapter;
import com.torvero.zcx.bean.Mine_Gv_Bean;
import com.torvero.zcx.bean.UserInfoBean;
import com.torvero.zcx.common.BaseFgt;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.tools.NumberUtils;
import com.torvero.zcx.ui.act.mine.AuthenticationActivity;
import com.torvero.zcx.ui.act.mine.Day_Task_Act;
import com.torvero.zcx.ui.act.mine.LearningExperienceActivity;
import com.torvero.zcx.ui.act.mine.MineAccount_Act;
import com.torvero.zcx.ui.act.mine.MineDeliverActivity;
import com.torvero.zcx.ui.act.mine.MyAttentionActivity;
import com.torvero.zcx.ui.act.mine.MyCouponActivity;
import com.torvero.zcx.ui.act.mine.MyProjectActivity;
import com.torvero.zcx.ui.act.mine.UserInfo_Act;
import com.torvero.zcx.ui.act.mine.collect.MyCollectActivity;
import com.torvero.zcx.ui.act.mine.invitation.InvitationToEarnMoneyActivity;
import com.torvero.zcx.ui.act.mine.my_course.MyCourse_Act;
import com.torvero.zcx.ui.act.mine.ordermanage.MyGoodsOrderActivity;
import com.torvero.zcx.ui.act.mine.questionandanwser.ExportQuestionAndAnwserActivity;
import com.torvero.zcx.ui.act.mine.questionandanwser.QuestionAndAnwserActivity;
import com.torvero.zcx.ui.act.mine.recruit_management.RecruitManagementActivity;
import com.torvero.zcx.ui.act.mine.recruit_task.RecruitTaskActivity;
import com.torvero.zcx.ui.act.mine.reward_task.MineRewardTaskActivity;
import com.torvero.zcx.ui.act.mine.setting.Setting_Act;
import com.torvero.zcx.ui.act.mine.vitae.Vitae_Act;
import com.torvero.zcx.ui.act.msg.MessageCenterActivity;
import com.torvero.zcx.view.GridSpacingItemDecoration;
import com.torvero.zcx.view.dialog.ConfirmDialog1;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class Mine_fgt extends BaseFgt {


    @BindView(R.id.img_user_photo)
    ImageView userPhoto;
    @BindView(R.id.tv_username)
    TextView userName;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.ll_auth)
    LinearLayout ll_auth;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Last user record returned by the server. It stays null until the first successful response,
     * and the Q&A tile and the avatar click wait on it.
     */
    private UserInfoBean bean;
    @BindView(R.id.tv_auth_state)
    TextView tvAuthState;
    /**
     * Created once in initView. Its rows are replaced wholesale by initRecyclerView.
     */
    private Mine_Gv_Adapter adapter;

    @Override
    public int initLayoutId() {
        return R.layout.mine_fgt;
    }

    @Override
    public void initView() {
        hideHeader();
        // Needed so the three @Subscriber methods below receive events. It is matched by the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Must run before any bound field is touched, since recyclerView and the header views are
        // null until binding.
        ButterKnife.bind(this, getView());
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        // The span count given to the decoration has to match the grid's four columns, or spacing
        // is computed for the wrong column layout.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, 0, 36, false));
        adapter = new Mine_Gv_Adapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Login gate: with no token, the confirm button dismisses the dialog and opens the
                // login screen, the other button only dismisses it, and the return keeps any tile
                // from opening.
                if (AppUtil.isEmpty(ACache.get(Mine_fgt.this.context).getAsString("logintoken"))) {
                    ConfirmDialog1 dialog = new ConfirmDialog1(Mine_fgt.this.context, "欢迎来到中财讯");
                    dialog.setListener(dlg -> {
                        dialog.dismiss();
                        Mine_fgt.this.context.startActivity(new Intent(Mine_fgt.this.context, Login_Act.class));
                    });
                    dialog.setListener2(dlg -> dialog.dismiss());
                    dialog.show();
                    return;
                }
                // Cases go by list position rather than item, so reordering the lists from
                // Mine_Gv_Bean changes which screen each tile opens; positions 6 and 7 are shared
                // by both lists and branch on the cached type.
                switch (position) {
                    case 0://我的关注
                        MyAttentionActivity.start(context);
                        break;
                    case 1://我的课程
                        startAct(MyCourse_Act.class);
                        break;
                    case 2://商品订单
                        MyGoodsOrderActivity.start(context);
                        break;
                    case 3://悬赏任务
                        MineRewardTaskActivity.start(context);
                        break;
                    case 4://问答广场
                        // Before the first server response there is no type to route on, so this
                        // tap only starts a fetch and the user has to tap again.
                        if (bean == null) {
                            requestData();
                            return;
                        }
                        // Type 2 opens the expert Q&A screen, while types 1 and 3 both open the
                        // regular one.
                        if (bean.type == 2) {
                            ExportQuestionAndAnwserActivity.start(context);
                        } else if (bean.type == 1) {
                            QuestionAndAnwserActivity.start(getContext());
                        } else if (bean.type == 3) {
                            QuestionAndAnwserActivity.start(getContext());

                        }

                        break;
                    case 5://我的项目
                        MyProjectActivity.start(context);
                        break;
                    case 6://投递管理到 企业招聘人才
                        // Reads the cached type, which requestData keeps in line with the server,
                        // so a type change is seen here after the next fetch.
                        if (AppUtil.isNoEmpty(ACache.get(context).getAsString("type")) && ACache.get(context).getAsString("type").equals("3")) {
                            RecruitManagementActivity.start(context);
                        } else {
                            MineDeliverActivity.start(context);
                        }

                        break;
                    case 7://招聘任务到我的简历
                        if (AppUtil.isNoEmpty(ACache.get(context).getAsString("type")) && ACache.get(context).getAsString("type").equals("3")) {
                            RecruitTaskActivity.start(context);
                        } else {
                            startAct(Vitae_Act.class);
                        }
                        break;
                    case 8:
                        MyCouponActivity.start(context, 1);
                        break;
                    case 9:
                        LearningExperienceActivity.start(context);
                        break;

                    case 10:
                        MyCollectActivity.start(context);
                        break;
                    case 11:
                        InvitationToEarnMoneyActivity.start(context);
                        break;
                }
            }
        });
        initRecyclerView();
    }

    /**
     * Called from initView, from refreshUserInfo and whenever the server reports a type different
     * from the cache. Example: a cached "3" gives getBusinessData, while "1", "2" or nothing
     * cached gives getUserData.
     */
    private void initRecyclerView() {
        List<Mine_Gv_Bean> data;
        if (AppUtil.isNoEmpty(ACache.get(context).getAsString("type")) && ACache.get(context).getAsString("type").equals("3")) {
            data = Mine_Gv_Bean.getBusinessData();
        } else {
            data = Mine_Gv_Bean.getUserData();
        }
        adapter.setNewData(data);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume is what updates the header after returning from screens such
        // as verification or the wallet.
        requestData();
    }


    @Override
    public void sendMsg(int flag, Object obj) {
    }


    /**
     * Handler for the login refresh tag. It does nothing at present, so the header only refreshes
     * on resume or the other two tags.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "Mine_fgt_refresh_login")
    public void loginRefreshUI(String re) {
    }

    /**
     * Shows the verification state and makes the row untappable straight away, the same as the
     * is_auth "1" branch, then refetches so the server's answer replaces it.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "Mine_fgt_refresh")
    public void ref(String re) {
        tvAuthState.setVisibility(View.VISIBLE);
        ll_auth.setVisibility(View.VISIBLE);
        ll_auth.setOnClickListener(null);
        requestData();
    }

    /**
     * Rebuilds the grid from the cached type first, then refetches, so the grid changes again if
     * the server's type differs.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_user_info")
    public void refreshUserInfo(String re) {
        initRecyclerView();
        requestData();
    }

    @Override
    public void requestData() {
        // A non-empty token counts as logged in, and the request is keyed by the cached uid.
        if (!TextUtils.isEmpty(ACache.get(context).getAsString("logintoken"))) {
            HttpAnswerRepository.getInstance(). userInfo(ACache.get(context).getAsString("uid")).safeSubscribe(new DefaultSubscriber<UserInfoBean>() {
                @Override
                public void _onNext(UserInfoBean entity) {
                    // An empty nickname falls back to the phone number. Example: nickname "" with
                    // phone set shows the phone.
                    userName.setText(TextUtils.isEmpty(entity.nickname) ? entity.phone : entity.nickname);
                    // The balance goes through NumberUtils.doubleString and is prefixed with the
                    // yuan sign.
                    tv_money.setText("¥" + NumberUtils.doubleString(entity.balance));
                    // A face value containing "http" is loaded with loadCircleImage1, and any
                    // other value with loadCircleImage.
                    if (entity.face.contains("http"))
                        GlideUtil.loadCircleImage1(entity.face, userPhoto);
                    else
                        GlideUtil.loadCircleImage(entity.face, userPhoto);
                    // Stored before the type check, so later clicks route on this response.
                    bean = entity;
                    // 账号类型以服务器为准（认证通过后会变），缓存并重建入口
                    if (!String.valueOf(entity.type).equals(ACache.get(context).getAsString("type"))) {
                        ACache.get(context).put("type", String.valueOf(entity.type));
                        initRecyclerView();
                    }
                    // A status of "1" shows the state label and clears the row's click listener,
                    // including the one attached at binding. A status of "2" hides the whole row.
                    // Any other value hides the label and reattaches ButterKnifeViewClick, so a
                    // tap reaches the ll_auth case and opens verification.
                    if (entity.is_auth.equals("1")) {
                        tvAuthState.setVisibility(View.VISIBLE);
                        ll_auth.setVisibility(View.VISIBLE);
                        ll_auth.setOnClickListener(null);
                    } else if (entity.is_auth.equals("2")) {
                        ll_auth.setVisibility(View.GONE);
                    } else {
                        tvAuthState.setVisibility(View.GONE);
                        ll_auth.setVisibility(View.VISIBLE);
                        ll_auth.setOnClickListener(Mine_fgt.this::ButterKnifeViewClick);
                    }
                }
            });
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("uid", ACache.get(context).getAsString("uid"));
        } else {
            // Logged-out placeholders: default name, zero balance, avatar loaded from an empty
            // path, and the verification row shown without its state label.
            userName.setText("用户名");
            tv_money.setText("¥0.00");
            GlideUtil.loadCircleImage("", userPhoto);
            ll_auth.setVisibility(View.VISIBLE);
            tvAuthState.setVisibility(View.GONE);
        }
    }


    @Override
    public void onViewClick(View v) {

    }

    /**
     * Click dispatcher for the header and settings views. It has the same login gate as the grid,
     * so with no token nothing below runs.
     */
    @OnClick({R.id.right_msg, R.id.img_user_photo, R.id.tv_daytask, R.id.ll_wallet, R.id.ll_setting, R.id.ll_auth})
    public void ButterKnifeViewClick(View v) {
        if (AppUtil.isEmpty(ACache.get(context).getAsString("logintoken"))) {
            ConfirmDialog1 dialog = new ConfirmDialog1(context, "欢迎来到中财讯");
            dialog.setListener(dlg -> {
                dialog.dismiss();
                context.startActivity(new Intent(context, Login_Act.class));
            });
            dialog.setListener2(dlg -> dialog.dismiss());
            dialog.show();
            return;
        }
        switch (v.getId()) {
            case R.id.right_msg://消息
                MessageCenterActivity.start(context);
                break;
            case R.id.img_user_photo://用户信息
                // As with the Q&A tile, the profile screen needs bean's face and type, so without
                // them this tap only fetches.
                if (bean == null) {
                    requestData();
                    return;
                }
                // On API 21 and above, the avatar is passed as a shared element named "shareImg".
                // The target screen must use the same transition name for the animation to pair
                // the two images.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0及以上
                    startActivity(new Intent(getContext(), UserInfo_Act.class)
                                    .putExtra("url", bean.face)
                                    .putExtra("type", bean.type),
                            ActivityOptions.makeSceneTransitionAnimation
                                    (getActivity(), userPhoto, "shareImg")
                                    .toBundle());
                } else {
                    UserInfo_Act.start(getContext(), bean.face, bean.type);
                }


                break;
            // Reachable only while ll_auth has a listener, which requestData removes for status
            // "1" and which ref removes.
            case R.id.ll_auth://认证
                AuthenticationActivity.start(context);
                break;
            case R.id.tv_daytask:
                startAct(Day_Task_Act.class);
                break;
            case R.id.ll_wallet://账户管理
                startAct(MineAccount_Act.class);
                break;
            case R.id.ll_setting://系统设置
                startAct(Setting_Act.class);
                break;
        }


    }

    @Override
    public void onDestroy() {
        // Unregisters before the parent's teardown, matching the register in initView, so no
        // refresh event reaches a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
