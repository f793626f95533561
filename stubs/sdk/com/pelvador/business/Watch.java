// Stand-in for the Pelvador live SDK's com.pelvador.business.Watch: a player for a live or recorded stream; with no live service it never plays anything, start/stop/destory only change its state.
package com.pelvador.business;

import android.content.Context;

import com.pelvador.business.widget.ContainerLayout;

public abstract class Watch {
    protected final Context context;
    protected final ContainerLayout containerLayout;
    protected final WatchEventCallback callback;
    private boolean playing;
    private boolean destroyed;

    protected Watch(Context context, ContainerLayout containerLayout, WatchEventCallback callback) {
        if (context == null || containerLayout == null) throw new IllegalArgumentException("context and containerLayout are required");
        this.context = context;
        this.containerLayout = containerLayout;
        this.callback = callback;
    }

    public void start() {
        playing = true;
        destroyed = false;
    }

    public void stop() { playing = false; }

    public void destory() {
        playing = false;
        destroyed = true;
    }

    public boolean isPlaying() { return playing; }

    public boolean isDestroyed() { return destroyed; }

    /** Called when the watch could not be bound to a stream. */
    void onConnectFailed() {}

    public interface WatchEventCallback {
        void onStateChanged(int stateCode);

        void onError(int errorCode, String errorMsg);

        void videoInfo(int width, int height);

        void uploadSpeed(String kbps);

        void onPelvadorPlayerStatue(boolean playWhenReady, int playbackState);
    }
}
