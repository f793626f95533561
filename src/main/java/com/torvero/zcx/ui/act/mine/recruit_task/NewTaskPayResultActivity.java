/*
 * Shows the outcome of publishing a recruitment task and lets the user share it or go back.
 * start() packs the result flag, type, task id and a bean into the Intent, and initView() reads
 * them back before it styles the screen. Only type 10 gets result texts. The action button opens a
 * share dialog with a task link on success, or closes the screen on failure. Back presses,
 * including the title bar's left text, go through onBackPressed(), which on a type-10 success
 * refreshes the published-task list and closes the whole publish flow.
 */
package com.torvero.zcx.ui.act.mine.recruit_task;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.melmenia.library_base.utils.AppManager;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.torvero.zcx.R;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.databinding.ActivityPayResultBinding;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.ui.dialog.ShareDialog;

import org.simple.eventbus.EventBus;

public class NewTaskPayResultActivity extends BaseAct {
    ActivityPayResultBinding binding;
    JavaBean javaBean;
    boolean isSuccess;
    int type;

    /**
     * The extra keys here must match those read in initView(). javaBean is read back with
     * getParcelableExtra, so it travels as a Parcelable. notice_id is read later, under "id", to
     * build the share link.
     */
    public static void start(Context context, int type, String notice_id, JavaBean javaBean, boolean isSuccess) {
        Intent starter = new Intent(context, NewTaskPayResultActivity.class);
        starter.putExtra("isSuccess", isSuccess);
        starter.putExtra("type", type);
        starter.putExtra("id", notice_id);
        starter.putExtra("javaBean", javaBean);
        context.startActivity(starter);
    }

    @Override
    public void initData() {

    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_pay_result;
    }


    @Override
    public void initView() {
        // Missing extras fall back to isSuccess false and type 0. Type 0 skips the switch below,
        // so the layout keeps its own texts.
        javaBean = getIntent().getParcelableExtra("javaBean");
        isSuccess = getIntent().getBooleanExtra("isSuccess", false);
        type = getIntent().getIntExtra("type", 0);
        // Every binding field used below exists only after this inflation, so it must run before
        // any view is touched.
        binding = DataBindingUtil.setContentView(this, initLayoutId());

        switch (type) {
            case 10:
                if (isSuccess) {
                    binding.titleBar.setTitleMainText("发布成功");
                    // The leading non-breaking space keeps a gap before the label that ordinary
                    // whitespace trimming would not remove.
                    binding.rtvPaySatusTo.setText("\u00A0" + "立即分享");
                    binding.rtvStatusText.setText("恭喜您发布成功");
                } else {
                    binding.titleBar.setTitleMainText("发布失败");
                    binding.rtvPaySatusTo.setText("返回");
                    binding.rtvStatusText.setText("发布失败");
                }
                break;
        }

        // The flag is set on the views and on their delegates, so both switch between the success
        // (true) and failure (false) states together.
        binding.rtvPatStatusImg.setSelected(isSuccess);
        binding.rtvPatStatusImg.getDelegate().setSelected(isSuccess);
        binding.rtvPaySatusTo.getDelegate().setSelected(isSuccess);

        // Routing the left text through onBackPressed() gives it the same refresh and close
        // behaviour as the system back key.
        binding.titleBar.setOnLeftTextClickListener(v -> {
            onBackPressed();
        });

        binding.rtvPaySatusTo.setOnClickListener(v -> {
            if (isSuccess) {
                //分享成功调用
                ShareDialog shareDialog = new ShareDialog(context, javaBean.network_logo, "iTax智能财税共享服务平台", javaBean.jobName, "http://app.example/wechat/index.html#/share/task?id=" + getIntent().getStringExtra("id") + "&uid=" + getUid(), new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    // Only a completed share triggers the integral_config_content request; start,
                    // error and cancel callbacks do nothing.
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        HttpAnswerRepository.getInstance().integral_config_content();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                });
                shareDialog.show();
            } else {
                finish();
            }
        });

    }

    @Override
    public void requestData() {

    }

    @Override
    public void onViewClick(View v) {

    }

    /**
     * super is not called, so this method alone decides what closes. For type 10 success it posts
     * "0" under the RecruitTaskFragment_refresh tag, which only the index-0 (published) tab
     * answers, then kills the release, order and result activities. On failure only this screen
     * finishes, and other types take no action.
     */
    @Override
    public void onBackPressed() {
        switch (type) {
            case 10:
                if (isSuccess) {
                    EventBus.getDefault().post("0", "RecruitTaskFragment_refresh");
                    AppManager.getInstance().killActivity(ReleaseNewTaskActivity.class, NewTaskOrderActivity.class, NewTaskPayResultActivity.class);
                } else {
                    finish();
                }
                break;
            default:
                break;

        }
    }
}
