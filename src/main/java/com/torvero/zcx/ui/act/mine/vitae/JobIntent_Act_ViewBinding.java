/*
 * Looks up the five required TextViews of JobIntent_Act by id and assigns them to the activity's
 * fields, searching either a given view or the activity's decor view; unbind clears those fields
 * again. Each instance can unbind once: the target is dropped first, so a second call throws
 * IllegalStateException.
 */
package com.torvero.zcx.ui.act.mine.vitae;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvero.zcx.R;

public class JobIntent_Act_ViewBinding implements Unbinder {
  private JobIntent_Act target;

  @UiThread
  public JobIntent_Act_ViewBinding(JobIntent_Act target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobIntent_Act_ViewBinding(JobIntent_Act target, View source) {
    this.target = target;

    target.tv_job_type = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'tv_job_type'", TextView.class);
    target.tv_work_nature = Utils.findRequiredViewAsType(source, R.id.tv_work_nature, "field 'tv_work_nature'", TextView.class);
    target.tv_salary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tv_salary'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobIntent_Act target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_job_type = null;
    target.tv_work_nature = null;
    target.tv_salary = null;
    target.tv_city = null;
    target.tv_state = null;
  }
}
