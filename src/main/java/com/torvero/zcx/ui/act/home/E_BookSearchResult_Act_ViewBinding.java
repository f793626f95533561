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

public class E_BookSearchResult_Act_ViewBinding implements Unbinder {
  private E_BookSearchResult_Act target;

  private View view2131299067;

  private View view2131299068;

  private View view2131299069;

  @UiThread
  public E_BookSearchResult_Act_ViewBinding(E_BookSearchResult_Act target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public E_BookSearchResult_Act_ViewBinding(final E_BookSearchResult_Act target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_title_back, "field 'imgTitleBack' and method 'onViewClicked'");
    target.imgTitleBack = Utils.castView(view, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    view2131299067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", RadiusTextView.class);
    view2131299068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_tv_search, "field 'titleTvSearch' and method 'onViewClicked'");
    target.titleTvSearch = Utils.castView(view, R.id.title_tv_search, "field 'titleTvSearch'", TextView.class);
    view2131299069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.minFrame = Utils.findRequiredViewAsType(source, R.id.min_Frame, "field 'minFrame'", FrameLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.swf = Utils.findRequiredViewAsType(source, R.id.swf, "field 'swf'", MySwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    E_BookSearchResult_Act target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTitleBack = null;
    target.etSearch = null;
    target.titleTvSearch = null;
    target.minFrame = null;
    target.rv = null;
    target.swf = null;

    view2131299067.setOnClickListener(null);
    view2131299067 = null;
    view2131299068.setOnClickListener(null);
    view2131299068 = null;
    view2131299069.setOnClickListener(null);
    view2131299069 = null;
  }
}
