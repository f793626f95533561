/*
 * Lists the user's saved e-books as a paged, refreshable list with no tap action. getData requests
 * the current page of category index from user_collect_index, binds each element's "item" field to
 * a Home_Rv_BookBean and passes the list, with the adapter, to loadModeAndRefresh. A tagged bus
 * event restarts the list from page 1.
 */
package com.torvero.zcx.ui.act.mine.collect;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.Home_Rv_EBookAdapter;
import com.torvero.zcx.bean.Home_Rv_BookBean;
import com.torvero.zcx.common.BaseRefreshAndLoadFragment;
import com.torvero.zcx.databinding.LayoutRefLoadBinding;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MyCollectEBookFragment extends BaseRefreshAndLoadFragment<LayoutRefLoadBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.layout_ref_load;
    }

    public static MyCollectEBookFragment newInstance(int index) {
        MyCollectEBookFragment fragment = new MyCollectEBookFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void initView(View mContentView, Bundle savedInstanceState) {

    }

    private int index=3;
    /**
     * Any string posted with this tag sets page back to 1 and fetches again; the string is not
     * used.
     */
    @Subscriber(mode = ThreadMode.MAIN,tag = "refresh_MyCollectEBookFragment")
    public void ref(String ref){
        page=1;
        getData();
    }
    @Override
    protected void initData() {
        // Reads back the code that newInstance stored, 3 from the activity; 3 is also the fallback
        // when the key is absent.
        index = getArguments().getInt("index",3);

    }
    @Override
    protected void getData() {
        HttpAnswerRepository.getInstance().user_collect_index(""+index, page)
                .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                    @Override
                    public void _onNext(Object entity) {
                        // The response is serialised and reparsed so it can be read as a
                        // JSONArray; an empty array yields an empty page.
                        JSONArray jsonArray = JSON.parseArray(JSON.toJSONString(entity));
                        List<Home_Rv_BookBean> arrayList=new ArrayList<>();
                        for(int i=0;i<jsonArray.size();i++){
                            arrayList.add(JSON.parseObject(jsonArray.getJSONObject(i).getString("item"), Home_Rv_BookBean.class));
                        }
                        loadModeAndRefresh(adapter,arrayList);
                    }
                });
    }

    Home_Rv_EBookAdapter adapter;

    @Override
    public BaseQuickAdapter getAdapter() {
        // Created on the first call and reused after that, so later calls and getData share the
        // same instance.
        if (adapter == null) {
            adapter = new Home_Rv_EBookAdapter();
        }
        return adapter;
    }
}
