/*
 * Shows one question and its answer, picked by the "id" intent extra, and plays the answer's voice
 * clip. On start, and again when a refresh event arrives, requestData fetches a related-question
 * record first. It passes that record, or null on error, into requestData2, which loads the
 * details and fills the views, so the second request always follows the first. Whether the paid or
 * unpaid layout shows depends on the answer's look flag and on the cached user type and uid. A
 * throwaway player in initAudio only measures duration, while the player field and its timer
 * handle playback and follow the activity lifecycle.
 */
package com.torvero.zcx.ui.act.answer;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmenia.library_base.utils.ACache;
import com.torvero.zcx.Login_Act;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.AnswerDetailsPicAdapter;
import com.torvero.zcx.adapter.AskQuestionDetailsAdapter;
import com.torvero.zcx.adapter.ListBaseAdapter;
import com.torvero.zcx.bean.AnswerDetailsBean;
import com.torvero.zcx.bean.QuestionAndAnwserBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.tools.MediaPlayerUtils;
import com.torvero.zcx.view.dialog.ConfirmDialog1;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class AnswerDetailsActivity extends BaseAct {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.r_list)
    RecyclerView rList;
    @BindView(R.id.iv_head_back)
    ImageView ivHeadBack;
    @BindView(R.id.tv_name_back)
    TextView tvNameBack;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_see)
    TextView tvSee;
    @BindView(R.id.ll_unpaid)
    LinearLayout llUnpaid;
    @BindView(R.id.tv_paid_content)
    TextView tvPaidContent;
    @BindView(R.id.ll_voice)
    LinearLayout llVoice;
    @BindView(R.id.r_paid_list)
    RecyclerView rPaidList;
    @BindView(R.id.rl_paid_pic)
    RelativeLayout rlPaidPic;
    @BindView(R.id.tv_paid_time)
    TextView tvPaidTime;
    @BindView(R.id.tv_paid_num)
    TextView tvPaidNum;
    @BindView(R.id.cl_paid)
    ConstraintLayout clPaid;
    @BindView(R.id.cl_answer)
    ConstraintLayout clAnswer;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_intro)
    TextView tv_intro;
    @BindView(R.id.tv_voice_time)
    TextView tv_voice_time;
    @BindView(R.id.tv_paid_time_2)
    TextView tv_paid_time_2;
    @BindView(R.id.tv_paid_num_2)
    TextView tv_paid_num_2;
    @BindView(R.id.v_paid_line)
    View v_paid_line;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    /**
     * Question image grid adapter; built once in initView and given a fresh list on each load.
     */
    ListBaseAdapter<String> adapter;
    List<String> list;
    /**
     * Rebuilt on every load that reaches the paid layout.
     */
    ListBaseAdapter<String> paidAdapter;
    List<String> paidList;
    /**
     * Latest details from requestData2; null until the first load succeeds, which is why the
     * tv_see click checks it.
     */
    private AnswerDetailsBean entity;
    private MediaPlayer player = null;
    /**
     * True while playback is meant to be running; play uses it to choose between pausing and
     * starting, and onResume restarts only when it is set.
     */
    private boolean ifplay = false;
    /**
     * Set once the player has been prepared; after that play just calls start instead of resetting
     * and loading the source again.
     */
    private boolean iffirst = false;

    @Override
    public int initLayoutId() {
        return R.layout.activity_answerdetails;
    }

    @Override
    public void initView() {
        // Registered first so ref can receive refresh events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        setHeader("问题详情");
        ButterKnife.bind(this);
        // Question images are laid out in three columns.
        rList.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new AnswerDetailsPicAdapter(context);
        rList.setAdapter(adapter);
        // The answer block stays hidden until requestData2 finds an answer with an expert uid; the
        // divider and bottom bar are not made visible anywhere below.
        clAnswer.setVisibility(View.GONE);
        vLine.setVisibility(View.GONE);
        llBottom.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // Made once here and reused by play across clicks; onDestroy releases it.
        player = new MediaPlayer();
        requestData();
    }

    /**
     * Runs on the main thread for events posted under this tag; the string payload is ignored and
     * the whole screen reloads.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "AnswerDetailsActivity_refresh")
    public void ref(String re) {
        requestData();
    }

    @Override
    public void requestData() {
        // The loading indicator is hidden only in requestData2's callbacks, so it stays up until
        // the second request settles.
        showCustomLoading();
        HttpAnswerRepository.getInstance().answer_details2(getUid(), getIntent().getStringExtra("id"))
                .safeSubscribe(new DefaultSubscriber<QuestionAndAnwserBean>() {
                    @Override
                    public void _onNext(QuestionAndAnwserBean entity) {
                        requestData2(entity);
                    }

                    @Override
                    public void _onError(String e) {
                        // A failure here still lets the details load, just without the
                        // related-question section.
                        requestData2(null);
                    }
                });
    }

    /**
     * Fetches the answer details and fills the screen; detailsBean is the first request's result
     * or null, and is only read in the paid branch to add one related item.
     */
    private void requestData2(QuestionAndAnwserBean detailsBean) {
        HttpAnswerRepository.getInstance().answer_details(getUid(), getIntent().getStringExtra("id"))
                .safeSubscribe(new DefaultSubscriber<AnswerDetailsBean>() {
                    @Override
                    public void _onNext(AnswerDetailsBean entity) {
                        hideLoading();
                        AnswerDetailsActivity.this.entity = entity;
                        GlideUtil.loadCircleImage("" + entity.getQuiz().getFace(), ivHead);
                        tvName.setText("" + entity.getQuiz().getNickname());
                        tvContent.setText("" + entity.getQuiz().getContents());
                        tvTime.setText(AppUtil.getDateTime(entity.getQuiz().getAdd_time(), "MM-dd HH:mm:ss"));
                        // A new list each time, so a refresh replaces the images instead of
                        // appending to them.
                        list = new ArrayList<>();
                        if (entity.getQuiz().getImg_data() != null) {
                            list.addAll(entity.getQuiz().getImg_data());
                            adapter.setDataList(list);
                        } else {
                            rList.setVisibility(View.GONE);
                        }
                        // No answer, or one without an expert uid, counts as unanswered and the
                        // answer block stays hidden.
                        if (entity.getAnswer() == null || entity.getAnswer().getExpert_uid() == null) {
                            v_paid_line.setVisibility(View.GONE);
                        } else {
                            clAnswer.setVisibility(View.VISIBLE);
                            GlideUtil.loadCircleImage("" + entity.getAnswer().getFace(), ivHeadBack);
                            tvNameBack.setText(entity.getAnswer().getTrue_name() + " · " + entity.getAnswer().getExperts_type());
                            if (AppUtil.isNoEmpty(entity.getAnswer().getExpertise())) {
                                tv_intro.setText("" + entity.getAnswer().getExpertise());
                            } else {
                                tv_intro.setVisibility(View.GONE);
                            }
                            // The unpaid view shows unless the answer is unlocked (is_look equal
                            // to 1) or the cached user has type "2" and a uid matching the
                            // answering expert. For example is_look 0 with cached type "1" shows
                            // the price, while is_look 0, type "2" and a matching uid show the
                            // full answer.
                            if (entity.getAnswer().getIs_look() != 1 && (ACache.get(context).getAsString("type") == null || !"2".equals(ACache.get(context).getAsString("type")) || !ACache.get(context).getAsString("uid").equals(entity.getAnswer().getExpert_uid()))) {
                                llUnpaid.setVisibility(View.VISIBLE);
                                clPaid.setVisibility(View.GONE);
                                tv_paid_time_2.setText(AppUtil.getDateTime(entity.getAnswer().getAdd_time(), "MM-dd HH:mm:ss"));
                                tv_paid_num_2.setText(entity.getAnswer().getLook_num() + "人看过");
                                // The look price is placed in front of a fixed suffix to form the
                                // button label.
                                tvSee.setText(entity.getLook_money() + "元查看");
                            } else {
                                llUnpaid.setVisibility(View.GONE);
                                clPaid.setVisibility(View.VISIBLE);
                                // The layout manager, adapter and list are created anew each time
                                // this branch runs.
                                rPaidList.setLayoutManager(new GridLayoutManager(context, 3));
                                paidAdapter = new AnswerDetailsPicAdapter(context);
                                rPaidList.setAdapter(paidAdapter);
                                paidList = new ArrayList<>();
                                if (entity.getAnswer().getImg_data() != null) {
                                    paidList.addAll(entity.getAnswer().getImg_data());
                                    paidAdapter.setDataList(paidList);
                                } else {
                                    rPaidList.setVisibility(View.GONE);
                                }
                                tvPaidContent.setText("" + entity.getAnswer().getContens());
                                if (AppUtil.isNoEmpty(entity.getAnswer().getVoice_url())) {
                                    // Cleared first; initAudio fills in the duration once the clip
                                    // has been measured in the background.
                                    tv_voice_time.setText("");
                                    initAudio(entity.getAnswer().getVoice_url());
                                } else {
                                    llVoice.setVisibility(View.GONE);
                                }
                                tvPaidTime.setText(AppUtil.getDateTime(entity.getAnswer().getAdd_time(), "MM-dd HH:mm:ss"));
                                tvPaidNum.setText(entity.getAnswer().getLook_num() + "人看过");
                                // The related-question list appears only when the first request
                                // returned a zw record with an id; the adapter gets that single
                                // item with load-more turned off.
                                if (detailsBean != null && detailsBean.zw != null && detailsBean.zw.id != null) {
                                    llTitle.setVisibility(View.VISIBLE);
                                    rvContent.setVisibility(View.VISIBLE);
                                    rvContent.setLayoutManager(new LinearLayoutManager(context));
                                    AskQuestionDetailsAdapter askQuestionDetailsAdapter = new AskQuestionDetailsAdapter();
                                    askQuestionDetailsAdapter.setEnableLoadMore(false);
                                    rvContent.setAdapter(askQuestionDetailsAdapter);
                                    List<QuestionAndAnwserBean> list = new ArrayList<>();
                                    list.add(detailsBean.zw);
                                    askQuestionDetailsAdapter.setNewData(list);
                                }
                            }
                        }
                    }

                    @Override
                    public void _onError(String e) {
                        // The base subscriber handles the error first, then the indicator started
                        // in requestData is hidden.
                        super._onError(e);
                        hideLoading();
                    }
                });

    }

    /**
     * Measures clip length without playing it: a separate MediaPlayer is prepared synchronously on
     * an io thread, its duration in milliseconds is shown on the main thread, and that player is
     * released on both success and error.
     */
    private void initAudio(String voice_url) {
        MediaPlayer players = new MediaPlayer();
        Uri uri = Uri.parse("http://media.example/" + voice_url);
        Observable
                .fromArray(uri)
                .map(uri1 -> {
                    players.setDataSource(context, uri1);
                    try {
                        players.prepare();
                    } catch (IOException e) {
                        // A failed prepare is shown as a duration of 0, which generateTime prints
                        // as "0".
                        return 0;
                    }
                    return players.getDuration();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    tv_voice_time.setText(generateTime(integer));
                    players.release();
                }, throwable -> players.release());

    }

    /**
     * Formats milliseconds as text, dropping leading units that are zero; partial seconds are cut
     * off by integer division. Traced: 3725000 ms is 3725 s, giving 1 hour, 2 minutes, 5 seconds
     * and "01:02:05"; 65000 ms gives "01:05"; 9000 ms gives "9".
     */
    public static String generateTime(long time) {
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) :
                minutes > 0 ? String.format("%02d:%02d", minutes, seconds) :
                        String.format("%d", seconds);
    }

    @Override
    public void onViewClick(View v) {
        // Every click first checks for a login token; without one a dialog offers login and the
        // click does nothing else.
        if (!needsLogin(context)) {
            switch (v.getId()) {
                case R.id.tv_see:
                    if (entity != null) {
                        // Opens the order screen with type "1", the answer id and the look price.
                        Intent intent = new Intent();
                        intent.putExtra("type", "1");
                        intent.putExtra("id", "" + entity.getAnswer().getId());
                        intent.putExtra("price", entity.getLook_money());
                        startAct(intent, AnswerOrderActivity.class);
                    }
                    break;
                case R.id.ll_voice:
                    if (!AppUtil.isEmpty(entity.getAnswer().getVoice_url())) {
                        play(entity.getAnswer().getVoice_url());
                    }
                    break;
            }
        }
    }

    /**
     * Toggles playback on the shared player. A click while playing pauses. The first start resets
     * the player, loads the URI and prepares it asynchronously, and the prepared listener then
     * shows the duration, starts a once-per-second countdown of remaining time and begins
     * playback. Later clicks just call start, resuming where it paused.
     */
    private void play(String voice_url) {
        Uri uri = Uri.parse("http://media.example/" + voice_url);
        if (player == null || ifplay) {
            player.pause();
            ifplay = false;
        } else {
            if (!iffirst) {
                player.reset();
                try {
                    player.setDataSource(context, uri);
                    player.prepareAsync();
                    player.setOnPreparedListener(mp -> {
                        tv_voice_time.setText(generateTime(player.getDuration()));
                        mTimer = new Timer();
                        mTimerTask = new TimerTask() {
                            @Override
                            public void run() {
                                // TimerTask runs on the timer's own thread, so the label update is
                                // posted to the UI thread, and is skipped once the activity is
                                // finishing.
                                if (!isFinishing()) {
                                    runOnUiThread(() -> tv_voice_time.setText(generateTime(player.getDuration() - player.getCurrentPosition())));
                                }
                            }
                        };
                        mTimer.schedule(mTimerTask, 0, 1000);
                        iffirst = true;
                        player.start();
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else {
                player.start();
            }
            // Marked as playing as soon as playback is requested, before an asynchronous prepare
            // has finished.
            ifplay = true;
        }
    }

    /**
     * Created in play's prepared listener and cancelled in onDestroy; the task refreshes the
     * remaining-time label every second.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;

    @Override
    protected void onDestroy() {
        // Stops and releases the playback player, cancels the countdown task and timer,
        // unregisters from the event bus and releases the MediaPlayerUtils instance before the
        // base teardown.
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
        MediaPlayerUtils.getInstance().release();

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Pauses without clearing ifplay, so onResume can tell that playback was running.
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
            }
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (player != null) {
            // Restarts only what onPause interrupted: ifplay still true while the player is not
            // running.
            if (ifplay && !player.isPlaying()) {
                player.start();
            }
        }
        super.onResume();
    }

    /**
     * Returns true and shows a two-button dialog when no login token is cached: the first button
     * dismisses and opens the login screen, the second only dismisses. Returns false when a token
     * exists, letting the caller go on.
     */
    public static boolean needsLogin(Context context) {
        if (AppUtil.isEmpty(ACache.get(context).getAsString("logintoken"))) {
            ConfirmDialog1 dialog = new ConfirmDialog1(context, "欢迎来到中财讯");
            dialog.setListener(dlg -> {
                dialog.dismiss();
                context.startActivity(new Intent(context, Login_Act.class));
            });
            dialog.setListener2(dlg -> {
                dialog.dismiss();
            });
            dialog.show();
            return true;
        }
        return false;
    }
}
