/*
 * Binds AddBank_Act's fields to views in the layout and routes clicks on the bank type label and
 * the submit button to its ButterknifeViewClick method; unbind reverses this. Each lookup is
 * required, so construction fails if the content view lacks one of these ids. The two click
 * listeners are debounced, and their views are kept so that unbind can detach them.
 */
package com.torvero.zcx.ui.act.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvero.zcx.R;

public class AddBank_Act_ViewBinding implements Unbinder {
  private AddBank_Act target;

  private View view2131297440;

  private View view2131297675;

  @UiThread
  public AddBank_Act_ViewBinding(AddBank_Act target) {
    // The single-argument form binds against the activity's window decor view, so lookups search
    // the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBank_Act_ViewBinding(final AddBank_Act target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_bank_type, "field 'tv_bank_type' and method 'ButterknifeViewClick'");
    target.tv_bank_type = Utils.castView(view, R.id.tv_bank_type, "field 'tv_bank_type'", TextView.class);
    // The view is kept so that unbind can clear its listener later.
    view2131297440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ButterknifeViewClick(p0);
      }
    });
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.et_bank_num = Utils.findRequiredViewAsType(source, R.id.et_bank_num, "field 'et_bank_num'", EditText.class);
    target.et_bank_kaihu = Utils.findRequiredViewAsType(source, R.id.et_bank_kaihu, "field 'et_bank_kaihu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_tixian, "method 'ButterknifeViewClick'");
    view2131297675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ButterknifeViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBank_Act target = this.target;
    // A second unbind throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bank_type = null;
    target.et_username = null;
    target.et_bank_num = null;
    target.et_bank_kaihu = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through their click callbacks.
    view2131297440.setOnClickListener(null);
    view2131297440 = null;
    view2131297675.setOnClickListener(null);
    view2131297675 = null;
  }
}
