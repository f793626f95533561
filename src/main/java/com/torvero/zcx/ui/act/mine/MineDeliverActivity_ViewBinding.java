/*
 * Wires a MineDeliverActivity's view pager and sliding tab strip from its layout into the
 * activity's fields, and clears them again. The one-argument constructor searches the activity's
 * window decor view. unbind may run only once, because it drops the target and a second call
 * throws.
 */
package com.torvero.zcx.ui.act.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.torvero.zcx.R;

public class MineDeliverActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value here marks the binding as already cleared.
   */
  private MineDeliverActivity target;

  @UiThread
  public MineDeliverActivity_ViewBinding(MineDeliverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineDeliverActivity_ViewBinding(MineDeliverActivity target, View source) {
    this.target = target;

    target.vp_pager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vp_pager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineDeliverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_pager = null;
    target.tabLayout = null;
  }
}
