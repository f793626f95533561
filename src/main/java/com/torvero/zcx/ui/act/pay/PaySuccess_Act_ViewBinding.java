/*
 * Connects the "tv_watcher" button in PaySuccess_Act's layout to watcherORder through a debounced
 * click listener. unbind detaches that listener once, and throws if it is called again.
 */
package com.torvero.zcx.ui.act.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvero.zcx.R;

public class PaySuccess_Act_ViewBinding implements Unbinder {
    private PaySuccess_Act target;

    /**
     * Held only so that unbind can remove the listener.
     */
    private View view2131297701;

    @UiThread
    public PaySuccess_Act_ViewBinding(PaySuccess_Act target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaySuccess_Act_ViewBinding(final PaySuccess_Act target, View source) {
        this.target = target;

        View view;
        // Binds no field; the button exists only to trigger watcherORder.
        view = Utils.findRequiredView(source, R.id.tv_watcher, "method 'watcherORder'");
        view2131297701 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.watcherORder();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131297701.setOnClickListener(null);
        view2131297701 = null;
    }
}
