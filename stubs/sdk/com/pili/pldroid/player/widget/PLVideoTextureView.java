// Stand-in for PLDroidPlayer's com.pili.pldroid.player.widget.PLVideoTextureView: a video view that hands playback on to android.media.MediaPlayer drawing into a TextureView.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;

public class PLVideoTextureView extends FrameLayout implements IMediaController.MediaPlayerControl, TextureView.SurfaceTextureListener {
    public static final int ASPECT_RATIO_ORIGIN = 0;
    public static final int ASPECT_RATIO_FIT_PARENT = 1;
    public static final int ASPECT_RATIO_PAVED_PARENT = 2;
    public static final int ASPECT_RATIO_16_9 = 3;
    public static final int ASPECT_RATIO_4_3 = 4;

    private final TextureView mTexture;
    private Surface mSurface;
    private MediaPlayer mPlayer;
    private String mPath;
    private AVOptions mOptions = new AVOptions();
    private View mBufferingIndicator;
    private IMediaController mController;
    private PLOnPreparedListener mOnPrepared;
    private PLOnCompletionListener mOnCompletion;
    private PLOnErrorListener mOnError;
    private PLOnInfoListener mOnInfo;
    private boolean mLooping, mPrepared, mStartWhenPrepared, mMirror;
    private int mAspectRatio = ASPECT_RATIO_FIT_PARENT, mVideoWidth, mVideoHeight, mBufferPercent;
    private float mSpeed = 1f;
    private long mPrepareStart;
    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            if (mPlayer == null || !isPlaying()) return;
            if (mOnInfo != null) mOnInfo.onInfo(PLOnInfoListener.MEDIA_INFO_VIDEO_FRAME_RENDERING, (int) getCurrentPosition());
            postDelayed(this, 500);
        }
    };

    public PLVideoTextureView(Context context) { this(context, null); }

    public PLVideoTextureView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public PLVideoTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTexture = new TextureView(context);
        mTexture.setSurfaceTextureListener(this);
        addView(mTexture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setAVOptions(AVOptions options) { mOptions = options == null ? new AVOptions() : options; }

    public void setVideoPath(String path) {
        mPath = path;
        mStartWhenPrepared = false;
        open();
    }

    public void setVideoURI(Uri uri) { setVideoPath(uri == null ? null : uri.toString()); }

    public void setBufferingIndicator(View view) { mBufferingIndicator = view; }

    public void setMediaController(IMediaController controller) {
        if (mController != null) mController.hide();
        mController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            controller.setEnabled(mPrepared);
        }
    }

    public void setOnPreparedListener(PLOnPreparedListener l) { mOnPrepared = l; }

    public void setOnCompletionListener(PLOnCompletionListener l) { mOnCompletion = l; }

    public void setOnErrorListener(PLOnErrorListener l) { mOnError = l; }

    public void setOnInfoListener(PLOnInfoListener l) { mOnInfo = l; }

    public void setLooping(boolean looping) {
        mLooping = looping;
        if (mPlayer != null) mPlayer.setLooping(looping);
    }

    public boolean isLooping() { return mLooping; }

    public void setDisplayAspectRatio(int ratio) {
        mAspectRatio = ratio;
        requestLayout();
    }

    public int getDisplayAspectRatio() { return mAspectRatio; }

    public void setMirror(boolean mirror) {
        mMirror = mirror;
        mTexture.setScaleX(mirror ? -1f : 1f);
    }

    public boolean isMirror() { return mMirror; }

    public void setVolume(float left, float right) { if (mPlayer != null) mPlayer.setVolume(left, right); }

    /** Needs Android 6.0; earlier devices keep normal speed. */
    public void setPlaySpeed(float speed) {
        mSpeed = speed;
        if (mPlayer != null && mPrepared && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mPlayer.isPlaying()) {
            mPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
    }

    public float getPlaySpeed() { return mSpeed; }

    public TextureView getTextureView() { return mTexture; }

    private void indicator(boolean show) { if (mBufferingIndicator != null) mBufferingIndicator.setVisibility(show ? VISIBLE : GONE); }

    private void open() {
        release();
        if (mPath == null || mSurface == null) return;
        MediaPlayer p = new MediaPlayer();
        mPlayer = p;
        try {
            p.setDataSource(getContext(), Uri.parse(mPath));
        } catch (Exception e) {
            onError(p, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return;
        }
        p.setSurface(mSurface);
        p.setLooping(mLooping);
        p.setOnPreparedListener(mp -> {
            mPrepared = true;
            indicator(false);
            mVideoWidth = mp.getVideoWidth();
            mVideoHeight = mp.getVideoHeight();
            requestLayout();
            int start = mOptions.getInteger(AVOptions.KEY_START_POSITION, 0);
            if (start > 0) mp.seekTo(start);
            if (mController != null) mController.setEnabled(true);
            if (mOnPrepared != null) mOnPrepared.onPrepared((int) (System.currentTimeMillis() - mPrepareStart));
            if (mStartWhenPrepared) start();
        });
        p.setOnVideoSizeChangedListener((mp, w, h) -> {
            mVideoWidth = w;
            mVideoHeight = h;
            requestLayout();
        });
        p.setOnBufferingUpdateListener((mp, percent) -> mBufferPercent = percent);
        p.setOnCompletionListener(mp -> {
            if (mController != null) mController.show();
            if (mOnCompletion != null) mOnCompletion.onCompletion();
        });
        p.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) indicator(true);
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) indicator(false);
            if (mOnInfo != null) mOnInfo.onInfo(what, extra);
            return true;
        });
        p.setOnErrorListener(this::onError);
        mPrepareStart = System.currentTimeMillis();
        indicator(true);
        // The prepare never times out here, whatever KEY_PREPARE_TIMEOUT says, and MediaPlayer
        // picks its own decoder regardless of KEY_MEDIACODEC, whereas PLDroidPlayer applies both
        // options.
        p.prepareAsync();
    }

    private boolean onError(MediaPlayer mp, int what, int extra) {
        indicator(false);
        mPrepared = false;
        mStartWhenPrepared = false;
        // The listener always gets ERROR_CODE_IO_ERROR, whatever MediaPlayer's what and extra are,
        // whereas PLDroidPlayer reports its own error code.
        if (mOnError == null || !mOnError.onError(PLOnErrorListener.ERROR_CODE_IO_ERROR)) {
            if (mOnCompletion != null) mOnCompletion.onCompletion();
        }
        return true;
    }

    private void release() {
        removeCallbacks(mTicker);
        if (mPlayer != null) {
            mPlayer.reset();
            mPlayer.release();
            mPlayer = null;
        }
        mPrepared = false;
    }

    @Override
    public void start() {
        if (mPrepared) {
            mPlayer.start();
            if (mSpeed != 1f) setPlaySpeed(mSpeed);
            removeCallbacks(mTicker);
            post(mTicker);
        } else {
            mStartWhenPrepared = true;
            if (mPlayer == null) open();
        }
    }

    @Override
    public void pause() {
        mStartWhenPrepared = false;
        removeCallbacks(mTicker);
        if (mPrepared && mPlayer.isPlaying()) mPlayer.pause();
    }

    public void stopPlayback() {
        mStartWhenPrepared = false;
        release();
        indicator(false);
    }

    @Override
    public long getDuration() { return mPrepared ? mPlayer.getDuration() : -1; }

    @Override
    public long getCurrentPosition() { return mPrepared ? mPlayer.getCurrentPosition() : 0; }

    @Override
    public void seekTo(long pos) { if (mPrepared) mPlayer.seekTo((int) pos); }

    @Override
    public boolean isPlaying() { return mPrepared && mPlayer.isPlaying(); }

    @Override
    public int getBufferPercentage() { return mBufferPercent; }

    @Override
    public boolean canPause() { return true; }

    @Override
    public boolean canSeekBackward() { return true; }

    @Override
    public boolean canSeekForward() { return true; }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mController == null || !mPrepared) return super.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (mController.isShowing()) mController.hide();
            else mController.show();
        }
        return true;
    }

    /** Sizes the picture inside the view by the aspect ratio setting. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int w = right - left, h = bottom - top;
        if (mVideoWidth <= 0 || mVideoHeight <= 0 || w <= 0 || h <= 0) return;
        float ratio = mAspectRatio == ASPECT_RATIO_16_9 ? 16f / 9f : mAspectRatio == ASPECT_RATIO_4_3 ? 4f / 3f : (float) mVideoWidth / mVideoHeight;
        int tw, th;
        if (mAspectRatio == ASPECT_RATIO_ORIGIN && mVideoWidth <= w && mVideoHeight <= h) {
            tw = mVideoWidth;
            th = mVideoHeight;
        } else if (mAspectRatio == ASPECT_RATIO_PAVED_PARENT ? (float) w / h < ratio : (float) w / h > ratio) {
            th = h;
            tw = Math.round(h * ratio);
        } else {
            tw = w;
            th = Math.round(w / ratio);
        }
        mTexture.layout((w - tw) / 2, (h - th) / 2, (w - tw) / 2 + tw, (h - th) / 2 + th);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
        mSurface = new Surface(st);
        if (mPlayer != null) mPlayer.setSurface(mSurface);
        else if (mPath != null) open();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {}

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
        if (mPlayer != null) mPlayer.setSurface(null);
        if (mSurface != null) mSurface.release();
        mSurface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture st) {}

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTicker);
        super.onDetachedFromWindow();
    }
}
