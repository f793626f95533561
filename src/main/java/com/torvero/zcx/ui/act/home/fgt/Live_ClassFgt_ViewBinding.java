/*
 * Assigns the recyclerView and swipeRefresh fields of a Live_ClassFgt from ids of the same names
 * under source, and clears them in unbind.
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

public class Live_ClassFgt_ViewBinding implements Unbinder {
  private Live_ClassFgt target;

  @UiThread
  public Live_ClassFgt_ViewBinding(Live_ClassFgt target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // A layout lacking R.id.swipeRefresh, or holding a different view type there, fails here with
    // an exception naming the field.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", MySwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Live_ClassFgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind is detected.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefresh = null;
  }
}
