/*
 * Binds RecruitManagementFragment's recycler view and swipe-refresh layout from the root view the
 * caller passes in, and nulls both fields on unbind.
 */
package com.torvero.zcx.ui.act.mine.recruit_management;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvero.zcx.R;
import com.torvero.zcx.view.MySwipeRefreshLayout;

public class RecruitManagementFragment_ViewBinding implements Unbinder {
  private RecruitManagementFragment target;

  @UiThread
  public RecruitManagementFragment_ViewBinding(RecruitManagementFragment target, View source) {
    // Held only so the fragment's fields can be cleared later; no listeners are attached, so
    // unbind has nothing else to detach.
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", MySwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitManagementFragment target = this.target;
    // A second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefresh = null;
  }
}
