/*
 * Binds ExplanActivity's answer form from the view tree. It covers the reply list, the author
 * header, a text input with its counter, a picture list, the submit button, the four recording
 * controls, the recording panel with its delete icon, and the operation bar. The one-argument
 * constructor uses the decor view as root, and unbind nulls every bound field. Each lookup fails
 * with the quoted field name if its id is missing or the view type differs.
 */
package com.torvero.zcx.ui.act.answer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvero.zcx.R;

public class ExplanActivity_ViewBinding implements Unbinder {
  private ExplanActivity target;

  @UiThread
  public ExplanActivity_ViewBinding(ExplanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExplanActivity_ViewBinding(ExplanActivity target, View source) {
    this.target = target;

    // rList and rListPic are two separate RecyclerViews, bound from r_list and r_list_pic.
    target.rList = Utils.findRequiredViewAsType(source, R.id.r_list, "field 'rList'", RecyclerView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The input is an EditText and its counter tv_num a TextView; both are bound here, and how
    // they are linked is left to the activity.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.rListPic = Utils.findRequiredViewAsType(source, R.id.r_list_pic, "field 'rListPic'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // The start, pause, record and end controls are plain TextViews. The panel holding them is
    // bound separately as cl_record.
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvPause = Utils.findRequiredViewAsType(source, R.id.tv_pause, "field 'tvPause'", TextView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.clRecord = Utils.findRequiredViewAsType(source, R.id.cl_record, "field 'clRecord'", ConstraintLayout.class);
    target.ivDelRecord = Utils.findRequiredViewAsType(source, R.id.iv_del_record, "field 'ivDelRecord'", ImageView.class);
    // ll_operate must be a LinearLayout in the layout, or this lookup fails.
    target.llOperate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'llOperate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExplanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws.
    this.target = null;

    // Nulls the same 16 fields that the constructor bound.
    target.rList = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvTime = null;
    target.etContent = null;
    target.tvNum = null;
    target.rListPic = null;
    target.tvSubmit = null;
    target.tvStart = null;
    target.tvPause = null;
    target.tvRecord = null;
    target.tvEnd = null;
    target.clRecord = null;
    target.ivDelRecord = null;
    target.llOperate = null;
  }
}
