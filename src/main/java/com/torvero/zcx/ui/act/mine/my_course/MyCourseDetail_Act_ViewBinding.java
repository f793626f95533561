/*
 * Binds MyCourseDetail_Act's tab strip, custom pager, back and share icons and several text and
 * image views, and routes taps on the back and share icons to the activity's single onViewClicked
 * handler. The two clickable views are also kept in binder fields so that unbind can detach their
 * listeners. Construct once and unbind once; a second unbind throws.
 */
package com.torvero.zcx.ui.act.mine.my_course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.torvero.zcx.R;
import com.torvero.zcx.view.CustomViewPager;

public class MyCourseDetail_Act_ViewBinding implements Unbinder {
  private MyCourseDetail_Act target;

  /**
   * Keeps the back icon so unbind can remove its click listener.
   */
  private View view2131299004;

  /**
   * Keeps the share icon for the same reason.
   */
  private View view2131299005;

  @UiThread
  public MyCourseDetail_Act_ViewBinding(MyCourseDetail_Act target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCourseDetail_Act_ViewBinding(final MyCourseDetail_Act target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", SlidingTabLayout.class);
    target.vp_pager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vp_pager'", CustomViewPager.class);
    // Finds the view untyped first so the same reference can be cast into the field and also given
    // a listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131299004 = view;
    // The debouncing listener ignores further taps until the first has been dispatched on the main
    // thread, so a quick double tap on back calls onViewClicked once; the handler receives the
    // tapped view to tell back from share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    view2131299005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgS = Utils.findRequiredViewAsType(source, R.id.img_s, "field 'imgS'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_newPrice, "field 'tvNewPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.imgStart = Utils.findRequiredViewAsType(source, R.id.img_start, "field 'imgStart'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseDetail_Act target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp_pager = null;
    target.imgBack = null;
    target.imgShare = null;
    target.imgS = null;
    target.tvName = null;
    target.tvNewPrice = null;
    target.tvPrice = null;
    target.tvType = null;
    target.imgStart = null;
    target.tvTitle = null;

    // Listeners are removed as well because these two binder fields still point at the views;
    // otherwise the anonymous listeners would keep the activity reachable from those views.
    view2131299004.setOnClickListener(null);
    view2131299004 = null;
    view2131299005.setOnClickListener(null);
    view2131299005 = null;
  }
}
