/*
 * Binds Login_Act's views by id into its fields and routes clicks on seven of them to the single
 * onViewClicked handler. It keeps each clicked view so that unbind can detach its listener. The
 * two-argument constructor runs on the UI thread after the layout exists. unbind then nulls every
 * bound field and listener, and it may be called only once, because a second call throws.
 */
package com.torvero.zcx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvero.zcx.R;

public class Login_Act_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private Login_Act target;

  /**
   * These seven fields each hold one click-bound view, in binding order, so that unbind can remove
   * exactly the listeners set here.
   */
  private View view2131299075;

  private View view2131299076;

  private View view2131299077;

  private View view2131299078;

  private View view2131299079;

  private View view2131299080;

  private View view2131299081;

  @UiThread
  public Login_Act_ViewBinding(Login_Act target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Login_Act_ViewBinding(final Login_Act target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // A view that also gets a click handler is found once as a plain View and then cast, so the
    // same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_forgetPassword, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forgetPassword, "field 'tvForgetPassword'", TextView.class);
    view2131299075 = view;
    // DebouncingOnClickListener drops a further click on any debounced view until the main thread
    // runs its next posted message, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method with the clicked view as the argument, so the
        // handler has to branch on that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view2131299076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    view2131299077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_qq, "field 'imgQq' and method 'onViewClicked'");
    target.imgQq = Utils.castView(view, R.id.img_qq, "field 'imgQq'", ImageView.class);
    view2131299078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wechat, "field 'imgWechat' and method 'onViewClicked'");
    target.imgWechat = Utils.castView(view, R.id.img_wechat, "field 'imgWechat'", ImageView.class);
    view2131299079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cancle, "field 'imgCancle' and method 'onViewClicked'");
    target.imgCancle = Utils.castView(view, R.id.img_cancle, "field 'imgCancle'", ImageView.class);
    view2131299080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_login, "field 'tvCodeLogin' and method 'onViewClicked'");
    target.tvCodeLogin = Utils.castView(view, R.id.tv_code_login, "field 'tvCodeLogin'", TextView.class);
    view2131299081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Login_Act target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity stops holding its views once it is unbound.
    target.etPhone = null;
    target.etPassword = null;
    target.tvForgetPassword = null;
    target.tvLogin = null;
    target.tvRegister = null;
    target.imgQq = null;
    target.imgWechat = null;
    target.imgCancle = null;
    target.tvCodeLogin = null;

    // Removing each listener drops the anonymous listener's reference to the activity, which would
    // otherwise stay reachable through a view that outlives it.
    view2131299075.setOnClickListener(null);
    view2131299075 = null;
    view2131299076.setOnClickListener(null);
    view2131299076 = null;
    view2131299077.setOnClickListener(null);
    view2131299077 = null;
    view2131299078.setOnClickListener(null);
    view2131299078 = null;
    view2131299079.setOnClickListener(null);
    view2131299079 = null;
    view2131299080.setOnClickListener(null);
    view2131299080 = null;
    view2131299081.setOnClickListener(null);
    view2131299081 = null;
  }
}
