/*
 * Lists job postings for one tab of JobManagementActivity, where the index argument 0 means online
 * and 1 means offline. Data is loaded only through requestData, which sends index + 1 and the
 * current page; onRefresh and onLoadMoreRequested each run the base behaviour and then call it.
 * onCreateView binds ButterKnife and registers on the event bus, and onDestroyView undoes both.
 * Tapping an item opens Job_Act, and the add button opens the new-position screen.
 */
package com.torvero.zcx.ui.act.mine.recruit_management;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.JobManagementAdapter;
import com.torvero.zcx.bean.RecruitsTaskBean;
import com.torvero.zcx.common.BaseRefreshAndLoadFragment;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.ui.act.recruitment.Job_Act;
import com.torvero.zcx.view.MySwipeRefreshLayout;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 职位管理fragment
 */
public class JobManagementFragment extends BaseRefreshAndLoadFragment {
    @BindView(R.id.tv_add)
    TextView tv_add;
    @OnClick({R.id.tv_add})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_add:
                //新增

                ReleaseNewPositionActivity.start(mContext, "");
                break;
        }
    }

    @BindView(R.id.swipeRefresh)
    MySwipeRefreshLayout swipeRefresh;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private JobManagementAdapter adapter;

    /**
     * 传过来的位置
     */
    private int index;

    public static JobManagementFragment newInstance(int index) {
        JobManagementFragment fragment = new JobManagementFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        if (adapter == null)
            adapter = new JobManagementAdapter();
        return adapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_job_management;
    }

    @Override
    protected void initView(View convertView, Bundle savedInstanceState) {
        // index must be set here because the click handler and requestData both read it.
        index = getArguments().getInt("index");
        tv_add=convertView.findViewById(R.id.tv_add);
        if (index == 1) {//这里显示则是下线的，不需要显示新增按钮
            tv_add.setVisibility(View.GONE);
        } else {
            tv_add.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // The item id is turned into a string with +"" and sent under "id", alongside the type
        // chosen from this fragment's tab.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Intent intent = new Intent(mContext, Job_Act.class);
            if (index == 0) {//在线，显示前台页
                intent.putExtra("type", 2);
            } else {//下线，显示前后台
                intent.putExtra("type", 3);
            }
            intent.putExtra("id",adapter.getItem(position).getId()+"");

            mContext.startActivity(intent);
        });
    }

    /**
     * Left empty; loading goes through requestData, which is called by the activity and by refresh
     * and load-more.
     */
    @Override
    protected void getData() {
    }
    /**
     * Tab 0 sends 1 and tab 1 sends 2. Results go to loadModeAndRefresh with the adapter built in
     * getAdapter.
     */
    public void requestData() {
        HttpAnswerRepository.getInstance().enterprise_recruit_index(index
                + 1, page).safeSubscribe(new DefaultLoadingSubscriber<List<RecruitsTaskBean>>() {
            @Override
            public void _onNext(List<RecruitsTaskBean> entity) {
                loadModeAndRefresh(adapter, entity);
            }
        });
    }

    /**
     * ButterKnife 解绑
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        //绑定注销界面
        unbinder = ButterKnife.bind(this, rootView);

        // 订阅：注册
        EventBus.getDefault().register(this);

        return rootView;
    }

    /**
     * 接收事件
     *
     * @param refresh
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "JobManagementFragment_refresh")
    public void onEventRefresh(String refresh) {
        // Only the tab whose index matches the posted string refreshes: posting "0" reloads the
        // online list and "1" the offline list.
        if (refresh.equals(index + ""))
            onRefresh();
    }


    @Override
    public void onDestroyView() {
        // Unbinding and unregistering here pair with onCreateView, so a recreated view binds and
        // registers again.
        super.onDestroyView();

        /**
         * ButterKnife 解绑
         */
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // The base refresh runs before requestData, so the request reads page after the base has
        // handled it.
        super.onRefresh();
        requestData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Same order as onRefresh: the base handles load-more first, and the request then uses
        // page as the base leaves it.
        super.onLoadMoreRequested();
        requestData();
    }
}
