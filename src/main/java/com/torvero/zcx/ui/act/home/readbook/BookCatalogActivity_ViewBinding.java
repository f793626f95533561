/*
 * Binds the rv RecyclerView and swf swipe-refresh layout of a BookCatalogActivity, from its decor
 * view unless a source view is given, and nulls both on unbind.
 */
package com.torvero.zcx.ui.act.home.readbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvero.zcx.R;
import com.torvero.zcx.view.MySwipeRefreshLayout;

public class BookCatalogActivity_ViewBinding implements Unbinder {
  private BookCatalogActivity target;

  @UiThread
  public BookCatalogActivity_ViewBinding(BookCatalogActivity target) {
    // Valid only once the content view is in the window; otherwise both lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookCatalogActivity_ViewBinding(BookCatalogActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // swf must resolve to a MySwipeRefreshLayout or a subclass of it.
    target.swf = Utils.findRequiredViewAsType(source, R.id.swf, "field 'swf'", MySwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookCatalogActivity target = this.target;
    // A double unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.swf = null;
  }
}
