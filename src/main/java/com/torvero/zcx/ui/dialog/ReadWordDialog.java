/*
 * Shows a bottom sheet with a SeekBar that sets the reading text size in sp. The bar starts at 12
 * sp: releasing it sets tvRead's size to progress + 12 and saves that size under
 * SHARED_READ_TEXT_SIZE. initData turns the saved size back into a bar position.
 */
package com.torvero.zcx.ui.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.torvero.zcx.R;
import com.torvero.zcx.tools.SPHelper;
import com.torvero.zcx.ui.act.home.readbook.ReadBookActivity;
import com.torvero.zcx.view.dialog.BaseDialog;

public class ReadWordDialog extends BaseDialog {

    public static final String SHARED_READ_TEXT_SIZE = "shared_read_text_size";
    private ReadBookActivity mActivity;
    SeekBar mSbTextSize;

    public ReadWordDialog(Context context) {
        super(context, R.style.ReadSettingDialog);
        // The context must be a ReadBookActivity, since the bar writes to its tvRead; any other
        // class fails this cast.
        mActivity = (ReadBookActivity) context;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dlg_read_word;
    }

    @Override
    protected void initWindow() {
        windowDeploy(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initView() {
        // The layout reuses the id read_sb_chapter_progress for the text-size bar.
        mSbTextSize = (SeekBar) findViewById(R.id.read_sb_chapter_progress);

        /**
         * SeekBar的监听器
         */
        mSbTextSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Bar position 0 maps to 12 sp, so position 6 gives 18 sp. The size is applied and
                // saved only when the drag ends.
                int progress = seekBar.getProgress() + 12;
                // 改变应用文字大小
                mActivity.tvRead.setTextSize(TypedValue.COMPLEX_UNIT_SP, progress);
                // 存储进度
                SPHelper.getInstence(getContext()).putInt(SHARED_READ_TEXT_SIZE, progress);
            }
        });
    }

    @Override
    protected void initData() {
        // The stored value is the sp size, not the bar position; with nothing saved, 18 sp is
        // used.
        int progress = SPHelper.getInstence(getContext()).getInt(SHARED_READ_TEXT_SIZE, 18);
        // 修正 progress
        int real_pro = progress - 12;
        mSbTextSize.setProgress(real_pro);
    }

    @Override
    protected void onViewClick(View v) {

    }
}
