/*
 * Binds the reward order activity's name, content, time and price labels, its three payment
 * layouts, its pay button and its divider, and clears them all on unbind.
 */
package com.torvero.zcx.ui.act.reward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvero.zcx.R;

public class RewardOrderActivity_ViewBinding implements Unbinder {
  private RewardOrderActivity target;

  @UiThread
  public RewardOrderActivity_ViewBinding(RewardOrderActivity target) {
    // The single-argument form binds against the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardOrderActivity_ViewBinding(RewardOrderActivity target, View source) {
    this.target = target;

    // Every id below is required and cast to the stated class. The first missing or mistyped view
    // throws, and the fields after it are left unset.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The three payment option rows are bound as plain LinearLayouts; no click handling is set up
    // here.
    target.layoutWeichat = Utils.findRequiredViewAsType(source, R.id.layout_weichat, "field 'layoutWeichat'", LinearLayout.class);
    target.layoutZhifu = Utils.findRequiredViewAsType(source, R.id.layout_zhifu, "field 'layoutZhifu'", LinearLayout.class);
    target.layoutyue = Utils.findRequiredViewAsType(source, R.id.layoutyue, "field 'layoutyue'", LinearLayout.class);
    target.tvPayGo = Utils.findRequiredViewAsType(source, R.id.tv_pay_go, "field 'tvPayGo'", TextView.class);
    // vLine is bound as a plain View, so any widget with that id passes the type check.
    target.vLine = Utils.findRequiredViewAsType(source, R.id.v_line, "field 'vLine'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardOrderActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set to null so the activity keeps no reference to these views after unbind.
    target.tvName = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.layoutWeichat = null;
    target.layoutZhifu = null;
    target.layoutyue = null;
    target.tvPayGo = null;
    target.vLine = null;
  }
}
