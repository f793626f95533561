/*
 * Fills a Speaker_TeacherFgt's two RecyclerViews, rv and rv1, and its tv_class TextView from
 * source, and nulls all three on unbind.
 */
package com.torvero.zcx.ui.act.home.fgt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvero.zcx.R;

public class Speaker_TeacherFgt_ViewBinding implements Unbinder {
  private Speaker_TeacherFgt target;

  @UiThread
  public Speaker_TeacherFgt_ViewBinding(Speaker_TeacherFgt target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // rv1 has its own id, R.id.rv1; each field maps to exactly one id, so the layout must contain
    // both RecyclerViews.
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Speaker_TeacherFgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields so the binding cannot be unbound twice.
    this.target = null;

    target.rv = null;
    target.rv1 = null;
    target.tv_class = null;
  }
}
