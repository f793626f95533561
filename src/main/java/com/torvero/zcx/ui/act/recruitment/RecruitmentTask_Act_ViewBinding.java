/*
 * Binds RecruitmentTask_Act's fields to the views in its layout and routes clicks on two buttons
 * to the activity. The constructor looks up each view by id and assigns it to the matching field
 * of target. Each lookup fails at once if the id is missing or the view has another type.
 * btn_toChat and btn_send are also stored here with listeners that call ButterknifeClick, so
 * unbind can later detach those listeners and null every field.
 */
package com.torvero.zcx.ui.act.recruitment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.torvero.zcx.R;
import com.torvero.zcx.view.RoundAngleImageView;

public class RecruitmentTask_Act_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live. unbind clears it so that a second unbind can be
   * detected.
   */
  private RecruitmentTask_Act target;

  /**
   * Keeps btn_toChat so unbind can remove the click listener attached below.
   */
  private View view2131296353;

  /**
   * Keeps btn_send for the same listener removal in unbind.
   */
  private View view2131296352;

  @UiThread
  public RecruitmentTask_Act_ViewBinding(RecruitmentTask_Act target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitmentTask_Act_ViewBinding(final RecruitmentTask_Act target, View source) {
    this.target = target;

    View view;
    target.tv_job_apartment = Utils.findRequiredViewAsType(source, R.id.tv_job_apartment, "field 'tv_job_apartment'", TextView.class);
    target.tv_job_name = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tv_job_name'", TextView.class);
    target.img_company_log = Utils.findRequiredViewAsType(source, R.id.img_company_log, "field 'img_company_log'", RoundAngleImageView.class);
    target.tv_job_option1 = Utils.findRequiredViewAsType(source, R.id.item_tv_job_option1, "field 'tv_job_option1'", TextView.class);
    target.tv_job_option2 = Utils.findRequiredViewAsType(source, R.id.item_tv_job_option2, "field 'tv_job_option2'", TextView.class);
    target.tv_job_option3 = Utils.findRequiredViewAsType(source, R.id.item_tv_job_option3, "field 'tv_job_option3'", TextView.class);
    target.tv_job_option4 = Utils.findRequiredViewAsType(source, R.id.item_tv_job_option4, "field 'tv_job_option4'", TextView.class);
    target.tv_job_option5 = Utils.findRequiredViewAsType(source, R.id.item_tv_job_option5, "field 'tv_job_option5'", TextView.class);
    target.item_line_1 = Utils.findRequiredView(source, R.id.item_line_1, "field 'item_line_1'");
    target.item_line_2 = Utils.findRequiredView(source, R.id.item_line_2, "field 'item_line_2'");
    target.item_line_4 = Utils.findRequiredView(source, R.id.item_line_4, "field 'item_line_4'");
    target.company_option1 = Utils.findRequiredViewAsType(source, R.id.item_tv_company_option1, "field 'company_option1'", TextView.class);
    target.company_option2 = Utils.findRequiredViewAsType(source, R.id.item_tv_company_option2, "field 'company_option2'", TextView.class);
    target.company_option3 = Utils.findRequiredViewAsType(source, R.id.item_tv_company_option3, "field 'company_option3'", TextView.class);
    target.rl_addr = Utils.findRequiredViewAsType(source, R.id.rl_addr, "field 'rl_addr'", RelativeLayout.class);
    target.tv_addr_city = Utils.findRequiredViewAsType(source, R.id.tv_addr_city, "field 'tv_addr_city'", TextView.class);
    target.tv_addr_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr_addr, "field 'tv_addr_addr'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.img_photo = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'img_photo'", ImageView.class);
    target.tv_user_job = Utils.findRequiredViewAsType(source, R.id.tv_user_job, "field 'tv_user_job'", TextView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.tv_task_price = Utils.findRequiredViewAsType(source, R.id.tv_task_price, "field 'tv_task_price'", TextView.class);
    // Found as a plain View first because the same instance is both cast into the field and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.btn_toChat, "field 'btn_toChat' and method 'ButterknifeClick'");
    target.btn_toChat = Utils.castView(view, R.id.btn_toChat, "field 'btn_toChat'", Button.class);
    view2131296353 = view;
    // The debouncing listener drops a click that arrives before the previous one has finished
    // being handled. It then forwards the view to ButterknifeClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ButterknifeClick(p0);
      }
    });
    // btn_confirm and btn_cancel get fields only, with no listener in this class. The activity
    // handles their clicks in onViewClick.
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'ButterknifeClick'");
    target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", Button.class);
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ButterknifeClick(p0);
      }
    });
    target.ll_task = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'll_task'", LinearLayout.class);
    target.iv_task_head = Utils.findRequiredViewAsType(source, R.id.iv_task_head, "field 'iv_task_head'", ImageView.class);
    target.tv_task_name = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tv_task_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitmentTask_Act target = this.target;
    // The first call clears target, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once the bindings are
    // released.
    target.tv_job_apartment = null;
    target.tv_job_name = null;
    target.img_company_log = null;
    target.tv_job_option1 = null;
    target.tv_job_option2 = null;
    target.tv_job_option3 = null;
    target.tv_job_option4 = null;
    target.tv_job_option5 = null;
    target.item_line_1 = null;
    target.item_line_2 = null;
    target.item_line_4 = null;
    target.company_option1 = null;
    target.company_option2 = null;
    target.company_option3 = null;
    target.rl_addr = null;
    target.tv_addr_city = null;
    target.tv_addr_addr = null;
    target.tv_company_name = null;
    target.flowlayout = null;
    target.img_photo = null;
    target.tv_user_job = null;
    target.tv_username = null;
    target.tv_detail = null;
    target.tv_task_price = null;
    target.btn_toChat = null;
    target.btn_confirm = null;
    target.ll_bottom = null;
    target.btn_cancel = null;
    target.btn_send = null;
    target.ll_task = null;
    target.iv_task_head = null;
    target.tv_task_name = null;

    // The anonymous listeners capture target. Removing them stops the buttons from keeping the
    // activity reachable, and nulling the fields ends this object's own hold on the views.
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
  }
}
