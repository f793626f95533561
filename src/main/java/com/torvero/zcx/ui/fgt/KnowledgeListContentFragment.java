/*
 * Shows one category of the user's learning records as a paged, refreshable list. newInstance
 * stores the category in the arguments. getAdapter reads it back and lazily creates the adapter,
 * and getData sends it with the user id and current page to learnRecord. Tapping a row's
 * rlayout_to_details view opens a course, column or e-book detail screen depending on the item's
 * type. A "refresh_my_couser" event reloads the list from page 1.
 */
package com.torvero.zcx.ui.fgt;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.KnowledgeListAdapter;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.KnowledgeListBean;
import com.torvero.zcx.common.BaseRefreshAndLoadFragment;
import com.torvero.zcx.databinding.LayoutRefLoadBinding;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.ui.act.home.E_BookDetailAct;
import com.torvero.zcx.ui.act.home.fgt.AllClass_DetailAct;
import com.torvero.zcx.ui.act.learn.KnowledgeOfColumnActivity;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class KnowledgeListContentFragment extends BaseRefreshAndLoadFragment<LayoutRefLoadBinding> {

    /**
     * Stays 0 until getAdapter copies it from the arguments; getData sends whatever value it holds
     * at that moment.
     */
    private int type = 0;
    KnowledgeListAdapter adapter;
    List<KnowledgeListBean> list;

    /**
     * Saves type under the "type" key, the same key getAdapter reads.
     */
    public static KnowledgeListContentFragment newInstance(int type) {

        Bundle args = new Bundle();
        KnowledgeListContentFragment fragment = new KnowledgeListContentFragment();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ref_load;
    }

    @Override
    protected void initView(View convertView, Bundle savedInstanceState) {

    }

    /**
     * Dereferences adapter, so getAdapter must already have created it. The item is looked up
     * again from adapter.getData() on each tap, and only taps on rlayout_to_details do anything.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData() {
        list = new ArrayList<>();
        adapter.setOnItemChildClickListener((adapte, view, position) -> {
            switch (adapter.getData().get(position).type) {
                case 1:
                    switch (view.getId()) {
                        case R.id.rlayout_to_details:
                            // course_type 1 and 2 are matched explicitly; any other value opens
                            // the screen as "线下课". The trailing argument 1 is passed in all three
                            // branches.
                            if (adapter.getData().get(position).course_type == 1) {
                                //直播课
                                AllClass_DetailAct.start(mContext, adapter.getData().get(position).contents.id,
                                        "直播课",
                                        adapter.getData().get(position).contents.is_one, 1);
                            } else if (adapter.getData().get(position).course_type == 2) {

                                //录播课
                                AllClass_DetailAct.start(mContext, adapter.getData().get(position).contents.id,
                                        "录播课",
                                        adapter.getData().get(position).contents.is_one, 1);
                            } else {


                                //线下课
                                AllClass_DetailAct.start(mContext, adapter.getData().get(position).contents.id,
                                        "线下课",
                                        adapter.getData().get(position).contents.is_one, 1);
                            }
                            break;

                    }
                    break;
                case 2:
                    switch (view.getId()) {
                        case R.id.rlayout_to_details:
                            // Type 2 items open KnowledgeOfColumnActivity with the item's id and
                            // title.
                            KnowledgeOfColumnActivity.start(getContext(), adapter.getData().get(position).contents.id,
                                    adapter.getData().get(position).contents.title);
                            break;

                    }
                    break;
                case 3:
                    switch (view.getId()) {
                        case R.id.rlayout_to_details:
                            // Type 3 items open E_BookDetailAct with id, title and the int type 1.
                            // Items of any type other than 1, 2 or 3 are ignored.
                            Intent intent = new Intent(mContext, E_BookDetailAct.class);
                            intent.putExtra("id", adapter.getData().get(position).contents.id);
                            intent.putExtra("title", adapter.getData().get(position).contents.title);
                            intent.putExtra("type", 1);
                            startActivity(intent);
                            break;

                    }
                    break;
            }
        });
    }

    /**
     * Handled on the main thread for the "refresh_my_couser" tag; the string payload is unused.
     * page is reset to 1 before fetching so the reload starts from the first page.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_my_couser")
    public void refre(String res) {
        page = 1;
        getData();
    }

    @Override
    protected void getData() {
        // The request carries the current uid, type and page; a successful response hands
        // entity.data to loadModeAndRefresh.
        HttpRequestRepository.getInstance().learnRecord(getUid(),type, page)
                .safeSubscribe(new DefaultSubscriber<BaseListEntity<KnowledgeListBean>>() {
                    @Override
                    public void _onNext(BaseListEntity<KnowledgeListBean> entity) {
                        loadModeAndRefresh(adapter, entity.data);
                    }

                    @Override
                    public void _onError(String e) {
                        super._onError(e);
                        // On failure only the refresh spinner is stopped; the list keeps its
                        // current items.
                        if (mRefreshLayout.isRefreshing()) mRefreshLayout.setRefreshing(false);
                    }
                });

    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // type is re-read on every call, but the adapter is created only once, so later calls
        // return the same instance built with the first value read.
        type = getArguments().getInt("type");
        if (adapter == null) {
            adapter = new KnowledgeListAdapter(list,type);
        }
        return adapter;
    }
}
