/*
 * Binds the task reward activity's title list, divider, content list and swipe refresh layout, and
 * clears them on unbind.
 */
package com.torvero.zcx.ui.act.reward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvero.zcx.R;
import com.torvero.zcx.view.MySwipeRefreshLayout;

public class TaskRewardActivity_ViewBinding implements Unbinder {
  private TaskRewardActivity target;

  @UiThread
  public TaskRewardActivity_ViewBinding(TaskRewardActivity target) {
    // Delegates to the two-argument constructor with the decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskRewardActivity_ViewBinding(TaskRewardActivity target, View source) {
    this.target = target;

    // Two separate RecyclerViews are bound, one for titles and one for content; each id must
    // resolve or binding throws.
    target.rvListTitle = Utils.findRequiredViewAsType(source, R.id.rv_list_title, "field 'rvListTitle'", RecyclerView.class);
    target.vLine = Utils.findRequiredViewAsType(source, R.id.v_line, "field 'vLine'", View.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    // The cast passes only if the view with this id is a MySwipeRefreshLayout.
    target.swf = Utils.findRequiredViewAsType(source, R.id.swf, "field 'swf'", MySwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskRewardActivity target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvListTitle = null;
    target.vLine = null;
    target.rvContent = null;
    target.swf = null;
  }
}
