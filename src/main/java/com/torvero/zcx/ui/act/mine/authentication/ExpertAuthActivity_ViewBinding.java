/*
 * Binds fourteen views of ExpertAuthActivity to its fields by id: three linear layouts, two
 * rounded image views, one plain image view, four text views, two cursor edit texts, a recycler
 * view and a relative layout. Construction has to happen on the UI thread after the layout is
 * inflated, because every lookup is required and fails at once on a missing or mistyped view.
 * unbind releases all of them and may run only once.
 */
package com.torvero.zcx.ui.act.mine.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvero.zcx.R;
import com.torvero.zcx.view.FixedCursorEditText;
import com.torvero.zcx.view.RoundAngleImageView;

public class ExpertAuthActivity_ViewBinding implements Unbinder {
  private ExpertAuthActivity target;

  @UiThread
  public ExpertAuthActivity_ViewBinding(ExpertAuthActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertAuthActivity_ViewBinding(ExpertAuthActivity target, View source) {
    this.target = target;

    // Layout ids and field names are spelled differently here (ll_1 goes into ll1); the quoted
    // string is only used to name the field in the exception if the lookup fails.
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ivId1 = Utils.findRequiredViewAsType(source, R.id.iv_id_1, "field 'ivId1'", RoundAngleImageView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.ivId2 = Utils.findRequiredViewAsType(source, R.id.iv_id_2, "field 'ivId2'", RoundAngleImageView.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    target.ivQualification = Utils.findRequiredViewAsType(source, R.id.iv_qualification, "field 'ivQualification'", ImageView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", FixedCursorEditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", FixedCursorEditText.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.rvChoosePic = Utils.findRequiredViewAsType(source, R.id.rv_choose_pic, "field 'rvChoosePic'", RecyclerView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertAuthActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be collected even while the activity object
    // itself is still referenced.
    target.ll1 = null;
    target.ivId1 = null;
    target.ll2 = null;
    target.ivId2 = null;
    target.ll3 = null;
    target.ivQualification = null;
    target.tvSubmit = null;
    target.etId = null;
    target.etName = null;
    target.tv1 = null;
    target.rvChoosePic = null;
    target.rl1 = null;
    target.tv2 = null;
    target.tv3 = null;
  }
}
