/*
 * Connects Order_EBook_ConfigAct's widget fields to views in its layout and sends clicks from six
 * of them to the activity's single onViewClicked method; unbind reverses both steps. The
 * one-argument constructor searches the window's decor view, so the activity's content must
 * already be set when it runs. A missing id or a view of the wrong type stops binding with an
 * exception. After unbind the binding can't be reused: another call throws.
 */
package com.torvero.zcx.ui.act.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.torvero.zcx.view.RoundAngleImageView;

public class Order_EBook_ConfigAct_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value is the signal that bindings were already cleared.
   */
  private Order_EBook_ConfigAct target;

  /**
   * One field per clickable view, kept only so unbind can take the listener off again.
   */
  private View view2131299046;

  private View view2131299047;

  private View view2131299048;

  private View view2131299049;

  private View view2131299050;

  private View view2131299051;

  @UiThread
  public Order_EBook_ConfigAct_ViewBinding(Order_EBook_ConfigAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Order_EBook_ConfigAct_ViewBinding(final Order_EBook_ConfigAct target, View source) {
    this.target = target;

    View view;
    // ivIcon must be a RoundAngleImageView in the layout, not just any ImageView, or the typed
    // lookup fails.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundAngleImageView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imgGo = Utils.findRequiredViewAsType(source, R.id.img_go, "field 'imgGo'", ImageView.class);
    // An untyped lookup followed by a cast keeps one instance for both the field and the listener;
    // the description string is used only in the error thrown when the view is absent.
    view = Utils.findRequiredView(source, R.id.layoutyue, "field 'layoutyue' and method 'onViewClicked'");
    target.layoutyue = Utils.castView(view, R.id.layoutyue, "field 'layoutyue'", LinearLayout.class);
    view2131299046 = view;
    // Repeat taps arriving in quick succession are dropped; because every clickable view calls the
    // same method, onViewClicked has to switch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_zhifu, "field 'layoutZhifu' and method 'onViewClicked'");
    target.layoutZhifu = Utils.castView(view, R.id.layout_zhifu, "field 'layoutZhifu'", LinearLayout.class);
    view2131299047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_weichat, "field 'layoutWeichat' and method 'onViewClicked'");
    target.layoutWeichat = Utils.castView(view, R.id.layout_weichat, "field 'layoutWeichat'", LinearLayout.class);
    view2131299048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_dzfp, "field 'layoutDzfp' and method 'onViewClicked'");
    target.layoutDzfp = Utils.castView(view, R.id.layout_dzfp, "field 'layoutDzfp'", RelativeLayout.class);
    view2131299049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_go, "field 'tvPayGo' and method 'onViewClicked'");
    target.tvPayGo = Utils.castView(view, R.id.tv_pay_go, "field 'tvPayGo'", TextView.class);
    view2131299050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_newPrice, "field 'tvNewPrice'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderPrice, "field 'tvOrderPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_yh, "field 'layoutYh' and method 'onViewClicked'");
    target.layoutYh = Utils.castView(view, R.id.layout_yh, "field 'layoutYh'", RelativeLayout.class);
    view2131299051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    target.tv_integral_money = Utils.findRequiredViewAsType(source, R.id.tv_integral_money, "field 'tv_integral_money'", TextView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", RelativeLayout.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    // v_line is bound as a TextView, so the view under that id must be a TextView or a subclass of
    // it.
    target.v_line = Utils.findRequiredViewAsType(source, R.id.v_line, "field 'v_line'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Order_EBook_ConfigAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the work means a repeated call hits the exception above
    // instead of nulling fields twice.
    this.target = null;

    target.ivIcon = null;
    target.ivLevel = null;
    target.tvName = null;
    target.tvContent = null;
    target.imgGo = null;
    target.layoutyue = null;
    target.layoutZhifu = null;
    target.layoutWeichat = null;
    target.layoutDzfp = null;
    target.tvPayGo = null;
    target.tvPrice = null;
    target.tvNewPrice = null;
    target.tvOrderPrice = null;
    target.layoutYh = null;
    target.tv_integral = null;
    target.tv_integral_money = null;
    target.layout1 = null;
    target.tv_line = null;
    target.cb = null;
    target.v_line = null;

    // The listeners hold the captured activity, so removing them stops the views from referencing
    // it; the constructor set all six fields, so none is null here.
    view2131299046.setOnClickListener(null);
    view2131299046 = null;
    view2131299047.setOnClickListener(null);
    view2131299047 = null;
    view2131299048.setOnClickListener(null);
    view2131299048 = null;
    view2131299049.setOnClickListener(null);
    view2131299049 = null;
    view2131299050.setOnClickListener(null);
    view2131299050 = null;
    view2131299051.setOnClickListener(null);
    view2131299051 = null;
  }
}
