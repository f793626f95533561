/*
 * Connects Job_Act's annotated fields to views in its layout, and routes clicks on the send and
 * chat buttons to ButterknifeClick. The constructor looks up each view by id, checks its type and
 * assigns it to the target. It keeps the two clickable views in its own fields so that unbind can
 * detach their listeners. unbind nulls the target reference, every bound field and both listeners,
 * and it can succeed only once.
 */
package com.torvero.zcx.ui.act.recruitment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.torvero.zcx.R;

public class Job_Act_ViewBinding implements Unbinder {
  /**
   * The activity being bound. Set to null by unbind, which is how a second unbind is detected.
   */
  private Job_Act target;

  /**
   * Send button, held so unbind can remove its click listener.
   */
  private View view2131296352;

  /**
   * Chat button, held for the same reason.
   */
  private View view2131296353;

  @UiThread
  public Job_Act_ViewBinding(Job_Act target) {
    // Binds against the activity's decor view, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Job_Act_ViewBinding(final Job_Act target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type makes the lookup throw, naming the field in its
    // message, rather than leaving the field null.
    target.tv_job_apartment = Utils.findRequiredViewAsType(source, R.id.tv_job_apartment, "field 'tv_job_apartment'", TextView.class);
    target.tv_job_name = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tv_job_name'", TextView.class);
    target.img_company_log = Utils.findRequiredViewAsType(source, R.id.img_company_log, "field 'img_company_log'", ImageView.class);
    target.tv_job_option1 = Utils.findRequiredViewAsType(source, R.id.item_tv_job_option1, "field 'tv_job_option1'", TextView.class);
    target.tv_job_option2 = Utils.findRequiredViewAsType(source, R.id.item_tv_job_option2, "field 'tv_job_option2'", TextView.class);
    target.tv_job_option3 = Utils.findRequiredViewAsType(source, R.id.item_tv_job_option3, "field 'tv_job_option3'", TextView.class);
    target.tv_job_option4 = Utils.findRequiredViewAsType(source, R.id.item_tv_job_option4, "field 'tv_job_option4'", TextView.class);
    target.tv_job_option5 = Utils.findRequiredViewAsType(source, R.id.item_tv_job_option5, "field 'tv_job_option5'", TextView.class);
    target.item_line_1 = Utils.findRequiredView(source, R.id.item_line_1, "field 'item_line_1'");
    target.item_line_2 = Utils.findRequiredView(source, R.id.item_line_2, "field 'item_line_2'");
    target.item_line_4 = Utils.findRequiredView(source, R.id.item_line_4, "field 'item_line_4'");
    target.tv_job_price = Utils.findRequiredViewAsType(source, R.id.tv_job_price, "field 'tv_job_price'", TextView.class);
    target.rl_addr = Utils.findRequiredViewAsType(source, R.id.rl_addr, "field 'rl_addr'", RelativeLayout.class);
    target.tv_addr_city = Utils.findRequiredViewAsType(source, R.id.tv_addr_city, "field 'tv_addr_city'", TextView.class);
    target.tv_addr_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr_addr, "field 'tv_addr_addr'", TextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.img_photo = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'img_photo'", ImageView.class);
    target.tv_user_job = Utils.findRequiredViewAsType(source, R.id.tv_user_job, "field 'tv_user_job'", TextView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    // The send button is both assigned to a field and given a listener, so its lookup message
    // names the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'ButterknifeClick'");
    target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", Button.class);
    view2131296352 = view;
    // The debouncing listener ignores a click that follows another within the same frame, which
    // keeps a double tap from sending twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ButterknifeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_toChat, "field 'btn_toChat' and method 'ButterknifeClick'");
    target.btn_toChat = Utils.castView(view, R.id.btn_toChat, "field 'btn_toChat'", Button.class);
    view2131296353 = view;
    // Same routing for the chat button. ButterknifeClick tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ButterknifeClick(p0);
      }
    });
    // The edit, offline and republish buttons are only bound here. Their clicks reach the activity
    // through onViewClick, not through this class.
    target.btn_edit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btn_edit'", Button.class);
    target.btn_down_line = Utils.findRequiredViewAsType(source, R.id.btn_down_line, "field 'btn_down_line'", Button.class);
    target.btn_republish = Utils.findRequiredViewAsType(source, R.id.btn_republish, "field 'btn_republish'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Job_Act target = this.target;
    // A second call finds target already cleared and fails.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first marks this binding as used even if a later line fails.
    this.target = null;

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
    target.tv_job_price = null;
    target.rl_addr = null;
    target.tv_addr_city = null;
    target.tv_addr_addr = null;
    target.flowlayout = null;
    target.img_photo = null;
    target.tv_user_job = null;
    target.tv_username = null;
    target.tv_detail = null;
    target.btn_send = null;
    target.btn_toChat = null;
    target.btn_edit = null;
    target.btn_down_line = null;
    target.btn_republish = null;

    // Detaching the listeners stops clicks after unbind from reaching an activity whose fields are
    // now null.
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
  }
}
