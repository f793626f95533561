/*
 * Binds JobManagementFragment's add button, swipe-refresh layout and recycler view from the
 * fragment's root view, and sends taps on the add button to the fragment's onClick. The button is
 * also kept in a binder field so unbind can take its listener off after clearing the fragment's
 * fields.
 */
package com.torvero.zcx.ui.act.mine.recruit_management;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvero.zcx.R;
import com.torvero.zcx.view.MySwipeRefreshLayout;

public class JobManagementFragment_ViewBinding implements Unbinder {
  private JobManagementFragment target;

  private View view2131299006;

  @UiThread
  public JobManagementFragment_ViewBinding(final JobManagementFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    view2131299006 = view;
    // The debounced listener ignores repeat taps until the first has been dispatched, so onClick
    // runs once for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", MySwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobManagementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_add = null;
    target.swipeRefresh = null;
    target.recyclerView = null;

    // Removing the listener cuts the view's reference back to the fragment through the anonymous
    // class.
    view2131299006.setOnClickListener(null);
    view2131299006 = null;
  }
}
