/*
 * Wires the right_msg view of Recruitment_fgt to ButterKnifeClick through a debouncing click
 * listener and keeps that view so unbind can detach it. unbind may run only once.
 */
package com.torvero.zcx.ui.fgt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvero.zcx.R;

public class Recruitment_fgt_ViewBinding implements Unbinder {
  private Recruitment_fgt target;

  private View view2131297183;

  @UiThread
  public Recruitment_fgt_ViewBinding(final Recruitment_fgt target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.right_msg, "method 'ButterKnifeClick'");
    view2131297183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ButterKnifeClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131297183.setOnClickListener(null);
    view2131297183 = null;
  }
}
