/*
 * Binds twenty-two views of a ReadBookActivity into its fields: two ImageViews, eleven TextViews,
 * a SeekBar, three LinearLayouts, three ConstraintLayouts, a plain View and a ScrollView. The
 * one-argument constructor searches the window's decor view; the two-argument one searches any
 * given view. Every lookup is required, so a layout missing any of these ids, or holding a
 * different view type at one, fails at bind time. unbind nulls each field once and throws if
 * called again.
 */
package com.torvero.zcx.ui.act.home.readbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvero.zcx.R;

public class ReadBookActivity_ViewBinding implements Unbinder {
  private ReadBookActivity target;

  @UiThread
  public ReadBookActivity_ViewBinding(ReadBookActivity target) {
    // The decor view holds these ids only after the content view is set, so bind after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadBookActivity_ViewBinding(ReadBookActivity target, View source) {
    this.target = target;

    target.head_vLeft = Utils.findRequiredViewAsType(source, R.id.head_vLeft, "field 'head_vLeft'", ImageView.class);
    target.iv_pay = Utils.findRequiredViewAsType(source, R.id.iv_pay, "field 'iv_pay'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_pay_title = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'tv_pay_title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tvNextChapter = Utils.findRequiredViewAsType(source, R.id.tv_next_chapter, "field 'tvNextChapter'", TextView.class);
    target.tvPreChapter = Utils.findRequiredViewAsType(source, R.id.tv_pre_chapter, "field 'tvPreChapter'", TextView.class);
    // readSbChapterProgress has to be a SeekBar or subclass in the layout; another widget there
    // makes this throw.
    target.readSbChapterProgress = Utils.findRequiredViewAsType(source, R.id.read_sb_chapter_progress, "field 'readSbChapterProgress'", SeekBar.class);
    target.tvCatalog = Utils.findRequiredViewAsType(source, R.id.tv_catalog, "field 'tvCatalog'", TextView.class);
    target.tvBackground = Utils.findRequiredViewAsType(source, R.id.tv_background, "field 'tvBackground'", TextView.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.tvBrightness = Utils.findRequiredViewAsType(source, R.id.tv_brightness, "field 'tvBrightness'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.cl_pay = Utils.findRequiredViewAsType(source, R.id.cl_pay, "field 'cl_pay'", ConstraintLayout.class);
    // toolbar is a ConstraintLayout found at R.id.cl_top, so it is the id in the layout, not the
    // field's name, that must match here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'toolbar'", ConstraintLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // ll1 maps to R.id.ll_1; field and id names differ, so search by id when tracing a view back
    // here.
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.tvReadTitle = Utils.findRequiredViewAsType(source, R.id.tv_read_title, "field 'tvReadTitle'", TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    // vLine is declared as View, so any widget type at R.id.v_line is accepted.
    target.vLine = Utils.findRequiredViewAsType(source, R.id.v_line, "field 'vLine'", View.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clMain'", ConstraintLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind throws instead of nulling
    // already-null fields.
    this.target = null;

    // Every field bound in the constructor is nulled here; a field added there needs a matching
    // line here.
    target.head_vLeft = null;
    target.iv_pay = null;
    target.tv_title = null;
    target.tv_pay_title = null;
    target.tv_price = null;
    target.tvNextChapter = null;
    target.tvPreChapter = null;
    target.readSbChapterProgress = null;
    target.tvCatalog = null;
    target.tvBackground = null;
    target.tvWord = null;
    target.tvBrightness = null;
    target.llContent = null;
    target.cl_pay = null;
    target.toolbar = null;
    target.llBottom = null;
    target.ll1 = null;
    target.tvReadTitle = null;
    target.tvRead = null;
    target.vLine = null;
    target.clMain = null;
    target.scrollView = null;
  }
}
