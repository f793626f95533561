/*
 * Binds seven views of a FinanceDetailsActivity, from title and time text to a MyWebView, a
 * RecyclerView and a RelativeLayout, into the activity's fields and nulls them all on unbind. The
 * one-argument constructor takes the window's decor view as the search root.
 */
package com.torvero.zcx.ui.act.home.finance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvero.zcx.R;
import com.torvero.zcx.view.MyWebView;

public class FinanceDetailsActivity_ViewBinding implements Unbinder {
  private FinanceDetailsActivity target;

  @UiThread
  public FinanceDetailsActivity_ViewBinding(FinanceDetailsActivity target) {
    // Call after setContentView; otherwise the decor view lacks these ids and binding throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinanceDetailsActivity_ViewBinding(FinanceDetailsActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // vLine is typed as plain View, so any widget at R.id.v_line passes the type check.
    target.vLine = Utils.findRequiredViewAsType(source, R.id.v_line, "field 'vLine'", View.class);
    // tvContent must be a MyWebView in the layout; a TextView or any other widget at
    // R.id.tv_content makes this lookup throw.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", MyWebView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.rList = Utils.findRequiredViewAsType(source, R.id.r_list, "field 'rList'", RecyclerView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.vLine = null;
    target.tvContent = null;
    target.tv = null;
    target.rList = null;
    target.rl = null;
  }
}
