/*
 * Binds the balance screen's views to a MineAccount_Act. The constructor finds the money text view
 * and three clickable views in the given root view, and sends every tap on those three views to
 * the activity's single ButterKnifeViewClick handler. unbind later clears the activity's field and
 * detaches the listeners. It must be called at most once per binding.
 */
package com.torvero.zcx.ui.act.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvero.zcx.R;

/**
 * 我的余额
 */

public class MineAccount_Act_ViewBinding implements Unbinder {

  /**
   * Held until unbind. A null value means the bindings were already cleared.
   */
  private MineAccount_Act target;

  /**
   * These views are kept only so that unbind can remove their click listeners later.
   */
  private View viewTvRecharge;
  private View viewTvTixian;
  private View viewTvCard;

  @UiThread
  public MineAccount_Act_ViewBinding(MineAccount_Act target) {
    // The window's decor view is used as the root, so the lookups search the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAccount_Act_ViewBinding(final MineAccount_Act target, View source) {
    this.target = target;

    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // findRequiredView throws if the id is absent. The quoted text names the target member in that
    // error.
    View viewId = Utils.findRequiredView(source, R.id.tv_recharge, "method 'ButterKnifeViewClick'");
    viewTvRecharge = viewId;
    // The debouncing listener keeps rapid repeated taps from firing the handler more than once.
    viewId.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ButterKnifeViewClick(p0);
      }
    });
    viewId = Utils.findRequiredView(source, R.id.tv_tixian, "method 'ButterKnifeViewClick'");
    viewTvTixian = viewId;
    viewId.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.ButterKnifeViewClick(p0);
      }
    });
    viewId = Utils.findRequiredView(source, R.id.tv_card, "method 'ButterKnifeViewClick'");
    viewTvCard = viewId;
    viewId.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ButterKnifeViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAccount_Act target = this.target;
    // A second unbind call fails here instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_money = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it reachable.
    viewTvRecharge.setOnClickListener(null);
    viewTvRecharge = null;
    viewTvTixian.setOnClickListener(null);
    viewTvTixian = null;
    viewTvCard.setOnClickListener(null);
    viewTvCard = null;
  }
}
