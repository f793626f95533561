/*
 * Wires Order_ConfigAct's widget fields to views in its layout and routes clicks on six of them to
 * the activity's onViewClicked method; unbind undoes both. Both constructors search a single root
 * view, and the one-argument constructor uses the window's decor view, so it has to run after the
 * activity has set its content. Each lookup throws when the id is missing or the view has another
 * type, so the layout and the field types must agree. unbind may run once: it clears every field
 * the constructor set and then detaches the six listeners.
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

public class Order_ConfigAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value is how unbind detects a second call.
   */
  private Order_ConfigAct target;

  /**
   * Each clickable view is also kept here so unbind can remove its listener after the activity's
   * fields have already been cleared.
   */
  private View view2131299029;

  private View view2131299030;

  private View view2131299031;

  private View view2131299032;

  private View view2131299033;

  private View view2131299034;

  @UiThread
  public Order_ConfigAct_ViewBinding(Order_ConfigAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Order_ConfigAct_ViewBinding(final Order_ConfigAct target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_newPrice, "field 'tvNewPrice'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    // Clickable views are looked up untyped first, so one instance can be cast into the field,
    // stored for unbind and given a listener; the message string names both the field and the
    // handler for the error text.
    view = Utils.findRequiredView(source, R.id.layout_yh, "field 'layoutYh' and method 'onViewClicked'");
    target.layoutYh = Utils.castView(view, R.id.layout_yh, "field 'layoutYh'", RelativeLayout.class);
    view2131299029 = view;
    // The debouncing listener drops rapid repeat taps; all six views share one handler, so
    // onViewClicked must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_go, "field 'tvPayGo' and method 'onViewClicked'");
    target.tvPayGo = Utils.castView(view, R.id.tv_pay_go, "field 'tvPayGo'", TextView.class);
    view2131299030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_zhifu, "field 'layoutZhifu' and method 'onViewClicked'");
    target.layoutZhifu = Utils.castView(view, R.id.layout_zhifu, "field 'layoutZhifu'", LinearLayout.class);
    view2131299031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_weichat, "field 'layoutWeichat' and method 'onViewClicked'");
    target.layoutWeichat = Utils.castView(view, R.id.layout_weichat, "field 'layoutWeichat'", LinearLayout.class);
    view2131299032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutyue, "field 'layoutyue' and method 'onViewClicked'");
    target.layoutyue = Utils.castView(view, R.id.layoutyue, "field 'layoutyue'", LinearLayout.class);
    view2131299033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views bound from here on get no click listener, only a typed lookup.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_jf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tv_jf'", TextView.class);
    target.tv_jfdkm = Utils.findRequiredViewAsType(source, R.id.tv_jfdkm, "field 'tv_jfdkm'", TextView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_dzfp, "field 'layoutDzfp' and method 'onViewClicked'");
    target.layoutDzfp = Utils.castView(view, R.id.layout_dzfp, "field 'layoutDzfp'", RelativeLayout.class);
    view2131299034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderPrice, "field 'tvOrderPrice'", TextView.class);
    target.imgGo = Utils.findRequiredViewAsType(source, R.id.img_go, "field 'imgGo'", ImageView.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.tv_li = Utils.findRequiredViewAsType(source, R.id.tv_li, "field 'tv_li'", TextView.class);
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
  }

  /**
   * Clears the activity's references to its views; a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    Order_ConfigAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later call fail at the check above, while the rest of this
    // call still finishes.
    this.target = null;

    target.img = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvNewPrice = null;
    target.tvDesc = null;
    target.tvNum = null;
    target.cb = null;
    target.layoutYh = null;
    target.tvPayGo = null;
    target.layoutZhifu = null;
    target.layoutWeichat = null;
    target.layoutyue = null;
    target.tv_name = null;
    target.tv_type = null;
    target.tv_jf = null;
    target.tv_jfdkm = null;
    target.layout1 = null;
    target.layoutDzfp = null;
    target.tvOrderPrice = null;
    target.imgGo = null;
    target.tv_line = null;
    target.tv_li = null;
    target.img_icon = null;

    // Removing the listeners drops the links from the views back to the captured activity; none of
    // these fields is null here because the constructor set all six.
    view2131299029.setOnClickListener(null);
    view2131299029 = null;
    view2131299030.setOnClickListener(null);
    view2131299030 = null;
    view2131299031.setOnClickListener(null);
    view2131299031 = null;
    view2131299032.setOnClickListener(null);
    view2131299032 = null;
    view2131299033.setOnClickListener(null);
    view2131299033 = null;
    view2131299034.setOnClickListener(null);
    view2131299034 = null;
  }
}
