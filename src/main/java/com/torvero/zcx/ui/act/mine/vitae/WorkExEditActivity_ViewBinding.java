/*
 * Binds WorkExEditActivity's @BindView fields to its layout and releases them.
 * ButterKnife.bind(this) in initView() reaches the one-argument constructor, which searches the
 * window's decor view. Every lookup is required and cast to the field's declared type. unbind()
 * works only once; a second call throws.
 */
package com.torvero.zcx.ui.act.mine.vitae;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvero.zcx.R;
import com.torvero.zcx.view.FixedCursorEditText;

public class WorkExEditActivity_ViewBinding implements Unbinder {
  private WorkExEditActivity target;

  @UiThread
  public WorkExEditActivity_ViewBinding(WorkExEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkExEditActivity_ViewBinding(WorkExEditActivity target, View source) {
    this.target = target;

    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", FixedCursorEditText.class);
    target.etJobName = Utils.findRequiredViewAsType(source, R.id.et_job_name, "field 'etJobName'", FixedCursorEditText.class);
    // et_start_time and et_end_time must be TextViews or subclasses, because the activity treats
    // them as clickable labels rather than inputs.
    target.etStartTime = Utils.findRequiredViewAsType(source, R.id.et_start_time, "field 'etStartTime'", TextView.class);
    target.etEndTime = Utils.findRequiredViewAsType(source, R.id.et_end_time, "field 'etEndTime'", TextView.class);
    target.etIntro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'etIntro'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tv_del = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tv_del'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkExEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeat call fails at the check above.
    this.target = null;

    target.etCompanyName = null;
    target.etJobName = null;
    target.etStartTime = null;
    target.etEndTime = null;
    target.etIntro = null;
    target.tvNum = null;
    target.tv_del = null;
  }
}
