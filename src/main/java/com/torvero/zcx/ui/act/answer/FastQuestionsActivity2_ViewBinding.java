/*
 * Binds FastQuestionsActivity2's question form: text input and counter, a list, a switch icon and
 * its row, a hint, the release button, a checkbox and the agreement text. The one-argument
 * constructor uses the activity's decor view as root, and unbind clears every field.
 */
package com.torvero.zcx.ui.act.answer;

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

public class FastQuestionsActivity2_ViewBinding implements Unbinder {
  private FastQuestionsActivity2 target;

  @UiThread
  public FastQuestionsActivity2_ViewBinding(FastQuestionsActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastQuestionsActivity2_ViewBinding(FastQuestionsActivity2 target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if the id is absent or the view has another
    // type.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.rList = Utils.findRequiredViewAsType(source, R.id.r_list, "field 'rList'", RecyclerView.class);
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    target.llSwitch = Utils.findRequiredViewAsType(source, R.id.ll_switch, "field 'llSwitch'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
    // img_check must be a CheckBox in the layout, since it is bound with that type.
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", CheckBox.class);
    target.tvXieYi = Utils.findRequiredViewAsType(source, R.id.tv_xieYi, "field 'tvXieYi'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FastQuestionsActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so calling unbind twice throws.
    this.target = null;

    // Clears all 10 bound fields; the activity must not use them after this.
    target.etContent = null;
    target.tvNum = null;
    target.rList = null;
    target.ivSwitch = null;
    target.llSwitch = null;
    target.tvHint = null;
    target.tvRelease = null;
    target.imgCheck = null;
    target.tvXieYi = null;
    target.tv1 = null;
  }
}
