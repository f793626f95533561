/*
 * Keeps one process-wide UIProgressView loading dialog bound to the latest Context given to
 * getInstance. When that Context changes, the old view is dismissed and dropped, so the next show
 * builds a new one on the new Context. show creates the view lazily and reapplies fixed
 * black-on-white styling each time.
 */
package com.torvero.zcx.view.progress;

import android.content.Context;
import android.graphics.Color;

public class ProgressShowUtils {
    private int style = 1;
    private Context context;
    /**
     * volatile lets the double-checked lock publish a fully constructed instance to other threads.
     */
    private static volatile ProgressShowUtils instance;
    UIProgressView loading;

    private ProgressShowUtils(Context context) {
        this.context = context;
    }

    /**
     * The most recently passed context is kept; a new context replaces the view built on the old one.
     */
    public static ProgressShowUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (ProgressShowUtils.class) {
                if (instance == null) {
                    instance = new ProgressShowUtils(context);
                }
            }
        }
        synchronized (ProgressShowUtils.class) {
            // This is a reference comparison; on the first call the contexts match, so nothing is
            // dismissed.
            if (instance.context != context) {
                if (instance.loading != null) instance.loading.dismiss();
                instance.context = context;
                instance.loading = null;
            }
        }
        return instance;
    }

    public void show(String msg) {
        if (loading == null) {
            loading = new UIProgressView(context, style);
        }

        loading.setMessage(msg);
        loading.setLoadingColor(Color.BLACK);
        loading.setTextColor(Color.BLACK);
        loading.setBgColor(Color.WHITE);
        loading.setBgRadius(8);
        loading.show();
    }

    public void dismiss() {
        if (loading == null) {
            loading = new UIProgressView(context, style);
        }
        loading.dismiss();
    }
}
