// Stand-in for the Pelvador live SDK's com.pelvador.business.WatchLive: the live player, built by its Builder; settings are kept, no stream is ever played.
package com.pelvador.business;

import android.content.Context;

import com.pelvador.business.widget.ContainerLayout;

public class WatchLive extends Watch {
    private final int bufferDelay;
    private final int connectTimeoutMils;
    private final MessageServer.Callback messageCallback;
    private final ChatServer.Callback chatCallback;

    private WatchLive(Builder b) {
        super(b.context, b.containerLayout, b.callback);
        bufferDelay = b.bufferDelay;
        connectTimeoutMils = b.connectTimeoutMils;
        messageCallback = b.messageCallback;
        chatCallback = b.chatCallback;
    }

    public int getBufferDelay() { return bufferDelay; }

    public int getConnectTimeoutMils() { return connectTimeoutMils; }

    /** The message and chat servers can't be reached either. */
    @Override
    void onConnectFailed() {
        if (messageCallback != null) messageCallback.onConnectFailed();
        if (chatCallback != null) chatCallback.onConnectFailed();
    }

    public static class Builder {
        private Context context;
        private ContainerLayout containerLayout;
        private int bufferDelay = 2;
        private int connectTimeoutMils = 5000;
        private Watch.WatchEventCallback callback;
        private MessageServer.Callback messageCallback;
        private ChatServer.Callback chatCallback;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder containerLayout(ContainerLayout layout) {
            this.containerLayout = layout;
            return this;
        }

        public Builder bufferDelay(int seconds) {
            this.bufferDelay = seconds;
            return this;
        }

        public Builder connectTimeoutMils(int millis) {
            this.connectTimeoutMils = millis;
            return this;
        }

        public Builder callback(Watch.WatchEventCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder messageCallback(MessageServer.Callback callback) {
            this.messageCallback = callback;
            return this;
        }

        public Builder chatCallback(ChatServer.Callback callback) {
            this.chatCallback = callback;
            return this;
        }

        /** Throws IllegalArgumentException without a context or container. */
        public WatchLive build() { return new WatchLive(this); }
    }
}
