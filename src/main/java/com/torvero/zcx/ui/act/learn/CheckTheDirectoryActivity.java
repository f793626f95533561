/*
 * Shows the catalogue entries for the item whose "id" and "title" arrive in the intent. Paging and
 * refresh come from BaseRefeshAndLoadActivity, which gets the list adapter through getAdapter.
 * requestData hands each response to loadModeAndRefresh along with that same adapter.
 */
package com.torvero.zcx.ui.act.learn;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.CheckTheDirectoryAdapter;
import com.torvero.zcx.base.BaseRefeshAndLoadActivity;
import com.torvero.zcx.bean.KnowledgeColums_TableBean;
import com.torvero.zcx.databinding.ActivityCheckDirectoryBinding;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;

import java.util.List;

public class CheckTheDirectoryActivity extends BaseRefeshAndLoadActivity {

    ActivityCheckDirectoryBinding binding;

    CheckTheDirectoryAdapter adapter;
    String id;
    String title;

    public static void start(Context context,String id,String title) {
        Intent starter = new Intent(context, CheckTheDirectoryActivity.class);
        starter.putExtra("id",id);
        starter.putExtra("title",title);
        context.startActivity(starter);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_check_directory;
    }

    @Override
    public void initView() {
        title = getIntent().getStringExtra("title");
        // Data binding sets the content view itself and returns the binding used for the title
        // bar.
        binding = DataBindingUtil.setContentView(this,initLayoutId());
        // The title comes from the intent, and the left text of the bar closes the screen.
        binding.titleBar.setTitleMainText(title).setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // requestData reads this field, so initData must run first; otherwise id + "" sends the
        // text "null".
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void requestData() {
        HttpRequestRepository.getInstance().knowledge_catelog(getUid(),id+"","")
                .safeSubscribe(new DefaultLoadingSubscriber<List<KnowledgeColums_TableBean>>() {
                    @Override
                    public void _onNext(List<KnowledgeColums_TableBean> entity) {
                        // Passes the list, with the same adapter instance that getAdapter
                        // returned, to the base class's shared load and refresh step.
                        loadModeAndRefresh(adapter,entity);
                    }

                    @Override
                    public void _onError(String e) {
                        // Only the default error handling runs; no list state is changed here.
                        super._onError(e);
                    }
                });
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Lazy creation keeps a single instance however often the base class calls this;
        // requestData reads the field directly, so it relies on this having run first.
        if(adapter == null) {
            adapter = new CheckTheDirectoryAdapter();
        }
        return adapter;
    }
}
