/*
 * Connects Home_SearchResult_Act's view fields to its layout. Clicks on the back image, the search
 * box and the title search text go to the activity's onViewClicked, which gets the clicked view so
 * it can switch on its id. unbind clears those fields and removes the three listeners, and may be
 * called only once.
 */
package com.torvero.zcx.ui.act.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.torvero.zcx.R;

public class Home_SearchResult_Act_ViewBinding implements Unbinder {
  private Home_SearchResult_Act target;

  /**
   * These three references are kept so unbind can remove the listeners installed on them.
   */
  private View imgTitleBackView;

  private View etSearchView;

  private View titleTvSearchView;

  @UiThread
  public Home_SearchResult_Act_ViewBinding(Home_SearchResult_Act target) {
    // Looks up every id from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Home_SearchResult_Act_ViewBinding(final Home_SearchResult_Act target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once, cast to its field type, stored, and given a debouncing
    // listener that forwards the clicked view. A missing id or a wrong view type raises an
    // exception naming the field.
    view = Utils.findRequiredView(source, R.id.img_title_back, "field 'imgTitleBack' and method 'onViewClicked'");
    target.imgTitleBack = Utils.castView(view, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    imgTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", RadiusTextView.class);
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_tv_search, "field 'titleTvSearch' and method 'onViewClicked'");
    target.titleTvSearch = Utils.castView(view, R.id.title_tv_search, "field 'titleTvSearch'", TextView.class);
    titleTvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The frame and tab list are bound without listeners, because the activity sets up their
    // fragment and tab handling itself.
    target.minFrame = Utils.findRequiredViewAsType(source, R.id.min_Frame, "field 'minFrame'", FrameLayout.class);
    target.rv_type = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv_type'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Home_SearchResult_Act target = this.target;
    // Since target is cleared right after this check, a second call throws instead of clearing the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTitleBack = null;
    target.etSearch = null;
    target.titleTvSearch = null;
    target.minFrame = null;
    target.rv_type = null;

    // Each listener holds the activity through its captured target, so all three are removed.
    imgTitleBackView.setOnClickListener(null);
    imgTitleBackView = null;
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    titleTvSearchView.setOnClickListener(null);
    titleTvSearchView = null;
  }
}
