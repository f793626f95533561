/*
 * Shows one tab of the user's recruitment tasks, with the tab chosen by the index stored in its
 * arguments. getData() picks the matching request through getInterface() and replaces the whole
 * list on each load. An item click opens RecruitmentTask_Act with a type for the tab and a flag
 * saying whether the current user owns the item's shop. Each fragment listens on the
 * RecruitTaskFragment_refresh tag and reloads only when the posted string equals its own index.
 * EventBus registration and the view bindings follow the view lifecycle, from onCreateView to
 * onDestroyView.
 */
package com.torvero.zcx.ui.act.mine.recruit_task;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melmenia.library_base.utils.ACache;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.RecruitTaskAdapter;
import com.torvero.zcx.bean.RecruitsTaskBean;
import com.torvero.zcx.common.BaseRefreshAndLoadFragment;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.ui.act.recruitment.RecruitmentTask_Act;
import com.torvero.zcx.view.MySwipeRefreshLayout;

import io.reactivex.Observable;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class RecruitTaskFragment extends BaseRefreshAndLoadFragment {

    @BindView(R.id.swipeRefresh)
    MySwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;

    private RecruitTaskAdapter adapter;
    private int index;

    /**
     * The index goes into the arguments Bundle rather than a field, so it is restored when the
     * framework recreates the fragment.
     */
    public static RecruitTaskFragment newInstance(int index) {
        RecruitTaskFragment fragment = new RecruitTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * The adapter is created lazily here. initData() dereferences the field directly, so this must
     * have been called before initData() runs.
     */
    @Override
    public BaseQuickAdapter getAdapter() {
        if (adapter == null)
            adapter = new RecruitTaskAdapter();
        return adapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_deliver;
    }

    @Override
    protected void initView(View convertView, Bundle savedInstanceState) {
    }


    @Override
    protected void initData() {
        index = getArguments().getInt("index");
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            Intent intent = new Intent(mContext, RecruitmentTask_Act.class);
            // Tab index maps to the detail screen's type: 0 gives 3, 1 gives 4, and any other
            // index gives 5.
            if (index == 0) {
                //已发布
                intent.putExtra("type", 3);
            } else if (index == 1) {
                //已接受
                intent.putExtra("type", 4);
            } else {
                //已完成
                intent.putExtra("type", 5);
            }
            // The cached "uid" must be a numeric string for parseInt. For example, if the item's
            // shop uid is 42 and the cached uid is "42", isShop is true.
            if ( adapter.getItem(position).getShop_uid() ==Integer.parseInt(ACache.get(mContext).getAsString("uid"))){
                //店主
                intent.putExtra("isShop", true);
            }else {
                //普通用户
                intent.putExtra("isShop", false);
            }
            // The id is sent as a String, so the receiver must read it with getStringExtra.
            intent.putExtra("id", "" + adapter.getItem(position).getId());
            mContext.startActivity(intent);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        // Registration here is paired with unregister in onDestroyView(), so events reach the
        // fragment only while its view exists.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "RecruitTaskFragment_refresh")
    public void onEventRefresh(String refresh) {
        // The payload is compared with the index as a string. For example, "0" refreshes only the
        // published tab, and "2" refreshes only the completed tab.
        if (refresh.equals("" + index)) {
            onRefresh();
        }
    }

    @Override
    protected void getData() {
        getInterface().safeSubscribe(new DefaultLoadingSubscriber<List<RecruitsTaskBean>>() {
            @Override
            public void _onNext(List<RecruitsTaskBean> entity) {
                page = 1; // 接口不分页：整表替换，不再加载更多
                loadModeAndRefresh(adapter, entity);
                adapter.loadMoreEnd();
            }
        });
    }

    /**
     * Index 0 uses publish_task_index, 1 uses accept_task_index, and any other value uses
     * completed_task_index.
     */
    private Observable<List<RecruitsTaskBean>> getInterface() {
        return index == 0 ? HttpAnswerRepository.getInstance().publish_task_index() :
                (index == 1 ? HttpAnswerRepository.getInstance().accept_task_index()
                        : HttpAnswerRepository.getInstance().completed_task_index());
    }
}
