package com.torvero.zcx.ui.act.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.torvero.zcx.R;

public class Free_TrialDetailAct_ViewBinding implements Unbinder {
  private Free_TrialDetailAct target;

  private View view2131299028;

  @UiThread
  public Free_TrialDetailAct_ViewBinding(Free_TrialDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Free_TrialDetailAct_ViewBinding(final Free_TrialDetailAct target, View source) {
    this.target = target;

    View view;
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    target.ret_comment_content = Utils.findRequiredViewAsType(source, R.id.ret_comment_content, "field 'ret_comment_content'", RadiusEditText.class);
    target.rtv_comment = Utils.findRequiredViewAsType(source, R.id.rtv_comment, "field 'rtv_comment'", RadiusTextView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.v_line, "field 'view'", View.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view2131299028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Free_TrialDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_content = null;
    target.ret_comment_content = null;
    target.rtv_comment = null;
    target.view = null;
    target.layout = null;
    target.back = null;

    view2131299028.setOnClickListener(null);
    view2131299028 = null;
  }
}
