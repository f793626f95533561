/*
 * Shows one progress bar per string item, always set to 20, whose click opens
 * TasksManagerDemoActivity. The item string itself is never read.
 */
package com.torvero.zcx.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvero.zcx.R;
import com.torvero.zcx.ui.act.learn.TasksManagerDemoActivity;
import com.torvero.zcx.view.progress.BGAProgressBar;

public class CurriculunAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

    public CurriculunAdapter() {
        super(R.layout.item_curriculum);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        BGAProgressBar bga_progress = helper.getView(R.id.bga_progress);
        bga_progress.setProgress(20);
        bga_progress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TasksManagerDemoActivity.start(mContext);
            }
        });

    }
}
