/*
 * Connects HomeClass_SearchResultAct's view fields to the views in its layout and attaches the
 * title search text's click handler, then undoes both in unbind. The one-argument constructor
 * searches the activity's decor view. unbind may be called only once; after it, the activity's
 * view fields are null.
 */
package com.torvero.zcx.ui.act.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.torvero.zcx.R;
import com.torvero.zcx.view.MySwipeRefreshLayout;

public class HomeClass_SearchResultAct_ViewBinding implements Unbinder {
  private HomeClass_SearchResultAct target;

  /**
   * Kept so unbind can detach the click listener installed on it.
   */
  private View titleTvSearchView;

  @UiThread
  public HomeClass_SearchResultAct_ViewBinding(HomeClass_SearchResultAct target) {
    // Uses the whole window's view tree as the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeClass_SearchResultAct_ViewBinding(final HomeClass_SearchResultAct target,
      View source) {
    this.target = target;

    View view;
    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", RadiusTextView.class);
    // Required lookups throw an exception naming the field if the id is missing from the layout,
    // and castView also throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.title_tv_search, "field 'titleTvSearch' and method 'onViewClicked'");
    target.titleTvSearch = Utils.castView(view, R.id.title_tv_search, "field 'titleTvSearch'", TextView.class);
    titleTvSearchView = view;
    // The debouncing listener ignores clicks that follow too closely on a previous one, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", MySwipeRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'noData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeClass_SearchResultAct target = this.target;
    // Guards against a second unbind. The target reference is cleared right after, so a repeat
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTitleBack = null;
    target.etSearch = null;
    target.titleTvSearch = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.noData = null;

    // The listener captures the activity, so it is detached to drop that reference.
    titleTvSearchView.setOnClickListener(null);
    titleTvSearchView = null;
  }
}
