/*
 * Binds the rv RecyclerView and tv TextView of a Knowledge_ColumsTableFgt from source and nulls
 * them on unbind.
 */
package com.torvero.zcx.ui.act.home.fgt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvero.zcx.R;

public class Knowledge_ColumsTableFgt_ViewBinding implements Unbinder {
  private Knowledge_ColumsTableFgt target;

  @UiThread
  public Knowledge_ColumsTableFgt_ViewBinding(Knowledge_ColumsTableFgt target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // R.id.tv must name a TextView or subclass in the layout, or this lookup throws
    // IllegalStateException.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Knowledge_ColumsTableFgt target = this.target;
    // A second unbind throws instead of repeating the clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tv = null;
  }
}
