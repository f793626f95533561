/*
 * Binds MineRecruitTaskActivity's sliding tab strip and view pager, looked up by id inside the
 * window decor view, and clears both on unbind.
 */
package com.torvero.zcx.ui.act.mine.deliver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.torvero.zcx.R;

public class MineRecruitTaskActivity_ViewBinding implements Unbinder {
  private MineRecruitTaskActivity target;

  @UiThread
  public MineRecruitTaskActivity_ViewBinding(MineRecruitTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineRecruitTaskActivity_ViewBinding(MineRecruitTaskActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", SlidingTabLayout.class);
    // If either id is missing, the constructor throws at that lookup, naming the field in the
    // error.
    target.vp_pager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vp_pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineRecruitTaskActivity target = this.target;
    // Guards against a double unbind: the second call finds no target and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp_pager = null;
  }
}
