package com.torvero.zcx.ui.act.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.torvero.zcx.R;
import com.torvero.zcx.view.MySwipeRefreshLayout;

public class Knowledge_ColumnAct_ViewBinding implements Unbinder {
  private Knowledge_ColumnAct target;

  private View view2131299035;

  private View view2131299036;

  private View view2131299037;

  private View view2131299038;

  private View view2131299039;

  @UiThread
  public Knowledge_ColumnAct_ViewBinding(Knowledge_ColumnAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Knowledge_ColumnAct_ViewBinding(final Knowledge_ColumnAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_xiaolian, "field 'llXiaolian' and method 'onViewClicked'");
    target.llXiaolian = Utils.castView(view, R.id.ll_xiaolian, "field 'llXiaolian'", LinearLayout.class);
    view2131299035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_haoping, "field 'llHaoping' and method 'onViewClicked'");
    target.llHaoping = Utils.castView(view, R.id.ll_haoping, "field 'llHaoping'", LinearLayout.class);
    view2131299036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    view2131299037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131299038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", RadiusTextView.class);
    view2131299039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.swf = Utils.findRequiredViewAsType(source, R.id.swf, "field 'swf'", MySwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Knowledge_ColumnAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llXiaolian = null;
    target.tv1 = null;
    target.llHaoping = null;
    target.tv2 = null;
    target.llPrice = null;
    target.tv3 = null;
    target.imgBack = null;
    target.tvSearch = null;
    target.rv = null;
    target.rvContent = null;
    target.swf = null;

    view2131299035.setOnClickListener(null);
    view2131299035 = null;
    view2131299036.setOnClickListener(null);
    view2131299036 = null;
    view2131299037.setOnClickListener(null);
    view2131299037 = null;
    view2131299038.setOnClickListener(null);
    view2131299038 = null;
    view2131299039.setOnClickListener(null);
    view2131299039 = null;
  }
}
