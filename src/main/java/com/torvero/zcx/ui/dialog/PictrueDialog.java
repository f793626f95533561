/*
 * Shows a small centered dialog offering two picture sources, camera and album. Tapping one calls
 * the matching optional listener method and then dismisses the dialog. Back or an outside tap
 * closes it without any callback.
 */
package com.torvero.zcx.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.melmenia.library_base.common.BaseDialog;
import com.melmenia.library_base.utils.MyUtil;
import com.torvero.zcx.R;

public class PictrueDialog extends BaseDialog {

    private IDialogListener dialogListener;

    TextView camera, album;

    public PictrueDialog(Context context) {
        super(context);

    }

    public void setIDialogListener(IDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public IDialogListener getIDialogListener() {
        return dialogListener;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_pictrue;
    }

    @Override
    protected void initWindow() {
        // Same placement as the other centered dialogs: wrap content, centered, then moved down by
        // 45 dp converted to pixels.
        windowDeploy(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.y += MyUtil.dip2px(getContext(), 45);
        getWindow().setAttributes(params);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initView() {
        // Both entries are fetched with getViewAndClick, and their ids are handled in onViewClick.
        camera = (TextView) getViewAndClick(R.id.camera);
        album = (TextView) getViewAndClick(R.id.album);
    }

    @Override
    protected void initData() {

    }

    /**
     * The dialog closes after either choice even without a listener, so a tap is never lost to a
     * dialog left open.
     */
    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.camera://拍照
                if (getIDialogListener() != null) {
                    getIDialogListener().onCamera();
                }
                dismiss();
                break;
            case R.id.album://相册
                if (getIDialogListener() != null) {
                    getIDialogListener().onAlbum();
                }
                dismiss();
                break;


            default:
                break;
        }
    }


    /**
     * One callback per source; onAlbum answers the album entry.
     */
    public interface IDialogListener {
        /**
         * 点击拍照
         */
        void onCamera();
        void onAlbum();
    }

}
