/*
 * Binds three of Order_CouponAct's view fields to its layout and clears them in unbind. No click
 * handlers are attached, so unbind only has fields to null, and it throws if called a second time.
 */
package com.torvero.zcx.ui.act.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvero.zcx.R;
import com.torvero.zcx.view.MySwipeRefreshLayout;

public class Order_CouponAct_ViewBinding implements Unbinder {
  private Order_CouponAct target;

  @UiThread
  public Order_CouponAct_ViewBinding(Order_CouponAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Order_CouponAct_ViewBinding(Order_CouponAct target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tv'", TextView.class);
    target.swf = Utils.findRequiredViewAsType(source, R.id.swf, "field 'swf'", MySwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Order_CouponAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tv = null;
    target.swf = null;
  }
}
