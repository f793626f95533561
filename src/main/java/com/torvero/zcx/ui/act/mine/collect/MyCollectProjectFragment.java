/*
 * Lists the user's saved projects in a two-column grid. getData fetches the current page of
 * category index from user_collect_index, binds each element's "item" field to a
 * ProjectPlanContentBean and passes the list, with the adapter, to loadModeAndRefresh. initView
 * sets the list's left and top margins, and getLayoutManager supplies the grid. Its refresh
 * listener uses the tag "refresh_collect_project" rather than the class-named tags its sibling
 * tabs use.
 */
package com.torvero.zcx.ui.act.mine.collect;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.ProjectPlanContentAdapter;
import com.torvero.zcx.bean.ProjectPlanBean;
import com.torvero.zcx.common.BaseRefreshAndLoadFragment;
import com.torvero.zcx.databinding.LayoutRefLoadBinding;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.view.title.TitleBarView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 项目
 */
public class MyCollectProjectFragment extends BaseRefreshAndLoadFragment<LayoutRefLoadBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.layout_ref_load;
    }

    public static MyCollectProjectFragment newInstance(int index) {
        MyCollectProjectFragment fragment = new MyCollectProjectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Two spans, so items are laid out in rows of two.
     */
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(getContext(),2);
    }

    @Override
    protected void initView(View mContentView, Bundle savedInstanceState) {
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        // Only left and top get TitleBarView.dip2px(12f); right and bottom stay 0, while width and
        // height fill the parent.
        layoutParams.setMargins(TitleBarView.dip2px(12f),TitleBarView.dip2px(12f),0,0);
        bindIng.rvContent.setLayoutParams(layoutParams);
    }
    private int index=5;
    @Override
    protected void initData() {
        // Depends on the arguments set by newInstance; the activity passes 5, the same as the
        // fallback.
        index = getArguments().getInt("index",5);

    }
    /**
     * Posting any string under this tag resets page to 1 and reloads; the string is not read.
     */
    @Subscriber(tag = "refresh_collect_project",mode = ThreadMode.MAIN)
    public void  refresh(String res)
    {
        page=1;
        getData();
    }

    @Override
    protected void getData() {
        HttpAnswerRepository.getInstance().user_collect_index(""+index, page)
                .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                    @Override
                    public void _onNext(Object entity) {
                        // The response is turned into JSON text and parsed back as a JSONArray, so
                        // each element's "item" can be read as text and bound to the bean.
                        JSONArray jsonArray = JSON.parseArray(JSON.toJSONString(entity));
                        List<ProjectPlanBean.ProjectPlanDataBean.ProjectPlanContentBean> arrayList=new ArrayList<>();
                        for(int i=0;i<jsonArray.size();i++){
                            arrayList.add(JSON.parseObject(jsonArray.getJSONObject(i).getString("item"), ProjectPlanBean.ProjectPlanDataBean.ProjectPlanContentBean.class));
                        }
                        loadModeAndRefresh(adapter,arrayList);
                    }

                });
    }

    ProjectPlanContentAdapter adapter;

    @Override
    public BaseQuickAdapter getAdapter() {
        // Created lazily and reused across calls, so each load in getData fills the same instance.
        if (adapter == null) {
            adapter = new ProjectPlanContentAdapter();
        }
        return adapter;
    }
}
