/*
 * Attaches OrderProjectActivity's annotated fields to views from its layout and sends clicks on
 * the coupon row, the invoice row and the pay button to onViewClicked. Every lookup is required,
 * so construction fails if an id is missing or a view has a different type, which means the layout
 * must already be set. unbind reverses the work: it nulls every field, removes the three click
 * listeners, and may run only once.
 */
package com.torvero.zcx.ui.act.projectplan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.torvero.zcx.R;
import com.torvero.zcx.view.RoundAngleImageView;

public class OrderProjectActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private OrderProjectActivity target;

  /**
   * The three clickable views are kept only so that unbind can detach the listeners set on them.
   */
  private View layoutYhView;
  private View layoutDzfpView;
  private View tvPayView;

  @UiThread
  public OrderProjectActivity_ViewBinding(OrderProjectActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderProjectActivity_ViewBinding(final OrderProjectActivity target, View source) {
    this.target = target;

    View view;
    target.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_newPrice, "field 'tvNewPrice'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderPrice, "field 'tvOrderPrice'", TextView.class);
    target.imgGo = Utils.findRequiredViewAsType(source, R.id.img_go, "field 'imgGo'", ImageView.class);
    // The raw view is fetched first and then cast, because the same view object also gets the
    // click listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.layout_yh, "field 'layoutYh' and method 'onViewClicked'");
    target.layoutYh = Utils.castView(view, R.id.layout_yh, "field 'layoutYh'", RadiusRelativeLayout.class);
    layoutYhView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so quick double taps do not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_dzfp, "field 'layoutDzfp' and method 'onViewClicked'");
    target.layoutDzfp = Utils.castView(view, R.id.layout_dzfp, "field 'layoutDzfp'", RadiusRelativeLayout.class);
    layoutDzfpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvWechatPay = Utils.findRequiredViewAsType(source, R.id.rv_wechat_pay, "field 'rvWechatPay'", RadioButton.class);
    target.rvAlipay = Utils.findRequiredViewAsType(source, R.id.rv_alipay, "field 'rvAlipay'", RadioButton.class);
    target.rbBalancePay = Utils.findRequiredViewAsType(source, R.id.rb_balance_pay, "field 'rbBalancePay'", RadioButton.class);
    target.rgChoosePayStyle = Utils.findRequiredViewAsType(source, R.id.rg_choose_pay_style, "field 'rgChoosePayStyle'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // line is declared as a plain View, so it is bound without any type cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.riv_cover = Utils.findRequiredViewAsType(source, R.id.riv_cover, "field 'riv_cover'", RoundAngleImageView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_integral_money = Utils.findRequiredViewAsType(source, R.id.tv_integral_money, "field 'tv_integral_money'", TextView.class);
    target.tv_is_need_invoice = Utils.findRequiredViewAsType(source, R.id.tv_is_need_invoice, "field 'tv_is_need_invoice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderProjectActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.tvNewPrice = null;
    target.tvOrderPrice = null;
    target.imgGo = null;
    target.layoutYh = null;
    target.cb = null;
    target.layout1 = null;
    target.layoutDzfp = null;
    target.rvWechatPay = null;
    target.rvAlipay = null;
    target.rbBalancePay = null;
    target.rgChoosePayStyle = null;
    target.tvPay = null;
    target.tv_title = null;
    target.line = null;
    target.riv_cover = null;
    target.tv_score = null;
    target.tv_integral_money = null;
    target.tv_is_need_invoice = null;

    // Detaching the listeners stops the views from holding callbacks that still refer to the old
    // activity.
    layoutYhView.setOnClickListener(null);
    layoutYhView = null;
    layoutDzfpView.setOnClickListener(null);
    layoutDzfpView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
