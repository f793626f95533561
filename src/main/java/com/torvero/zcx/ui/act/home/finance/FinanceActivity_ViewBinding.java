/*
 * Looks up the four views by id in a given root view, or in the activity's decor view, and assigns
 * them to FinanceActivity's fields. unbind later clears them. findRequiredViewAsType fails when an
 * id is missing or the view has another type, so the layout must contain all four views with these
 * types.
 */
package com.torvero.zcx.ui.act.home.finance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.torvero.zcx.R;
import com.torvero.zcx.view.MySwipeRefreshLayout;

public class FinanceActivity_ViewBinding implements Unbinder {
  private FinanceActivity target;

  @UiThread
  public FinanceActivity_ViewBinding(FinanceActivity target) {
    // Uses the decor view, so the whole window is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinanceActivity_ViewBinding(FinanceActivity target, View source) {
    this.target = target;

    target.headVRight = Utils.findRequiredViewAsType(source, R.id.head_vRight, "field 'headVRight'", ImageView.class);
    target.rtvToSearch = Utils.findRequiredViewAsType(source, R.id.rtv_to_search, "field 'rtvToSearch'", RadiusTextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.sflRefresh = Utils.findRequiredViewAsType(source, R.id.sfl_refresh, "field 'sflRefresh'", MySwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headVRight = null;
    target.rtvToSearch = null;
    target.rvContent = null;
    target.sflRefresh = null;
  }
}
