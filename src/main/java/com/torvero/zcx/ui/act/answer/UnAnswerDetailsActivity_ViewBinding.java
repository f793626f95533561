/*
 * Binds UnAnswerDetailsActivity's views and nulls them on unbind. They include a header avatar and
 * name, the paid section (count, time, content, see button, picture block and list, divider), an
 * answer section, the unpaid price row, question content and pictures, the answer button, the
 * voice row, the bottom bar and a divider. The one-argument constructor uses the decor view as the
 * root. Every lookup is required and fails, naming the quoted field, if its id is missing or the
 * type differs.
 */
package com.torvero.zcx.ui.act.answer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvero.zcx.R;

public class UnAnswerDetailsActivity_ViewBinding implements Unbinder {
  private UnAnswerDetailsActivity target;

  @UiThread
  public UnAnswerDetailsActivity_ViewBinding(UnAnswerDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnAnswerDetailsActivity_ViewBinding(UnAnswerDetailsActivity target, View source) {
    this.target = target;

    // ivHeadBack and tvNameBack come from their own ids, distinct from iv_head and tv_name bound
    // below.
    target.ivHeadBack = Utils.findRequiredViewAsType(source, R.id.iv_head_back, "field 'ivHeadBack'", ImageView.class);
    target.tvNameBack = Utils.findRequiredViewAsType(source, R.id.tv_name_back, "field 'tvNameBack'", TextView.class);
    // clPaid and clAnswer are both ConstraintLayouts, from cl_paid and cl_answer.
    target.clPaid = Utils.findRequiredViewAsType(source, R.id.cl_paid, "field 'clPaid'", ConstraintLayout.class);
    target.clAnswer = Utils.findRequiredViewAsType(source, R.id.cl_answer, "field 'clAnswer'", ConstraintLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPaidNum = Utils.findRequiredViewAsType(source, R.id.tv_paid_num, "field 'tvPaidNum'", TextView.class);
    target.tvPaidTime = Utils.findRequiredViewAsType(source, R.id.tv_paid_time, "field 'tvPaidTime'", TextView.class);
    target.tvPaidContent = Utils.findRequiredViewAsType(source, R.id.tv_paid_content, "field 'tvPaidContent'", TextView.class);
    target.tvSee = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'tvSee'", TextView.class);
    // tv_price keeps its underscore name as a field, so the activity refers to it that way.
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.llUnpaid = Utils.findRequiredViewAsType(source, R.id.ll_unpaid, "field 'llUnpaid'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Two lists: rList from r_list, and rPaidList from r_paid_list, with the RelativeLayout
    // rl_paid_pic bound between them.
    target.rList = Utils.findRequiredViewAsType(source, R.id.r_list, "field 'rList'", RecyclerView.class);
    target.rlPaidPic = Utils.findRequiredViewAsType(source, R.id.rl_paid_pic, "field 'rlPaidPic'", RelativeLayout.class);
    target.rPaidList = Utils.findRequiredViewAsType(source, R.id.r_paid_list, "field 'rPaidList'", RecyclerView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.llVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // vLine and v_paid_line are bound as plain View, so any view type at those ids satisfies the
    // lookup.
    target.vLine = Utils.findRequiredViewAsType(source, R.id.v_line, "field 'vLine'", View.class);
    target.v_paid_line = Utils.findRequiredViewAsType(source, R.id.v_paid_line, "field 'v_paid_line'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnAnswerDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws.
    this.target = null;

    // Nulls all 22 fields bound by the constructor.
    target.ivHeadBack = null;
    target.tvNameBack = null;
    target.clPaid = null;
    target.clAnswer = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvPaidNum = null;
    target.tvPaidTime = null;
    target.tvPaidContent = null;
    target.tvSee = null;
    target.tv_price = null;
    target.llUnpaid = null;
    target.tvContent = null;
    target.rList = null;
    target.rlPaidPic = null;
    target.rPaidList = null;
    target.tvAnswer = null;
    target.llVoice = null;
    target.llBottom = null;
    target.vLine = null;
    target.v_paid_line = null;
  }
}
