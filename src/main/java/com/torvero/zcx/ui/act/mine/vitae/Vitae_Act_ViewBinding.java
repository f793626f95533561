/*
 * Binds Vitae_Act's view fields to the views of its layout and clears them again. The constructor
 * looks each id up under a root view, casts the match to the field's type and stores it straight
 * into the activity's package-visible fields. Every lookup is required, so a missing id or a view
 * of the wrong class throws during binding, and the quoted field description appears in that
 * message. unbind() then nulls the same fields in the same order, and uses the target reference as
 * a one-shot flag so that a second call fails.
 */
package com.torvero.zcx.ui.act.mine.vitae;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvero.zcx.R;

public class Vitae_Act_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats null as "already unbound".
   */
  private Vitae_Act target;

  @UiThread
  public Vitae_Act_ViewBinding(Vitae_Act target) {
    // With the window's decor view as the root, ids are searched across the whole window, not only
    // the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Vitae_Act_ViewBinding(Vitae_Act target, View source) {
    this.target = target;

    // The quoted string only labels the field in the exception thrown when R.id.img_user_photo is
    // absent or is not an ImageView.
    target.img_user_photo = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'img_user_photo'", ImageView.class);
    target.tv_user_img = Utils.findRequiredViewAsType(source, R.id.tv_user_img, "field 'tv_user_img'", TextView.class);
    // The base-info section has both an "add" container and a data container, and both must exist
    // in the layout.
    target.ll_add_baseinfo = Utils.findRequiredViewAsType(source, R.id.ll_add_baseinfo, "field 'll_add_baseinfo'", LinearLayout.class);
    target.ll_baseinfo_data = Utils.findRequiredViewAsType(source, R.id.ll_baseinfo_data, "field 'll_baseinfo_data'", LinearLayout.class);
    target.img_edit_baseinfo = Utils.findRequiredViewAsType(source, R.id.img_edit_baseinfo, "field 'img_edit_baseinfo'", ImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_user_sex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tv_user_sex'", TextView.class);
    target.tv_user_edu = Utils.findRequiredViewAsType(source, R.id.tv_user_edu, "field 'tv_user_edu'", TextView.class);
    target.tv_user_work_year = Utils.findRequiredViewAsType(source, R.id.tv_user_work_year, "field 'tv_user_work_year'", TextView.class);
    target.tv_user_city = Utils.findRequiredViewAsType(source, R.id.tv_user_city, "field 'tv_user_city'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.tv_user_email = Utils.findRequiredViewAsType(source, R.id.tv_user_email, "field 'tv_user_email'", TextView.class);
    target.tv_user_birthday = Utils.findRequiredViewAsType(source, R.id.tv_user_birthday, "field 'tv_user_birthday'", TextView.class);
    // Each later section follows one pattern: an ll_add_ layout, an img_edit_ icon, then content
    // views (RecyclerViews for the list sections, TextViews for the others). A section added to
    // the layout needs all of its views present, because none of these lookups is optional.
    target.ll_add_work = Utils.findRequiredViewAsType(source, R.id.ll_add_work, "field 'll_add_work'", LinearLayout.class);
    target.img_edit_work = Utils.findRequiredViewAsType(source, R.id.img_edit_work, "field 'img_edit_work'", ImageView.class);
    // The layout id here is recyclerView_work_experience while the field is recyclerView_workEx,
    // so renaming either one means updating this line by hand.
    target.recyclerView_workEx = Utils.findRequiredViewAsType(source, R.id.recyclerView_work_experience, "field 'recyclerView_workEx'", RecyclerView.class);
    target.ll_add_edu = Utils.findRequiredViewAsType(source, R.id.ll_add_edu, "field 'll_add_edu'", LinearLayout.class);
    target.img_edit_edu = Utils.findRequiredViewAsType(source, R.id.img_edit_edu, "field 'img_edit_edu'", ImageView.class);
    target.recyclerView_edu = Utils.findRequiredViewAsType(source, R.id.recyclerView_edu, "field 'recyclerView_edu'", RecyclerView.class);
    // The job-intent section binds a second container, ll_job_intent, next to its add container,
    // plus five TextViews for its values.
    target.ll_add_job_intent = Utils.findRequiredViewAsType(source, R.id.ll_add_job_intent, "field 'll_add_job_intent'", LinearLayout.class);
    target.ll_job_intent = Utils.findRequiredViewAsType(source, R.id.ll_job_intent, "field 'll_job_intent'", LinearLayout.class);
    target.img_edit_job_intent = Utils.findRequiredViewAsType(source, R.id.img_edit_job_intent, "field 'img_edit_job_intent'", ImageView.class);
    target.tv_job = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tv_job'", TextView.class);
    target.tv_job_nature = Utils.findRequiredViewAsType(source, R.id.tv_job_nature, "field 'tv_job_nature'", TextView.class);
    target.tv_job_salary = Utils.findRequiredViewAsType(source, R.id.tv_job_salary, "field 'tv_job_salary'", TextView.class);
    target.tv_job_city = Utils.findRequiredViewAsType(source, R.id.tv_job_city, "field 'tv_job_city'", TextView.class);
    target.tv_work_state = Utils.findRequiredViewAsType(source, R.id.tv_work_state, "field 'tv_work_state'", TextView.class);
    target.ll_add_project = Utils.findRequiredViewAsType(source, R.id.ll_add_project, "field 'll_add_project'", LinearLayout.class);
    target.img_edit_project = Utils.findRequiredViewAsType(source, R.id.img_edit_project, "field 'img_edit_project'", ImageView.class);
    target.recyclerView_project = Utils.findRequiredViewAsType(source, R.id.recyclerView_project, "field 'recyclerView_project'", RecyclerView.class);
    target.ll_add_skills = Utils.findRequiredViewAsType(source, R.id.ll_add_skills, "field 'll_add_skills'", LinearLayout.class);
    target.img_edit_skills = Utils.findRequiredViewAsType(source, R.id.img_edit_skills, "field 'img_edit_skills'", ImageView.class);
    target.tv_skill = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field 'tv_skill'", TextView.class);
    target.ll_add_self_des = Utils.findRequiredViewAsType(source, R.id.ll_add_self_des, "field 'll_add_self_des'", LinearLayout.class);
    target.img_edit_self_des = Utils.findRequiredViewAsType(source, R.id.img_edit_self_des, "field 'img_edit_self_des'", ImageView.class);
    target.tv_self_des = Utils.findRequiredViewAsType(source, R.id.tv_self_des, "field 'tv_self_des'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared before the activity's views are released.
    Vitae_Act target = this.target;
    // A repeat call, or a call on a binding whose target was never set, fails here instead of
    // silently nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any view is released, so even if a later line threw, a retry
    // would stop at the check above.
    this.target = null;

    // After this, Vitae_Act must not touch any of these fields; each is null and would throw
    // NullPointerException on use.
    target.img_user_photo = null;
    target.tv_user_img = null;
    target.ll_add_baseinfo = null;
    target.ll_baseinfo_data = null;
    target.img_edit_baseinfo = null;
    target.tv_username = null;
    target.tv_user_sex = null;
    target.tv_user_edu = null;
    target.tv_user_work_year = null;
    target.tv_user_city = null;
    target.tv_user_phone = null;
    target.tv_user_email = null;
    target.tv_user_birthday = null;
    target.ll_add_work = null;
    target.img_edit_work = null;
    target.recyclerView_workEx = null;
    target.ll_add_edu = null;
    target.img_edit_edu = null;
    target.recyclerView_edu = null;
    target.ll_add_job_intent = null;
    target.ll_job_intent = null;
    target.img_edit_job_intent = null;
    target.tv_job = null;
    target.tv_job_nature = null;
    target.tv_job_salary = null;
    target.tv_job_city = null;
    target.tv_work_state = null;
    target.ll_add_project = null;
    target.img_edit_project = null;
    target.recyclerView_project = null;
    target.ll_add_skills = null;
    target.img_edit_skills = null;
    target.tv_skill = null;
    target.ll_add_self_des = null;
    target.img_edit_self_des = null;
    target.tv_self_des = null;
  }
}
