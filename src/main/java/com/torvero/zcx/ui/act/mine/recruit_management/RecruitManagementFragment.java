/*
 * Shows one tab of the recruitment management list as a paged, pull-to-refresh list. The tab
 * number passed to newInstance is kept in the fragment arguments and read in initData. It is then
 * sent, plus one, with the page number on each refresh and load-more, and the base class's
 * loadModeAndRefresh merges the results. Tapping a row opens Vita_Act for that row's send id. An
 * event bus message tagged "RecruitTaskFragment_refresh" whose text matches this tab's index
 * reloads it. The fragment registers with the bus in onCreateView and unregisters in
 * onDestroyView. requestData reads index, which stays 0 until initData has run.
 */
package com.torvero.zcx.ui.act.mine.recruit_management;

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
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.RecruitManagementAdapter;
import com.torvero.zcx.bean.RecruitManageBean;
import com.torvero.zcx.common.BaseRefreshAndLoadFragment;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.ui.act.recruitment.Vita_Act;
import com.torvero.zcx.view.MySwipeRefreshLayout;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 * 招聘管理
 */
public class RecruitManagementFragment extends BaseRefreshAndLoadFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    MySwipeRefreshLayout swipeRefresh;

    private RecruitManagementAdapter adapter;
    /**
     * Zero-based tab number from the arguments; the server request and the detail screen both
     * receive index + 1.
     */
    private int index;


    Unbinder unbinder;

    public RecruitManagementFragment() {
        // Required empty public constructor
    }

    /**
     * The index goes into the arguments Bundle rather than a field because the framework restores
     * arguments when it recreates the fragment, while it would lose a plain field.
     */
    public static RecruitManagementFragment newInstance(int index) {
        RecruitManagementFragment fragment = new RecruitManagementFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Created lazily on first call; initData uses the adapter field directly, so it would throw if
     * this had not run yet.
     */
    @Override
    public BaseQuickAdapter getAdapter() {
        if (adapter == null) {
            adapter = new RecruitManagementAdapter();
        }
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
        // For tab index 1 the detail screen gets type 2; the send id is turned into a String by
        // appending "".
        adapter.setOnItemClickListener((adapter1, view, position) -> {

            Intent intent = new Intent(mContext, Vita_Act.class);
            intent.putExtra("type", index + 1);
            intent.putExtra("id", adapter.getItem(position).getSend_id() + "");
            startActivity(intent);

        });
    }

    @Override
    protected void getData() {

    }

    public void requestData() {
        // The page value belongs to the base class; both callers invoke their super method first,
        // so any paging state the base class updates is set before this request goes out.
        HttpAnswerRepository.getInstance().enterprise_recruitment_index(index + 1, page)
                .safeSubscribe(new DefaultLoadingSubscriber<List<RecruitManageBean>>() {
                    @Override
                    public void _onNext(List<RecruitManageBean> entity) {
                        loadModeAndRefresh(adapter, entity);
                    }

                    @Override
                    public void _onError(String e) {
                        super._onError(e);
                    }
                });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        requestData();
    }

    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
        requestData();
    }

    /**
     * The posted string is compared as text, so posting "1" refreshes only the tab whose index is
     * 1, and a null payload would throw.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "RecruitTaskFragment_refresh")
    public void onEventRefresh(String refresh) {
        if (refresh.equals("" + index)) onRefresh();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding and registering happen after the base class inflates the view; onDestroyView
        // undoes both so that the bus never calls back into a fragment with no views.
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);

    }
}
