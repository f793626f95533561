package com.torvero.zcx.ui.act.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.torvero.zcx.R;
import com.torvero.zcx.view.CustomViewPager;
import com.torvero.zcx.view.RoundAngleImageView;

public class E_BookDetailAct_ViewBinding implements Unbinder {
  private E_BookDetailAct target;

  private View view2131299040;

  private View view2131299041;

  private View view2131299042;

  private View view2131299043;

  private View view2131299044;

  private View view2131299045;

  @UiThread
  public E_BookDetailAct_ViewBinding(E_BookDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public E_BookDetailAct_ViewBinding(final E_BookDetailAct target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundAngleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qkl, "field 'tvQkl' and method 'onViewClicked'");
    target.tvQkl = Utils.castView(view, R.id.tv_qkl, "field 'tvQkl'", TextView.class);
    view2131299040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zs, "field 'tvZs' and method 'onViewClick'");
    target.tvZs = Utils.castView(view, R.id.tv_zs, "field 'tvZs'", TextView.class);
    view2131299041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_newPrice, "field 'tvNewPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view2131299042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
    target.vp_pager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vp_pager'", CustomViewPager.class);
    target.iv_level = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'iv_level'", ImageView.class);
    target.imgColloge = Utils.findRequiredViewAsType(source, R.id.img_colloge, "field 'imgColloge'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_call, "field 'imgCall' and method 'onViewClick'");
    target.imgCall = Utils.castView(view, R.id.img_call, "field 'imgCall'", ImageView.class);
    view2131299043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sd, "field 'imgSd' and method 'onViewClick'");
    target.imgSd = Utils.castView(view, R.id.img_sd, "field 'imgSd'", ImageView.class);
    view2131299044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.riv_shop_logo = Utils.findRequiredViewAsType(source, R.id.riv_shop_logo, "field 'riv_shop_logo'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.tv_start_read = Utils.findRequiredViewAsType(source, R.id.tv_start_read, "field 'tv_start_read'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_go_shop, "method 'onViewClick'");
    view2131299045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    E_BookDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvTitle = null;
    target.tvQkl = null;
    target.tvZs = null;
    target.tvContent = null;
    target.tvPrice = null;
    target.tvNewPrice = null;
    target.tvPay = null;
    target.tabs = null;
    target.vp_pager = null;
    target.iv_level = null;
    target.imgColloge = null;
    target.imgCall = null;
    target.imgSd = null;
    target.tv_shop_name = null;
    target.riv_shop_logo = null;
    target.layout = null;
    target.tv_start_read = null;

    view2131299040.setOnClickListener(null);
    view2131299040 = null;
    view2131299041.setOnClickListener(null);
    view2131299041 = null;
    view2131299042.setOnClickListener(null);
    view2131299042 = null;
    view2131299043.setOnClickListener(null);
    view2131299043 = null;
    view2131299044.setOnClickListener(null);
    view2131299044 = null;
    view2131299045.setOnClickListener(null);
    view2131299045 = null;
  }
}
