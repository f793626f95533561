/*
 * Connects the Vita_Act fields to their views in a given root. Each lookup fails if the view is
 * missing or has the wrong type. The three buttons `bt_see`, `btn_call` and `btn_toChat` get
 * debouncing click listeners that forward to `ButternkifeClick`, and their views are kept so
 * `unbind` can detach those listeners. `unbind` clears every field and listener, and it may run
 * only once per binding.
 */
package com.torvero.zcx.ui.act.recruitment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.torvero.zcx.R;

public class Vita_Act_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`; a null value here is how a second `unbind` call is detected.
   */
  private Vita_Act target;

  /**
   * These three fields keep the click-bound views so `unbind` can remove the listeners it
   * attached.
   */
  private View view2131296340;

  private View view2131296343;

  private View view2131296353;

  @UiThread
  public Vita_Act_ViewBinding(Vita_Act target) {
    // With no root given, the whole window's decor view is searched, so any view in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Vita_Act_ViewBinding(final Vita_Act target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view cannot be cast; the quoted text names the
    // field in that error.
    target.tvUserEmail1 = Utils.findRequiredViewAsType(source, R.id.tv_user_email1, "field 'tvUserEmail1'", TextView.class);
    target.llWechatPay = Utils.findRequiredViewAsType(source, R.id.ll_wechatPay, "field 'llWechatPay'", RadiusLinearLayout.class);
    target.llAliPay = Utils.findRequiredViewAsType(source, R.id.ll_aliPay, "field 'llAliPay'", RadiusLinearLayout.class);
    target.llWalletPay = Utils.findRequiredViewAsType(source, R.id.ll_walletPay, "field 'llWalletPay'", RadiusLinearLayout.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", RadiusTextView.class);
    target.img_user_photo = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'img_user_photo'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'userName'", TextView.class);
    target.tv_user_sex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tv_user_sex'", TextView.class);
    target.tv_user_edu = Utils.findRequiredViewAsType(source, R.id.tv_user_edu, "field 'tv_user_edu'", TextView.class);
    target.tv_user_work_year = Utils.findRequiredViewAsType(source, R.id.tv_user_work_year, "field 'tv_user_work_year'", TextView.class);
    target.tv_user_city = Utils.findRequiredViewAsType(source, R.id.tv_user_city, "field 'tv_user_city'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.tv_user_email = Utils.findRequiredViewAsType(source, R.id.tv_user_email, "field 'tv_user_email'", TextView.class);
    target.tv_job = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tv_job'", TextView.class);
    target.tv_job_nature = Utils.findRequiredViewAsType(source, R.id.tv_job_nature, "field 'tv_job_nature'", TextView.class);
    target.tv_job_salary = Utils.findRequiredViewAsType(source, R.id.tv_job_salary, "field 'tv_job_salary'", TextView.class);
    target.tv_job_city = Utils.findRequiredViewAsType(source, R.id.tv_job_city, "field 'tv_job_city'", TextView.class);
    target.tv_user_work_state = Utils.findRequiredViewAsType(source, R.id.tv_user_work_state, "field 'tv_user_work_state'", TextView.class);
    target.work_experience = Utils.findRequiredViewAsType(source, R.id.recyclerView_work_experience, "field 'work_experience'", RecyclerView.class);
    target.edu_experience = Utils.findRequiredViewAsType(source, R.id.recyclerView_edu_experience, "field 'edu_experience'", RecyclerView.class);
    target.project_experience = Utils.findRequiredViewAsType(source, R.id.recyclerView_project_experience, "field 'project_experience'", RecyclerView.class);
    target.tv_user_skill = Utils.findRequiredViewAsType(source, R.id.tv_user_skill, "field 'tv_user_skill'", TextView.class);
    target.tv_user_evaluation = Utils.findRequiredViewAsType(source, R.id.tv_user_evaluation, "field 'tv_user_evaluation'", TextView.class);
    target.cd_info = Utils.findRequiredViewAsType(source, R.id.cd_info, "field 'cd_info'", CardView.class);
    // The view is fetched as a plain View first so the same instance can be cast into the field,
    // stored for `unbind` and given the listener.
    view = Utils.findRequiredView(source, R.id.bt_see, "field 'bt_see' and method 'ButternkifeClick'");
    target.bt_see = Utils.castView(view, R.id.bt_see, "field 'bt_see'", Button.class);
    view2131296340 = view;
    // The debouncing listener filters rapid repeat clicks. It passes the clicked view to
    // `ButternkifeClick`, which switches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ButternkifeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call, "field 'btn_call' and method 'ButternkifeClick'");
    target.btn_call = Utils.castView(view, R.id.btn_call, "field 'btn_call'", Button.class);
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ButternkifeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_toChat, "field 'btn_toChat' and method 'ButternkifeClick'");
    target.btn_toChat = Utils.castView(view, R.id.btn_toChat, "field 'btn_toChat'", Button.class);
    view2131296353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ButternkifeClick(p0);
      }
    });
    target.tv_eliminate = Utils.findRequiredViewAsType(source, R.id.tv_eliminate, "field 'tv_eliminate'", TextView.class);
    target.tv_interview = Utils.findRequiredViewAsType(source, R.id.tv_interview, "field 'tv_interview'", TextView.class);
    // The divider lines are stored as plain Views, so no cast is checked for them.
    target.v_line_1 = Utils.findRequiredView(source, R.id.v_line_1, "field 'v_line_1'");
    target.v_line_2 = Utils.findRequiredView(source, R.id.v_line_2, "field 'v_line_2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Vita_Act target = this.target;
    // A second call finds `target` already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the activity from holding on to views from a layout that is being
    // torn down.
    target.tvUserEmail1 = null;
    target.llWechatPay = null;
    target.llAliPay = null;
    target.llWalletPay = null;
    target.tvPay = null;
    target.img_user_photo = null;
    target.userName = null;
    target.tv_user_sex = null;
    target.tv_user_edu = null;
    target.tv_user_work_year = null;
    target.tv_user_city = null;
    target.tv_user_phone = null;
    target.tv_user_email = null;
    target.tv_job = null;
    target.tv_job_nature = null;
    target.tv_job_salary = null;
    target.tv_job_city = null;
    target.tv_user_work_state = null;
    target.work_experience = null;
    target.edu_experience = null;
    target.project_experience = null;
    target.tv_user_skill = null;
    target.tv_user_evaluation = null;
    target.cd_info = null;
    target.bt_see = null;
    target.btn_call = null;
    target.btn_toChat = null;
    target.tv_eliminate = null;
    target.tv_interview = null;
    target.v_line_1 = null;
    target.v_line_2 = null;

    // Detaching the listeners matters because each one holds `target`; otherwise the views would
    // still reference the activity.
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
  }
}
