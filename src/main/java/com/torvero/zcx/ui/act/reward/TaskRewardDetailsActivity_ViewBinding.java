/*
 * Binds the twelve view fields of the task reward details activity (text labels, a card, a read
 * marker, a bottom bar and a chat label) and sets each to null on unbind.
 */
package com.torvero.zcx.ui.act.reward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvero.zcx.R;

public class TaskRewardDetailsActivity_ViewBinding implements Unbinder {
  private TaskRewardDetailsActivity target;

  @UiThread
  public TaskRewardDetailsActivity_ViewBinding(TaskRewardDetailsActivity target) {
    // The one-argument constructor binds against the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskRewardDetailsActivity_ViewBinding(TaskRewardDetailsActivity target, View source) {
    this.target = target;

    // Fields are bound in this order. If an id is missing, the exception stops binding at that
    // point and the remaining fields stay null.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // cv must be a CardView and llBottom a LinearLayout, while vRead and vLine accept any View.
    target.cv = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cv'", CardView.class);
    target.vRead = Utils.findRequiredViewAsType(source, R.id.v_read, "field 'vRead'", View.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.vLine = Utils.findRequiredViewAsType(source, R.id.v_line, "field 'vLine'", View.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // tvChat is only bound here; no click listener is attached.
    target.tvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvChat'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskRewardDetailsActivity target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve fields are released so the activity holds no view references after unbind.
    target.tv = null;
    target.tvTime = null;
    target.cv = null;
    target.vRead = null;
    target.tvTitle = null;
    target.tvLocation = null;
    target.tvAddress = null;
    target.tvContent = null;
    target.tvPrice = null;
    target.vLine = null;
    target.llBottom = null;
    target.tvChat = null;
  }
}
