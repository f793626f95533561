// Stand-in for the Pelvador live SDK's com.pelvador.business.WatchPlayback: the replay player, built by its Builder; no recording is ever played.
package com.pelvador.business;

import android.content.Context;

import com.pelvador.business.widget.ContainerLayout;

public class WatchPlayback extends Watch {
    private WatchPlayback(Builder b) { super(b.context, b.containerLayout, b.callback); }

    public static class Builder {
        private Context context;
        private ContainerLayout containerLayout;
        private Watch.WatchEventCallback callback;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder containerLayout(ContainerLayout layout) {
            this.containerLayout = layout;
            return this;
        }

        public Builder callback(Watch.WatchEventCallback callback) {
            this.callback = callback;
            return this;
        }

        /** Throws IllegalArgumentException without a context or container. */
        public WatchPlayback build() { return new WatchPlayback(this); }
    }
}
