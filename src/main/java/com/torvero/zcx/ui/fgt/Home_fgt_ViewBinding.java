/*
 * Binds the home fragment's refresh layout, its list and two header image buttons, and wires both
 * buttons to the fragment's onViewClicked(View). unbind clears the fields and removes both click
 * listeners.
 */
package com.torvero.zcx.ui.fgt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvero.zcx.R;
import com.torvero.zcx.view.MySwipeRefreshLayout;

public class Home_fgt_ViewBinding implements Unbinder {
  private Home_fgt target;

  /**
   * Holds the message button so unbind can detach its listener.
   */
  private View view2131299001;

  /**
   * Holds the search button for the same reason.
   */
  private View view2131299002;

  @UiThread
  public Home_fgt_ViewBinding(final Home_fgt target, View source) {
    this.target = target;

    View view;
    target.swf = Utils.findRequiredViewAsType(source, R.id.swf, "field 'swf'", MySwipeRefreshLayout.class);
    // Looked up as a plain View first, so the same reference can be cast into the field and also
    // given the listener.
    view = Utils.findRequiredView(source, R.id.img_msg, "field 'imgMsg' and method 'onViewClicked'");
    target.imgMsg = Utils.castView(view, R.id.img_msg, "field 'imgMsg'", ImageView.class);
    view2131299001 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the earlier one is
    // handled. It passes the clicked view on, so onViewClicked can tell the two buttons apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    view2131299002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Home_fgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null first, so a second unbind throws.
    this.target = null;

    target.swf = null;
    target.imgMsg = null;
    target.imgSearch = null;
    target.rv = null;

    // The listeners are removed so the views no longer point back at the fragment.
    view2131299001.setOnClickListener(null);
    view2131299001 = null;
    view2131299002.setOnClickListener(null);
    view2131299002 = null;
  }
}
