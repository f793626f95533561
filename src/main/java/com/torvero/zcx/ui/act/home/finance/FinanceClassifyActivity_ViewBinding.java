/*
 * Binds a FinanceClassifyActivity's swipe-refresh layout and RecyclerView into its swipeRefresh
 * and recyclerView fields, from the window's decor view or a given view, and clears them on
 * unbind.
 */
package com.torvero.zcx.ui.act.home.finance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvero.zcx.R;
import com.torvero.zcx.view.MySwipeRefreshLayout;

public class FinanceClassifyActivity_ViewBinding implements Unbinder {
  private FinanceClassifyActivity target;

  @UiThread
  public FinanceClassifyActivity_ViewBinding(FinanceClassifyActivity target) {
    // Searches the whole window, so it works only after the activity's content view is set; before
    // that the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinanceClassifyActivity_ViewBinding(FinanceClassifyActivity target, View source) {
    this.target = target;

    // Field names differ from the layout ids: swipeRefresh comes from R.id.swf and recyclerView
    // from R.id.rv.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swf, "field 'swipeRefresh'", MySwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceClassifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.recyclerView = null;
  }
}
