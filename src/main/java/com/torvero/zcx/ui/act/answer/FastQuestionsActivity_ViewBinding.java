/*
 * Finds the required flowlayout view, in the activity's decor view or in a given root, and assigns
 * it to FastQuestionsActivity's field; unbind clears that field and drops the target.
 */
package com.torvero.zcx.ui.act.answer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.torvero.zcx.R;

public class FastQuestionsActivity_ViewBinding implements Unbinder {
  private FastQuestionsActivity target;

  @UiThread
  public FastQuestionsActivity_ViewBinding(FastQuestionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastQuestionsActivity_ViewBinding(FastQuestionsActivity target, View source) {
    this.target = target;

    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FastQuestionsActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowlayout = null;
  }
}
