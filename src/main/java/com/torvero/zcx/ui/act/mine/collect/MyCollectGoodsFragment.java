/*
 * Lists the user's saved physical goods in a two-column grid. initView sets the list's margins and
 * getLayoutManager supplies the grid. getData requests category index at the current page from
 * user_collect_index, reads each element's "item" field as a GoodsDataBean and passes the list,
 * with the adapter, to loadModeAndRefresh. A string posted under the refresh tag restarts the list
 * from page 1.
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
import com.torvero.zcx.adapter.ShoppingContentAdapter;
import com.torvero.zcx.bean.ShoppingBean;
import com.torvero.zcx.common.BaseRefreshAndLoadFragment;
import com.torvero.zcx.databinding.LayoutRefLoadBinding;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.view.title.TitleBarView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MyCollectGoodsFragment extends BaseRefreshAndLoadFragment<LayoutRefLoadBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.layout_ref_load;
    }

    public static MyCollectGoodsFragment newInstance(int index) {
        MyCollectGoodsFragment fragment = new MyCollectGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void initView(View mContentView, Bundle savedInstanceState) {
        // Replaces the list's layout params: full width and height, with left and top margins of
        // TitleBarView.dip2px(12f) and no right or bottom margin.
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(TitleBarView.dip2px(12f),TitleBarView.dip2px(12f),0,0);
        bindIng.rvContent.setLayoutParams(layoutParams);
    }
    /**
     * Replaces the base layout manager with a two-span grid, so items fill rows of two.
     */
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(getContext(),2);
    }
    private int index=4;
    @Subscriber(mode = ThreadMode.MAIN,tag = "refresh_MyCollectGoodsFragment")
    public void ref(String ref){
        page=1;
        getData();
    }
    @Override
    protected void initData() {
        // Expects arguments from newInstance; the activity passes 4, which is also the fallback.
        index = getArguments().getInt("index",4);

    }
    @Override
    protected void getData() {
        HttpAnswerRepository.getInstance().user_collect_index(""+index, page)
                .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                    @Override
                    public void _onNext(Object entity) {
                        // Serialising the response and parsing it back yields a JSONArray whatever
                        // object type it arrived as; an empty array produces an empty list.
                        JSONArray jsonArray = JSON.parseArray(JSON.toJSONString(entity));
                          List<ShoppingBean.GoodsBean.GoodsDataBean> arrayList=new ArrayList<>();
                          for(int i=0;i<jsonArray.size();i++){
                              arrayList.add(JSON.parseObject(jsonArray.getJSONObject(i).getString("item"), ShoppingBean.GoodsBean.GoodsDataBean.class));
                          }
                          loadModeAndRefresh(adapter,arrayList);
                        }
                });
    }

    ShoppingContentAdapter adapter;

    @Override
    public BaseQuickAdapter getAdapter() {
        // Built on the first call and reused after that, so the loadModeAndRefresh call in getData
        // fills the same instance.
        if (adapter == null) {
            adapter = new ShoppingContentAdapter();
        }
        return adapter;
    }
}
