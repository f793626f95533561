/*
 * Binds the views of a KnowledgeColumsSearch_Act layout to that activity's fields. Taps on the
 * back icon, the search box and the search text go through one debounced listener each to the
 * activity's onViewClicked. The constructor looks up every view by id and fails if any is absent.
 * unbind may run only once after that: it clears the fields and the three listeners, and a second
 * call throws.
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
import com.torvero.zcx.view.MySwipeRefreshLayout;

public class KnowledgeColumsSearch_Act_ViewBinding implements Unbinder {
  private KnowledgeColumsSearch_Act target;

  private View imgTitleBackView;

  private View etSearchView;

  private View titleTvSearchView;

  @UiThread
  public KnowledgeColumsSearch_Act_ViewBinding(KnowledgeColumsSearch_Act target) {
    // Uses the window's decor view as the search root, so the activity must have set its content
    // view before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowledgeColumsSearch_Act_ViewBinding(final KnowledgeColumsSearch_Act target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is not in the layout, and
    // castView throws if the view has another type. The raw view is kept so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.img_title_back, "field 'imgTitleBack' and method 'onViewClicked'");
    target.imgTitleBack = Utils.castView(view, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    imgTitleBackView = view;
    // The debouncing listener drops further taps until it re-enables on a later main-thread pass,
    // so a quick double tap runs onViewClicked only once.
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
    // These four views are only assigned to fields; they get no listeners, so unbind only has to
    // null them.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.minFrame = Utils.findRequiredViewAsType(source, R.id.min_Frame, "field 'minFrame'", FrameLayout.class);
    target.swf = Utils.findRequiredViewAsType(source, R.id.swf, "field 'swf'", MySwipeRefreshLayout.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeColumsSearch_Act target = this.target;
    // The target is read and cleared before anything else, so a second unbind fails fast instead
    // of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTitleBack = null;
    target.etSearch = null;
    target.titleTvSearch = null;
    target.rv = null;
    target.minFrame = null;
    target.swf = null;
    target.iv_no_data = null;

    // Removing the listeners stops the views from keeping a reference to the target activity
    // through the anonymous classes.
    imgTitleBackView.setOnClickListener(null);
    imgTitleBackView = null;
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    titleTvSearchView.setOnClickListener(null);
    titleTvSearchView = null;
  }
}
