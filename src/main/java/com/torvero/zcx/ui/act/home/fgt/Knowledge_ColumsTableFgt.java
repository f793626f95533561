/*
 * Shows one knowledge column's table of contents as a vertical list inside a CustomViewPager page.
 * The three-argument constructor stores the pager, page index and column id, and it copies pos and
 * id into the arguments. onCreateView restores them when the system rebuilt the fragment through
 * the empty constructor, then registers its root view with the pager for pos. requestData fetches
 * the catalogue for the cached uid and this id and replaces the adapter's items. On error it shows
 * tv if data has no items.
 */
package com.torvero.zcx.ui.act.home.fgt;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melmenia.library_base.utils.ACache;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.KnowledgeColums_TableAdapter;
import com.torvero.zcx.bean.KnowledgeColums_TableBean;
import com.torvero.zcx.common.BaseFgt;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 知识专栏目录
 */
@SuppressLint("ValidFragment")
public class Knowledge_ColumsTableFgt extends BaseFgt {

    Unbinder unbinder;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv)
    TextView tv;

    private KnowledgeColums_TableAdapter adapter;
    /**
     * The list handed to the adapter at creation. The error handler checks its size to decide
     * whether to show tv.
     */
    private List<KnowledgeColums_TableBean> data;

    private View rootView;
    private CustomViewPager vp;
    private int pos;

    @Override
    public void sendMsg(int flag, Object obj) {

    }
    @Override
    public int initLayoutId() {
        return R.layout.knowledgecolums_tablefgt;
    }

    private String id;

    @Override
    public void initView() {
        hideHeader();

        // Disables the list's own vertical scrolling.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initData() {
        data = new ArrayList<>();
        adapter = new KnowledgeColums_TableAdapter(data);
        rv.setAdapter(adapter);
    }

    @Override
    public void requestData() {
        // uid is read from ACache under "uid". Because id is appended to "", a null id is sent as
        // the text "null".
        HttpRequestRepository.getInstance()
                .knowledge_catelog(ACache.get(context).getAsString("uid"), id + "", "")
                .safeSubscribe(new DefaultLoadingSubscriber<List<KnowledgeColums_TableBean>>() {
                    @Override
                    public void _onNext(List<KnowledgeColums_TableBean> entity) {
                        adapter.setNewData(entity);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void _onError(String e) {
                        super._onError(e);
                        // tv is revealed only when a request fails and data holds no items.
                        if (data.size() == 0)
                            tv.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void onViewClick(View v) {

    }

    /**
     * The system uses this constructor when it recreates the fragment. vp is then null, and
     * onCreateView falls back to the container and the arguments.
     */
    public Knowledge_ColumsTableFgt() {
        // Required empty public constructor
    }

    /**
     * vp and pos are kept so that onCreateView can register this page's root view with the pager.
     * id selects which catalogue requestData loads. pos and id are also kept in the arguments.
     */
    public Knowledge_ColumsTableFgt(CustomViewPager vp, int pos, String id) {
        this.vp = vp;
        this.pos = pos;
        this.id = id;
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        args.putString("id", id);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view comes from BaseFgt and is the view both registered with the pager and
        // bound.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // A page the system rebuilt has no pager yet: its view goes into the pager, and its index
        // and id come from the arguments.
        if (vp == null) {
            vp = (CustomViewPager) container;
            pos = getArguments().getInt("pos");
            id = getArguments().getString("id");
        }
        // The root view is registered for pos before views are bound.
        vp.setObjectForPosition(rootView, pos);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView.
        unbinder.unbind();
    }
}
