/*
 * Plays a class video in a container, first as a live broadcast through the Pelvador SDK and, when
 * the SDK's error text says the video is in playback state, as playback. onCreateView leads to
 * initView and initWatch, which asks for READ_PHONE_STATE because the device id is the viewer id;
 * SDK callbacks then start the player and hide the cover. The flags isBackLive, isPlay, isStart
 * and isLandScape are shared by the click, lifecycle and orientation handlers and pick which of
 * the two lazily built players they act on. A play button appears on touch and hides after a
 * 4-second RxJava timer.
 */
package com.torvero.zcx.ui.live;

import android.Manifest;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.tools.ScreenUtils;
import com.melmenia.library_base.common.IPermissionsLinstener;
import com.melmenia.library_base.utils.MyToast;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.pelvador.business.ChatServer;
import com.pelvador.business.MessageServer;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.Watch;
import com.pelvador.business.WatchLive;
import com.pelvador.business.WatchPlayback;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.widget.ContainerLayout;
import com.torvero.zcx.R;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.common.MyApp;
import com.torvero.zcx.tools.LogUtils;
import com.torvero.zcx.tools.MyLog;
import com.torvero.zcx.ui.act.home.fgt.AllClass_DetailAct;
import com.torvero.zcx.ui.video.FragmentLifecycle;
import com.torvero.zcx.view.title.TitleBarView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class WatchLiveFragment extends RxFragment implements FragmentLifecycle, View.OnClickListener {
    /**
     * Set in onCreateView before initView runs; initView finds its views through this field rather
     * than its view parameter, which is the same object.
     */
    View rootView;
    /*****观看相关******/
    public WatchLive watchLive;
    private Param params;
    /**
     * Built lazily by getWatchPlayback, with the same null-on-failure behaviour.
     */
    WatchPlayback watchPlayback;

    /**
     * Both values go into the arguments Bundle read back in onCreateView: param1 is the cover path
     * appended to the media host, and param2 is the id handed to the SDK as liveUrl.
     */
    public static WatchLiveFragment newInstance(String param1, String param2) {
        Bundle args = new Bundle();
        WatchLiveFragment fragment = new WatchLiveFragment();
        args.putString("cover", param1);
        args.putString("weihou_live_id", param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_watch_live, container, false);
        // getArguments() is dereferenced directly, so the fragment must be created through
        // newInstance.
        String cover=getArguments().getString("cover");
        String weihou_live_id=getArguments().getString("weihou_live_id");
        initMovieData(rootView,cover,weihou_live_id);
        return rootView;
    }
    /**
     * View references bound in initView; the SDK and timer callbacks below rely on them already
     * being set.
     */
    ImageView iv_play;
    FrameLayout container;
    ImageView iv_cover;
    ContainerLayout vh_live;
    ImageView iv_full_screen;
    ProgressBar pb_loading;
    /**
     * Binds the views, starts SDK initialization, loads the cover and wires the play button and
     * the tap-to-show behaviour.
     */
    private void initView(View view,String cover,String liveUrl){
        iv_play = (ImageView) rootView.findViewById(R.id.iv_play);
        vh_live = (ContainerLayout) rootView.findViewById(R.id.vh_live);
        container = (FrameLayout) rootView.findViewById(R.id.container);
        iv_cover = (ImageView) rootView.findViewById(R.id.iv_cover);
        pb_loading = (ProgressBar) rootView.findViewById(R.id.pb_loading);
        iv_full_screen = (ImageView) rootView.findViewById(R.id.iv_full_screen);
        iv_full_screen.setOnClickListener(this);
        // The permission request and SDK callbacks run later, and they touch iv_cover, pb_loading
        // and iv_play, which are already bound above.
        initWatch(liveUrl);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        // The cover path is appended to a fixed media host prefix, so "a/b.jpg" is loaded from
        // that host plus "a/b.jpg"; Glide.with(getActivity()) ties the request to the activity
        // lifecycle.
        Glide.with(getActivity()).load("http://media.example/" + cover)
                .apply(options).into(iv_cover);
        // Toggles whichever player is active: isBackLive selects WatchPlayback, otherwise
        // WatchLive. Pausing goes through onActivityPause, which stops both players, and after
        // either branch the hide timer restarts, so the button disappears 4 seconds after the last
        // tap.
        iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isBackLive){
                    if(isPlay){
                        isPlay = false;
                        // Because the getters build lazily, this pause also constructs a
                        // WatchPlayback if none existed yet.
                        onActivityPause();
                        iv_play.setImageResource(R.mipmap.play);
                        if (getActivity() instanceof AllClass_DetailAct) {
                            ((AllClass_DetailAct) getActivity()).stopTimer();
                        }
                    }else{
                        isPlay = true;
                        iv_play.setImageResource(R.mipmap.player_stop);
                        if (getActivity() instanceof AllClass_DetailAct) {
                            ((AllClass_DetailAct) getActivity()).isTimer =true;
                        }
                        getWatchPlayback().start();
                    }

                }else{
                    if(isPlay){
                        isPlay = false;
                        onActivityPause();
                        iv_play.setImageResource(R.mipmap.play);
                        if (getActivity() instanceof AllClass_DetailAct) {
                            ((AllClass_DetailAct) getActivity()).stopTimer();
                        }
                    }else{
                        isPlay = true;
                        // Only the live branch calls timerStart on the host; the playback branch
                        // just sets isTimer.
                        getWatchLive().start();
                        iv_play.setImageResource(R.mipmap.player_stop);
                        if (getActivity() instanceof AllClass_DetailAct) {
                            ((AllClass_DetailAct) getActivity()).isTimer =true;
                            ((AllClass_DetailAct) getActivity()).timerStart ();
                        }
                    }
                }
                // Cancels the pending hide before hidePlay stores a new Disposable, so an older
                // timer cannot hide the button early.
                if(disposable != null){
                    disposable.dispose();
                }
                hidePlay();
            }
        });
        iv_cover.setOnTouchListener(onTouchListener);
    }
    /**
     * Emits once after 4 seconds on the io scheduler and hides the play button on the main thread;
     * the subscription is kept in disposable so callers can cancel it before scheduling another.
     */
    private void hidePlay(){
        disposable = Observable.timer(4,TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if(iv_play != null)
                            iv_play.setVisibility(View.GONE);
                    }
                });
    }
    /**
     * Stops both players and resets the icon to play without changing isPlay; WatchPlayCallback
     * calls it once the fragment has no activity.
     */
    public void OnStop() {
        if(getWatchPlayback() != null){
            getWatchPlayback().stop();
        }
        if(getWatchLive() != null){
            getWatchLive().stop();
        }
        if(iv_play != null){
            iv_play.setImageResource(R.mipmap.play);
        }
    }
    /**
     * Stops and destroys the existing live player, then hands that same instance to
     * PelvadorSDK.initWatch as TYPE_LIVE. If the permission is denied, a toast is shown and the
     * activity finishes.
     */
    public void initWatch(String liveUrl) {
        // The manager is fetched now, but getDeviceId is called only after permissionSuccess,
        // because it needs READ_PHONE_STATE.
        TelephonyManager telephonyMgr = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        BaseAct.requestPresmision(new IPermissionsLinstener() {
            @Override
            public void permissionSuccess() {
                String customeId = telephonyMgr.getDeviceId();
                LogUtils.e(">>>> liveUrl = "+liveUrl);
                // The nickname is the device brand followed by a fixed suffix.
                String customNickname = Build.BRAND + "手机用户";
                WatchLive watchLive = getWatchLive();
                watchLive.stop();
                watchLive.destory();
                PelvadorSDK.initWatch(liveUrl, customeId, customNickname, "1111", watchLive, PelvadorSDK.TYPE_LIVE, new RequestCallback() {
                    @Override
                    public void onSuccess() {
                        // Success hides the cover and spinner, starts live playback and marks it
                        // playing, while isBackLive stays false.
                        iv_cover.setVisibility(View.GONE);
                        pb_loading.setVisibility(View.GONE);
                        getWatchLive().start();
                        iv_play.setVisibility(View.GONE);
                        isPlay=true;
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        // On error the cover stays visible and the spinner is hidden. The message
                        // is compared as literal text: the playback-state message switches to
                        // initWatchPlayBack with the same id, and only the preview-state message
                        // is left unlogged.
                        iv_cover.setVisibility(View.VISIBLE);
                        pb_loading.setVisibility(View.GONE);
                        if (msg.equals("当前视频处在回放状态")) {
                            initWatchPlayBack(liveUrl);
                        }

                        if (!msg.equals("当前视频处在预告状态")) {
                            LogUtils.e(">>>> errorCode = "+errorCode+"   msg = "+msg);
                        }

                    }
                });
            }

            @Override
            public void permissionDenied(List<String> deniedPermissions) {
                MyToast.show("您拒绝了相关权限，无法观看直播");
                getActivity().finish();
            }
        }, Manifest.permission.READ_PHONE_STATE);

    }
    /**
     * Reached only from initWatch's error callback, which runs after the permission is granted, so
     * getDeviceId is allowed here. On success it sets isBackLive, after which the play button,
     * onResume and onActivityDestroy act on the playback player instead of the live one.
     */
    private void initWatchPlayBack(String watchId){
        TelephonyManager telephonyMgr = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        String customeId = telephonyMgr.getDeviceId();
        LogUtils.e(">>>> customeId = "+customeId);
        String customNickname = Build.BRAND + "手机用户";

        PelvadorSDK.initWatch(watchId, customeId, customNickname, "1111", getWatchPlayback(), PelvadorSDK.TYPE_PLAYBACK, new RequestCallback() {
            @Override
            public void onSuccess() {
                LogUtils.e(">>>>> onSuccess");
                getWatchPlayback().start();
                iv_play.setVisibility(View.GONE);
                isPlay = true;
                isBackLive = true;
            }

            @Override
            public void onError(int errorCode, String reason) {
                // Errors are only logged, so the cover left visible by the live error path stays
                // on screen.
                LogUtils.e(">>>>> onError  errorCode = "+errorCode+"  reason = "+reason);
            }
        });
    }
    /**
     * Builds the live player on first call and caches it. vh_live becomes the video container, so
     * calling this before initView would build with a null container. If build throws, the trace
     * is printed and null is returned, and the next call tries again.
     */
    public WatchLive getWatchLive() {
        if(watchLive == null){
            try {
                WatchLive.Builder builder = new WatchLive.Builder().context(MyApp.getApp().getApplicationContext())//上下文，必须
                        .containerLayout(vh_live)//视频容器，必须
                        .bufferDelay(6)//播放器buffer时长
                        .callback(new WatchCallback())//负责视频观看过程的事件回调
                        .messageCallback(new MessageEventCallback())
                        .connectTimeoutMils(5000)
                        .chatCallback(new ChatCallback());
                watchLive = builder.build();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return watchLive;
    }
    /**
     * Same lazy pattern as getWatchLive, but it uses getContext(), which is null while the
     * fragment is detached.
     */
    public WatchPlayback getWatchPlayback(){
        if(watchPlayback == null){
            try {
                WatchPlayback.Builder builder = new WatchPlayback.Builder().context(getContext())//上下文，必须
                        .containerLayout(vh_live)//视频容器，必须
                        .callback(new WatchPlayCallback());//负责视频观看过程的事件回调
                watchPlayback = builder.build();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return watchPlayback;
    }

    private void initMovieData(View view,String cover,String liveUrl) {
        initView(view,cover,liveUrl);
    }
    /**
     * Re-enables app-bar scrolling in the host, sizes the container to the screen width and a
     * fixed 200 dp height, shows the full-screen button and notifies the listener with false; the
     * MATCH_PARENT values are overwritten at once.
     */
    public void onPortraitChanged() {
        if(getActivity() instanceof AllClass_DetailAct){
            ((AllClass_DetailAct) getActivity()).forbidAppBarScroll(false);
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.width = ScreenUtils.getScreenWidth(getContext());
        layoutParams.height = TitleBarView.dip2px(200f);
        iv_full_screen.setVisibility(View.VISIBLE);
        container.setLayoutParams(layoutParams);
        isLandScape = false;
        if(screenChange != null){
            screenChange.isLandscape(false);
        }
    }
    /**
     * Height is screen height plus status bar height, so with 1080 and 63 it is 1143, covering the
     * strip the status bar occupied. App-bar scrolling is turned off and the listener gets true.
     */
    public void onLandscapeChanged() {
        if(getActivity() instanceof AllClass_DetailAct){
            ((AllClass_DetailAct) getActivity()).forbidAppBarScroll(true);
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.width = ScreenUtils.getScreenWidth(getContext());
        layoutParams.height = ScreenUtils.getScreenHeight(getContext()) + ScreenUtils.getStatusBarHeight(getContext());
        container.setLayoutParams(layoutParams);
        isLandScape = true;
        if(screenChange != null){
            screenChange.isLandscape(true);
        }
    }

    /**
     * Any orientation other than portrait, undefined included, is given the landscape layout.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            onPortraitChanged();
        } else {
            onLandscapeChanged();
        }
    }

    /**
     * Stops only the live player; the playback player keeps running.
     */
    @Override
    public void onFragmentPause() {
        getWatchLive().stop();
    }

    @Override
    public void onFragmentResume() {
    }


    /**
     * Resumes only after the live state callback has set isStart and the live player is not
     * playing; isBackLive then picks which player to start, and the host's timer is restarted
     * first.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(isStart){
            if(!getWatchLive().isPlaying()){
                //计时器
                ((AllClass_DetailAct) getActivity()).isTimer = true;
                ((AllClass_DetailAct) getActivity()).onTestLook();
                if(isBackLive) {
                    getWatchPlayback().start();
                }else{
                    getWatchLive().start();
                }
            }
        }
    }

    /**
     * Stops both players but leaves isPlay and the button icon unchanged.
     */
    @Override
    public void onActivityPause() {
        if(getWatchPlayback() != null){
            getWatchPlayback().stop();
        }
        if(getWatchLive() != null){
            getWatchLive().stop();
        }
    }

    @Override
    public void onActivityResume() {

    }

    /**
     * Destroys only the player that isBackLive marks as active.
     */
    @Override
    public void onActivityDestroy() {
        if(getWatchLive() != null && !isBackLive){
            getWatchLive().destory();
        }
        if(getWatchPlayback() != null && isBackLive){
            getWatchPlayback().destory();
        }
    }

    /**
     * In landscape, back first requests portrait instead of finishing the activity.
     */
    @Override
    public void onBackPressed() {
        if (isLandScape) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            getActivity().finish();
        }
    }

    /**
     * Optional listener, null until setScreenChange is called; the orientation handlers check for
     * null.
     */
    ScreenChange screenChange;
    /**
     * Set true by the live state callback when playback starts and never reset, so onResume can
     * restart playback afterwards.
     */
    private boolean isStart = false;
    /**
     * Pending hide timer; it is replaced on each hidePlay call.
     */
    Disposable disposable;
    /**
     * True once playback initialization succeeds; it chooses between the two players in the
     * toggle, onResume and onActivityDestroy.
     */
    public boolean isBackLive = false;
    /**
     * Current play state that drives the toggle and its icon.
     */
    public boolean isPlay = false;
    /**
     * On touch down with the button hidden, it shows the button and restarts the 4-second hide
     * timer. It returns false so the touch is not consumed. It is attached to the cover in
     * initView, and to the video container once playback is ready.
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if(iv_play.getVisibility() == View.GONE){
                    iv_play.setVisibility(View.VISIBLE);
                    if(disposable != null){
                        disposable.dispose();
                    }
                    hidePlay();
                }
            }
            return false;
        }
    };
    /**
     * Only requests the new orientation; the layout changes happen in onConfigurationChanged.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_full_screen://切换横竖屏
                if (isLandScape) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
        }
    }

    public void setScreenChange(ScreenChange screenChange) {
        this.screenChange = screenChange;
    }

    public boolean isLandScape = false;
    /**
     * Receives true after the landscape layout is applied and false after the portrait one.
     */
    public interface ScreenChange {
        void isLandscape(boolean isLandscape);
    }
    /**
     * vhall相关
     * 观看、回放、消息、聊天
     */

    private class WatchCallback implements Watch.WatchEventCallback {
        @Override
        public void onStateChanged(int stateCode) {
            LogUtils.e(">>>> onStateChanged stateCode = "+stateCode);
            switch (stateCode) {
                case 20251://开始播放
                    isStart = true;
                    iv_cover.setVisibility(View.GONE);
                    //计时器
                    ((AllClass_DetailAct) getActivity()).onTestLook();
                    MyLog.d("-----------直播开始--------------");
                    break;
                case 20256://停止播放
                    if(iv_cover != null)
                        iv_cover.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(final int errorCode, String errorMsg) {
            LogUtils.e(">>>> WatchCallback errorCode = "+errorCode+"   msg = "+errorMsg);

            switch (errorCode) {
                default:
                    break;
            }
        }

        @Override
        public void videoInfo(int format_width, int format_height) {
            LogUtils.e(">>>> uploadSpeed width = "+format_width+"   height"+format_height);
        }

        @Override
        public void uploadSpeed(String speed) {
            LogUtils.e(">>>> uploadSpeed kbps = "+speed);
        }

        @Override
        public void onPelvadorPlayerStatue(boolean playWhenReady, int playbackState) {

        }
    }
    /**
     * 直播 连接事件消息服务器状态及消息监听信息回调
     */
    private class MessageEventCallback implements MessageServer.Callback {
        public MessageEventCallback() {
        }

        @Override
        public void onMsgServerConnected() {


        }

        @Override
        public void onEvent(MessageServer.MsgInfo msgInfo) {
            Log.e(">>>","messageInfo "+msgInfo.event);
            switch (msgInfo.event) {
                case 0:
                    getWatchLive().stop();
                    break;
                case 5:
                    Log.e(">>> ","EVENT_DIFINITION_CHANGED PC 端切换分辨率");
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onConnectFailed() {

        }

        @Override
        public void onMsgServerClosed() {
        }

        /**
         * Parses delay and replaces zero with defaultvalue, so "0" with 6 gives 6 and "8" gives 8.
         * A parse failure, such as "abc" or null, returns 0, not the default, because value keeps
         * its starting 0.
         */
        public int parseTime(String delay, int defaultvalue) {
            int value = 0;
            try {
                value = Integer.parseInt(delay);
                if (value == 0){
                    value = defaultvalue;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return value;
        }

    }

    /**
     * 直播 连接聊天服务器状态及消息监听事件回调
     *
     */
    private class ChatCallback implements ChatServer.Callback {

        @Override
        public void onChatServerConnected() {

        }

        @Override
        public void onChatMessageReceived(ChatServer.ChatInfo chatInfo) {
            switch (chatInfo.event) {
                case "msg":
                    /**聊天信息*/
                    break;
                case "online":
                    break;
                case "offline":
                    break;
                case "question":
                    break;
                case "custom_broadcast":
                    /**自定义广播消息*/
                    break;
            }
        }
        @Override
        public void onConnectFailed() {
        }

        @Override
        public void onChatServerClosed() {
        }

    }
    /**
     * 回放相关
     */
    private class WatchPlayCallback implements Watch.WatchEventCallback{
        @Override
        public void onStateChanged(int stateCode) {
            LogUtils.e(">>>>> onStateChanged  stateCode = "+stateCode);

        }

        @Override
        public void onPelvadorPlayerStatue(boolean playWhenReady, int playbackState) {
            LogUtils.e(">>>>> onStateChanged  playWhenReady = "+playWhenReady+"  playbackState = "+playbackState);
            switch (playbackState) {
                case 4:
                    iv_cover.setVisibility(View.GONE);
                    vh_live.setOnTouchListener(onTouchListener);
                    // getActivity() is null once the fragment is detached, so both players are
                    // stopped instead of notifying a host that is gone.
                    if (getActivity() == null) {
                        OnStop();
                        break;
                    }
                    if (getActivity() instanceof AllClass_DetailAct) {
                        ((AllClass_DetailAct) getActivity()).onTestLook ();
                    }
                    MyLog.d("-----------回放直播开始--------------");
                    break;
            }
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            LogUtils.e(">>>>> WatchPlayCallback onError  errorCode = "+errorCode+"  playbackState = "+errorMsg);
        }

        @Override
        public void videoInfo(int format_width, int format_height) {

        }

        @Override
        public void uploadSpeed(String speed) {
            LogUtils.e(">>>>> WatchPlayCallback   kbps = "+speed);
        }
    }
}
