/*
 * Shows one tab's paged list of delivery records in a pull-to-refresh list. newInstance stores a
 * tab index in the arguments, and initData reads it back. getData then sends that index, together
 * with the base class's current page, to the server. Results go to loadModeAndRefresh, which fills
 * or extends the adapter. ButterKnife binds the views in onCreateView and releases them in
 * onDestroyView.
 */
package com.torvero.zcx.ui.act.mine.deliver;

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
import com.torvero.zcx.adapter.DeliverAdapter;
import com.torvero.zcx.bean.DeliverBean;
import com.torvero.zcx.common.BaseRefreshAndLoadFragment;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.view.MySwipeRefreshLayout;

import java.util.List;

public class DeliverFragment extends BaseRefreshAndLoadFragment {

    @BindView(R.id.swipeRefresh)
    MySwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;

    /**
     * Tab position passed in through the arguments and sent as the first request parameter, so
     * each tab loads its own list.
     */
    private int index;
    private DeliverAdapter adapter;

    public static DeliverFragment newInstance(int position) {
        DeliverFragment fragment = new DeliverFragment();
        Bundle args = new Bundle();
        args.putInt("index", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // getData and its error handler use the field directly, so this must have run before any
        // response arrives.
        if (adapter == null) adapter = new DeliverAdapter();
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
        // Reads the value written by newInstance, so the fragment is meant to be created through
        // that method.
        index = getArguments().getInt("index");
    }

    @Override
    protected void getData() {
        HttpAnswerRepository.getInstance().user_send_index(index,page).safeSubscribe(new DefaultLoadingSubscriber<List<DeliverBean>>() {
            @Override
            public void _onNext(List<DeliverBean> entity) {
                loadModeAndRefresh(adapter, entity);
            }

            @Override
            public void _onError(String e) {
                super._onError(e);
                // A failure on page 1 came from a refresh, so the spinner is stopped. On later
                // pages the load-more footer is reset instead, so scrolling can try again.
                if (page == 1) {
                    mRefreshLayout.setRefreshing(false);
                }else {
                    adapter.loadMoreComplete();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super.onCreateView, which supplies the inflated view, lets the annotated
        // fields resolve against that view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view references once the view is destroyed.
        unbinder.unbind();
    }
}
