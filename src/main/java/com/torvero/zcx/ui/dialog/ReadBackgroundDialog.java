/*
 * Shows a bottom sheet with six background swatches for the reading screen. Each tap paints the
 * reading activity's llContent with a fixed hex color and saves that hex under SHARED_READ_BG. The
 * context must be a ReadBookActivity, because the constructor casts it and the click handler
 * writes to its llContent.
 */
package com.torvero.zcx.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.torvero.zcx.R;
import com.torvero.zcx.tools.SPHelper;
import com.torvero.zcx.ui.act.home.readbook.ReadBookActivity;
import com.torvero.zcx.view.dialog.BaseDialog;

public class ReadBackgroundDialog extends BaseDialog {

    /**
     * Preference key under which the chosen background hex string is stored.
     */
    public static final String SHARED_READ_BG = "shared_read_bg";
    private ReadBookActivity mActivity;

    public ReadBackgroundDialog(Context context) {
        super(context, R.style.ReadSettingDialog);
        // A context of any other class fails here with a ClassCastException.
        mActivity = (ReadBookActivity) context;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dlg_read_background;
    }

    @Override
    protected void initWindow() {
        windowDeploy(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initView() {
        // Registers the six swatches; their ids are matched in onViewClick.
        getViewAndClick(R.id.iv_1);
        getViewAndClick(R.id.iv_2);
        getViewAndClick(R.id.iv_3);
        getViewAndClick(R.id.iv_4);
        getViewAndClick(R.id.iv_5);
        getViewAndClick(R.id.iv_6);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onViewClick(View v) {
        // Fallback used when an id matches none of the cases; the color is still applied and
        // saved.
        String bg = "#ffffff";
        switch (v.getId()) {
            case R.id.iv_1:
                bg = "#FFFFFF";
                break;
            case R.id.iv_2:
                bg = "#E9EFEF";
                break;
            case R.id.iv_3:
                bg = "#FCEFCD";
                break;
            case R.id.iv_4:
                bg = "#CBC9D8";
                break;
            case R.id.iv_5:
                bg = "#BAD7D2";
                break;
            case R.id.iv_6:
                bg = "#D1BBA4";
                break;
        }

        // The view change and the saved value happen together, so whatever reads the key later
        // gets the color on screen.
        mActivity.llContent.setBackgroundColor(Color.parseColor(bg));
        SPHelper.getInstence(getContext()).putString(SHARED_READ_BG, bg);
    }
}
