/*
 * Shows one course's detail page, with tabbed sub-pages, a video or live player, price, purchase,
 * favourite and share actions. initView reads the intent extras (id, type, is_one, is_buy_in) and
 * builds the tab fragments. It also adds a recorded-video player or, later, a live-watch fragment
 * into flayout_video, chosen by the "type" extra. initData then calls requestData, which stores
 * the details bean in object and fills the header, price, time line and trial hint; for
 * multi-session courses it calls getListData to load the first schedule entry for playback. While
 * media plays, onEventisPlay and the one-second timer started by timerStart feed the Handler,
 * which ends trial viewing at shikan_time or reports study minutes through updateTime. EventBus
 * events tagged "videoPlay" and "AllClass_DetailAct_refresh" switch the playing item and mark the
 * course bought; several of these paths read object, so they rely on requestData having delivered
 * details first.
 */
package com.torvero.zcx.ui.act.home.fgt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.melmenia.library_base.utils.ACache;
import com.melmenia.library_base.utils.MyToast;
import com.melmenia.library_base.utils.TimeUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.torvero.zcx.Login_Act;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.ClassLearnDetailsBean;
import com.torvero.zcx.bean.Class_ScheduleBean;
import com.torvero.zcx.bean.CourseQuestionBean;
import com.torvero.zcx.bean.EvenBus_VideoBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.common.BaseFgt;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.http.LybApiHttp;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.tools.LogUtils;
import com.torvero.zcx.tools.MyLog;
import com.torvero.zcx.ui.act.answer.WebActivity;
import com.torvero.zcx.ui.act.chat.Chat_Activity;
import com.torvero.zcx.ui.act.home.E_BookDetailAct;
import com.torvero.zcx.ui.act.home.OnlineApply_Act;
import com.torvero.zcx.ui.act.home.Order_ConfigAct;
import com.torvero.zcx.ui.act.home.ShopDetailAct;
import com.torvero.zcx.ui.dialog.QuestionDialog;
import com.torvero.zcx.ui.dialog.ShareDialog;
import com.torvero.zcx.ui.live.WatchLiveFragment;
import com.torvero.zcx.ui.video.VideoPlayFragment;
import com.torvero.zcx.view.dialog.ConfirmDialog1;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 课程详情
 */
