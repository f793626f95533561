/*
 * Binds the registration screen's views into Regiter_Act fields and connects five clickable views
 * to its onViewClicked method through debounced listeners. Each clicked view is also kept in a
 * private field so that unbind() can remove its listener. tv_pwd is bound only for its click and
 * has no field in the activity. Everything is set up in the constructor; unbind() nulls the fields
 * and listeners and may be called only once.
 */
package com.torvero.zcx.ui.act.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvero.zcx.R;
import com.torvero.zcx.view.SendCodeButton;

public class Regiter_Act_ViewBinding implements Unbinder {
  private Regiter_Act target;

  /**
   * Holds a clicked view only so unbind() can clear its listener; the four fields below do the
   * same for the other clicked views.
   */
  private View view2131299070;

  private View view2131299071;

  private View view2131299072;

  private View view2131299073;

  private View view2131299074;

  @UiThread
  public Regiter_Act_ViewBinding(Regiter_Act target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Regiter_Act_ViewBinding(final Regiter_Act target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is first found untyped and then cast, so the
    // same reference can receive the listener.
    view = Utils.findRequiredView(source, R.id.img_cancle, "field 'imgCancle' and method 'onViewClicked'");
    target.imgCancle = Utils.castView(view, R.id.img_cancle, "field 'imgCancle'", ImageView.class);
    view2131299070 = view;
    // DebouncingOnClickListener passes the click to doClick and ignores repeat clicks until the
    // main thread has finished handling the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.scb_code, "field 'scb_code' and method 'onViewClicked'");
    target.scb_code = Utils.castView(view, R.id.scb_code, "field 'scb_code'", SendCodeButton.class);
    view2131299071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // Bound as a CheckBox, so the element with this id must be one, or binding throws.
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view2131299072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieYi, "field 'tvXieYi' and method 'onViewClicked'");
    target.tvXieYi = Utils.castView(view, R.id.tv_xieYi, "field 'tvXieYi'", TextView.class);
    view2131299073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click is bound here, which is why the description string names the method alone.
    view = Utils.findRequiredView(source, R.id.tv_pwd, "method 'onViewClicked'");
    view2131299074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Regiter_Act target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCancle = null;
    target.etPhone = null;
    target.scb_code = null;
    target.etCode = null;
    target.etPassword = null;
    target.imgCheck = null;
    target.tvLogin = null;
    target.tvXieYi = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the released activity.
    view2131299070.setOnClickListener(null);
    view2131299070 = null;
    view2131299071.setOnClickListener(null);
    view2131299071 = null;
    view2131299072.setOnClickListener(null);
    view2131299072 = null;
    view2131299073.setOnClickListener(null);
    view2131299073 = null;
    view2131299074.setOnClickListener(null);
    view2131299074 = null;
  }
}
