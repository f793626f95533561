/*
 * Connects WithdrawCash_Act's views to its fields and wires three of them to
 * target.ButterknifeClick: the no-card row, the card row and the withdraw button. Each id is
 * looked up under the root view and cast to its field's type. Views with listeners are also kept
 * here so unbind can detach them. unbind nulls the activity's fields, then removes the listeners,
 * and throws if it is called again.
 */
package com.torvero.zcx.ui.act.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvero.zcx.R;

public class WithdrawCash_Act_ViewBinding implements Unbinder {
  private WithdrawCash_Act target;

  private View llNoBankcardView;
  private View llHasBankcardView;
  /**
   * This is the only reference to the withdraw button, because the activity has no field for it.
   * unbind needs it to clear the listener.
   */
  private View tvTixianView;

  @UiThread
  public WithdrawCash_Act_ViewBinding(WithdrawCash_Act target) {
    // Searches from the window's decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawCash_Act_ViewBinding(final WithdrawCash_Act target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is missing. The description names both the field and
    // the click method.
    view = Utils.findRequiredView(source, R.id.ll_no_bankcard, "field 'll_no_bankcard' and method 'ButterknifeClick'");
    target.ll_no_bankcard = Utils.castView(view, R.id.ll_no_bankcard, "field 'll_no_bankcard'", LinearLayout.class);
    llNoBankcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ButterknifeClick(p0);
      }
    });
    // The card row must be a RelativeLayout, or castView throws naming the field.
    view = Utils.findRequiredView(source, R.id.ll_has_bankcard, "field 'll_has_bankcard' and method 'ButterknifeClick'");
    target.ll_has_bankcard = Utils.castView(view, R.id.ll_has_bankcard, "field 'll_has_bankcard'", RelativeLayout.class);
    llHasBankcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ButterknifeClick(p0);
      }
    });
    target.img_bank_logo = Utils.findRequiredViewAsType(source, R.id.img_bank_logo, "field 'img_bank_logo'", ImageView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_bank_num = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tv_bank_num'", TextView.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.tv_service_charge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tv_service_charge'", TextView.class);
    // The description names only the method, because no field is assigned here.
    view = Utils.findRequiredView(source, R.id.tv_tixian, "method 'ButterknifeClick'");
    tvTixianView = view;
    // Debounced, so a fast double tap on withdraw calls ButterknifeClick once and submits one
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ButterknifeClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawCash_Act target = this.target;
    // A second unbind fails here, before it would dereference the already-cleared listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_no_bankcard = null;
    target.ll_has_bankcard = null;
    target.img_bank_logo = null;
    target.tv_bank_name = null;
    target.tv_bank_num = null;
    target.et_money = null;
    target.tv_service_charge = null;

    // Each listener captured target, so detaching them lets the views release the activity.
    llNoBankcardView.setOnClickListener(null);
    llNoBankcardView = null;
    llHasBankcardView.setOnClickListener(null);
    llHasBankcardView = null;
    tvTixianView.setOnClickListener(null);
    tvTixianView = null;
  }
}
