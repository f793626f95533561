/*
 * Binds SearchAnswerResultActivity's back icon, search input, search button, refresh layout,
 * result list and no-data image, and clears them on unbind. The one-argument constructor searches
 * the activity's decor view.
 */
package com.torvero.zcx.ui.act.answer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusEditText;
import com.torvero.zcx.R;
import com.torvero.zcx.view.MySwipeRefreshLayout;

public class SearchAnswerResultActivity_ViewBinding implements Unbinder {
  private SearchAnswerResultActivity target;

  @UiThread
  public SearchAnswerResultActivity_ViewBinding(SearchAnswerResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAnswerResultActivity_ViewBinding(SearchAnswerResultActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The id rtv_to_search is also used by AnswerActivity, but here it is expected as a
    // RadiusEditText, not a RadiusTextView. Each layout must use the type its binding expects.
    target.rtvToSearch = Utils.findRequiredViewAsType(source, R.id.rtv_to_search, "field 'rtvToSearch'", RadiusEditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // Same sfl_refresh and rv_content ids as AnswerActivity's binding.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.sfl_refresh, "field 'swipeRefresh'", MySwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'recyclerView'", RecyclerView.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAnswerResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind throws.
    this.target = null;

    // Nulls the 6 bound fields, including iv_no_data.
    target.ivBack = null;
    target.rtvToSearch = null;
    target.tvSearch = null;
    target.swipeRefresh = null;
    target.recyclerView = null;
    target.iv_no_data = null;
  }
}
