/*
 * Connects the views of RecrutimentPersonSearchResult_Act to its fields and routes their clicks to
 * ButterknifeClick. The constructor looks up each required view by id, casts it to the field type
 * and assigns it, and for clickable views attaches a debouncing listener that forwards to the
 * activity. Clickable views are kept in fields so unbind can remove their listeners and null
 * everything, after which the binding cannot be used again.
 */
package com.torvero.zcx.ui.act.recruitment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvero.zcx.R;
import com.torvero.zcx.view.MySwipeRefreshLayout;

public class RecrutimentPersonSearchResult_Act_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private RecrutimentPersonSearchResult_Act target;

  /**
   * Kept only so unbind can detach the click listeners later.
   */
  private View llSalaryView;
  private View llEduView;
  private View llWorkView;
  private View etSearchView;
  private View imgTitleBackView;
  private View titleTvSearchView;

  @UiThread
  public RecrutimentPersonSearchResult_Act_ViewBinding(RecrutimentPersonSearchResult_Act target) {
    // Uses the window's decor view as the root, so all ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecrutimentPersonSearchResult_Act_ViewBinding(final RecrutimentPersonSearchResult_Act target,
      View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws at bind time, with the quoted description in the
    // error message.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'", MySwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click listener, so the view is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'llSalary' and method 'ButterknifeClick'");
    target.llSalary = Utils.castView(view, R.id.ll_city, "field 'llSalary'", LinearLayout.class);
    llSalaryView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ButterknifeClick(p0);
      }
    });
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_job, "field 'llEdu' and method 'ButterknifeClick'");
    target.llEdu = Utils.castView(view, R.id.ll_job, "field 'llEdu'", LinearLayout.class);
    llEduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ButterknifeClick(p0);
      }
    });
    target.tvEdu = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvEdu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_com, "field 'llWork' and method 'ButterknifeClick'");
    target.llWork = Utils.castView(view, R.id.ll_com, "field 'llWork'", LinearLayout.class);
    llWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ButterknifeClick(p0);
      }
    });
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'ButterknifeClick'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ButterknifeClick(p0);
      }
    });
    // Back and search buttons have no field in the activity; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.img_title_back, "method 'ButterknifeClick'");
    imgTitleBackView = view;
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
    RecrutimentPersonSearchResult_Act target = this.target;
    // Calling unbind twice fails here instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.llSalary = null;
    target.tvSalary = null;
    target.llEdu = null;
    target.tvEdu = null;
    target.llWork = null;
    target.tvWork = null;
    target.view_line = null;
    target.etSearch = null;

    // Listeners hold the activity through their anonymous classes, so they are removed before the
    // views are released.
    llSalaryView.setOnClickListener(null);
    llSalaryView = null;
    llEduView.setOnClickListener(null);
    llEduView = null;
    llWorkView.setOnClickListener(null);
    llWorkView = null;
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    imgTitleBackView.setOnClickListener(null);
    imgTitleBackView = null;
    titleTvSearchView.setOnClickListener(null);
    titleTvSearchView = null;
  }
}
