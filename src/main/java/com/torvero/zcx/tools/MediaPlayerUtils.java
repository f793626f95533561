/*
 * Shared voice player. play releases any current player, creates a new one, prepares it
 * asynchronously and starts it once prepared. playingUrl records which clip is loaded so that
 * isPlaying can tell items apart. Completion, playback errors and setup failures all clear
 * playingUrl and report through the same callback.
 */
package com.torvero.zcx.tools;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * 全局唯一的语音播放器：同一时间只播一条，播新的会停掉旧的
 */
public class MediaPlayerUtils {

    private static volatile MediaPlayerUtils instance;
    private MediaPlayer player;
    private String playingUrl;

    private MediaPlayerUtils() {
    }

    public static MediaPlayerUtils getInstance() {
        if (instance == null) {
            synchronized (MediaPlayerUtils.class) {
                if (instance == null) {
                    instance = new MediaPlayerUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 播放 url（网络地址或本地路径），准备好后开始；播完或出错时回调 onComplete（可为 null）
     */
    public void play(String url, MediaPlayer.OnCompletionListener onComplete) {
        // Releasing first is what keeps only one clip audible at a time.
        release();
        player = new MediaPlayer();
        playingUrl = url;
        player.setOnPreparedListener(MediaPlayer::start);
        player.setOnCompletionListener(mp -> {
            playingUrl = null;
            if (onComplete != null) onComplete.onCompletion(mp);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            MyLog.error("MediaPlayerUtils", "play error " + what + "/" + extra);
            playingUrl = null;
            if (onComplete != null) onComplete.onCompletion(mp);
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener, and onComplete runs only once.
            return true;
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            MyLog.error("MediaPlayerUtils", "play " + url + " failed: " + e);
            // The player is kept before release() nulls the field, so the callback still receives
            // the player that failed, already released.
            MediaPlayer failed = player;
            release();
            if (onComplete != null) onComplete.onCompletion(failed);
        }
    }

    public boolean isPlaying(String url) {
        // Returns true from the moment play is called, including while preparing, until
        // completion, an error or release.
        return url != null && url.equals(playingUrl) && player != null;
    }

    /** 停止并释放（页面退出时调用） */
    public void release() {
        if (player != null) {
            // isPlaying can throw in some player states. The player is still released below either
            // way.
            try {
                if (player.isPlaying()) {
                    player.stop();
                }
            } catch (IllegalStateException ignored) {
            }
            player.release();
            player = null;
        }
        playingUrl = null;
    }
}
