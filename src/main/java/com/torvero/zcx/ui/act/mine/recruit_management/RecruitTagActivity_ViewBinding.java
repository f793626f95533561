/*
 * Binds RecruitTagActivity's flow layout field from its view tree and clears it again. The
 * one-argument constructor searches under the window's decor view, and unbind nulls the field,
 * throwing if it is called a second time.
 */
package com.torvero.zcx.ui.act.mine.recruit_management;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.torvero.zcx.R;

public class RecruitTagActivity_ViewBinding implements Unbinder {
  private RecruitTagActivity target;

  @UiThread
  public RecruitTagActivity_ViewBinding(RecruitTagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitTagActivity_ViewBinding(RecruitTagActivity target, View source) {
    this.target = target;

    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitTagActivity target = this.target;
    // A second unbind finds target already null and fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowlayout = null;
  }
}
