/*
 * Lists the user's saved columns as a refreshable, paged list, and a row tap opens that column's
 * detail screen. getData asks user_collect_index for category index at the current page, turns
 * each element's "item" field into a Home_Rv_NewColumnsBean and passes the list to
 * loadModeAndRefresh. getAdapter creates the adapter lazily, but initData reads the field
 * directly, so getAdapter must have run before initData.
 */
package com.torvero.zcx.ui.act.mine.collect;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.Home_Rv_NewColumnsAdapter;
import com.torvero.zcx.bean.Home_Rv_NewColumnsBean;
import com.torvero.zcx.common.BaseRefreshAndLoadFragment;
import com.torvero.zcx.databinding.LayoutRefLoadBinding;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.ui.act.home.Knowledge_ColumsDetailAct;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MyCollectColumnFragment extends BaseRefreshAndLoadFragment<LayoutRefLoadBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.layout_ref_load;
    }

    /**
     * Stores the category code in the arguments so initData can read it back; the activity passes
     * 2.
     */
    public static MyCollectColumnFragment newInstance(int index) {
        MyCollectColumnFragment fragment = new MyCollectColumnFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void initView(View mContentView, Bundle savedInstanceState) {

    }

    private int index=2;
    /**
     * Any string posted with this tag resets to the first page and reloads; the payload itself is
     * ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN,tag = "refresh_MyCollectColumnFragment")
    public void ref(String ref){
        page=1;
        getData();
    }
    @Override
    protected void initData() {
        // Assumes the fragment was created through newInstance, which sets the arguments; 2 is
        // used only if the key is absent.
        index = getArguments().getInt("index",2);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter clickedAdapter, View view, int position) {
                Intent intent=new Intent(mContext, Knowledge_ColumsDetailAct.class);
                // The id is sent as a string extra, so an id of 15 arrives as "15".
                intent.putExtra("id", ""+adapter.getItem(position).getId());
                mContext.startActivity(intent);
            }
        });

    }
    @Override
    protected void getData() {
        HttpAnswerRepository.getInstance().user_collect_index(""+index, page)
                .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                    @Override
                    public void _onNext(Object entity) {
                        // The response is written to JSON text and parsed back as an array,
                        // whatever type it was decoded to; an empty array gives an empty list.
                        JSONArray jsonArray = JSON.parseArray(JSON.toJSONString(entity));
                        List<Home_Rv_NewColumnsBean> arrayList=new ArrayList<>();
                        for(int i=0;i<jsonArray.size();i++){
                            arrayList.add(JSON.parseObject(jsonArray.getJSONObject(i).getString("item"), Home_Rv_NewColumnsBean.class));
                        }
                        loadModeAndRefresh(adapter,arrayList);
                    }
                });
    }

    Home_Rv_NewColumnsAdapter adapter;

    @Override
    public BaseQuickAdapter getAdapter() {
        if (adapter == null) {
            adapter = new Home_Rv_NewColumnsAdapter(new ArrayList<>());
        }
        return adapter;
    }
}
