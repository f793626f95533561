/*
 * Binds the seven view fields of ReleaseRewardActivity to their layout ids and clears them again
 * on unbind. The one-argument constructor searches the activity's decor view. Each lookup requires
 * the view to exist with the expected type and names the field in its message.
 */
package com.torvero.zcx.ui.act.reward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvero.zcx.R;
import com.torvero.zcx.view.FixedCursorEditText;

public class ReleaseRewardActivity_ViewBinding implements Unbinder {
  private ReleaseRewardActivity target;

  @UiThread
  public ReleaseRewardActivity_ViewBinding(ReleaseRewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseRewardActivity_ViewBinding(ReleaseRewardActivity target, View source) {
    this.target = target;

    target.etTaskName = Utils.findRequiredViewAsType(source, R.id.et_task_name, "field 'etTaskName'", FixedCursorEditText.class);
    target.etTaskClassify = Utils.findRequiredViewAsType(source, R.id.et_task_classify, "field 'etTaskClassify'", TextView.class);
    target.etEndTime = Utils.findRequiredViewAsType(source, R.id.et_end_time, "field 'etEndTime'", TextView.class);
    target.etTaskReward = Utils.findRequiredViewAsType(source, R.id.et_task_reward, "field 'etTaskReward'", FixedCursorEditText.class);
    target.etTaskAddr = Utils.findRequiredViewAsType(source, R.id.et_task_addr, "field 'etTaskAddr'", FixedCursorEditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseRewardActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that the check above can detect repeated calls.
    this.target = null;

    target.etTaskName = null;
    target.etTaskClassify = null;
    target.etEndTime = null;
    target.etTaskReward = null;
    target.etTaskAddr = null;
    target.etContent = null;
    target.tvNum = null;
  }
}
