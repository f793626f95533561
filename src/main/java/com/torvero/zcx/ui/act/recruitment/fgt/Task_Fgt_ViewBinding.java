/*
 * Binds the fragment's swipeRefresh and recyclerView fields to views in the given layout and sends
 * taps on tv_search to ButterKnifeClick; unbind undoes each of these steps.
 */
package com.torvero.zcx.ui.act.recruitment.fgt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvero.zcx.R;
import com.torvero.zcx.view.MySwipeRefreshLayout;

public class Task_Fgt_ViewBinding implements Unbinder {
  private Task_Fgt target;

  private View tvSearchView;

  @UiThread
  public Task_Fgt_ViewBinding(Task_Fgt target, View source) {
    this.target = target;

    // If either id is missing or has another type, this throws and names the field, so the layout
    // must contain both views.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", MySwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.tv_search, "method 'ButterKnifeClick'");
    tvSearchView = view;
    // The debouncing listener drops taps that come in quick succession, so one double tap does not
    // start search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ButterKnifeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Task_Fgt target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.recyclerView = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
