/*
 * Binds ProjectExEditActivity's seven annotated view fields and clears them again. Each
 * constructor looks up each field's view by id under a root view, casts it to the field's type and
 * assigns it. unbind drops the activity reference and then nulls every field, so a second unbind
 * call fails.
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

public class ProjectExEditActivity_ViewBinding implements Unbinder {
  private ProjectExEditActivity target;

  @UiThread
  public ProjectExEditActivity_ViewBinding(ProjectExEditActivity target) {
    // With no root given, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectExEditActivity_ViewBinding(ProjectExEditActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // field name labels that error.
    target.etProjectName = Utils.findRequiredViewAsType(source, R.id.et_project_name, "field 'etProjectName'", FixedCursorEditText.class);
    target.etDutyName = Utils.findRequiredViewAsType(source, R.id.et_duty_name, "field 'etDutyName'", FixedCursorEditText.class);
    target.etStartTime = Utils.findRequiredViewAsType(source, R.id.et_start_time, "field 'etStartTime'", TextView.class);
    target.etEndTime = Utils.findRequiredViewAsType(source, R.id.et_end_time, "field 'etEndTime'", TextView.class);
    target.etIntro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'etIntro'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectExEditActivity target = this.target;
    // target is cleared right after this check, so a repeated unbind reaches the exception instead
    // of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etProjectName = null;
    target.etDutyName = null;
    target.etStartTime = null;
    target.etEndTime = null;
    target.etIntro = null;
    target.tvNum = null;
    target.tvDel = null;
  }
}
