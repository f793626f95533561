/*
 * Binds ExpertDetailsActivity's avatar and the text views of an expert profile (name, count,
 * intro, field, direction, price, questions), and nulls them on unbind. The one-argument
 * constructor searches the activity's decor view; the other accepts any root.
 */
package com.torvero.zcx.ui.act.answer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvero.zcx.R;

public class ExpertDetailsActivity_ViewBinding implements Unbinder {
  private ExpertDetailsActivity target;

  @UiThread
  public ExpertDetailsActivity_ViewBinding(ExpertDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertDetailsActivity_ViewBinding(ExpertDetailsActivity target, View source) {
    this.target = target;

    // The quoted strings only name the field in the error raised when a view is missing or has the
    // wrong type.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvField = Utils.findRequiredViewAsType(source, R.id.tv_field, "field 'tvField'", TextView.class);
    target.tvDirection = Utils.findRequiredViewAsType(source, R.id.tv_direction, "field 'tvDirection'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // All seven labels must be TextViews in the layout, or the lookup fails.
    target.tvQuestions = Utils.findRequiredViewAsType(source, R.id.tv_questions, "field 'tvQuestions'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind throws.
    this.target = null;

    // After unbind these activity fields are null, so any code that touches them must run before
    // it.
    target.ivHead = null;
    target.tvName = null;
    target.tvNum = null;
    target.tvIntro = null;
    target.tvField = null;
    target.tvDirection = null;
    target.tvPrice = null;
    target.tvQuestions = null;
  }
}
