/*
 * Looks up three text views in a QuestionResultActivity layout and stores them in the activity's
 * fields, then clears them on unbind(). Each instance binds one target, and unbind() may run only
 * once.
 */
package com.torvero.zcx.ui.act.home.risk_evaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvero.zcx.R;

public class QuestionResultActivity_ViewBinding implements Unbinder {
  private QuestionResultActivity target;

  @UiThread
  public QuestionResultActivity_ViewBinding(QuestionResultActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionResultActivity_ViewBinding(QuestionResultActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionResultActivity target = this.target;
    // The first call nulls target, so a second unbind() throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tv = null;
    target.tvUrl = null;
  }
}
