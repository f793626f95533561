/*
 * Shows one knowledge item as a single scrolling list: a header view holds the cover image, title,
 * HTML body, author, an optional audio player and a video fragment, and the paged comments follow
 * below it. initView builds the header and adapter, and wires the comment box and the landscape
 * switch. initData reads the ids from the intent and calls requestData, which fills the header
 * from the detail response, sets up the audio controls and loads the first comment page. The
 * parsed detail object, the page counter and the audio flags are fields shared across these
 * callbacks. A Timer drives the seek bar while audio plays, and onDestroy stops the player, the
 * fragment and the timer.
 */
package com.torvero.zcx.ui.act.home;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.melmenia.library_base.utils.ACache;
import com.melmenia.library_base.utils.KeyboardUtils;
import com.melmenia.library_base.utils.MyToast;
import com.melmenia.library_base.utils.TimeUtils;
import com.torvero.zcx.R;
import com.torvero.zcx.ui.act.answer.AnswerDetailsActivity;
import com.torvero.zcx.adapter.FreeTrialCommentAdapter;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.GoodsCommentBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.databinding.ActivityFreeTrialHeaderBinding;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.http.LybApiHttp;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.tools.WebViewLoadUtils;
import com.torvero.zcx.ui.video.VideoPlayFragment;
import com.torvero.zcx.view.CustomLoadMoreView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the seek bar listener so that dragging the header's seek bar moves the audio player's
 * position.
 */
