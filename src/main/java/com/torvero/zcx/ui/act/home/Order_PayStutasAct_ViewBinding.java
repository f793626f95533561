/*
 * Binds Order_PayStutasAct's five view fields and sends clicks on its success and failure buttons
 * to the activity's onViewClicked, which tells them apart by id. The one-argument constructor
 * searches the decor view, so the activity's content must exist first, and a missing or wrongly
 * typed view throws. unbind clears the fields and both listeners, and it throws if called again.
 */
package com.torvero.zcx.ui.act.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvero.zcx.R;

public class Order_PayStutasAct_ViewBinding implements Unbinder {
  /**
   * Null only after unbind, which is how a repeat call is caught.
   */
  private Order_PayStutasAct target;

  private View view2131299026;

  private View view2131299027;

  @UiThread
  public Order_PayStutasAct_ViewBinding(Order_PayStutasAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Order_PayStutasAct_ViewBinding(final Order_PayStutasAct target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // Saved untyped before casting so unbind can later take the listener off this same view.
    view = Utils.findRequiredView(source, R.id.tv_succ_go, "field 'tvSuccGo' and method 'onViewClicked'");
    target.tvSuccGo = Utils.castView(view, R.id.tv_succ_go, "field 'tvSuccGo'", TextView.class);
    view2131299026 = view;
    // The debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fail_go, "field 'tvFailGo' and method 'onViewClicked'");
    target.tvFailGo = Utils.castView(view, R.id.tv_fail_go, "field 'tvFailGo'", TextView.class);
    view2131299027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Order_PayStutasAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.img = null;
    target.tvSuccGo = null;
    target.tvFailGo = null;
    target.layout = null;

    // Removing the listeners releases the views' references to the captured activity.
    view2131299026.setOnClickListener(null);
    view2131299026 = null;
    view2131299027.setOnClickListener(null);
    view2131299027 = null;
  }
}
