/*
 * Connects each form field of ReleaseNewPositionActivity to the view with the matching id and
 * releases them all in unbind. Every lookup uses findRequiredViewAsType, so a missing view or one
 * of another type stops binding with an exception. unbind clears the stored target first, which
 * makes a second call throw.
 */
package com.torvero.zcx.ui.act.mine.recruit_management;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.torvero.zcx.R;
import com.torvero.zcx.view.RoundAngleImageView;

public class ReleaseNewPositionActivity_ViewBinding implements Unbinder {
  private ReleaseNewPositionActivity target;

  @UiThread
  public ReleaseNewPositionActivity_ViewBinding(ReleaseNewPositionActivity target) {
    // Uses the activity's decor view as the root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseNewPositionActivity_ViewBinding(ReleaseNewPositionActivity target, View source) {
    this.target = target;

    // Fields read as free text are bound as EditText, while type, tag, city, nature, experience,
    // education and salary are bound as TextView even though their names start with "et".
    target.etJobName = Utils.findRequiredViewAsType(source, R.id.et_job_name, "field 'etJobName'", EditText.class);
    target.etJobType = Utils.findRequiredViewAsType(source, R.id.et_job_type, "field 'etJobType'", TextView.class);
    target.etJobGroup = Utils.findRequiredViewAsType(source, R.id.et_job_group, "field 'etJobGroup'", EditText.class);
    target.etJobTag = Utils.findRequiredViewAsType(source, R.id.et_job_tag, "field 'etJobTag'", TextView.class);
    target.etJobCity = Utils.findRequiredViewAsType(source, R.id.et_job_city, "field 'etJobCity'", TextView.class);
    target.etJobAddress = Utils.findRequiredViewAsType(source, R.id.et_job_address, "field 'etJobAddress'", EditText.class);
    target.etJobNature = Utils.findRequiredViewAsType(source, R.id.et_job_nature, "field 'etJobNature'", TextView.class);
    target.etJobExp = Utils.findRequiredViewAsType(source, R.id.et_job_exp, "field 'etJobExp'", TextView.class);
    target.etJobEducation = Utils.findRequiredViewAsType(source, R.id.et_job_education, "field 'etJobEducation'", TextView.class);
    target.etJobSalary = Utils.findRequiredViewAsType(source, R.id.et_job_salary, "field 'etJobSalary'", TextView.class);
    target.etJobIntro = Utils.findRequiredViewAsType(source, R.id.et_job_intro, "field 'etJobIntro'", EditText.class);
    // tNum, ivLogo and flowlayout are bound the same way; ivLogo must be a RoundAngleImageView in
    // the layout or the cast check fails.
    target.tNum = Utils.findRequiredViewAsType(source, R.id.t_num, "field 'tNum'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", RoundAngleImageView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseNewPositionActivity target = this.target;
    // Guards against double release; target is cleared before the fields so that the guard sees
    // null on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once the binding is
    // released.
    target.etJobName = null;
    target.etJobType = null;
    target.etJobGroup = null;
    target.etJobTag = null;
    target.etJobCity = null;
    target.etJobAddress = null;
    target.etJobNature = null;
    target.etJobExp = null;
    target.etJobEducation = null;
    target.etJobSalary = null;
    target.etJobIntro = null;
    target.tNum = null;
    target.ivLogo = null;
    target.flowlayout = null;
  }
}
