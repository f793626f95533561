/*
 * Fills AnswerActivity's list, refresh layout and search-entry fields from the view tree, and
 * clears them again on unbind. The one-argument constructor uses the activity's decor view as the
 * root. Each lookup fails, naming the quoted field, if the id is missing or the view has another
 * type.
 */
package com.torvero.zcx.ui.act.answer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.torvero.zcx.R;
import com.torvero.zcx.view.MySwipeRefreshLayout;

public class AnswerActivity_ViewBinding implements Unbinder {
  private AnswerActivity target;

  @UiThread
  public AnswerActivity_ViewBinding(AnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerActivity_ViewBinding(AnswerActivity target, View source) {
    this.target = target;

    // The list and refresh layout come from the rv_content and sfl_refresh ids, not ids matching
    // the field names.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.sfl_refresh, "field 'swipeRefresh'", MySwipeRefreshLayout.class);
    target.rtvToSearch = Utils.findRequiredViewAsType(source, R.id.rtv_to_search, "field 'rtvToSearch'", RadiusTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefresh = null;
    target.rtvToSearch = null;
  }
}
