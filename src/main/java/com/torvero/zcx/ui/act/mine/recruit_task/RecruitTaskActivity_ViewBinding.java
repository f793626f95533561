/*
 * Binds RecruitTaskActivity's tab strip and view pager, found by id from the window decor view,
 * and clears them again in unbind.
 */
package com.torvero.zcx.ui.act.mine.recruit_task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.torvero.zcx.R;

public class RecruitTaskActivity_ViewBinding implements Unbinder {
  private RecruitTaskActivity target;

  @UiThread
  public RecruitTaskActivity_ViewBinding(RecruitTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitTaskActivity_ViewBinding(RecruitTaskActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the layout lacks this id or holds a view of
    // another class.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", SlidingTabLayout.class);
    target.vp_pager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vp_pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitTaskActivity target = this.target;
    // Throws if unbind already ran, since the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp_pager = null;
  }
}
