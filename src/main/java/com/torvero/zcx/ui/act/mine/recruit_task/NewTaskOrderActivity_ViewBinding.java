/*
 * Binds NewTaskOrderActivity's three payment tiles, pay button and price text from the activity's
 * view tree and nulls them in unbind. A missing view or one of the wrong type makes binding throw,
 * and a second unbind throws because the target is already cleared.
 */
package com.torvero.zcx.ui.act.mine.recruit_task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvero.zcx.R;

public class NewTaskOrderActivity_ViewBinding implements Unbinder {
  private NewTaskOrderActivity target;

  @UiThread
  public NewTaskOrderActivity_ViewBinding(NewTaskOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewTaskOrderActivity_ViewBinding(NewTaskOrderActivity target, View source) {
    this.target = target;

    // Tiles are bound as LinearLayout because initData casts their layout params to
    // LinearLayout.LayoutParams.
    target.layoutWeichat = Utils.findRequiredViewAsType(source, R.id.layout_weichat, "field 'layoutWeichat'", LinearLayout.class);
    target.layoutZhifu = Utils.findRequiredViewAsType(source, R.id.layout_zhifu, "field 'layoutZhifu'", LinearLayout.class);
    target.layoutyue = Utils.findRequiredViewAsType(source, R.id.layoutyue, "field 'layoutyue'", LinearLayout.class);
    target.tvPayGo = Utils.findRequiredViewAsType(source, R.id.tv_pay_go, "field 'tvPayGo'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTaskOrderActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind fails here instead of acting
    // on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutWeichat = null;
    target.layoutZhifu = null;
    target.layoutyue = null;
    target.tvPayGo = null;
    target.tv_price = null;
  }
}
