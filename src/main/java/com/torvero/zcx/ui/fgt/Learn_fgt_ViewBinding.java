/*
 * Binds the learn fragment's title bar, message icon, tab strip and pager, and routes a message
 * icon click to the fragment's no-argument onViewClicked(). unbind clears all four fields and the
 * icon's listener.
 */
package com.torvero.zcx.ui.fgt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.torvero.zcx.R;

public class Learn_fgt_ViewBinding implements Unbinder {
  private Learn_fgt target;

  /**
   * Kept so unbind can clear the message icon's listener.
   */
  private View view2131299001;

  @UiThread
  public Learn_fgt_ViewBinding(final Learn_fgt target, View source) {
    this.target = target;

    View view;
    target.rlayout_title = Utils.findRequiredViewAsType(source, R.id.rlayout_title, "field 'rlayout_title'", RelativeLayout.class);
    // The lookup description names both the field and the method, so a missing id reports both in
    // the exception.
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onViewClicked'");
    target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    view2131299001 = view;
    // Debounced click; the clicked view is not passed on, since only this one view uses the
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tlTitle'", SlidingTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Learn_fgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlayout_title = null;
    target.ivMsg = null;
    target.tlTitle = null;
    target.vpContent = null;

    // Removing the listener drops the view's link back to the fragment.
    view2131299001.setOnClickListener(null);
    view2131299001 = null;
  }
}
