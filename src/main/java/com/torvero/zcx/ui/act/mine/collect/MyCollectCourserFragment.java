/*
 * Lists the user's saved courses for category index as a paged, refreshable list. getData fetches
 * a page from user_collect_index, reads each element's "item" field as a ClassLearnBean and passes
 * the list to loadModeAndRefresh along with the adapter. A row tap first checks for a stored login
 * token, then opens AllClass_DetailAct with a label chosen by the course type. initData attaches
 * the listener through the field that getAdapter creates, so getAdapter must run first.
 */
package com.torvero.zcx.ui.act.mine.collect;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melmenia.library_base.utils.ACache;
import com.torvero.zcx.Login_Act;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.Home_ClassFgt_Rv_Adapter1;
import com.torvero.zcx.bean.ClassLearnBean;
import com.torvero.zcx.common.BaseRefreshAndLoadFragment;
import com.torvero.zcx.databinding.LayoutRefLoadBinding;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.ui.act.home.fgt.AllClass_DetailAct;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MyCollectCourserFragment extends BaseRefreshAndLoadFragment<LayoutRefLoadBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.layout_ref_load;
    }

    public static MyCollectCourserFragment newInstance(int index) {
        MyCollectCourserFragment fragment = new MyCollectCourserFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View mContentView, Bundle savedInstanceState) {

    }
    private int index=1;
    @Override
    protected void initData() {
        // Relies on newInstance having set the arguments; the activity passes 1, which is also the
        // fallback if the key is missing.
        index = getArguments().getInt("index",1);

        // The lambda's adapter parameter shadows the field and is a raw BaseQuickAdapter, which is
        // why each item is cast to ClassLearnBean. A missing or empty "logintoken" entry in ACache
        // counts as logged out.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Not logged in: go to login first
            if ( TextUtils.isEmpty(ACache.get(mContext).getAsString("logintoken"))) {
                mContext.startActivity(new Intent(mContext, Login_Act.class));
            } else {
                // type 1 is labelled "直播课" (live) and 2 "录播课" (recorded); any other value, 0 or 3
                // for example, gets "线下课" (offline). The id and is_one are passed along as they
                // are.
                if(((ClassLearnBean)adapter.getData().get(position)).type==1){
                    AllClass_DetailAct.start(mContext, ((ClassLearnBean)adapter.getData().get(position)).id,"直播课",((ClassLearnBean)adapter.getData().get(position)).is_one);
                }else if(((ClassLearnBean)adapter.getData().get(position)).type==2){
                    AllClass_DetailAct.start(mContext, ((ClassLearnBean)adapter.getData().get(position)).id,"录播课",((ClassLearnBean)adapter.getData().get(position)).is_one);
                }else{
                    AllClass_DetailAct.start(mContext, ((ClassLearnBean)adapter.getData().get(position)).id,"线下课",((ClassLearnBean)adapter.getData().get(position)).is_one);
                }
            }
        });
    }

    /**
     * Resets to page 1 and reloads whenever a string is posted under this tag; the string itself
     * is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN,tag = "refresh_MyCollectCourserFragment")
    public void ref(String ref){
        page=1;
        getData();
    }

    @Override
    protected void getData() {
        HttpAnswerRepository.getInstance().user_collect_index(""+index, page)
                .safeSubscribe(new DefaultLoadingSubscriber<Object>() {

                    @Override
                    public void _onNext(Object entity) {
                        // Round-tripping through JSON text yields a JSONArray whatever the decoded
                        // type of the response; each element's "item" text is then bound to a
                        // ClassLearnBean.
                        JSONArray jsonArray = JSON.parseArray(JSON.toJSONString(entity));
                        List<ClassLearnBean> arrayList=new ArrayList<>();
                        for(int i=0;i<jsonArray.size();i++){
                            arrayList.add(JSON.parseObject(jsonArray.getJSONObject(i).getString("item"), ClassLearnBean.class));
                        }
                        loadModeAndRefresh(adapter,arrayList);
                    }

                });
    }

    Home_ClassFgt_Rv_Adapter1 adapter;

    @Override
    public BaseQuickAdapter getAdapter() {
        if (adapter == null) {
            adapter = new Home_ClassFgt_Rv_Adapter1();
        }
        return adapter;
    }
}
