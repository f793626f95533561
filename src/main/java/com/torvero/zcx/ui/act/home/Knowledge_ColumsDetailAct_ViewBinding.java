package com.torvero.zcx.ui.act.home;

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

public class Knowledge_ColumsDetailAct_ViewBinding implements Unbinder {
  private Knowledge_ColumsDetailAct target;

  private View view2131299058;

  private View view2131299059;

  private View view2131299060;

  private View view2131299061;

  private View view2131299062;

  private View view2131299063;

  private View view2131299064;

  private View view2131299065;

  private View view2131299066;

  @UiThread
  public Knowledge_ColumsDetailAct_ViewBinding(Knowledge_ColumsDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Knowledge_ColumsDetailAct_ViewBinding(final Knowledge_ColumsDetailAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131299058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_colloge, "field 'imgColloge' and method 'onViewClicked'");
    target.imgColloge = Utils.castView(view, R.id.img_colloge, "field 'imgColloge'", ImageView.class);
    view2131299059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    view2131299060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgStart = Utils.findRequiredViewAsType(source, R.id.img_start, "field 'imgStart'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_zs, "field 'tvZs' and method 'onViewClicked'");
    target.tvZs = Utils.castView(view, R.id.tv_zs, "field 'tvZs'", TextView.class);
    view2131299061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view2131299062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_call, "field 'imgCall' and method 'onViewClicked'");
    target.imgCall = Utils.castView(view, R.id.img_call, "field 'imgCall'", ImageView.class);
    view2131299063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.img_thum = Utils.findRequiredViewAsType(source, R.id.img_thum, "field 'img_thum'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", SlidingTabLayout.class);
    target.vp_pager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vp_pager'", CustomViewPager.class);
    target.tv_peo_num = Utils.findRequiredViewAsType(source, R.id.tv_peo_num, "field 'tv_peo_num'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_newPrice, "field 'tvNewPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.imgS = Utils.findRequiredViewAsType(source, R.id.img_s, "field 'imgS'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_sd, "field 'imgSd' and method 'onViewClicked'");
    target.imgSd = Utils.castView(view, R.id.img_sd, "field 'imgSd'", ImageView.class);
    view2131299064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.riv_shop_logo = Utils.findRequiredViewAsType(source, R.id.riv_shop_logo, "field 'riv_shop_logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rtv_go_shop, "method 'onViewClicked'");
    view2131299065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chain, "method 'onViewClicked'");
    view2131299066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Knowledge_ColumsDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgColloge = null;
    target.imgShare = null;
    target.imgStart = null;
    target.tvZs = null;
    target.tvPay = null;
    target.imgCall = null;
    target.tvTitle = null;
    target.img_thum = null;
    target.tabLayout = null;
    target.vp_pager = null;
    target.tv_peo_num = null;
    target.tv_time = null;
    target.tvName = null;
    target.tvNewPrice = null;
    target.tvPrice = null;
    target.imgS = null;
    target.imgSd = null;
    target.tv_shop_name = null;
    target.riv_shop_logo = null;

    view2131299058.setOnClickListener(null);
    view2131299058 = null;
    view2131299059.setOnClickListener(null);
    view2131299059 = null;
    view2131299060.setOnClickListener(null);
    view2131299060 = null;
    view2131299061.setOnClickListener(null);
    view2131299061 = null;
    view2131299062.setOnClickListener(null);
    view2131299062 = null;
    view2131299063.setOnClickListener(null);
    view2131299063 = null;
    view2131299064.setOnClickListener(null);
    view2131299064 = null;
    view2131299065.setOnClickListener(null);
    view2131299065 = null;
    view2131299066.setOnClickListener(null);
    view2131299066 = null;
  }
}
