/*
 * Connects RecrutimentSearch_Act's annotated fields and click handler to views in a layout. The
 * constructor looks up each view by id, assigns it to the activity and routes both clickable views
 * to ButterknifeClick. unbind undoes every assignment and listener.
 */
package com.torvero.zcx.ui.act.recruitment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvero.zcx.R;
import com.torvero.zcx.view.MySwipeRefreshLayout;

public class RecrutimentSearch_Act_ViewBinding implements Unbinder {
  private RecrutimentSearch_Act target;

  private View imgTitleBackView;

  private View titleTvSearchView;

  @UiThread
  public RecrutimentSearch_Act_ViewBinding(RecrutimentSearch_Act target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecrutimentSearch_Act_ViewBinding(final RecrutimentSearch_Act target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so a layout mismatch
    // fails at bind time.
    target.noData = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'noData'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'", MySwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_title_back, "method 'ButterknifeClick'");
    imgTitleBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap runs ButterknifeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ButterknifeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_tv_search, "method 'ButterknifeClick'");
    titleTvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ButterknifeClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecrutimentSearch_Act target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noData = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.et_search = null;

    // Removing the listeners stops the views from calling back into the activity.
    imgTitleBackView.setOnClickListener(null);
    imgTitleBackView = null;
    titleTvSearchView.setOnClickListener(null);
    titleTvSearchView = null;
  }
}
