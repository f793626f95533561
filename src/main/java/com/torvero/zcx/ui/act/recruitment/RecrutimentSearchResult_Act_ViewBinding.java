/*
 * Binds RecrutimentSearchResult_Act's views with ButterKnife: the constructor looks up each view
 * in the given root, casts it and assigns it to the activity's field, and gives six views a click
 * listener that forwards to ButterknifeClick. It keeps its own references to those six views so
 * that unbind can later detach their listeners and null out the activity's fields.
 */
package com.torvero.zcx.ui.act.recruitment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusEditText;
import com.torvero.zcx.R;
import com.torvero.zcx.view.MySwipeRefreshLayout;

/**
 * Holds the activity only until unbind, which clears the reference.
 */
public class RecrutimentSearchResult_Act_ViewBinding implements Unbinder {
  private RecrutimentSearchResult_Act target;

  /**
   * Each of these six fields keeps a view that was given a click listener so unbind can remove it;
   * for img_title_back and title_tv_search this is the only reference, since the activity has no
   * field for them.
   */
  private View view2131296758;

  private View view2131296767;

  private View view2131296760;

  private View view2131296482;

  private View view2131296595;

  private View view2131297397;

  @UiThread
  public RecrutimentSearchResult_Act_ViewBinding(RecrutimentSearchResult_Act target) {
    // Uses the window's decor view as the root for every lookup, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecrutimentSearchResult_Act_ViewBinding(final RecrutimentSearchResult_Act target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field, and the method where one is bound, so that a failed
    // required lookup can report which binding it was for.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'", MySwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'ButterknifeClick'");
    target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    view2131296758 = view;
    // DebouncingOnClickListener ignores a second click that arrives in quick succession, so a
    // double tap does not call ButterknifeClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ButterknifeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job, "field 'llJob' and method 'ButterknifeClick'");
    target.llJob = Utils.castView(view, R.id.ll_job, "field 'llJob'", LinearLayout.class);
    view2131296767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ButterknifeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_com, "field 'llCom' and method 'ButterknifeClick'");
    target.llCom = Utils.castView(view, R.id.ll_com, "field 'llCom'", LinearLayout.class);
    view2131296760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ButterknifeClick(p0);
      }
    });
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'ButterknifeClick'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", RadiusEditText.class);
    view2131296482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ButterknifeClick(p0);
      }
    });
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_job = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tv_job'", TextView.class);
    // The back and search buttons are bound only for clicks and get no activity field.
    view = Utils.findRequiredView(source, R.id.img_title_back, "method 'ButterknifeClick'");
    view2131296595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ButterknifeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_tv_search, "method 'ButterknifeClick'");
    view2131297397 = view;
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
    RecrutimentSearchResult_Act target = this.target;
    // Calling unbind a second time throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.llCity = null;
    target.llJob = null;
    target.llCom = null;
    target.view_line = null;
    target.etSearch = null;
    target.tv_city = null;
    target.tv_company = null;
    target.tv_job = null;

    // Removes each listener so the views no longer hold the activity through the listener objects,
    // then drops the view reference.
    view2131296758.setOnClickListener(null);
    view2131296758 = null;
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131296760.setOnClickListener(null);
    view2131296760 = null;
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
    view2131297397.setOnClickListener(null);
    view2131297397 = null;
  }
}
