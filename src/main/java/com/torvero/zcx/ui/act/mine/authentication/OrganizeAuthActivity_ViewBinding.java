/*
 * Wires the activity's annotated fields to views found by id and clears them again on unbind. The
 * one-argument constructor searches the window's decor view, while the two-argument one accepts
 * any root view. Each lookup casts to the declared type and names the field in the error thrown if
 * the id is missing or the view has another type.
 */
package com.torvero.zcx.ui.act.mine.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvero.zcx.R;
import com.torvero.zcx.view.FixedCursorEditText;
import com.torvero.zcx.view.RoundAngleImageView;

public class OrganizeAuthActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private OrganizeAuthActivity target;

  @UiThread
  public OrganizeAuthActivity_ViewBinding(OrganizeAuthActivity target) {
    // Searches the decor view, so every id in the window's content is reachable, which needs the
    // layout to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrganizeAuthActivity_ViewBinding(OrganizeAuthActivity target, View source) {
    this.target = target;

    // The custom classes FixedCursorEditText and RoundAngleImageView must match the views the
    // layout really uses, or these lookups fail.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", FixedCursorEditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", FixedCursorEditText.class);
    target.etOrganizeName = Utils.findRequiredViewAsType(source, R.id.et_organize_name, "field 'etOrganizeName'", FixedCursorEditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", FixedCursorEditText.class);
    target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", FixedCursorEditText.class);
    target.etScale = Utils.findRequiredViewAsType(source, R.id.et_scale, "field 'etScale'", TextView.class);
    target.etTrade = Utils.findRequiredViewAsType(source, R.id.et_trade, "field 'etTrade'", TextView.class);
    target.etFinancing = Utils.findRequiredViewAsType(source, R.id.et_financing, "field 'etFinancing'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.ivId1 = Utils.findRequiredViewAsType(source, R.id.iv_id_1, "field 'ivId1'", RoundAngleImageView.class);
    target.ivId2 = Utils.findRequiredViewAsType(source, R.id.iv_id_2, "field 'ivId2'", RoundAngleImageView.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.ivQualification = Utils.findRequiredViewAsType(source, R.id.iv_qualification, "field 'ivQualification'", ImageView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizeAuthActivity target = this.target;
    // A second unbind call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the activity's references into the view tree so the views can
    // be released with it.
    target.etName = null;
    target.etId = null;
    target.etOrganizeName = null;
    target.etAddress = null;
    target.etJob = null;
    target.etScale = null;
    target.etTrade = null;
    target.etFinancing = null;
    target.tv1 = null;
    target.ivId1 = null;
    target.ivId2 = null;
    target.ll3 = null;
    target.tv2 = null;
    target.ivQualification = null;
    target.tvSubmit = null;
  }
}