public class AllClass_DetailAct extends BaseAct implements UMShareListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_colloge)
    ImageView imgColloge;
    @BindView(R.id.img_s)
    ImageView imgS;
    @BindView(R.id.tv_name)
    TextView
            tvName;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_see_hint)
    TextView tv_see_hint;
    @BindView(R.id.tv_newPrice)
    TextView tvNewPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_zs)
    TextView tvZs;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv_divi1)
    TextView tvDivi1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv_divi2)
    TextView tvDivi2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv_divi3)
    TextView tvDivi3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv_divi4)
    TextView tvDivi4;
    @BindView(R.id.CoverView)
    ImageView CoverView;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.layout3)
    LinearLayout layout3;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.layout4)
    LinearLayout layout4;
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;

    @BindView(R.id.img_call)
    ImageView imgCall;
    @BindView(R.id.img_sd)
    ImageView imgSd;


    @BindView(R.id.riv_shop_logo)
    ImageView riv_shop_logo;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.coor)
    CoordinatorLayout coor;
    /**
     * Tab pages in display order. The schedule page sits at index 2 only when is_one is 2, so the
     * evaluation page is at index 3 or 2, and onViewClick maps layout4 accordingly.
     */
    private List<BaseFgt> fragments;
    /**
     * Index in fragments of the tab now shown. It starts at 0 because initView adds and shows only
     * fragments.get(0).
     */
    private int currentTabIndex = 0;
    /**
     * Course id from the intent. It is passed to every tab fragment and to every request made
     * here.
     */
    private String id;
    /**
     * A value of 2 means a multi-session course: it adds the schedule tab and makes requestData
     * fetch the schedule list. It defaults to 1 when the extra is absent.
     */
    private int is_one;
    /**
     * A value of 1 hides the bottom action layout in initView and is handed to each tab fragment.
     * It defaults to 0 when the extra is absent.
     */
    private int is_buy_in;
    private boolean hidden;
    /**
     * Details bean set by requestData. The play, refresh, timer and click paths dereference it, so
     * they expect details to have loaded.
     */
    private ClassLearnDetailsBean object;
    private int sales_volume;
    private String experts_name;
    private String level_icon;

    private String price;
    private String original_price;
    private String thumb;
    private int integral;
    private String money;
    private String nickname;
    /**
     * Local copy of entity.is_buy (1 when bought). The pay button consults it, and free enrolment
     * sets it to 1 without waiting for the reload.
     */
    private int is_buy;
    /**
     * Decides whether a tap on img_colloge calls collect or canclecollect. It is overwritten from
     * is_collect on each details load and by the result of each collect or cancel request.
     */
    private boolean notCollected = true;
    //视频/直播 播放观看时长
    int videoPlayMin = 0;
    /**
     * Whole second of playback at which the last question dialog was triggered. onEventisPlay
     * receives millisecond times many times within one second, and this value stops a repeat
     * trigger in that same second.
     */
    int currentTanChuang = 0;
    /**
     * Set while a question dialog is open, and cleared when the user answers, so a second response
     * arriving meanwhile does not stack another dialog.
     */
    boolean isDialog = false;
    /**
     * Same bean as object, assigned in requestData. Click handlers treat null as "details not
     * loaded yet": they show a wait toast and request again.
     */
    ClassLearnDetailsBean mEntity;


    /**
     * Opens the detail page with is_buy_in unset, so initView reads it as 0 and keeps the bottom
     * bar. name travels as the "type" extra, on which initView calls equals directly, so it must
     * be non-null.
     */
    public static void start(Context context, String id, String name, int is_one) {
        Intent starter = new Intent(context, AllClass_DetailAct.class);
        starter.putExtra("id", id);
        starter.putExtra("type", name);
        starter.putExtra("is_one", is_one);

        context.startActivity(starter);
    }

    /**
     * Same as the other start, but also passes is_buy_in; a value of 1 hides the bottom action
     * layout.
     */
    public static void start(Context context, String id, String name, int is_one, int is_buy_in) {
        Intent starter = new Intent(context, AllClass_DetailAct.class);
        starter.putExtra("id", id);
        starter.putExtra("type", name);
        starter.putExtra("is_one", is_one);
        starter.putExtra("is_buy_in", is_buy_in);

        context.startActivity(starter);
    }


    @Override
    public int initLayoutId() {
        return R.layout.activity_record__detail;
    }

    /**
     * Created in initView only for the "录播课" type and null otherwise. onPause, onDestroy and
     * onBackPressed test it for null.
     */
    VideoPlayFragment videoPlayFragment;
    /**
     * Set by initwatchLiveFragment, which removes and replaces it each time a new live id is
     * played.
     */
    public WatchLiveFragment watchLiveFragment;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        hideHeader();
        // Translucent status bar, so the header image can extend under the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        id = getIntent().getStringExtra("id");
        // A missing extra counts as a single-session course (1).
        is_one = getIntent().getIntExtra("is_one", 1);
        is_buy_in = getIntent().getIntExtra("is_buy_in", 0);
        hidden = getIntent().getBooleanExtra("hidden", false);

        // The label set here is later read back in onViewClicked to choose the tv_zs and tv_pay
        // actions, so these strings must match the ones compared there exactly.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {

            if (getIntent().getStringExtra("type").equals("录播课")) {
                tvZs.setText("赠送他人");
            }
            if (getIntent().getStringExtra("type").equals("直播课")) {
                tvZs.setText("立即预约");
            }
            if (getIntent().getStringExtra("type").equals("线下课")) {
                tvZs.setText("在线报名");
                tv_location.setVisibility(View.VISIBLE);
            }
        }
        // Purchase actions are hidden when the caller passes is_buy_in 1.
        if (is_buy_in == 1) {
            layout.setVisibility(View.GONE);
        }
        // Multi-session courses get four tabs (intro, teacher, schedule, evaluation); the others
        // get three, and the schedule tab button layout3 is hidden.
        fragments = new ArrayList();
        fragments.add(new Class_IntroFgt(id, is_buy_in));
        if (is_one == 2) {
            fragments.add(new Speaker_TeacherFgt(id, is_buy_in));
            fragments.add(new Class_ScheduleFgt(id, getIntent().getStringExtra("type"), is_buy_in));
            fragments.add(new EvaluationFgt(id, is_buy_in));
        } else {
            layout3.setVisibility(View.GONE);
            fragments.add(new Speaker_TeacherFgt(id, is_buy_in));
            fragments.add(new EvaluationFgt(id, is_buy_in));
        }
        // Only the first tab is attached here. setCurrent attaches the others the first time they
        // are selected.
        getSupportFragmentManager().beginTransaction().add(R.id.min_Frame, fragments.get(0)).show(fragments.get(0)).commit();
        LogUtils.e(">>>" + getIntent().getStringExtra("type").equals("录播课"));
        // Recorded courses get their player right away; live courses get theirs only once
        // requestData or getListData supplies a live id.
        if (getIntent().getStringExtra("type").equals("录播课")) {
            videoPlayFragment = new VideoPlayFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.flayout_video, videoPlayFragment).show(videoPlayFragment).commit();
            // When the player goes landscape, the app bar offset is reset to 0 so the bar is fully
            // expanded, and back, share and the bottom layout are hidden. Returning to portrait
            // shows them again.
            videoPlayFragment.setScreenChange(new VideoPlayFragment.ScreenChange() {
                @Override
                public void isLandscape(boolean isLandsacpe) {
                    if (isLandsacpe) {
                        final CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) app_bar
                                .getLayoutParams()).getBehavior();
                        if (behavior instanceof AppBarLayout.Behavior) {
                            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                            int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                            if (topAndBottomOffset != 0) {
                                appBarLayoutBehavior.setTopAndBottomOffset(0);
                            }
                        }
                        imgBack.setVisibility(View.GONE);
                        imgShare.setVisibility(View.GONE);
                        layout.setVisibility(View.GONE);
                    } else {
                        layout.setVisibility(View.VISIBLE);
                        imgBack.setVisibility(View.VISIBLE);
                        imgShare.setVisibility(View.VISIBLE);

                    }
                }
            });
            // The cover image is hidden because the player fragment occupies the header area.
            CoverView.setVisibility(View.INVISIBLE);
        }
        if (getIntent().getStringExtra("type").equals("线下课")) {
        }
        if (getIntent().getStringExtra("type").equals("直播课")) {
            // Keeps the screen on while a live course page is open.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            CoverView.setVisibility(View.INVISIBLE);
        }
        // Swaps the back and share icons once the bar has collapsed more than 60%. For example,
        // with a scroll range of 500 and an offset of -350 the ratio is 0.7, so the dark icons are
        // used.
        app_bar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            if (Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange() > .6) {
                imgBack.setImageResource(R.mipmap.arraw_back_black);
                imgShare.setImageResource(R.mipmap.e4_ic_share);
            } else {
                imgBack.setImageResource(R.mipmap.c6_ic_return);
                imgShare.setImageResource(R.mipmap.c6_ic_1);
            }
        });
        // Tab buttons are routed to onViewClick through the base class helper.
        getViewAndClick(R.id.layout1);
        getViewAndClick(R.id.layout2);
        getViewAndClick(R.id.layout3);
        getViewAndClick(R.id.layout4);

        // Registers for the "videoPlay" and "AllClass_DetailAct_refresh" subscribers; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }


    /**
     * Removes any previous live fragment before adding the new one, so flayout_video holds one
     * live player at a time. The cover and live id are passed to WatchLiveFragment.newInstance.
     */
    private void initwatchLiveFragment(String cover, String weihou_live_id) {
        if (watchLiveFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(watchLiveFragment).commit();
        }
        watchLiveFragment = WatchLiveFragment.newInstance(cover, weihou_live_id);
        getSupportFragmentManager().beginTransaction().add(R.id.flayout_video, watchLiveFragment).show(watchLiveFragment).commit();
        // In landscape this resets the app bar offset, hides back, share and the bottom layout,
        // and also scrolls the coordinator back to the top.
        watchLiveFragment.setScreenChange(new WatchLiveFragment.ScreenChange() {
            @Override
            public void isLandscape(boolean isLandsacpe) {
                if (isLandsacpe) {
                    final CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) app_bar
                            .getLayoutParams()).getBehavior();
                    if (behavior instanceof AppBarLayout.Behavior) {
                        AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                        int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                        if (topAndBottomOffset != 0) {
                            appBarLayoutBehavior.setTopAndBottomOffset(0);
                        }
                    }

                    imgBack.setVisibility(View.GONE);
                    imgShare.setVisibility(View.GONE);
                    layout.setVisibility(View.GONE);

                    coor.scrollTo(0, 0);
                } else {
                    layout.setVisibility(View.VISIBLE);
                    imgBack.setVisibility(View.VISIBLE);
                    imgShare.setVisibility(View.VISIBLE);

                }
            }
        });
    }


    /**
     * With canSc true, restores scroll plus exit-until-collapsed on the app bar's first child.
     * With false, it sets the flags to 0 so the header stays fixed. setLayoutParams is what
     * applies the changed flags.
     */
    public void stopScroll(boolean canSc) {

        View mAppBarChildAt = app_bar.getChildAt(0);//0表示为根布局

        AppBarLayout.LayoutParams mAppBarParams = (AppBarLayout.LayoutParams) mAppBarChildAt.getLayoutParams();

        if (canSc) {

            mAppBarParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);

            mAppBarChildAt.setLayoutParams(mAppBarParams);

        } else {

            mAppBarParams.setScrollFlags(0);//0标识不滚动

            mAppBarChildAt.setLayoutParams(mAppBarParams);

        }

    }

    //订阅消息 接收视频播放地址
    @Subscriber(mode = ThreadMode.MAIN, tag = "videoPlay")
    public void onEventRePlay(EvenBus_VideoBean data) {
        // Switching items restarts tick counting, so the trial limit and the three-minute study
        // reports in the Handler count from the new item's start.
        stopTimer();
        count=0;
        // catalog_id identifies the item now playing and is sent with each updateTime call.
        if (data != null && AppUtil.isNoEmpty(data.getId())) {
            catalog_id = String.valueOf(data.getId());
        }

        if (getIntent().getStringExtra("type").equals("录播课")) {
            if (!TextUtils.isEmpty(data.getUrl())) {
                // Sets the URL with an empty cover, then waits one second on a separate thread
                // before hiding the pay bar, showing the trial hint and starting playback on the
                // UI thread.
                videoPlayFragment.setVideo("", data.getUrl());
                new Thread(() -> {
                    try {
                        Thread.sleep(1000);
                        runOnUiThread(() -> {
                            ll_pay.setVisibility(View.GONE);
                            tv_see_hint.setVisibility(View.VISIBLE);
                            videoPlayFragment.startVideoView();

                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }).start();
            }
        }
        else if (getIntent().getStringExtra("type").equals("直播课")) {
            // For live courses, the trial hint shows only when the course is not bought; the pay
            // bar is hidden either way.
            if (object.is_buy == 0) {
                ll_pay.setVisibility(View.GONE);
                tv_see_hint.setVisibility(View.VISIBLE);
            } else {
                ll_pay.setVisibility(View.GONE);
                tv_see_hint.setVisibility(View.GONE);
            }

            /**
             * 这里需要先暂停在销毁之前播放的直播视频
             */
            if (watchLiveFragment != null) {
                watchLiveFragment.onActivityPause();
                watchLiveFragment.onActivityDestroy();
            }
            // The event's URL is used as the live id, with the course thumbnail as the cover.
            initwatchLiveFragment(object.thumb,data.getUrl());
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "AllClass_DetailAct_refresh")
    public void onEventRefresh(String value) {
        tv_see_hint.setVisibility(View.GONE);
        ll_pay.setVisibility(View.GONE);
        object.is_buy = 1;
        if (watchLiveFragment != null) {
            watchLiveFragment.onActivityPause();
            watchLiveFragment.onActivityDestroy();
            initwatchLiveFragment(object.thumb, weihou_live_id);
        } else {
            requestData();
        }
    }
    /**
     * Live id of the session now shown. It comes from the details for single-session courses and
     * from the first schedule entry for multi-session ones, and onEventRefresh reuses it.
     */
    private String weihou_live_id;

    /**
     * time is the playback position in milliseconds. A question dialog fires when the whole-second
     * position is a multiple of object.tanchuang and differs from the last trigger. For example,
     * with tanchuang 300, time 300400 gives 300 s, and 300 % 300 == 0, so the video stops and the
     * dialog opens once; later calls at 300900 ms are skipped because currentTanChuang is already
     * 300.
     */
    public void onEventisPlay(int time) {
        if (object != null && time > 1000 && time / 1000 != currentTanChuang) {
            if (time / 1000 % object.tanchuang == 0) {
                //弹窗
                currentTanChuang = time / 1000;
                // Guests are not quizzed, but currentTanChuang is already updated, so that second
                // will not retrigger.
                if (AppUtil.isEmpty(getUid())) {
                    return;
                }
                videoPlayFragment.stopVideoView();
                questionDialog();
            }
        }



        if (object != null && object.is_buy == 1) {
            // Bought courses only record whole minutes watched. For example, 125000 ms gives 125
            // s, which gives 2 minutes.
            videoPlayMin = (time / 1000) / 60;
            MyLog.d("videoPlayMin = " + time);
        } else {
            //判断正在播放视频 是否已经试看完毕
            if (!tvNewPrice.getText().toString().equals("免费") && (time / 1000) >= object.shikan_time) {
                videoPlayFragment.stopVideoView();
                ll_pay.setVisibility(View.VISIBLE);
                tv_see_hint.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fetches the course question, takes the first element of the response, and parses its
     * "options" string into option beans. The dialog opens only when none is open and at least one
     * option exists.
     */
    public void questionDialog() {
        HttpAnswerRepository.getInstance().course_question().safeSubscribe(new DefaultLoadingSubscriber<Object>() {
            @Override
            public void _onNext(Object entity) {
                // Serialises the generic response and parses it back, so it can be read as a
                // fastjson array.
                JSONArray jsonArray = JSON.parseArray(JSON.toJSONString(entity));
                List<CourseQuestionBean> list = JSON.parseArray(jsonArray.getJSONObject(0).getString("options"), CourseQuestionBean.class);
                if (isDialog) {
                    return;
                }
                if (list == null || list.isEmpty()) {
                    return;
                }
                isDialog = true;
                QuestionDialog dialog = new QuestionDialog(context, jsonArray.getJSONObject(0));
                // The listener receives the dialog, whose tag holds the option the user picked;
                // that option is submitted and the guard is released.
                dialog.setListener((dlg) -> {
                    isDialog = false;
                    CourseQuestionBean bean = (CourseQuestionBean) dlg.getTag();
                    submitQuestion(bean);

                });
                dialog.show();
            }
        });
    }

    public void submitQuestion(CourseQuestionBean bean) {
        // Sends the user id, the option's question id and the option id. Both the result and any
        // error are ignored.
        HttpAnswerRepository.getInstance().course_user_option(getUid(), bean.getQuestion_id() + "", bean.getId() + "").safeSubscribe(new DefaultLoadingSubscriber<Object>() {
            @Override
            public void _onNext(Object entity) {

            }

            @Override
            public void _onError(String e) {
            }
        });
    }


    public void updateTime(String minute, String fenzhong) {
        // Only logged-in users report study time.
        if (AppUtil.isEmpty(getUid())) {
            return;
        }
        MyLog.d("updateTime ------------ ");
        // Reports the user, course id, catalog_id, object.type and the two minute strings. The
        // caller chooses both strings: timerStart sends "1","1" at the first start, and the
        // Handler sends tick-derived values.
        HttpAnswerRepository.getInstance().course_inventory(getUid(), id, catalog_id, String.valueOf(object.type), minute, fenzhong).safeSubscribe(new DefaultSubscriber<Object>() {
            @Override
            public void _onNext(Object entity) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops the player and the timer. count is not reset here, so a later
        // timerStart continues from the previous tick count.
        if (videoPlayFragment != null) {
            videoPlayFragment.stopVideoView();
        }
        if (watchLiveFragment != null) {
            watchLiveFragment.isPlay = false;
            watchLiveFragment.OnStop();
        }
        stopTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoPlayFragment != null) {
            videoPlayFragment.onActivityDestroy();
        }
        if (watchLiveFragment != null) {
            watchLiveFragment.onActivityDestroy();
        }
        EventBus.getDefault().unregister(this);
        // The timer task checks handler for null before posting, so clearing it stops ticks from
        // posting messages after destruction.
        handler = null;
    }

    @Override
    public void onBackPressed() {
        // When a player fragment exists, back is handed entirely to it and super.onBackPressed is
        // not called here.
        if (videoPlayFragment != null) {
            videoPlayFragment.onBackPressed();
        } else if (watchLiveFragment != null) {
            watchLiveFragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void initData() {
        // The loading view shown here is hidden by requestData in both its success and error
        // callbacks.
        showCustomLoading();
        requestData();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void requestData() {
        String uid;
        // Guests are sent an empty uid, and the server returns the details without per-user flags.
        if (TextUtils.isEmpty(ACache.get(context).getAsString("uid"))) {
            uid = "";
        } else {
            uid = ACache.get(context).getAsString("uid");
        }

        HttpRequestRepository.getInstance().
                classLearnDetailsData(uid, id).safeSubscribe(new DefaultSubscriber<ClassLearnDetailsBean>() {
            @Override
            public void _onNext(ClassLearnDetailsBean entity) {
                AllClass_DetailAct.this.object = entity;
                GlideUtil.loadRectImage1(entity.thumb, CoverView);
                tv_location.setText("地址：" + entity.address);

                mEntity = entity;
                tv_shop_name.setText(entity.store_name);
                GlideUtil.loadNormalImage(entity.store_face, riv_shop_logo);

                // notCollected is true when the next tap on the star should collect, and false when it
                // should cancel.
                if (entity.is_collect == 1) {
                    imgColloge.setSelected(true);
                    notCollected = false;
                } else {
                    imgColloge.setSelected(false);
                    notCollected = true;
                }
                // These copies feed the extras of the order and apply screens in onViewClicked.
                integral = entity.integral;
                money = entity.money;
                nickname = entity.nickname;
                thumb = entity.thumb;
                sales_volume = entity.sales_volume;
                experts_name = entity.experts_name;
                level_icon = entity.level_icon;

                //1已购
                is_buy = entity.is_buy;
                price = entity.price;
                original_price = entity.original_price;

                if (!TextUtils.isEmpty(entity.level_icon)) {
                    GlideUtil.loadNormalImage(entity.level_icon, imgS);
                } else {
                    imgS.setVisibility(View.GONE);
                }
                tvTitle.setText(entity.title);
                tvName.setText("老师：" + entity.nickname);
                tvType.setText(entity.tag_name);
                // Only the exact string "0.00" counts as free. Free courses show "免费" in
                // tvNewPrice, and other methods compare that text to detect the free case. Paid
                // courses show the struck-through original price and the current price, each
                // prefixed by the yen entity.
                if ("0.00".equals(entity.price)) {
                    tvPrice.setVisibility(View.INVISIBLE);
                    tvNewPrice.setText("免费");
                    tvNewPrice.setTextColor(Color.parseColor("#303F9F"));
                } else {
                    tvPrice.setPaintFlags(tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tvPrice.setText(Html.fromHtml("&yen") + entity.original_price);
                    tvNewPrice.setText(Html.fromHtml("&yen") + entity.price);
                }

                //按课程类型显示时间或时长
                switch (entity.type) {
                    case 1:
                        if (entity.is_one == 1) {
                            tv_time.setText("时间：" + TimeUtils.timeStampYYYY(entity.start_time) + "-" + TimeUtils.timeStampT(entity.end_time));
                        } else {
                            tv_time.setText("时间：" + TimeUtils.timeStampYYYY(entity.start_time) + "-" + TimeUtils.timeStampT(entity.end_time)
                                    + "/" + entity.table_count + "节课");
                        }

                        break;
                    case 2:
                        if (entity.is_one == 1) {
                            tv_time.setText("时长：" + TimeUtils.millisToStringShort((int) entity.duration * 1000, true, true));
                        } else {
                            tv_time.setText("时长：" + TimeUtils.millisToStringShort((int) entity.duration * 1000, true, true)
                                    + "/" + entity.table_count + "节课");
                        }
                        break;
                    case 3:
                        tv_time.setText("时间：" + TimeUtils.timeStampYYYY(entity.line_start_time) + "-" + TimeUtils.timeStampT(entity.line_end_time));
                        break;
                    case 4:
                        break;
                }

                //单节数录播课  单节数直播课已拿到直播地址播放视频
                if (entity.type == 1) {

                } else {
                    if (entity.is_one == 2) {
                        getListData(uid);
                    } else {
                        if (!TextUtils.isEmpty(object.video) && videoPlayFragment != null) {
                            videoPlayFragment.setVideo(entity.thumb, object.video);
                        }
                    }
                }
                // For the "直播课" extra, single-session courses start the live player with the
                // details' live id; multi-session ones take the id from the first schedule entry
                // via getListData.
                if (getIntent().getStringExtra("type").equals("直播课")) {
                    if (entity.is_one == 2) {
                        getListData(uid);
                    } else {
                        weihou_live_id = entity.weihou_live_id;
                        initwatchLiveFragment(entity.thumb, weihou_live_id);
                    }
                }
                //是否试看 is_buy 0否 1是
                if ((entity.type == 1 || entity.type == 2) && entity.is_buy == 0) {
                    tv_see_hint.setVisibility(View.VISIBLE);
                    tv_see_hint.setText("可试看" + entity.shikan_time / 60 + "分钟，立即购买可观看完整版");
                } else if (entity.type == 1 || entity.type == 2) {
                    tv_see_hint.setVisibility(View.GONE);
                } else {
                    if (entity.is_buy == 1) {
                        tv_see_hint.setVisibility(View.GONE);
                        ll_pay.setVisibility(View.GONE);
                    }
                }

                // Free courses never show the trial hint or the pay bar, whatever the branches
                // above did.
                if (tvNewPrice.getText().toString().equals("免费")) {
                    tv_see_hint.setVisibility(View.GONE);
                    ll_pay.setVisibility(View.GONE);
                }

                hideLoading();
            }

            @Override
            public void _onError(String e) {
                super._onError(e);
                hideLoading();
            }
        });
    }

    /**
     * 录播课   有节数   （包含单节数直播课）
     *
     * @param uid
     */

    //课程表
    public String catalog_id;

    /**
     * Converts the generic response to JSON with Gson, reads it as a fastjson object, then maps
     * its string form onto Class_ScheduleBean. Only the first entry is used: its live id starts
     * the live player for "直播课", and otherwise its video URL goes to the recorded player. An empty
     * list changes nothing.
     */
    private void getListData(String uid) {
        LybApiHttp.getInstance().getkechengbiao(uid, id).safeSubscribe(new DefaultSubscriber<Object>() {
            @Override
            public void _onNext(Object entity) {
                JSONObject json = JSON.parseObject(new Gson().toJson(entity));
                Class_ScheduleBean evaluationBean = new Gson().fromJson(json.toString(), Class_ScheduleBean.class);
                if (evaluationBean != null && evaluationBean.getData() != null && !evaluationBean.getData().isEmpty()) {
                    catalog_id = String.valueOf(evaluationBean.getData().get(0).getId());
                    if (getIntent().getStringExtra("type").equals("直播课")) {
                        weihou_live_id=evaluationBean.getData().get(0).getWeihou_live_id();
                        initwatchLiveFragment(object.thumb, weihou_live_id);
                    } else {
                        if (!TextUtils.isEmpty(evaluationBean.getData().get(0).getVideo()) && videoPlayFragment != null) {
                            videoPlayFragment.setVideo(object.thumb, evaluationBean.getData().get(0).getVideo());
                        }
                    }
                }
            }
        });
    }

    public void onTestLook() {
        // No timing runs for a free course that has not been enrolled.
        if (tvNewPrice.getText().toString().equals("免费") && object.is_buy == 0) {
            return;
        }
        timerStart();

    }

    /**
     * Created on the main thread, so each timer tick is handled on the UI thread. One message is
     * one second of count.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // For type 1, an unbought course stops the live or playback stream when count equals
            // shikan_time, then shows the pay bar. Since count rises by exactly 1, the equality is
            // met at that tick.
            if (object.type == 1) {
                if (object.is_buy == 0 && count == object.shikan_time) {
                    //结束视频
                    if (watchLiveFragment.isBackLive) {
                        watchLiveFragment.getWatchPlayback().stop();
                    } else {
                        watchLiveFragment.getWatchLive().stop();
                    }
                    stopTimer();
                    ll_pay.setVisibility(View.VISIBLE);
                    tv_see_hint.setVisibility(View.GONE);
                } else if (object.is_buy == 1 && count / 60 % 3 == 0) {
                    MyLog.d("直播学习时长-------");
                    videoPlayMin = (int) (count / 60);
                    updateTime(videoPlayMin + "", videoPlayMin + "");
                }
            } else if (object.type == 2) {
                // Type 2 reports at the same 180-tick interval. The first argument is the minute
                // value last set by onEventisPlay, and the second is the float count/60, so at
                // count 360 it is sent as "6.0".
                if (count / 60 % 3 == 0) {
                    MyLog.d("录播学习时长-------");
                    updateTime(videoPlayMin + "", count / 60 + "");
                }
            }

        }
    };

    /**
     * A cancelled Timer cannot schedule again and a TimerTask cannot be scheduled twice, so
     * stopTimer nulls both and timerStart recreates them.
     */
    Timer timer = null;
    TimerTask task = null;
    /**
     * Seconds ticked since the last reset. Only onEventRePlay resets it, so pausing and restarting
     * keeps counting up.
     */
    public float count = 0;
    /**
     * True while no schedule is active; it stops timerStart from scheduling the task a second
     * time.
     */
    public boolean isTimer = true;

    /**
     * Lazily creates the timer and task, then schedules them only when none is active.
     */
    public synchronized void timerStart() {

        if (timer == null) {
            timer = new Timer();
        }
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    count = count + 1;
                    MyLog.d("count = " + count);
                    if (handler != null) {
                        handler.obtainMessage().sendToTarget();
                    }

                }
            };
        }


        if (isTimer) {
            isTimer = false;
            // On the very first start (count 0), a logged-in user gets an initial one-minute
            // report.
            if (count == 0) {
                if (AppUtil.isNoEmpty(getUid())) {
                    updateTime("1", 1+"");
                }

            }
            // The first tick comes after 1 s and then every 1 s on the Timer thread. Each tick
            // posts to handler.
            timer.schedule(task, 1000, 1000);
        }
    }

    /**
     * Cancels and discards both objects, and re-arms isTimer so the next timerStart schedules
     * fresh ones.
     */
    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
        isTimer = true;
    }


    @Override
    public void onViewClick(View v) {
        // Each tab button shows its own divider and selected text, then switches the page with
        // setCurrent.
        switch (v.getId()) {
            //简介
            case R.id.layout1:
                tvDivi1.setVisibility(View.VISIBLE);
                tvDivi2.setVisibility(View.GONE);
                tvDivi3.setVisibility(View.GONE);
                tvDivi4.setVisibility(View.GONE);

                tv1.setSelected(true);
                tv2.setSelected(false);
                tv3.setSelected(false);
                tv4.setSelected(false);

                setCurrent(0);
                break;
            //老师
            case R.id.layout2:
                tvDivi1.setVisibility(View.GONE);
                tvDivi2.setVisibility(View.VISIBLE);
                tvDivi3.setVisibility(View.GONE);
                tvDivi4.setVisibility(View.GONE);

                tv1.setSelected(false);
                tv2.setSelected(true);
                tv3.setSelected(false);
                tv4.setSelected(false);

                setCurrent(1);
                break;
            //目录
            case R.id.layout3:
                tvDivi1.setVisibility(View.GONE);
                tvDivi2.setVisibility(View.GONE);
                tvDivi3.setVisibility(View.VISIBLE);
                tvDivi4.setVisibility(View.GONE);


                tv1.setSelected(false);
                tv2.setSelected(false);
                tv3.setSelected(true);
                tv4.setSelected(false);
                setCurrent(2);

                break;
            //评价
            case R.id.layout4:
                tvDivi1.setVisibility(View.GONE);
                tvDivi2.setVisibility(View.GONE);
                tvDivi3.setVisibility(View.GONE);
                tvDivi4.setVisibility(View.VISIBLE);

                tv1.setSelected(false);
                tv2.setSelected(false);
                tv3.setSelected(false);
                tv4.setSelected(true);

                // With three fragments there is no schedule page, so evaluation is at index 2.
                if (is_one == 2) {
                    setCurrent(3);
                } else {
                    setCurrent(2);
                }
                break;
            default:
                break;
        }
    }


    @OnClick({R.id.img_back, R.id.img_colloge, R.id.img_share, R.id.tv_pay, R.id.tv_zs, R.id.tv_chain, R.id.tv_pay_copy
            , R.id.img_call, R.id.img_sd, R.id.rtv_go_shop, R.id.ll_pay})
    public void onViewClicked(View view) {
        // The tv_zs label set in initView decides the meaning of tv_zs and tv_pay taps below.
        String tv = tvZs.getText().toString();
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_call:
                // Actions that need the course data first check mEntity. If it is missing, they
                // show a wait toast and request the details again instead of acting.
                if (mEntity == null) {
                    MyToast.show("请稍后...");
                    requestData();
                } else {
                    //老师
                    if (!needsLogin(context))
                        Chat_Activity.start(context, "" + object.uid, object.nickname);
                }
                break;
            case R.id.img_sd:
            case R.id.rtv_go_shop:
                if (mEntity == null) {
                    MyToast.show("请稍后...");
                    requestData();
                } else {
                    ShopDetailAct.start(context, String.valueOf(mEntity.uid));
                }
                break;
            case R.id.img_colloge:
                if (mEntity == null) {
                    MyToast.show("请稍后...");
                    requestData();
                } else {
                    if (!needsLogin(context)) {
                        if (notCollected) {
                            collect();
                        } else {
                            canclecollect();
                        }
                    }
                }
                break;
            case R.id.img_share:

                // Builds a share dialog for types 1, 2 and 3 with the course id and the user id;
                // other types share nothing. This activity is the share listener, so a successful
                // share reaches onResult.
                if (!E_BookDetailAct.needsLogin(context) && object != null) {
                    if (object.type == 1) {
                        ShareDialog shareDialog = new ShareDialog(this, object.thumb, "示例学习平台", object.title,
                                "http://share.example/wechat/index.html#/share/live?id=" + object.id + "&uid=" + getUid(), this);
                        shareDialog.show();
                    } else if (object.type == 2) {
                        ShareDialog shareDialog = new ShareDialog(this, object.thumb, "示例学习平台", object.title,
                                "http://share.example/wechat/index.html#/share/videoClass?id=" + object.id + "&uid=" + getUid(), this);
                        shareDialog.show();
                    } else if (object.type == 3) {
                        ShareDialog shareDialog = new ShareDialog(this, object.thumb, "示例学习平台", object.title,
                                "http://share.example/wechat/index.html#/share/unline?id=" + object.id + "&uid=" + getUid(), this);
                        shareDialog.show();
                    }
                }
                break;

            case R.id.tv_pay_copy:
            case R.id.tv_pay:
                if (mEntity == null) {
                    MyToast.show("请稍后...");
                    requestData();
                } else {
                    if (!needsLogin(context)) {
                        // For the "在线报名" label, an unbought course goes to the apply screen with
                        // is_goPay "yes".
                        if (tv.equals("在线报名")) {
                            if (is_buy == 0) {
                                Intent intent = new Intent();
                                intent.putExtra("id", "" + id);
                                intent.putExtra("is_goPay", "yes");
                                intent.putExtra("type", "课程");
                                intent.putExtra("lever_icon", level_icon);
                                intent.putExtra("title", tvTitle.getText().toString());
                                intent.putExtra("name", nickname);
                                intent.putExtra("experts_name", experts_name);
                                intent.putExtra("time", tv_time.getText().toString());
                                intent.putExtra("person_num", sales_volume + "");
                                intent.putExtra("type", tvType.getText().toString());
                                intent.putExtra("price", original_price);
                                intent.putExtra("newPrice", price);
                                intent.putExtra("thumb", thumb);
                                intent.putExtra("integral", integral + "");
                                intent.putExtra("money", money);
                                intent.putExtra("is_coupon", object.is_coupon + "");
                                intent.putExtra("is_my_buy", "1");
                                startAct(intent, OnlineApply_Act.class);
                            } else {
                                MyToast.show(context, "你已购买");
                            }
                        } else {
                            if (is_buy == 0) {
                                // A free, unbought course is enrolled directly through
                                // content_free_add; on success it is marked bought and the details
                                // are reloaded.
                                if (tvNewPrice.getText().toString().equals("免费")) {
                                    LybApiHttp.getInstance().content_free_add(getUid(), id,"1").safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                                        @Override
                                        public void _onNext(Object entity) {
                                            tv_see_hint.setVisibility(View.GONE);
                                            ll_pay.setVisibility(View.GONE);
                                            object.is_buy = 1;
                                            requestData();
                                            is_buy = 1;
                                            MyToast.show(context, "购买成功");
                                        }
                                    });
                                } else {
                                    // Later putExtra calls replace earlier ones for the same key,
                                    // so "type" ends up as the tag text, "price" as original_price
                                    // and "newPrice" as price.
                                    Intent intent = new Intent();
                                    intent.putExtra("type", "课程");
                                    intent.putExtra("id", "" + id);
                                    intent.putExtra("lever_icon", level_icon);
                                    intent.putExtra("title", tvTitle.getText().toString());
                                    intent.putExtra("name", nickname);
                                    intent.putExtra("experts_name", experts_name);
                                    intent.putExtra("time", tv_time.getText().toString());
                                    intent.putExtra("person_num", sales_volume + "");
                                    intent.putExtra("type", tvType.getText().toString());
                                    intent.putExtra("price", price);
                                    intent.putExtra("newPrice", original_price);
                                    intent.putExtra("price", original_price);
                                    intent.putExtra("newPrice", price);
                                    intent.putExtra("thumb", thumb);
                                    intent.putExtra("integral", integral + "");
                                    intent.putExtra("money", money);
                                    intent.putExtra("is_coupon", object.is_coupon + "");
                                    intent.putExtra("is_my_buy", "1");
                                    startAct(intent, Order_ConfigAct.class);
                                }

                            } else {
                                MyToast.show(context, "你已购买");
                            }
                        }
                    }
                }
                break;
            case R.id.tv_chain:
                if (object != null && !AppUtil.isEmpty(object.qukuai_urls)) {
                    WebActivity.start(context, WebActivity.TYPE_URL, "区块链", object.qukuai_urls);
                } else {
                    MyToast.show("暂无数据");
                }
                break;
            case R.id.tv_zs:
                if (mEntity == null) {
                    MyToast.show("请稍后...");
                    requestData();
                } else {
                    if (!needsLogin(context)) {
                        if (object != null) {
                            // tv_zs acts by its label: "在线报名" opens the apply screen without
                            // payment, "赠送他人" opens ordering as a gift (is_my_buy "0"), and "立即预约"
                            // books the course.
                            if (tv.equals("在线报名")) {
                                Intent intent = new Intent();
                                intent.putExtra("id", "" + id);
                                intent.putExtra("is_goPay", "no");
                                startAct(intent, OnlineApply_Act.class);
                            }
                            if (tv.equals("赠送他人")) {
                                if ("0.00".equals(object.price)) {
                                    MyToast.show("免费课程请勿赠送");
                                } else {
                                    Intent intent = new Intent();
                                    intent.putExtra("type", "课程");
                                    intent.putExtra("id", "" + id);
                                    intent.putExtra("lever_icon", level_icon);
                                    intent.putExtra("title", tvTitle.getText().toString());
                                    intent.putExtra("name", nickname);
                                    intent.putExtra("experts_name", experts_name);
                                    // Keeps only the text after the full-width colon, dropping the
                                    // label prefix. For example, "时间：X-Y" becomes "X-Y".
                                    intent.putExtra("time", tv_time.getText().toString().split("：")[1]);
                                    intent.putExtra("person_num", sales_volume + "");
                                    intent.putExtra("type", tvType.getText().toString());
                                    intent.putExtra("price", original_price);
                                    intent.putExtra("newPrice", price);
                                    intent.putExtra("thumb", thumb);
                                    intent.putExtra("integral", integral + "");
                                    intent.putExtra("money", money);
                                    intent.putExtra("is_coupon", object.is_coupon + "");
                                    intent.putExtra("is_my_buy", "0");
                                    startAct(intent, Order_ConfigAct.class);
                                }
                            }
                            if (tv.equals("立即预约")) {
                                yuyue();
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    private void yuyue() {
        // Books the course for the user and shows a toast on success.
        LybApiHttp.getInstance().course_yuyue(getUid(), id, "1").safeSubscribe(new DefaultLoadingSubscriber<Object>() {
            @Override
            public void _onNext(Object entity) {
                MyToast.show(AllClass_DetailAct.this, "预约成功");
            }
        });
    }

    //收藏
    private void collect() {
        // Checks the login token again even though the click path already ran needsLogin. Without
        // a token it goes straight to login.
        if (TextUtils.isEmpty(ACache.get(context).getAsString("logintoken"))) {
            startAct(Login_Act.class);
        } else {
            LybApiHttp.getInstance().collect
                    (ACache.get(context).getAsString("uid"),
                            id, "1")
                    .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                        @Override
                        public void _onNext(Object entity) {
                            // Notifies the favourites screen through EventBus, then flips the star
                            // and notCollected so the next tap cancels.
                            EventBus.getDefault().post("1", "refresh_MyCollectCourserFragment");
                            MyToast.show(context, "收藏成功");
                            imgColloge.setSelected(true);
                            notCollected = false;
                        }

                        @Override
                        public void _onError(String e) {
                            super._onError(e);
                        }
                    });
        }
    }

    //取消收藏
    private void canclecollect() {
        if (TextUtils.isEmpty(ACache.get(context).getAsString("logintoken"))) {
            startAct(Login_Act.class);
        } else {
            LybApiHttp.getInstance().canclecollect
                    (ACache.get(context).getAsString("uid"),
                            id, "1")
                    .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                        @Override
                        public void _onNext(Object entity) {
                            // Same refresh event as collect, then sets the star and flag so the
                            // next tap collects again.
                            EventBus.getDefault().post("1", "refresh_MyCollectCourserFragment");

                            MyToast.show(context, "取消成功");
                            imgColloge.setSelected(false);
                            notCollected = true;
                        }

                        @Override
                        public void _onError(String e) {
                            super._onError(e);
                        }
                    });
        }
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // Calls integral_config_content when the share SDK reports a successful share.
        HttpAnswerRepository.getInstance().integral_config_content(
        );
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so its callbacks reach this listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 未登录时弹窗提示登录，返回是否需要登录
     */
    public static boolean needsLogin(Context context) {
        // Shows the prompt without waiting for the user's choice and returns true at once, so
        // callers stop their action. Confirming opens the login screen; the other button only
        // closes the dialog.
        boolean isNeed = false;
        if (AppUtil.isEmpty(ACache.get(context).getAsString("logintoken"))) {
            ConfirmDialog1 dialog = new ConfirmDialog1(context, "欢迎来到示例课堂");
            dialog.setListener((dlg) -> {
                dialog.dismiss();
                context.startActivity(new Intent(context, Login_Act.class));
            });
            dialog.setListener2((dlg) -> {
                dialog.dismiss();
            });
            dialog.show();
            isNeed = true;
        }
        return isNeed;
    }

    //更换fragment
    public void setCurrent(int indext) {
        // Hides the current page and shows the target, attaching it on first use with a fade.
        // currentTabIndex is updated even when the index is unchanged.
        if (currentTabIndex != indext) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
            trx.hide(fragments.get(currentTabIndex));
            if (!fragments.get(indext).isAdded()) {
                trx.add(R.id.min_Frame, fragments.get(indext));
            }
            trx.show(fragments.get(indext)).commit();
        }
        currentTabIndex = indext;
    }

    /**
     * Last requested state; a repeated call with the same value returns without changing the
     * callback.
     */
    private boolean forbidAppBarScroll = false;

    public void forbidAppBarScroll(boolean forbid) {
        if (forbid == forbidAppBarScroll) {
            return;
        }
        if (forbid) {
            forbidAppBarScroll = true;
            //如果appBar已经在当前页面生成，会立即把DragCallback设为false，即禁止滚动
            //否则在appBar的global layout中设置
            if (ViewCompat.isLaidOut(app_bar)) {
                setAppBarDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                        return false;
                    }
                });
            } else {
                // The listener removes itself in its first callback, so the callback is set once,
                // after the first layout.
                app_bar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Older API levels only have the earlier, differently named removal
                        // method.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            app_bar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            //noinspection deprecation
                            app_bar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        setAppBarDragCallback(new AppBarLayout.Behavior.DragCallback() {
                            @Override
                            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                                return false;
                            }
                        });
                    }
                });
            }
        } else {
            forbidAppBarScroll = false;
            if (ViewCompat.isLaidOut(app_bar)) {
                // A null callback gives back the behavior's default dragging.
                setAppBarDragCallback(null);
            } else {
                app_bar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            app_bar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            //noinspection deprecation
                            app_bar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        setAppBarDragCallback(null);
                    }
                });
            }
        }
    }

    /**
     * Installs the drag callback on the app bar's behavior. The cast expects the layout to have
     * given app_bar an AppBarLayout.Behavior.
     */
    private void setAppBarDragCallback(AppBarLayout.Behavior.DragCallback dragCallback) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) app_bar.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        behavior.setDragCallback(dragCallback);
    }
}
