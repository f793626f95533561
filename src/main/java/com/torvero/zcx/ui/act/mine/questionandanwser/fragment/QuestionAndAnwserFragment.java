/*
 * Shows one paged list of the user's own questions, follow-ups or peeks, selected by an integer
 * type argument. getAdapter reads the type and builds the adapter, initData turns the type into an
 * endpoint path, and getData fetches the current page from that path and passes the list to
 * loadModeAndRefresh. Posting to the refresh_question_list tag resets to page 1 and fetches again.
 */
package com.torvero.zcx.ui.act.mine.questionandanwser.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvero.zcx.R;
import com.torvero.zcx.adapter.QuestionAndAnwserAdapter;
import com.torvero.zcx.bean.QuestionAndAnwserBean;
import com.torvero.zcx.common.BaseRefreshAndLoadFragment;
import com.torvero.zcx.databinding.LayoutRefLoadBinding;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 我的提问&回答
 */
public class QuestionAndAnwserFragment extends BaseRefreshAndLoadFragment<LayoutRefLoadBinding> {

    QuestionAndAnwserAdapter adapter;

    private int type;

    /**
     * Set in initData; it is null before then, and stays null for any type other than 1, 2 or 3.
     */
    private String url;

    public static QuestionAndAnwserFragment newInstance(int type) {

        Bundle args = new Bundle();

        QuestionAndAnwserFragment fragment = new QuestionAndAnwserFragment();
        args.putInt("type",type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        if (adapter == null) {
            type = getArguments().getInt("type");
            adapter = new QuestionAndAnwserAdapter(type);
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
       // type is assigned in getAdapter, so this mapping depends on the adapter having been
       // requested before initData. These three paths are the same ones the expert fragment uses
       // for its types 4 to 6.
       switch (type){
           case 1:
               url="recruit/user_finance/quiz_index";
               break;
           case 2:
               url="recruit/user_finance/asked_index";
               break;
           case 3:
               url="recruit/user_finance/peep_index";
               break;

       }
    }

    @Override
    protected void getData() {
        HttpRequestRepository
                .getInstance()
                .myQuestionAndAnwser(url, page)
                .safeSubscribe(new DefaultSubscriber<List<QuestionAndAnwserBean>>() {
                    @Override
                    public void _onNext(List<QuestionAndAnwserBean> entity) {
                        loadModeAndRefresh(adapter, entity);
                    }
                });
    }

    /**
     * The string payload is ignored; any post with this tag reloads from the first page.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_question_list")
    public void refresh(String ref){
        page=1;
        getData();
    }
}
