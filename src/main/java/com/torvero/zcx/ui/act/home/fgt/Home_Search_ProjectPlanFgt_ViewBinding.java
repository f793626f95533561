/*
 * Resolves swf, rv and iv_no_data for a Home_Search_ProjectPlanFgt out of its view hierarchy and
 * assigns them straight into the fragment's non-private fields; unbind undoes this.
 */
package com.torvero.zcx.ui.act.home.fgt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvero.zcx.R;
import com.torvero.zcx.view.MySwipeRefreshLayout;

public class Home_Search_ProjectPlanFgt_ViewBinding implements Unbinder {
  private Home_Search_ProjectPlanFgt target;

  /**
   * Annotated for the main thread, the only thread on which Android views may be touched.
   */
  @UiThread
  public Home_Search_ProjectPlanFgt_ViewBinding(Home_Search_ProjectPlanFgt target, View source) {
    this.target = target;

    target.swf = Utils.findRequiredViewAsType(source, R.id.swf, "field 'swf'", MySwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing the field, so the nulling below still reaches the
    // fragment.
    Home_Search_ProjectPlanFgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swf = null;
    target.rv = null;
    target.iv_no_data = null;
  }
}
