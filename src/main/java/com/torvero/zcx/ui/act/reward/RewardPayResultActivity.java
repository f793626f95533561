/*
 * Shows the outcome of publishing a paid task and lets the user share it or leave. start packs the
 * status, type, task id, name and intro into extras. initView inflates the layout through data
 * binding and sets the title, status text and button text for type 12 only. Leaving after success
 * posts an event tagged TaskRewardActivity_refresh and closes this page together with the order
 * and release pages; leaving after failure finishes only this page.
 */
package com.torvero.zcx.ui.act.reward;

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

public class RewardPayResultActivity extends BaseAct {
    boolean isSuccess;
    ActivityPayResultBinding binding;
    int type;

    public static void start(Context context, int type, String id, String name, String intro, boolean isSuccess) {
        Intent starter = new Intent(context, RewardPayResultActivity.class);
        starter.putExtra("isSuccess", isSuccess);
        starter.putExtra("type", type);
        starter.putExtra("id", id);
        starter.putExtra("name", name);
        starter.putExtra("intro", intro);
        context.startActivity(starter);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    public void initView() {
        isSuccess = getIntent().getBooleanExtra("isSuccess", false);
        type = getIntent().getIntExtra("type", 0);
        // The layout is inflated through data binding here, so every binding access below depends
        // on this call coming first.
        binding = DataBindingUtil.setContentView(this, initLayoutId());

        switch (type) {
            case 12:
                if (isSuccess) {
                    binding.titleBar.setTitleMainText("发布成功");
                    binding.rtvPaySatusTo.setText("\u00a0立即分享");
                    binding.rtvStatusText.setText("恭喜您发布成功");
                } else {
                    binding.titleBar.setTitleMainText("发布失败");
                    binding.rtvPaySatusTo.setText("返回");
                    binding.rtvStatusText.setText("发布失败");
                }
                break;

            default:
                break;
        }


        // The selected state gives the status image and the button their success or failure look,
        // and it is set on both the view and its delegate.
        binding.rtvPatStatusImg.setSelected(isSuccess);
        binding.rtvPatStatusImg.getDelegate().setSelected(isSuccess);
        binding.rtvPaySatusTo.getDelegate().setSelected(isSuccess);

        // The title bar's left action always behaves like a successful exit, whatever the value of
        // isSuccess.
        binding.titleBar.setOnLeftTextClickListener(v -> {
            EventBus.getDefault().post("", "TaskRewardActivity_refresh");
            AppManager.getInstance().killActivity(RewardOrderActivity.class, ReleaseRewardActivity.class, RewardPayResultActivity.class);
        });
        binding.rtvPaySatusTo.setOnClickListener(v -> {
            // On success, the button opens a share dialog whose link carries the task id and the
            // current user id; otherwise it just closes this page.
            if (isSuccess) {
                ShareDialog shareDialog = new ShareDialog(context, "", "iTax智能财税共享服务平台", getIntent().getStringExtra("name"),
                        "http://share.example/wechat/index.html#/share/rewardTask?id=" + getIntent().getStringExtra("id") + "&uid=" + getUid(),
                        new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                // A completed share triggers integral_config_content, while start,
                                // error and cancel are ignored.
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
    public void onBackPressed() {
        // Back after success does the same as the title bar's left action, and back after failure
        // finishes only this page. The default back handling is never called, so for types other
        // than 12 the press does nothing.
        switch (type) {
            case 12:
                if (isSuccess) {
                    EventBus.getDefault().post("", "TaskRewardActivity_refresh");
                    AppManager.getInstance().killActivity(RewardOrderActivity.class, ReleaseRewardActivity.class, RewardPayResultActivity.class);
                    return;
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {

    }

    @Override
    public void onViewClick(View v) {

    }
}
