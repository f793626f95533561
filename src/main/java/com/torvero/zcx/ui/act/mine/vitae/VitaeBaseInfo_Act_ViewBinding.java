/*
 * Assigns eight of the activity's view fields by finding each required view by id under a root
 * view, which is the window's decor view unless another is given. unbind clears the same fields so
 * the views are not kept after the activity is done with them.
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

public class VitaeBaseInfo_Act_ViewBinding implements Unbinder {
  private VitaeBaseInfo_Act target;

  @UiThread
  public VitaeBaseInfo_Act_ViewBinding(VitaeBaseInfo_Act target) {
    // The one-argument form searches the whole window, so the activity's layout must already be
    // set when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VitaeBaseInfo_Act_ViewBinding(VitaeBaseInfo_Act target, View source) {
    this.target = target;

    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.tv_user_sex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tv_user_sex'", TextView.class);
    target.tv_userbrith = Utils.findRequiredViewAsType(source, R.id.tv_userbrith, "field 'tv_userbrith'", TextView.class);
    target.tv_user_city = Utils.findRequiredViewAsType(source, R.id.tv_user_city, "field 'tv_user_city'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", EditText.class);
    target.tv_work_year = Utils.findRequiredViewAsType(source, R.id.tv_work_year, "field 'tv_work_year'", TextView.class);
    target.tv_edu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'tv_edu'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VitaeBaseInfo_Act target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_username = null;
    target.tv_user_sex = null;
    target.tv_userbrith = null;
    target.tv_user_city = null;
    target.tv_user_phone = null;
    target.tv_work_year = null;
    target.tv_edu = null;
    target.tv_email = null;
  }
}
