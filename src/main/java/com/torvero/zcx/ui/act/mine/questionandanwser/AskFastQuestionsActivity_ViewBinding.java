/*
 * Binds ten views of AskFastQuestionsActivity by id: a content EditText, a switch icon and its
 * row, a count label, a hint, a release label, two other text views, a RecyclerView and a check
 * box. No listeners are attached, so unbind only has to null the fields, and it throws if called a
 * second time.
 */
package com.torvero.zcx.ui.act.mine.questionandanwser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvero.zcx.R;

public class AskFastQuestionsActivity_ViewBinding implements Unbinder {
  private AskFastQuestionsActivity target;

  @UiThread
  public AskFastQuestionsActivity_ViewBinding(AskFastQuestionsActivity target) {
    // Searches from the decor view, so views anywhere in the activity window can be found once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskFastQuestionsActivity_ViewBinding(AskFastQuestionsActivity target, View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llSwitch = Utils.findRequiredViewAsType(source, R.id.ll_switch, "field 'llSwitch'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tvXieYi = Utils.findRequiredViewAsType(source, R.id.tv_xieYi, "field 'tvXieYi'", TextView.class);
    target.rList = Utils.findRequiredViewAsType(source, R.id.r_list, "field 'rList'", RecyclerView.class);
    // The type here is CheckBox; if the layout's img_check element is any other class, binding
    // fails at this line.
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskFastQuestionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.ivSwitch = null;
    target.tvNum = null;
    target.llSwitch = null;
    target.tvHint = null;
    target.tvRelease = null;
    target.tv1 = null;
    target.tvXieYi = null;
    target.rList = null;
    target.imgCheck = null;
  }
}
