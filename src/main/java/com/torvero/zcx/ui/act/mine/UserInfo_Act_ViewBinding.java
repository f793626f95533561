/*
 * Connects the views of UserInfo_Act's layout to the activity's fields and sends clicks on five of
 * them (photo, sex, birth, city, type) to target.ButterKnifeViewClick. The constructor looks up
 * each view by id under a root view and casts it to the field's type. It keeps the clickable views
 * in private fields so that unbind can detach their listeners after it has nulled the activity's
 * fields. Construct the binding once and call unbind once; a second unbind throws.
 */
package com.torvero.zcx.ui.act.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusEditText;
import com.torvero.zcx.R;

public class UserInfo_Act_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. Null means the bindings are already cleared, and
   * unbind checks for this.
   */
  private UserInfo_Act target;

  /**
   * Views that were given click listeners. The activity's own fields are nulled during unbind, so
   * these private copies are what unbind uses to remove the listeners.
   */
  private View imgUserPhotoView;
  private View tvUserSexView;
  private View tvUserbrithView;
  private View tvUserCityView;
  private View tvUserTypeView;

  @UiThread
  public UserInfo_Act_ViewBinding(UserInfo_Act target) {
    // Uses the window's decor view as the search root, so any view in the activity's hierarchy can
    // be found. The layout must already be in the window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfo_Act_ViewBinding(final UserInfo_Act target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view has this id. The description string names the field and
    // the method, so the error says which binding failed.
    view = Utils.findRequiredView(source, R.id.img_user_photo, "field 'img_user_photo' and method 'ButterKnifeViewClick'");
    // castView checks the found view against ImageView and throws, naming the field, if the type
    // does not match.
    target.img_user_photo = Utils.castView(view, R.id.img_user_photo, "field 'img_user_photo'", ImageView.class);
    imgUserPhotoView = view;
    // The debouncing listener ignores a click that arrives before its posted re-enable has run, so
    // a fast double tap reaches ButterKnifeViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ButterKnifeViewClick(p0);
      }
    });
    // Bound without a listener, because only the five clickable views route to
    // ButterKnifeViewClick.
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_user_sex, "field 'tv_user_sex' and method 'ButterKnifeViewClick'");
    target.tv_user_sex = Utils.castView(view, R.id.tv_user_sex, "field 'tv_user_sex'", TextView.class);
    tvUserSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ButterKnifeViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_userbrith, "field 'tv_userbrith' and method 'ButterKnifeViewClick'");
    target.tv_userbrith = Utils.castView(view, R.id.tv_userbrith, "field 'tv_userbrith'", TextView.class);
    tvUserbrithView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ButterKnifeViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_city, "field 'tv_user_city' and method 'ButterKnifeViewClick'");
    target.tv_user_city = Utils.castView(view, R.id.tv_user_city, "field 'tv_user_city'", TextView.class);
    tvUserCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ButterKnifeViewClick(p0);
      }
    });
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_type, "field 'tv_user_type' and method 'ButterKnifeViewClick'");
    target.tv_user_type = Utils.castView(view, R.id.tv_user_type, "field 'tv_user_type'", TextView.class);
    tvUserTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ButterKnifeViewClick(p0);
      }
    });
    target.tv_expertise_hint = Utils.findRequiredViewAsType(source, R.id.tv_expertise_hint, "field 'tv_expertise_hint'", TextView.class);
    target.tv_answer_hint = Utils.findRequiredViewAsType(source, R.id.tv_answer_hint, "field 'tv_answer_hint'", TextView.class);
    target.llayout_is_export = Utils.findRequiredViewAsType(source, R.id.llayout_is_export, "field 'llayout_is_export'", LinearLayout.class);
    // The view is not cast because the target field is a plain View.
    target.view_line_user_type = Utils.findRequiredView(source, R.id.view_line_user_type, "field 'view_line_user_type'");
    target.llayout_is_export_msg = Utils.findRequiredViewAsType(source, R.id.llayout_is_export_msg, "field 'llayout_is_export_msg'", LinearLayout.class);
    target.ret_expertise = Utils.findRequiredViewAsType(source, R.id.ret_expertise, "field 'ret_expertise'", RadiusEditText.class);
    target.ret_answer = Utils.findRequiredViewAsType(source, R.id.ret_answer, "field 'ret_answer'", RadiusEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfo_Act target = this.target;
    // Stops a second unbind. By then the listener fields are already null, and this check throws
    // before they would be dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears target before anything else, so the guard above also trips if another call comes in
    // later.
    this.target = null;

    target.img_user_photo = null;
    target.et_username = null;
    target.tv_user_sex = null;
    target.tv_userbrith = null;
    target.tv_user_city = null;
    target.tv_user_phone = null;
    target.tv_user_type = null;
    target.tv_expertise_hint = null;
    target.tv_answer_hint = null;
    target.llayout_is_export = null;
    target.view_line_user_type = null;
    target.llayout_is_export_msg = null;
    target.ret_expertise = null;
    target.ret_answer = null;

    // Each anonymous listener captured target, so it stays attached until setOnClickListener(null)
    // detaches it.
    imgUserPhotoView.setOnClickListener(null);
    imgUserPhotoView = null;
    tvUserSexView.setOnClickListener(null);
    tvUserSexView = null;
    tvUserbrithView.setOnClickListener(null);
    tvUserbrithView = null;
    tvUserCityView.setOnClickListener(null);
    tvUserCityView = null;
    tvUserTypeView.setOnClickListener(null);
    tvUserTypeView = null;
  }
}
