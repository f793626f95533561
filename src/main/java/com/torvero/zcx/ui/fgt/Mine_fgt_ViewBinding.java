/*
 * Connects Mine_fgt to its layout. It finds each required view by id, assigns the header views and
 * the grid to the fragment's fields, and gives six views debounced click listeners that all call
 * ButterKnifeViewClick. It keeps a reference to each clickable view so that unbind can detach its
 * listener and drop the fragment's field references. The constructor needs the fragment's inflated
 * view, and unbind may run only once.
 */
package com.torvero.zcx.ui.fgt;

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

import com.torvero.zcx.R;

public class Mine_fgt_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null to reject a second call.
   */
  private Mine_fgt target;

  /**
   * Kept only so unbind can remove this view's click listener. The same holds for the five view
   * fields below.
   */
  private View view2131296596;

  private View view2131296790;

  private View view2131296753;

  private View view2131297481;

  private View view2131297183;

  private View view2131296780;

  @UiThread
  public Mine_fgt_ViewBinding(final Mine_fgt target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The message names the field
    // and method so the failure points at the binding.
    view = Utils.findRequiredView(source, R.id.img_user_photo, "field 'userPhoto' and method 'ButterKnifeViewClick'");
    target.userPhoto = Utils.castView(view, R.id.img_user_photo, "field 'userPhoto'", ImageView.class);
    view2131296596 = view;
    // The debouncing listener filters rapid repeat taps before forwarding to the fragment's click
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ButterKnifeViewClick(p0);
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'userName'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // The fragment later replaces or clears this listener from requestData and ref, so its state
    // at any moment depends on the last verification status.
    view = Utils.findRequiredView(source, R.id.ll_auth, "field 'll_auth' and method 'ButterKnifeViewClick'");
    target.ll_auth = Utils.castView(view, R.id.ll_auth, "field 'll_auth'", LinearLayout.class);
    view2131296753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ButterKnifeViewClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvAuthState = Utils.findRequiredViewAsType(source, R.id.tv_auth_state, "field 'tvAuthState'", TextView.class);
    // Method-only binding: the view gets a listener but no field is set on the fragment.
    view = Utils.findRequiredView(source, R.id.right_msg, "method 'ButterKnifeViewClick'");
    view2131297183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ButterKnifeViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daytask, "method 'ButterKnifeViewClick'");
    view2131297481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ButterKnifeViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'ButterKnifeViewClick'");
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ButterKnifeViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'ButterKnifeViewClick'");
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ButterKnifeViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy so the field can be nulled first and a repeat call hits the check.
    Mine_fgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPhoto = null;
    target.userName = null;
    target.tv_money = null;
    target.ll_auth = null;
    target.recyclerView = null;
    target.tvAuthState = null;

    // Clears whatever listener each view has at this point, including one the fragment attached to
    // ll_auth itself.
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131296753.setOnClickListener(null);
    view2131296753 = null;
    view2131297183.setOnClickListener(null);
    view2131297183 = null;
    view2131297481.setOnClickListener(null);
    view2131297481 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
  }
}
