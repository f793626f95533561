/*
 * Shows one paged list of questions and answers, chosen by an integer type passed in the fragment
 * arguments. The type is read when the adapter is first built. getData maps it to one of six
 * endpoint paths, and requestData fetches the current page and hands the list to
 * loadModeAndRefresh. An event-bus tag resets page to 1 and fetches again.
 */
package com.torvero.zcx.ui.act.mine.questionandanwser.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.ExportQuestionAndAnwserAdapter;
import com.torvero.zcx.bean.QuestionAndAnwserBean;
import com.torvero.zcx.common.BaseRefreshAndLoadFragment;
import com.torvero.zcx.databinding.LayoutRefLoadBinding;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 专家端-我的提问&回答
 */
public class ExportContentQuestionAndAnwserFragment extends BaseRefreshAndLoadFragment<LayoutRefLoadBinding> {

    ExportQuestionAndAnwserAdapter adapter;

    private int type;

    /**
     * Stores type under the "type" key, which getAdapter reads back, so instances must come from
     * this factory or be given that argument some other way.
     */
    public static ExportContentQuestionAndAnwserFragment newInstance(int type) {

        Bundle args = new Bundle();

        ExportContentQuestionAndAnwserFragment fragment = new ExportContentQuestionAndAnwserFragment();
        args.putInt("type",type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        if (adapter == null) {
            // This is the only place type is assigned, so it stays 0 until the adapter has been
            // requested once; the adapter is given the same value.
            type = getArguments().getInt("type");
            adapter = new ExportQuestionAndAnwserAdapter(type);
        }
        return adapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ref_load;
    }

    @Override
    protected void initView(View convertView, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }

    /**
     * Any event posted with this tag reloads the list from page 1. The string payload is not used.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "AnswerActivity_refresh")
    public void regAnwser(String ref){
        page = 1;
        getData();
    }

    @Override
    protected void getData() {
        String url="";
       // Any value outside 1 to 6, including 0 before getAdapter has run, leaves url as the empty
       // string, which is still passed to requestData.
       switch (type){
           case 1://未回答
               url="recruit/expert_finance/index";
               break;
           case 2://已回复
               url="recruit/expert_finance/answer_index";
               break;
           case 3://追问
               url="recruit/expert_finance/asked_index";
               break;
           case 4://我的提问
               url="recruit/user_finance/quiz_index";
               break;
           case 5://我的追问
               url="recruit/user_finance/asked_index";
               break;
           case 6://我的偷看
               url="recruit/user_finance/peep_index";
               break;
       }
        requestData(url);
    }

    /**
     * Requests the page currently held in page at the given path; each successful result goes to
     * loadModeAndRefresh together with adapter, so the adapter must already exist.
     */
    public void requestData(String url){
        HttpRequestRepository
                .getInstance()
                .myQuestionAndAnwser(url, page)
                .subscribe(new DefaultSubscriber<List<QuestionAndAnwserBean>>() {
                    @Override
                    public void _onNext(List<QuestionAndAnwserBean> entity) {
                        loadModeAndRefresh(adapter, entity);
                    }
                });
    }
}
