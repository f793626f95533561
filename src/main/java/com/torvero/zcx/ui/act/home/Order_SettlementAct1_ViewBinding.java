/*
 * Connects the views of Order_SettlementAct1's layout to its fields and sends clicks on tv_one,
 * tv_company, layout_fpmx and tv_sure to onViewClicked. unbind undoes all of that. Each lookup is
 * a required one that fails if the id is absent, so the layout must already be set. The four
 * clickable views are also kept in fields of this class, so unbind can still detach their
 * listeners after the target's fields have been set to null.
 */
package com.torvero.zcx.ui.act.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvero.zcx.R;

public class Order_SettlementAct1_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private Order_SettlementAct1 target;

  private View viewTvOne;
  private View viewTvCompany;
  private View viewLayoutFpmx;
  private View viewTvSure;

  @UiThread
  public Order_SettlementAct1_ViewBinding(Order_SettlementAct1 target) {
    // Uses the window's decor view as the root, so the activity's content view must be in place
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Order_SettlementAct1_ViewBinding(final Order_SettlementAct1 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onViewClicked'");
    target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextView.class);
    viewTvOne = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    // A fast double tap on tv_sure therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onViewClicked'");
    target.tvCompany = Utils.castView(view, R.id.tv_company, "field 'tvCompany'", TextView.class);
    viewTvCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single call, and no reference to them
    // is kept here.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_fpmx, "field 'layoutFpmx' and method 'onViewClicked'");
    target.layoutFpmx = Utils.castView(view, R.id.layout_fpmx, "field 'layoutFpmx'", LinearLayout.class);
    viewLayoutFpmx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etYxdz = Utils.findRequiredViewAsType(source, R.id.et_yxdz, "field 'etYxdz'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSh = Utils.findRequiredViewAsType(source, R.id.et_sh, "field 'etSh'", EditText.class);
    target.layoutSh = Utils.findRequiredViewAsType(source, R.id.layout_sh, "field 'layoutSh'", RelativeLayout.class);
    target.tvDiv = Utils.findRequiredViewAsType(source, R.id.tv_div, "field 'tvDiv'", TextView.class);
    target.tv_orderPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderPrice, "field 'tv_orderPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws on a second call. It first clears the target's view fields and then removes the four
    // listeners through the views kept here. After this, onViewClicked can no longer be reached
    // from these views.
    Order_SettlementAct1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOne = null;
    target.tvCompany = null;
    target.etName = null;
    target.layoutFpmx = null;
    target.etYxdz = null;
    target.tvSure = null;
    target.etSh = null;
    target.layoutSh = null;
    target.tvDiv = null;
    target.tv_orderPrice = null;

    viewTvOne.setOnClickListener(null);
    viewTvOne = null;
    viewTvCompany.setOnClickListener(null);
    viewTvCompany = null;
    viewLayoutFpmx.setOnClickListener(null);
    viewLayoutFpmx = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
