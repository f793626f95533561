/*
 * Shows the teacher list for one course id and, unless is_buy_in is 1, the course's lesson list.
 * initView reads id and is_buy_in back from the arguments. initData builds both adapters, hides
 * the lesson section when is_buy_in is 1, and then calls requestData. requestData always fetches
 * the teachers but fetches the lessons only for other is_buy_in values. Both lists use layout
 * managers that turn off vertical scrolling, so neither list scrolls on its own.
 */
package com.torvero.zcx.ui.act.home.fgt;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.melmenia.library_base.utils.ACache;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.Home_Rv_Live_Adapter;
import com.torvero.zcx.adapter.Speaker_TeacherAdapter1;
import com.torvero.zcx.bean.ClassLearnDetailsBean;
import com.torvero.zcx.bean.Home_Rv_LiveBean;
import com.torvero.zcx.bean.Speaker_Teacher_Bean;
import com.torvero.zcx.common.BaseFgt;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.http.LybApiHttp;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppressed because id and is_buy_in are passed through a constructor with arguments. It also
 * keeps them in the arguments, so a page the system rebuilds through the empty constructor gets
 * them back in initView.
 */
@SuppressLint("ValidFragment")
public class Speaker_TeacherFgt extends BaseFgt {
    @BindView(R.id.rv)
    RecyclerView rv;
    private Speaker_TeacherAdapter1 adapter;
    private List<Speaker_Teacher_Bean> data;
    private String id;
    private View rootView;
    Unbinder unbinder;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.tv_class)
    TextView tv_class;
    private List<Home_Rv_LiveBean> data1;
    private Home_Rv_Live_Adapter adapter_live;
    private int is_buy_in;

    @Override
    public void sendMsg(int flag, Object obj) {

    }

    @Override
    public int initLayoutId() {
        return R.layout.speaker_teacherfgt;
    }

    @Override
    public void initView() {
        // When arguments exist, their values replace the fields; Bundle.getInt gives 0 if
        // is_buy_in was never stored.
        if (getArguments() != null) {
            id = getArguments().getString("id");
            is_buy_in = getArguments().getInt("is_buy_in");
        }
        hideHeader();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv1.setLayoutManager(linearLayoutManager1);

    }

    @Override
    public void initData() {
        data = new ArrayList<>();
        data1 = new ArrayList<>();

        adapter = new Speaker_TeacherAdapter1(data);
        rv.setAdapter(adapter);
        adapter_live = new Home_Rv_Live_Adapter(data1);

        adapter_live.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        rv1.setAdapter(adapter_live);
        // With is_buy_in equal to 1, the lesson heading and list are hidden, and requestData skips
        // their request as well.
        if (is_buy_in == 1) {
            tv_class.setVisibility(View.GONE);
            rv1.setVisibility(View.GONE);
        }
        requestData();
    }

    @Override
    public void requestData() {
        String uid;
        // A missing or empty cached uid is sent as an empty string.
        if (TextUtils.isEmpty(ACache.get(context).getAsString("uid")))
            uid = "";
        else
            uid = ACache.get(context).getAsString("uid");
        if (is_buy_in != 1)
            HttpRequestRepository.getInstance().classLearnDetailsData(uid, id)
                    .safeSubscribe(new DefaultLoadingSubscriber<ClassLearnDetailsBean>() {
                        @Override
                        public void _onNext(ClassLearnDetailsBean entity) {
                            // The lesson rows come from the lists field of the course details
                            // response.
                            adapter_live.setNewData(entity.lists);
                            adapter_live.notifyDataSetChanged();
                        }
                    });

        LybApiHttp.getInstance().getTeacher(uid, id)
                .safeSubscribe(new DefaultSubscriber<Object>() {
                    @Override
                    public void _onNext(Object entity) {
                        // The untyped response is serialised with Gson and parsed by fastjson
                        // directly into a teacher list.
                        List<Speaker_Teacher_Bean> teacher_beans = JSON.parseArray(new Gson().toJson(entity), Speaker_Teacher_Bean.class);
                        adapter.setNewData(teacher_beans);
                        adapter.notifyDataSetChanged();
                    }
                });

    }

    @Override
    public void onViewClick(View v) {

    }

    /**
     * Keeps id and is_buy_in both in fields and in the arguments, so initView reads the same
     * values on either path.
     */
    public Speaker_TeacherFgt(String id, int is_buy_in) {
        this.id = id;
        this.is_buy_in = is_buy_in;
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putInt("is_buy_in", is_buy_in);
        setArguments(args);
    }

    public Speaker_TeacherFgt() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is kept in rootView, and ButterKnife binds rv, rv1 and tv_class to it;
        // onDestroyView releases that binding.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
