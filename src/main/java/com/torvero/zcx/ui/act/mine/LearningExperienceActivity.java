/*
 * Shows the learning history screen: a title bar with back and share actions above a
 * LearningExpFragment created for the current uid. The share action builds a ShareDialog on first
 * use, pointing at a share page for this uid and titled with the nickname cached in ACache. A
 * share that completes calls the answer repository. Results returned to this activity are
 * forwarded to UMShareAPI so the share SDK can finish its callbacks.
 */
package com.torvero.zcx.ui.act.mine;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.github.mikephil.charting.animation.EasingFunction;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.melmenia.library_base.utils.ACache;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.torvero.zcx.R;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.databinding.ActivityLearningExperienceBinding;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.ui.dialog.ShareDialog;
import com.torvero.zcx.view.title.TitleBarView;

/**
 * 我的学习经历
 */
public class LearningExperienceActivity extends BaseAct implements OnChartValueSelectedListener {

    ActivityLearningExperienceBinding binding;
    LearningExpFragment fragment;
    ShareDialog shareDialog;

    /**
     * Opens this screen with no extras; the uid comes from getUid when the screen is created.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, LearningExperienceActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_learning_experience;
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(LearningExperienceActivity.this, initLayoutId());
        ((TitleBarView) binding.titleBar).setTitleMainText("学习经历")
                .setRightTextDrawable(R.mipmap.e4_ic_share)
                .setOnLeftTextClickListener(v -> finish())
                .setOnRightTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is built once and reused, so its title keeps the nickname
                        // read on the first tap. If no nickname is cached, string concatenation
                        // writes null into the title.
                        if (shareDialog == null) {
                            shareDialog = new ShareDialog(context,
                                    "", "iTax智能财税共享服务平台",
                                    ACache.get(context).getAsString("nickname") + "的学习经历",
                                    "http://h5.example/wechat/index.html#/share/experience?uid=" + getUid(),
                                    new UMShareListener() {
                                        @Override
                                        public void onStart(SHARE_MEDIA share_media) {

                                        }

                                        @Override
                                        public void onResult(SHARE_MEDIA share_media) {
                                            // Only a completed share reaches the server; start,
                                            // error and cancel do nothing.
                                            HttpAnswerRepository.getInstance().integral_config_content();
                                        }

                                        @Override
                                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                        }

                                        @Override
                                        public void onCancel(SHARE_MEDIA share_media) {

                                        }
                                    });
                        }
                        shareDialog.show();
                    }
                });
        // The fragment receives the uid through its arguments and loads its own data, which is why
        // initData and requestData here stay empty.
        fragment = LearningExpFragment.newInstance(getUid());
        getSupportFragmentManager().beginTransaction().add(R.id.fflayout_content, fragment).show(fragment).commit();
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


    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Same quadratic ease-in-out as in LearningExpFragment: 0.25 maps to 0.125 and 0.75 to 0.875,
     * while 0 and 1 map to themselves.
     */
    public static final EasingFunction EaseInOutQuad = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            input *= 2f;
            if (input < 1f) {
                return 0.5f * input * input;
            } else {
                input--;
                return -0.5f * (input * (input - 2) - 1);
            }
        }
    };




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding here lets the share SDK see the result from the app it opened for sharing,
        // after super has passed the result on as usual.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
