/*
 * Loads the expert type list, shows each type's name as a selectable tag, and on confirm opens
 * FastQuestionsActivity2 for the chosen type. requestData installs both the tag adapter and the
 * select listener once the list arrives, and the listener keeps the selected positions in tab for
 * onViewClick.
 */
package com.torvero.zcx.ui.act.answer;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.melmenia.library_base.utils.MyToast;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.FastQuestonsBean;
import com.torvero.zcx.common.BaseAct;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class FastQuestionsActivity extends BaseAct {
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;

    List<FastQuestonsBean> tags;
    /**
     * Positions selected in the flow layout. It stays null until the first selection, so
     * confirming earlier shows the toast.
     */
    Set<Integer> tab;
    @Override
    public int initLayoutId() {
        return R.layout.activity_fastquestions;
    }

    @Override
    public void initView() {
        setHeader("选择你感兴趣的内容");
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        requestData();
    }

    @Override
    public void requestData() {
        HttpAnswerRepository.getInstance()
                .expert_type_list()
                .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                    @Override
                    public void _onNext(Object entity) {
                        // tags is set before the select listener exists, so every position that
                        // reaches tab indexes into it.
                        tags = JSON.parseArray(new Gson().toJson(entity), FastQuestonsBean.class);
                        flowlayout.setAdapter(new TagAdapter<FastQuestonsBean>(tags) {

                            @Override
                            public View getView(FlowLayout parent, int position, FastQuestonsBean s) {
                                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_issue_tag, parent, false);
                                tv.setText(s.getName());
                                return tv;
                            }
                        });
                        flowlayout.setOnSelectListener(selectPosSet -> {
                            tab=selectPosSet;
                        });
                    }

                });

    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // Only the first position the set's iterator yields is used. The chosen type's id
                // is sent as the string extra category_id, together with type 1.
                if(tab!=null&& tab.size()!=0){
                    Intent intent=new Intent();
                    Iterator<Integer> iterator = tab.iterator();
                    if(iterator.hasNext()){
                        int i = iterator.next();
                        intent.putExtra("category_id",""+tags.get(i).getId());
                        intent.putExtra("type",1);
                        startAct(intent,FastQuestionsActivity2.class);
                    }
                }else {
                    MyToast.show(context,"请选择您要提问的问题类型");
                }
                break;
        }
    }
}
