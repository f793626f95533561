/*
 * Shows a generated certificate image and lets the user save it to external storage. The relative
 * url arrives as an intent extra and is appended to FILES_URL, both for the Glide preview and for
 * the FileDownloader download. Saving first asks for the write-storage permission. Only when the
 * permission is granted does it show a loading indicator and start the download. The completed,
 * error and warn callbacks each hide that indicator, and a completed download also closes the
 * screen.
 */
package com.torvero.zcx.ui.act.prove;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Environment;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.melmenia.library_base.common.BaseActivity;
import com.melmenia.library_base.common.IPermissionsLinstener;
import com.melmenia.library_base.utils.MyToast;
import com.torvero.zcx.R;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.databinding.ActivitySaveProveBinding;

import java.io.File;
import java.util.List;

public class SaveProveActivity extends BaseAct {


    /** Host of the certificate files (a setting, so a run can point it elsewhere). */
    static final String FILES_URL = System.getProperty("zcx.files_url", "http://files.example/");

    ActivitySaveProveBinding binding;
    /**
     * The relative path taken from the extra. initData sets it before the preview loads, and the
     * save click reads it again later.
     */
    String url;

    public static void start(Context context, String url) {
        Intent starter = new Intent(context, SaveProveActivity.class);
        // This extra key must match the one that initData reads.
        starter.putExtra("url", url);
        context.startActivity(starter);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_save_prove;
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, initLayoutId());
    }

    @Override
    public void initData() {
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        url = getIntent().getStringExtra("url");
        binding.rtvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is downloaded without the permission; if it is denied, only a toast is
                // shown.
                BaseActivity.requestPresmision(new IPermissionsLinstener() {
                    @Override
                    public void permissionSuccess() {
                        showCustomLoading();
                        // A millisecond timestamp prefix gives saves made at different times
                        // different names, for example zxcProve/123zxcProve.jpg under the storage
                        // root, so an earlier file is not overwritten.
                        String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "zxcProve" + File.separator + System.currentTimeMillis() + "zxcProve.jpg";
                        FileDownloader.getImpl().create(FILES_URL + url)
                                .setPath(savePath)
                                .setListener(new FileDownloadListener() {

                                    @Override
                                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                    }

                                    @Override
                                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

                                    }

                                    @Override
                                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                    }

                                    @Override
                                    protected void blockComplete(BaseDownloadTask task) {

                                    }

                                    @Override
                                    protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {

                                    }

                                    @Override
                                    protected void completed(BaseDownloadTask task) {
                                        // Shows the saved path to the user, then closes the
                                        // screen.
                                        MyToast.show("保存成功至" + task.getPath());
                                        hideLoading();
                                        finish();
                                    }

                                    @Override
                                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                    }

                                    @Override
                                    protected void error(BaseDownloadTask task, Throwable e) {
                                        // No message is shown on failure. The screen stays open,
                                        // so the user can try saving again.
                                        hideLoading();
                                    }

                                    @Override
                                    protected void warn(BaseDownloadTask task) {

                                        // Also clears the indicator, so it does not stay on
                                        // screen.
                                        hideLoading();
                                    }
                                }).start();
                    }

                    @Override
                    public void permissionDenied(List<String> deniedPermissions) {
                        MyToast.show("没有存储权限，无法保存");
                    }
                }, "android.permission.WRITE_EXTERNAL_STORAGE");
            }
        });
        RequestOptions options = new RequestOptions().dontAnimate().priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        // The preview is built from the same address the download uses.
        Glide.with(this).load(FILES_URL + url).apply(options).into(binding.ivProve);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onViewClick(View v) {

    }
}
