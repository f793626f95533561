/*
 * Attaches Order_Know_ColuConfigAct's widget fields to views found under one root and routes
 * clicks on six of them to the activity's onViewClicked. Binding happens once per instance. The
 * one-argument constructor looks under the window's decor view, so the content must be set first,
 * and every lookup throws on a missing id or a mismatched type. unbind empties the fields,
 * detaches the six listeners and refuses a second call.
 */
package com.torvero.zcx.ui.act.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvero.zcx.R;

public class Order_Know_ColuConfigAct_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind checks it to reject repeated calls.
   */
  private Order_Know_ColuConfigAct target;

  /**
   * Kept only so unbind can reach each clickable view after the activity's own fields are nulled.
   */
  private View view2131299052;

  private View view2131299053;

  private View view2131299054;

  private View view2131299055;

  private View view2131299056;

  private View view2131299057;

  @UiThread
  public Order_Know_ColuConfigAct_ViewBinding(Order_Know_ColuConfigAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Order_Know_ColuConfigAct_ViewBinding(final Order_Know_ColuConfigAct target, View source) {
    this.target = target;

    View view;
    // Typed lookups cast as part of the search, so img_leaver must be an ImageView in the layout.
    target.img_leaver = Utils.findRequiredViewAsType(source, R.id.img_leaver, "field 'img_leaver'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderPrice, "field 'tvOrderPrice'", TextView.class);
    target.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_newPrice, "field 'tvNewPrice'", TextView.class);
    // For clickable views the untyped result is saved before casting, so the same instance gets
    // the listener and lands in the field that unbind uses.
    view = Utils.findRequiredView(source, R.id.layout_yh, "field 'layoutYh' and method 'onViewClicked'");
    target.layoutYh = Utils.castView(view, R.id.layout_yh, "field 'layoutYh'", RelativeLayout.class);
    view2131299052 = view;
    // Quick repeat taps are ignored; the six views share onViewClicked, which therefore has to
    // branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_weichat, "field 'layoutWeichat' and method 'onViewClicked'");
    target.layoutWeichat = Utils.castView(view, R.id.layout_weichat, "field 'layoutWeichat'", LinearLayout.class);
    view2131299053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imgGo sits between the clickable rows but gets no listener; only views looked up with the
    // method name in their message receive one.
    target.imgGo = Utils.findRequiredViewAsType(source, R.id.img_go, "field 'imgGo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_zhifu, "field 'layoutZhifu' and method 'onViewClicked'");
    target.layoutZhifu = Utils.castView(view, R.id.layout_zhifu, "field 'layoutZhifu'", LinearLayout.class);
    view2131299054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutyue, "field 'layoutyue' and method 'onViewClicked'");
    target.layoutyue = Utils.castView(view, R.id.layoutyue, "field 'layoutyue'", LinearLayout.class);
    view2131299055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_dzfp, "field 'layoutDzfp' and method 'onViewClicked'");
    target.layoutDzfp = Utils.castView(view, R.id.layout_dzfp, "field 'layoutDzfp'", RelativeLayout.class);
    view2131299056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_go, "field 'tvPayGo' and method 'onViewClicked'");
    target.tvPayGo = Utils.castView(view, R.id.tv_pay_go, "field 'tvPayGo'", TextView.class);
    view2131299057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    target.tv_integral_money = Utils.findRequiredViewAsType(source, R.id.tv_integral_money, "field 'tv_integral_money'", TextView.class);
    target.tv_li = Utils.findRequiredViewAsType(source, R.id.tv_li, "field 'tv_li'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Order_Know_ColuConfigAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target already null, a second unbind throws at the check above instead of repeating the
    // work.
    this.target = null;

    target.img_leaver = null;
    target.tv_title = null;
    target.tv_time = null;
    target.tv_line = null;
    target.tvDesc = null;
    target.rv = null;
    target.layout1 = null;
    target.tvPrice = null;
    target.tvOrderPrice = null;
    target.tvNewPrice = null;
    target.layoutYh = null;
    target.layoutWeichat = null;
    target.imgGo = null;
    target.layoutZhifu = null;
    target.layoutyue = null;
    target.layoutDzfp = null;
    target.tvPayGo = null;
    target.tv_integral = null;
    target.tv_integral_money = null;
    target.tv_li = null;
    target.cb = null;

    // Dropping each listener breaks the link from the view to the captured activity; the
    // constructor set all six fields, so none is null on the single allowed call.
    view2131299052.setOnClickListener(null);
    view2131299052 = null;
    view2131299053.setOnClickListener(null);
    view2131299053 = null;
    view2131299054.setOnClickListener(null);
    view2131299054 = null;
    view2131299055.setOnClickListener(null);
    view2131299055 = null;
    view2131299056.setOnClickListener(null);
    view2131299056 = null;
    view2131299057.setOnClickListener(null);
    view2131299057 = null;
  }
}
