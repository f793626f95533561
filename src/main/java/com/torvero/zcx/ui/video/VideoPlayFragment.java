/*
 * Plays one network video with a cover image, a play button, a media controller and a settings
 * panel, and switches between a fixed-height portrait layout and a full-screen landscape layout.
 * onCreateView only inflates the layout. Nothing is bound until setVideo runs initView with the
 * cover and video paths, so setVideo must follow onCreateView. When the host is
 * AllClass_DetailAct, start, pause, first-frame and completion events drive that activity's timer.
 * onConfigurationChanged applies the layout for the new orientation and tells the optional
 * ScreenChange listener.
 */
package com.torvero.zcx.ui.video;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.tools.ScreenUtils;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.torvero.zcx.MainActivity;
import com.torvero.zcx.R;
import com.torvero.zcx.ui.act.home.fgt.AllClass_DetailAct;
import com.torvero.zcx.view.title.TitleBarView;

import java.util.ArrayList;

public class VideoPlayFragment extends Fragment implements FragmentLifecycle, View.OnClickListener, View.OnTouchListener {
    /**
     * Bound in initView and null before setVideo, which is why the stop and destroy methods check
     * it.
     */
    private PLVideoTextureView mCurVideoView;
    private MediaController mMediaController;
    private FrameLayout container;
    private boolean mNeedRestart;//是否需要播放
    private PlayConfigView mPlayConfigView;
    private TextView tv_title;
    /**
     * Set only by onPortraitChanged and onLandscapeChanged. onBackPressed and onTouch read it to
     * choose between leaving full screen and finishing, and whether to consume touches.
     */
    public boolean isLandscape = false; //当前是否是横屏
    private ImageView iv_cover, iv_play, iv_full_screen;
    private LinearLayout llayout_full_title;
    private ArrayList<VideoItem> mItemList;
    /**
     * The inflated layout is kept so setVideo can look up its views later.
     */
    View rootView, loadingview;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view itself; container only
        // supplies layout params.
        rootView = inflater.inflate(R.layout.fragment_movie_list, container, false);
        return rootView;
    }

    /**
     * Binds every view and starts loading the cover and the video. Each call registers the
     * listeners again and sets a new video path.
     */
    public void setVideo(String img, String video) {
        initView(rootView, img, video);
    }

    /**
     * The parameter shadows the field, but setVideo passes the field itself, so both names refer
     * to the same layout.
     */
    private void initView(View rootView, String img, String video) {
        tv_title = rootView.findViewById(R.id.tv_title);
        mPlayConfigView = (PlayConfigView) rootView.findViewById(R.id.play_config_view);
        tv_title.setText("");
        mCurVideoView = (PLVideoTextureView) this.rootView.findViewById(R.id.video_texture_view);
        mMediaController = (MediaController) this.rootView.findViewById(R.id.media_controller);
        iv_full_screen = this.rootView.findViewById(R.id.iv_full_screen);
        loadingview = this.rootView.findViewById(R.id.loadingview);
        llayout_full_title = (LinearLayout) this.rootView.findViewById(R.id.llayout_full_title);
        iv_cover = this.rootView.findViewById(R.id.iv_cover);
        container = (FrameLayout) this.rootView.findViewById(R.id.container);
        iv_play = this.rootView.findViewById(R.id.iv_play);

        // The controller is anchored to the video before it is handed to the player.
        mMediaController.setAnchorView(mCurVideoView);
        mCurVideoView.setAVOptions(PlayConfigView.createAVOptions());
        // The player shows loadingview while buffering.
        mCurVideoView.setBufferingIndicator(loadingview);
        mCurVideoView.setMediaController(mMediaController);
        mCurVideoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_PAVED_PARENT);
        mCurVideoView.setLooping(false);//是否重复播放
        // The video argument is appended to a fixed base address, so callers pass a path relative
        // to it.
        mCurVideoView.setVideoPath("http://media.example/" + video);
        //添加控件
        ImageView imageButton = rootView.findViewById(R.id.back_image_btn);
        ImageView moreButton = rootView.findViewById(R.id.more_image_btn);
        // Both buttons, the full-screen icon, the cover and the play button all route to onClick.
        moreButton.setOnClickListener(this);
        imageButton.setOnClickListener(this);
        iv_full_screen.setOnClickListener(this);
        iv_cover.setOnClickListener(this);
        iv_play.setOnClickListener(this);
        // Touches on the settings panel go to onTouch, which hides the panel.
        mPlayConfigView.setOnTouchListener(this);
        mPlayConfigView.setVideoView(mCurVideoView);
        // centerCrop fills the cover ImageView. AUTOMATIC lets Glide choose what to keep on disk.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .dontAnimate()
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);// 磁盘缓存策略
        // Glide.with needs the activity, so while detached the cover stays unloaded.
        if (getActivity() != null) {
            Glide.with(getActivity())
                    .load("http://media.example/" + img)
                    .apply(options)
                    .into(iv_cover);
        }
        // After playback ends, the cover and play button reappear, and tapping either goes through
        // onClick again. The detail activity receives count / 60 as text; for example, count 150
        // gives "2.5". Then count resets and its timer stops.
        mCurVideoView.setOnCompletionListener(() -> {
            //播放完成
            iv_cover.setVisibility(View.VISIBLE);
            iv_play.setVisibility(View.VISIBLE);
            if (getActivity() instanceof AllClass_DetailAct) {
                ((AllClass_DetailAct) getActivity()).updateTime("99999", (((AllClass_DetailAct) getActivity()).count / 60.0F) + "");
                ((AllClass_DetailAct) getActivity()).count = 0;
                ((AllClass_DetailAct) getActivity()).stopTimer();
            }

        });
        // Only the video-frame-rendering info code is forwarded, with its extra value; other info
        // codes are ignored.
        mCurVideoView.setOnInfoListener((what, extra) -> {
            if (what == PLOnInfoListener.MEDIA_INFO_VIDEO_FRAME_RENDERING) {
                if (getActivity() instanceof AllClass_DetailAct) {
                    ((AllClass_DetailAct) getActivity()).onEventisPlay(extra);
                }
            }
        });
        // The controller's pause state drives the detail activity's timer: a pause stops it and a
        // resume starts it.
        mMediaController.setmOnPauseListener(isPause -> {
            if (isPause) {
                if (getActivity() instanceof AllClass_DetailAct) {
                    ((AllClass_DetailAct) getActivity()).stopTimer();
                }
            } else {
                if (getActivity() instanceof AllClass_DetailAct) {
                    ((AllClass_DetailAct) getActivity()).timerStart();
                }
            }
        });
        container.setOnTouchListener(this);
    }

    /**
     * 切换成竖屏
     */
    public void onPortraitChanged() {
        // App bar scrolling is allowed again in portrait.
        if (getActivity() instanceof AllClass_DetailAct) {
            ((AllClass_DetailAct) getActivity()).forbidAppBarScroll(false);
        }
        isLandscape = false;
        mCurVideoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_ORIGIN);
        // The MATCH_PARENT values are overwritten next: the width becomes the screen width and the
        // height 200dp. One params object is shared by all five views so they overlay exactly.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.width = ScreenUtils.getScreenWidth(getContext());
        params.height = TitleBarView.dip2px(200.0F);
        // PAVED_PARENT is the ratio left in effect when this method returns.
        mCurVideoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_PAVED_PARENT);
        mCurVideoView.setLayoutParams(params);
        container.setLayoutParams(params);
        mMediaController.setLayoutParams(params);
        iv_cover.setLayoutParams(params);
        // 顶部设置按钮
        mPlayConfigView.setLayoutParams(params);
        // Portrait hides the full-screen title row and shows the full-screen button again.
        llayout_full_title.setVisibility(View.GONE);
        iv_full_screen.setVisibility(View.VISIBLE);
        // The listener is optional and only set through setScreenChange.
        if (screenChange != null) {
            screenChange.isLandscape(false);
        }
    }

    /**
     * 切换成横屏
     */
    public void onLandscapeChanged() {
        // App bar scrolling is blocked so the full-screen player cannot be scrolled away.
        if (getActivity() instanceof AllClass_DetailAct) {
            ((AllClass_DetailAct) getActivity()).forbidAppBarScroll(true);
        }
        isLandscape = true;
        llayout_full_title.setVisibility(View.VISIBLE);
        iv_full_screen.setVisibility(View.GONE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.width = ScreenUtils.getScreenWidth(getContext());
        // The status bar height is added to the screen height that ScreenUtils reports; for
        // example, 1080 + 63 gives 1143.
        params.height = ScreenUtils.getScreenHeight(getContext()) + ScreenUtils.getStatusBarHeight(getContext());
        mCurVideoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_PAVED_PARENT);
        container.setLayoutParams(params);
        mCurVideoView.setLayoutParams(params);
        mMediaController.setLayoutParams(params);
        mPlayConfigView.setLayoutParams(params);
        iv_cover.setLayoutParams(params);
        if (screenChange != null) {
            screenChange.isLandscape(true);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than portrait, including undefined, takes the landscape layout.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //切换成竖屏
            onPortraitChanged();
        } else {
            onLandscapeChanged();
        }

    }

    /**
     * The detail activity's timer starts before playback. The cover is left as it is, and
     * mCurVideoView must already be bound by setVideo.
     */
    public void startVideoView() {
        if (getActivity() instanceof AllClass_DetailAct) {
            ((AllClass_DetailAct) getActivity()).timerStart();
        }
        iv_play.setVisibility(View.INVISIBLE);
        mCurVideoView.start();
    }

    public void stopVideoView() {
        // The null check lets this run before setVideo.
        if (mCurVideoView != null) {
            mCurVideoView.pause();
        }
    }

    public MainActivity getMainActivity() {
        // This is only valid under MainActivity; any other host makes the cast throw
        // ClassCastException.
        return (MainActivity) getActivity();
    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    public void onActivityPause() {
        // Does nothing until setVideo has assigned the controller, or while nothing is playing.
        if (mMediaController != null && mCurVideoView != null && mCurVideoView.isPlaying()) {
            mMediaController.doPauseResume();
        }
    }

    @Override
    public void onActivityResume() {
    }

    @Override
    public void onActivityDestroy() {
        // This releases the player, and is skipped if setVideo never ran.
        if (mCurVideoView != null) {
            mCurVideoView.stopPlayback();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // In landscape, the back key closes the settings panel and requests portrait, and the
            // portrait layout then follows through onConfigurationChanged. In portrait it finishes
            // the activity.
            if (isLandscape) {
                if (mPlayConfigView.getVisibility() == View.VISIBLE) {
                    mPlayConfigView.setVisibility(View.GONE);
                }
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                getActivity().finish();
            }
        } catch (Exception e) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_image_btn:
                // The back button sits in the full-screen title row and returns to portrait.
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case R.id.iv_cover:
            case R.id.iv_play:
                // doPauseResume toggles playback, so from the cover or the end screen it starts
                // the video. Both overlays are then hidden.
                mMediaController.doPauseResume();
                iv_cover.setVisibility(View.INVISIBLE);//封面
                iv_play.setVisibility(View.INVISIBLE);//播放按钮
                break;
            case R.id.iv_full_screen://全屏
                // Only the orientation is requested here; the resize happens in
                // onConfigurationChanged.
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case R.id.more_image_btn://播放设置
                // The panel is hidden again by the next touch routed to onTouch, or by the back
                // key in landscape.
                mPlayConfigView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any touch on the container or the settings panel first hides the panel. Every branch
        // returns isLandscape, so touches are consumed in landscape and passed on in portrait.
        mPlayConfigView.setVisibility(View.GONE);
        switch (v.getId()) {
            case R.id.container:
                return isLandscape;
            case R.id.media_controller:
                return isLandscape;
            case R.id.play_config_view:
                return isLandscape;
            case R.id.video_texture_view:
                return isLandscape;
        }
        return isLandscape;
    }

    /**
     * 获取屏幕旋转状态的接口
     */
    public interface ScreenChange {
        /**
         * Called with true after the landscape layout is applied and false after the portrait one.
         */
        void isLandscape(boolean land);
    }

    /**
     * When this is null, orientation changes are not reported.
     */
    ScreenChange screenChange;

    public void setScreenChange(ScreenChange screenChange) {
        this.screenChange = screenChange;
    }
}
