/*
 * Shows a bottom sheet with a SeekBar that controls screen brightness for the reading screen.
 * Releasing the bar passes its progress to BrightnessUtils for the host Activity and saves it
 * under SHARED_READ_BRIGHTNESS. initData moves the bar to the saved value, or 40 if none is
 * stored, without applying brightness itself.
 */
package com.torvero.zcx.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.torvero.zcx.R;
import com.torvero.zcx.tools.BrightnessUtils;
import com.torvero.zcx.tools.SPHelper;
import com.torvero.zcx.view.dialog.BaseDialog;

public class ReadBrightDialog extends BaseDialog {

    public static final String SHARED_READ_BRIGHTNESS = "shared_read_brightness";
    private Activity mActivity;
    SeekBar mSbBrightness;

    public ReadBrightDialog(Context context) {
        super(context, R.style.ReadSettingDialog);
        // The context must be an Activity because BrightnessUtils receives it; any other context
        // fails this cast.
        mActivity = (Activity) context;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dlg_read_bright;
    }

    @Override
    protected void initWindow() {
        windowDeploy(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initView() {
        // The layout reuses the id read_sb_chapter_progress for the brightness bar.
        mSbBrightness = (SeekBar) findViewById(R.id.read_sb_chapter_progress);

        /**
         * SeekBar的监听器
         */
        mSbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Brightness changes only when the drag ends, not on every progress step, and the same
            // value is saved.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                // 改变应用亮度
                BrightnessUtils.setBrightness(mActivity, progress);
                // 存储进度
                SPHelper.getInstence(getContext()).putInt(SHARED_READ_BRIGHTNESS, progress);
            }
        });
    }

    @Override
    protected void initData() {
        // Uses mSbBrightness, so it relies on initView having assigned it first. Only the bar
        // position is restored here.
        int progress = SPHelper.getInstence(getContext()).getInt(SHARED_READ_BRIGHTNESS, 40);
        mSbBrightness.setProgress(progress);
    }

    @Override
    protected void onViewClick(View v) {

    }
}
