/*
 * ButterKnife binding for AnswerOrderActivity: the constructors look up the five payment-screen
 * views and assign them to its fields, and unbind clears those fields again.
 */
package com.torvero.zcx.ui.act.answer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvero.zcx.R;

public class AnswerOrderActivity_ViewBinding implements Unbinder {
  private AnswerOrderActivity target;

  @UiThread
  public AnswerOrderActivity_ViewBinding(AnswerOrderActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerOrderActivity_ViewBinding(AnswerOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.layoutWeichat = Utils.findRequiredViewAsType(source, R.id.layout_weichat, "field 'layoutWeichat'", LinearLayout.class);
    target.layoutZhifu = Utils.findRequiredViewAsType(source, R.id.layout_zhifu, "field 'layoutZhifu'", LinearLayout.class);
    target.layoutyue = Utils.findRequiredViewAsType(source, R.id.layoutyue, "field 'layoutyue'", LinearLayout.class);
    target.tvPayGo = Utils.findRequiredViewAsType(source, R.id.tv_pay_go, "field 'tvPayGo'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerOrderActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutWeichat = null;
    target.layoutZhifu = null;
    target.layoutyue = null;
    target.tvPayGo = null;
    target.tv_price = null;
  }
}
