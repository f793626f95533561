/*
 * Binds each view field of AnswerDetailsActivity to its layout view by id and later clears them.
 * Construction looks up every view under a root view and fails at once through the required-view
 * helpers if an id is missing or has the wrong type. unbind nulls the same fields so the activity
 * stops holding the views. unbind works once; a second call throws.
 */
package com.torvero.zcx.ui.act.answer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvero.zcx.R;

/**
 * Holds the activity only between construction and unbind; a null target also marks that unbind
 * has already run.
 */
public class AnswerDetailsActivity_ViewBinding implements Unbinder {
    private AnswerDetailsActivity target;

    @UiThread
    public AnswerDetailsActivity_ViewBinding(AnswerDetailsActivity target) {
        // Uses the window's decor view as the lookup root, so every id is searched across the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnswerDetailsActivity_ViewBinding(AnswerDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class; the quoted
        // field name is used in that error message.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.rList = Utils.findRequiredViewAsType(source, R.id.r_list, "field 'rList'", RecyclerView.class);
        target.ivHeadBack = Utils.findRequiredViewAsType(source, R.id.iv_head_back, "field 'ivHeadBack'", ImageView.class);
        target.tvNameBack = Utils.findRequiredViewAsType(source, R.id.tv_name_back, "field 'tvNameBack'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvSee = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'tvSee'", TextView.class);
        target.llUnpaid = Utils.findRequiredViewAsType(source, R.id.ll_unpaid, "field 'llUnpaid'", LinearLayout.class);
        target.tvPaidContent = Utils.findRequiredViewAsType(source, R.id.tv_paid_content, "field 'tvPaidContent'", TextView.class);
        target.llVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
        target.rPaidList = Utils.findRequiredViewAsType(source, R.id.r_paid_list, "field 'rPaidList'", RecyclerView.class);
        target.rlPaidPic = Utils.findRequiredViewAsType(source, R.id.rl_paid_pic, "field 'rlPaidPic'", RelativeLayout.class);
        target.tvPaidTime = Utils.findRequiredViewAsType(source, R.id.tv_paid_time, "field 'tvPaidTime'", TextView.class);
        target.tvPaidNum = Utils.findRequiredViewAsType(source, R.id.tv_paid_num, "field 'tvPaidNum'", TextView.class);
        target.clPaid = Utils.findRequiredViewAsType(source, R.id.cl_paid, "field 'clPaid'", ConstraintLayout.class);
        target.clAnswer = Utils.findRequiredViewAsType(source, R.id.cl_answer, "field 'clAnswer'", ConstraintLayout.class);
        // This field and v_paid_line are plain View, so their lookups make no type check.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
        target.tv_voice_time = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tv_voice_time'", TextView.class);
        target.tv_paid_time_2 = Utils.findRequiredViewAsType(source, R.id.tv_paid_time_2, "field 'tv_paid_time_2'", TextView.class);
        target.tv_paid_num_2 = Utils.findRequiredViewAsType(source, R.id.tv_paid_num_2, "field 'tv_paid_num_2'", TextView.class);
        target.v_paid_line = Utils.findRequiredView(source, R.id.v_paid_line, "field 'v_paid_line'");
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnswerDetailsActivity target = this.target;
        // A null target means unbind already ran, so a second call fails instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this binding no longer refers to the activity.
        this.target = null;

        // Nulls the same 27 fields the constructor assigned.
        target.ivHead = null;
        target.tvName = null;
        target.tvContent = null;
        target.rList = null;
        target.ivHeadBack = null;
        target.tvNameBack = null;
        target.tvTime = null;
        target.tvSee = null;
        target.llUnpaid = null;
        target.tvPaidContent = null;
        target.llVoice = null;
        target.rPaidList = null;
        target.rlPaidPic = null;
        target.tvPaidTime = null;
        target.tvPaidNum = null;
        target.clPaid = null;
        target.clAnswer = null;
        target.vLine = null;
        target.tvAnswer = null;
        target.llBottom = null;
        target.tv_intro = null;
        target.tv_voice_time = null;
        target.tv_paid_time_2 = null;
        target.tv_paid_num_2 = null;
        target.v_paid_line = null;
        target.rvContent = null;
        target.llTitle = null;
    }
}