public class Free_TrialDetailAct extends BaseAct implements SeekBar.OnSeekBarChangeListener {
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.ret_comment_content)
    RadiusEditText ret_comment_content;
    @BindView(R.id.rtv_comment)
    RadiusTextView rtv_comment;
    @BindView(R.id.v_line)
    View view;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.back)
    LinearLayout back;

    /**
     * Inflated on its own and added as the adapter's header, so the detail content scrolls
     * together with the comments.
     */
    ActivityFreeTrialHeaderBinding headerBinding;
    FreeTrialCommentAdapter adapter;
    String id, knowledge_id;
    /**
     * Parsed detail response; the voice click handler reads the voice path from it.
     */
    JSONObject object;
    VideoPlayFragment videoPlayFragment;

    @Override
    public int initLayoutId() {
        return R.layout.activity_free__trial_detail;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        hideHeader();
        headerBinding = ActivityFreeTrialHeaderBinding.inflate(getLayoutInflater());
        adapter = new FreeTrialCommentAdapter();
        rv_content.setLayoutManager(new LinearLayoutManager(context));
        // Returning scrollLocked consumes every touch, so the list cannot be dragged while the video
        // is landscape.
        rv_content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return scrollLocked;
            }
        });
        rv_content.setAdapter(adapter);
        adapter.addHeaderView(headerBinding.getRoot());
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request; _onError lowers it again, so a failed
                // load retries the same page.
                page++;
                getCommentData();
            }
        }, rv_content);
        rtv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = ret_comment_content.getText().toString();
                // The login check runs before the empty-text check, so a guest is sent to log in
                // even with a comment typed.
                if (AnswerDetailsActivity.needsLogin(context)) {
                    return; // 游客先登录
                }
                if (TextUtils.isEmpty(content)) {
                    MyToast.show("请输入评论内容");
                } else {
                    KeyboardUtils.hideSoftInput(context, ret_comment_content);
                    HttpRequestRepository.getInstance().knowledgeCommentData(getUid(), id, knowledge_id, content).safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                        @Override
                        public void _onNext(Object entity) {
                            // After a successful post the input is cleared and the list jumps to
                            // the top. Page is reset to 1 so getCommentData replaces the list with
                            // setNewData and the new comment shows.
                            ret_comment_content.setText("");
                            rv_content.scrollToPosition(0);
                            page = 1;
                            getCommentData();
                        }
                    });
                }
            }
        });

        player = new MediaPlayer();
        videoPlayFragment = new VideoPlayFragment(); //创建fragment添加到指定的布局中
        headerBinding.layoutVivsber.getViewTreeObserver ().addOnGlobalLayoutListener (
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself, so height is measured once, after the first
                        // layout pass.
                        headerBinding.layoutVivsber.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        height = headerBinding.layoutVivsber.getHeight();
                    }
                });
        videoPlayFragment.setScreenChange(new VideoPlayFragment.ScreenChange() {
            @Override
            public void isLandscape(boolean isLandsacpe) {
                // Landscape hides the divider, the bottom bar and the back button, then scrolls
                // past the measured header block and sets scrollLocked, so touches can no longer
                // move the list.
                if (isLandsacpe) {
                    view.setVisibility(View.GONE);
                    layout.setVisibility(View.GONE);
                    back.setVisibility(View.GONE);
                    rv_content.scrollToPosition(0);
                    rv_content.smoothScrollBy(0, height);
                    rv_content.setNestedScrollingEnabled(false);
                    scrollLocked = true;
                } else {
                    scrollLocked = false;
                    rv_content.setNestedScrollingEnabled(true);
                    view.setVisibility(View.VISIBLE);
                    layout.setVisibility(View.VISIBLE);
                    back.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        knowledge_id = getIntent().getStringExtra("knowledge_id");
        requestData();
        headerBinding.web.initWebView(context);
    }


    /**
     * Height of the header's measured block; it stays 0 until the first layout pass, so an earlier
     * landscape switch scrolls by nothing.
     */
    private int height = 0;

    @Override
    public void requestData() {
        LybApiHttp.getInstance().getKnow_Detail(ACache.get(context).getAsString("uid"), id).safeSubscribe(new DefaultLoadingSubscriber<Object>() {
            @Override
            public void _onNext(Object entity) {
                // Converts the untyped response into a fastjson JSONObject by serialising it with
                // Gson and parsing it back.
                object = JSON.parseObject(new Gson().toJson(entity));
                GlideUtil.loadRectImage(object.getString("thumb"), headerBinding.img);
                headerBinding.tvTitle.setText(object.getString("title"));
                WebViewLoadUtils.loadContent(headerBinding.web, object.getString("content"));
                GlideUtil.loadCircleImage(object.getString("face"), headerBinding.imgHead);
                headerBinding.tvName.setText(object.getString("nickname"));
                // getLongValue yields 0 when create_time is missing.
                headerBinding.tvCtime.setText(TimeUtils.timeStampY(object.getLongValue("create_time")));
                if (AppUtil.isNoEmpty(object.getString("voice"))) {
                    headerBinding.llAudio.setVisibility(View.VISIBLE);
                    // The voice path is appended to a fixed base URL. initAudio only reads the
                    // duration, and playback starts from imgVoice's click handler.
                    initAudio("http://media.example/" + object.getString("voice"));
                } else {
                    headerBinding.llAudio.setVisibility(View.GONE);
                }

                // The fragment is added to the header container first; the delayed check below
                // then shows or hides that container.
                getSupportFragmentManager().beginTransaction().add(R.id.fflayout_video, videoPlayFragment).show(videoPlayFragment).commit();
                // After 1000 ms the container is shown and the fragment gets the thumb and video
                // URL, or it is hidden when the video field is empty.
                rv_content.postDelayed(() -> {
                    if (!TextUtils.isEmpty(object.getString("video"))) {
                        headerBinding.fflayoutVideo.setVisibility(View.VISIBLE);
                        videoPlayFragment.setVideo(object.getString("thumb"), object.getString("video"));

                    } else {
                        headerBinding.fflayoutVideo.setVisibility(View.GONE);
                    }
                },1000);
            }
        });
        headerBinding.seekbar.setOnSeekBarChangeListener(this);
        headerBinding.imgVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first play sets the data source and prepares the player asynchronously. Once
                // prepared it sets the seek bar maximum to the duration, starts a one-second timer
                // and sets iffirst, so later clicks only call start(). A click while ifplay is
                // true pauses instead.
                if (!AppUtil.isEmpty(object.getString("voice"))) {
                    if (!hadDestroy) {
                        if (player != null && !ifplay) {
                            if (!iffirst) {
                                player.reset();
                                Uri uri = Uri.parse("http://media.example/" + object.getString("voice"));
                                try {
                                    player.setDataSource(context, uri);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    return;
                                }
                                player.prepareAsync();
                                player.setOnPreparedListener(mp -> {
                                    headerBinding.seekbar.setMax(player.getDuration());
                                    headerBinding.tvTime.setText(generateTime(player.getDuration()));
                                    mTimer = new Timer();
                                    mTimerTask = new TimerTask() {
                                        @Override
                                        public void run() {
                                            // TimerTask runs on the Timer's thread; it stops
                                            // updating once the activity is finishing, and it
                                            // posts the view changes to the UI thread.
                                            if (isFinishing()) { // activity结束后不再刷新进度
                                                return;
                                            }
                                            runOnUiThread(() -> {
                                                headerBinding.seekbar.setProgress(player.getCurrentPosition());
                                                // Shows the remaining time: a duration of 125000 ms
                                                // at position 5000 leaves 120000 ms, shown as
                                                // "02:00".
                                                headerBinding.tvTime.setText(generateTime(player.getDuration() - player.getCurrentPosition()));
                                            });
                                        }
                                    };
                                    mTimer.schedule(mTimerTask, 0, 1000);
                                    iffirst = true;
                                    player.start();
                                });
                            } else {
                                player.start();
                            }
                            ifplay = true;
                        } else {
                            player.pause();
                            ifplay = false;
                        }
                    }
                }
            }
        });
        getCommentData();
    }

    /**
     * Prepares a second, temporary player on an io thread only to read the duration, then shows it
     * and releases that player on the main thread.
     */
    private void initAudio(String url) {
        if (!AppUtil.isEmpty(url)) {
            MediaPlayer players = new MediaPlayer();
            Uri uri = Uri.parse(url);
            Observable.fromArray(uri).map(uri1 -> {
                try {
                    players.setDataSource(context, uri1);
                    players.prepare();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return players.getDuration();
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
                headerBinding.tvTime.setText(generateTime(integer));
                players.release();
            });
        }
    }

    /**
     * 评论列表
     **/
    public void getCommentData() {
        // The current page value selects which slice of comments the server returns.
        HttpRequestRepository.getInstance().knowledgeComment(getUid(), id, page).safeSubscribe(new DefaultSubscriber<BaseListEntity<GoodsCommentBean>>() {
            @Override
            public void _onNext(BaseListEntity<GoodsCommentBean> entity) {
                headerBinding.tvNum.setText("(" + entity.total + ")");
                if (page == 1) {
                    adapter.setNewData(entity.data);
                } else {
                    adapter.addData(entity.data);
                }
                adapter.loadMoreComplete();
                // Load-more stops when the list holds the server total, or the page is empty or
                // has fewer than 10 items. For example, with a total of 23, page 3 brings 3 items,
                // the list reaches 23 and loading ends.
                if (entity.total == adapter.getData().size() || entity.data.isEmpty() || entity.data.size() < 10) {
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void _onError(String e) {
                // A failed first page leaves the list as it is. A failed later page rolls the
                // counter back and shows the load-more retry state.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
            }
        });
    }


    private MediaPlayer player;
    private boolean hadDestroy = false;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    return;
            }
        }
    };
    private Timer mTimer;
    private TimerTask mTimerTask;

    @Override
    public void onViewClick(View v) {

    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.stop();
            // hadDestroy is checked by the voice click handler before it touches the player.
            hadDestroy = true;
            player.release();
        }
        if (videoPlayFragment != null) {
            videoPlayFragment.onActivityDestroy();
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek the player. The timer's setProgress calls also reach this callback,
        // with fromUser false, and are ignored.
        if (fromUser) {
            if (player != null) {
                player.seekTo(seekBar.getProgress());
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    private boolean scrollLocked = false, ifplay = false, iffirst = false;

    @Override
    protected void onPause() {
        super.onPause();
        if (videoPlayFragment != null) {
            videoPlayFragment.stopVideoView();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoPlayFragment != null) {
            videoPlayFragment.onActivityResume();
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses go to the video fragment whenever it exists; the activity's own back
        // handling runs only when it is null.
        if (videoPlayFragment != null) {
            videoPlayFragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Converts milliseconds to "mm:ss", or to "hh:mm:ss" once an hour is reached. For example,
     * 65000 gives "01:05" and 3725000 gives 3725 s, shown as "01:02:05".
     */
    public static String generateTime(long time) {
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d", minutes, seconds);
    }

}
