/*
 * Connects the views of ReleaseNewTaskActivity's layout to that activity's fields and later
 * disconnects them. The constructor looks up each required view by id under a root view, casts it
 * to the field's declared type and stores it on the target. unbind() then clears every one of
 * those fields and the target reference, and it may run only once per instance. The ids and types
 * listed here must stay in step with the layout and with the field declarations in the activity.
 */
package com.torvero.zcx.ui.act.mine.recruit_task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.torvero.zcx.R;
import com.torvero.zcx.view.RoundAngleImageView;

public class ReleaseNewTaskActivity_ViewBinding implements Unbinder {
    /**
     * A non-null target means the bindings are live. unbind() sets it to null to mark them
     * cleared.
     */
    private ReleaseNewTaskActivity target;

    /**
     * The one-argument form searches the window's decor view, so views anywhere in the activity's
     * window can be found.
     */
    @UiThread
    public ReleaseNewTaskActivity_ViewBinding(ReleaseNewTaskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup fails with an exception naming the field if the id is missing or the view is not
     * of the expected type. The activity is therefore unusable when the layout lacks any of these
     * views.
     */
    @UiThread
    public ReleaseNewTaskActivity_ViewBinding(ReleaseNewTaskActivity target, View source) {
        this.target = target;

        // The types follow each field's declaration rather than its prefix. etJobName is an
        // EditText, but etJobType, etJobTag, etJobCity and the other picker-style fields are plain
        // TextViews.
        target.etJobName = Utils.findRequiredViewAsType(source, R.id.et_job_name, "field 'etJobName'", EditText.class);
        target.etJobType = Utils.findRequiredViewAsType(source, R.id.et_job_type, "field 'etJobType'", TextView.class);
        target.etJobGroup = Utils.findRequiredViewAsType(source, R.id.et_job_group, "field 'etJobGroup'", EditText.class);
        target.etJobTag = Utils.findRequiredViewAsType(source, R.id.et_job_tag, "field 'etJobTag'", TextView.class);
        target.etJobCity = Utils.findRequiredViewAsType(source, R.id.et_job_city, "field 'etJobCity'", TextView.class);
        target.etJobAddress = Utils.findRequiredViewAsType(source, R.id.et_job_address, "field 'etJobAddress'", EditText.class);
        target.etJobNature = Utils.findRequiredViewAsType(source, R.id.et_job_nature, "field 'etJobNature'", TextView.class);
        target.etJobExp = Utils.findRequiredViewAsType(source, R.id.et_job_exp, "field 'etJobExp'", TextView.class);
        target.etJobEducation = Utils.findRequiredViewAsType(source, R.id.et_job_education, "field 'etJobEducation'", TextView.class);
        target.etJobSalary = Utils.findRequiredViewAsType(source, R.id.et_job_salary, "field 'etJobSalary'", TextView.class);
        target.etJobIntro = Utils.findRequiredViewAsType(source, R.id.et_job_intro, "field 'etJobIntro'", EditText.class);
        target.tNum = Utils.findRequiredViewAsType(source, R.id.t_num, "field 'tNum'", TextView.class);
        // ivLogo and flowlayout use custom view classes, so the layout must declare exactly those
        // classes at these ids.
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", RoundAngleImageView.class);
        target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
        target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
        target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'etCompanyAddress'", EditText.class);
        target.etCompanyScale = Utils.findRequiredViewAsType(source, R.id.et_company_scale, "field 'etCompanyScale'", TextView.class);
        target.etCompanyBusiness = Utils.findRequiredViewAsType(source, R.id.et_company_business, "field 'etCompanyBusiness'", TextView.class);
        target.etCompanyFinancing = Utils.findRequiredViewAsType(source, R.id.et_company_financing, "field 'etCompanyFinancing'", TextView.class);
        target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
        target.etJobReward = Utils.findRequiredViewAsType(source, R.id.et_job_reward, "field 'etJobReward'", EditText.class);
        target.btRelease = Utils.findRequiredViewAsType(source, R.id.bt_release, "field 'btRelease'", Button.class);
    }

    /**
     * Calling this a second time throws IllegalStateException instead of clearing the fields
     * again.
     */
    @Override
    @CallSuper
    public void unbind() {
        ReleaseNewTaskActivity t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so even a partly run unbind leaves the instance
        // marked as cleared.
        this.target = null;

        // Each of the 22 fields set in the constructor is nulled here, so that the activity no
        // longer holds references to its views.
        t.etJobName = null;
        t.etJobType = null;
        t.etJobGroup = null;
        t.etJobTag = null;
        t.etJobCity = null;
        t.etJobAddress = null;
        t.etJobNature = null;
        t.etJobExp = null;
        t.etJobEducation = null;
        t.etJobSalary = null;
        t.etJobIntro = null;
        t.tNum = null;
        t.ivLogo = null;
        t.flowlayout = null;
        t.etCompanyName = null;
        t.etCompanyAddress = null;
        t.etCompanyScale = null;
        t.etCompanyBusiness = null;
        t.etCompanyFinancing = null;
        t.llTag = null;
        t.etJobReward = null;
        t.btRelease = null;
    }
}
