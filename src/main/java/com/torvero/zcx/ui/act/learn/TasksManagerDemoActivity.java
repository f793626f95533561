/*
 * Lists the regular files in the zxcProve folder on external storage, newest first, and lets the
 * user delete one with a long press. requestData rereads the folder each time it runs, from
 * initData and after each successful delete, and shows or hides the empty-state view.
 */
package com.torvero.zcx.ui.act.learn;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmenia.library_base.utils.TimeUtils;
import com.torvero.zcx.R;
import com.torvero.zcx.common.BaseAct;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 下载管理：列出 FileDownloader 存到 zxcProve 目录下的文件，长按删除。
 */
public class TasksManagerDemoActivity extends BaseAct {
    private BaseQuickAdapter<File, BaseViewHolder> adapter;
    private View tv_empty;

    public static void start(Context context) {
        context.startActivity(new Intent(context, TasksManagerDemoActivity.class));
    }

    /** 下载目录，与 SaveProveActivity 的保存位置相同 */
    static File downloadDir() {
        return new File(Environment.getExternalStorageDirectory(), "zxcProve");
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_tasks_manager;
    }

    @Override
    public void initView() {
        setHeader("下载管理");
        tv_empty = getView(R.id.tv_empty);
        RecyclerView rv = (RecyclerView) getView(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BaseQuickAdapter<File, BaseViewHolder>(R.layout.item_download_task) {
            @Override
            protected void convert(BaseViewHolder helper, File item) {
                // lastModified is in milliseconds, so dividing by 1000 gives the seconds
                // TimeUtils.timeStampYY expects. Formatter shows the size in readable units such
                // as "1.2 MB".
                helper.setText(R.id.tv_name, item.getName())
                        .setText(R.id.tv_size, Formatter.formatFileSize(mContext, item.length())
                                + "  " + TimeUtils.timeStampYY(item.lastModified() / 1000));
            }
        };
        adapter.setOnItemLongClickListener((a, view, position) -> {
            // The file is captured when the dialog opens, so confirming deletes that exact file.
            File file = adapter.getItem(position);
            new AlertDialog.Builder(context)
                    .setMessage("删除 " + file.getName() + "？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("删除", (d, w) -> {
                        // The list reloads only if delete reports success; otherwise the dialog
                        // closes and the row stays.
                        if (file.delete()) {
                            requestData();
                        }
                    })
                    .show();
            // Returning true consumes the long press, so no item click follows it.
            return true;
        });
        rv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        requestData();
    }

    @Override
    public void requestData() {
        // listFiles returns null when the directory is missing or unreadable; that case becomes an
        // empty list and shows tv_empty.
        File[] files = downloadDir().listFiles(File::isFile);
        List<File> list = files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
        // Sorts by modification time in descending order, e.g. files stamped 2000 and 1000 ms
        // appear in that order.
        Collections.sort(list, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        adapter.setNewData(list);
        tv_empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onViewClick(View v) {

    }
}
