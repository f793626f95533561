/*
 * Binds the daily-task screen's views to Day_Task_Act fields and routes clicks on the sign and
 * game views to its ButterknifeViewClick method; unbind undoes all of it. Binding happens once, in
 * the constructor. unbind works at most once, because a second call finds the target already
 * cleared and throws.
 */
package com.torvero.zcx.ui.act.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvero.zcx.R;

public class Day_Task_Act_ViewBinding implements Unbinder {
    private Day_Task_Act target;

    /**
     * These two fields keep the clickable views so unbind can detach their listeners. tv_game has
     * no target field, so this reference is the only handle to it.
     */
    private View view2131297642;
    private View view2131297512;

    @UiThread
    public Day_Task_Act_ViewBinding(Day_Task_Act target) {
        // The window's decor view is the search root, so the IDs are looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Day_Task_Act_ViewBinding(final Day_Task_Act target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
        target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
        target.img_user_photo = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'img_user_photo'", ImageView.class);

        View view;
        // If the layout lacks this ID, findRequiredView fails with an error naming this field and
        // method instead of returning null.
        view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tv_sign' and method 'ButterknifeViewClick'");
        target.tv_sign = Utils.castView(view, R.id.tv_sign, "field 'tv_sign'", TextView.class);
        view2131297642 = view;
        // The debouncing listener ignores taps that arrive while an earlier click is still being
        // dispatched, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ButterknifeViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_game, "method 'ButterknifeViewClick'");
        view2131297512 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ButterknifeViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Day_Task_Act target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call throw instead of nulling the fields a
        // second time.
        this.target = null;

        target.recyclerView = null;
        target.recyclerView1 = null;
        target.tv_score = null;
        target.img_user_photo = null;
        target.tv_sign = null;

        view2131297642.setOnClickListener(null);
        view2131297642 = null;
        view2131297512.setOnClickListener(null);
        view2131297512 = null;

    }
}
