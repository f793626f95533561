/*
 * Supplies an OffLine_ClassFgt with its swipeRefresh layout and recyclerView from the fragment's
 * view, and clears both references on unbind.
 */
package com.torvero.zcx.ui.act.home.fgt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvero.zcx.R;
import com.torvero.zcx.view.MySwipeRefreshLayout;

public class OffLine_ClassFgt_ViewBinding implements Unbinder {
  private OffLine_ClassFgt target;

  /**
   * Must run on the main thread with a view that already contains both ids.
   */
  @UiThread
  public OffLine_ClassFgt_ViewBinding(OffLine_ClassFgt target, View source) {
    this.target = target;

    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", MySwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffLine_ClassFgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once nulled, any later use of these fields in the fragment throws NullPointerException.
    target.swipeRefresh = null;
    target.recyclerView = null;
  }
}
