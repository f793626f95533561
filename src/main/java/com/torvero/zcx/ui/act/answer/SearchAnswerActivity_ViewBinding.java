/*
 * Looks up eight views of a SearchAnswerActivity by resource id and stores them in that activity's
 * fields, then clears the same fields on unbind. The one-argument constructor searches the
 * activity window's decor view, and the two-argument one searches any given root view. Each
 * instance binds once and may be unbound only once.
 */
package com.torvero.zcx.ui.act.answer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusEditText;
import com.torvero.zcx.R;

public class SearchAnswerActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the bound fields; it is set to null on unbind, which marks the
   * bindings as cleared.
   */
  private SearchAnswerActivity target;

  @UiThread
  public SearchAnswerActivity_ViewBinding(SearchAnswerActivity target) {
    // Searching the decor view covers the whole window, so the activity's content must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAnswerActivity_ViewBinding(SearchAnswerActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing under source or
    // the view has another type, so the layout and the field types must agree.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rtvToSearch = Utils.findRequiredViewAsType(source, R.id.rtv_to_search, "field 'rtvToSearch'", RadiusEditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.rvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rv_search_history, "field 'rvSearchHistory'", RecyclerView.class);
    target.tvCleanHistory = Utils.findRequiredViewAsType(source, R.id.tv_clean_history, "field 'tvCleanHistory'", TextView.class);
    target.nsvSearchHistory = Utils.findRequiredViewAsType(source, R.id.nsv_search_history, "field 'nsvSearchHistory'", NestedScrollView.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAnswerActivity target = this.target;
    // A second unbind on the same instance throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so later calls see the bindings as
    // cleared.
    this.target = null;

    target.ivBack = null;
    target.rtvToSearch = null;
    target.tvSearch = null;
    target.rvSearchHistory = null;
    target.tvCleanHistory = null;
    target.nsvSearchHistory = null;
    target.rvSearchResult = null;
    target.ivNoData = null;
  }
}
