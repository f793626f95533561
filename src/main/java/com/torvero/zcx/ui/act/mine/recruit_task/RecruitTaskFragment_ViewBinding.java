/*
 * Binds a fragment's swipe-refresh layout and recycler view from the root view passed to the
 * constructor and clears them on unbind. There is no window to search here, so the caller supplies
 * the root.
 */
package com.torvero.zcx.ui.act.mine.recruit_task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvero.zcx.R;
import com.torvero.zcx.view.MySwipeRefreshLayout;

public class RecruitTaskFragment_ViewBinding implements Unbinder {
  private RecruitTaskFragment target;

  @UiThread
  public RecruitTaskFragment_ViewBinding(RecruitTaskFragment target, View source) {
    this.target = target;

    // The view must be a MySwipeRefreshLayout specifically, or the cast fails at bind time.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", MySwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first turns any second unbind into an IllegalStateException.
    this.target = null;

    target.swipeRefresh = null;
    target.recyclerView = null;
  }
}
