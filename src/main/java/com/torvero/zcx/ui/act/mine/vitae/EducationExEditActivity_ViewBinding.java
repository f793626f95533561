/*
 * Connects the `@BindView` fields of `EducationExEditActivity` to views in its layout and later
 * clears them. The constructor looks up each view by id, checks its type and assigns it to the
 * matching field. `unbind` sets those fields back to null and can run only once per binding.
 */
package com.torvero.zcx.ui.act.mine.vitae;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvero.zcx.R;
import com.torvero.zcx.view.FixedCursorEditText;

public class EducationExEditActivity_ViewBinding implements Unbinder {
  private EducationExEditActivity target;

  @UiThread
  public EducationExEditActivity_ViewBinding(EducationExEditActivity target) {
    // Looks up views from the activity's window decor view, which contains the content layout set
    // for the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EducationExEditActivity_ViewBinding(EducationExEditActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing view or a view of the wrong type fails at bind time, and
    // the field description string names the field in that error.
    target.etSchoolName = Utils.findRequiredViewAsType(source, R.id.et_school_name, "field 'etSchoolName'", FixedCursorEditText.class);
    target.etMajorName = Utils.findRequiredViewAsType(source, R.id.et_major_name, "field 'etMajorName'", FixedCursorEditText.class);
    target.etEndTime = Utils.findRequiredViewAsType(source, R.id.et_end_time, "field 'etEndTime'", TextView.class);
    target.etEducation = Utils.findRequiredViewAsType(source, R.id.et_education, "field 'etEducation'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationExEditActivity target = this.target;
    // A second call finds `target` already null and throws, so bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer holds the activity after
    // unbinding.
    this.target = null;

    target.etSchoolName = null;
    target.etMajorName = null;
    target.etEndTime = null;
    target.etEducation = null;
    target.tvDel = null;
  }
}
