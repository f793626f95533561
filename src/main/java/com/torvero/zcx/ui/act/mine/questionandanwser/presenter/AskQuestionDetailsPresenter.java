/*
 * Loads one follow-up question's details for IAskQuestionDetailsView: getDetails requests the
 * given path and id and passes the returned bean to the view's getDetails.
 */
package com.torvero.zcx.ui.act.mine.questionandanwser.presenter;

import com.torvero.zcx.base.BasePresenter;
import com.torvero.zcx.bean.QuestionAndAnwserBean;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.ui.act.mine.questionandanwser.view.IAskQuestionDetailsView;

/**
 * 追问详情控制器，只有获取详情方法
 */
public class AskQuestionDetailsPresenter extends BasePresenter<IAskQuestionDetailsView> {

    /**
     * Only the success path is handled here; errors are left to the loading subscriber's own
     * handling.
     */
    public void getDetails(String url, String id){
        HttpRequestRepository
                .getInstance()
                .myQuestionAndAnwserDetails(url,id)
                .safeSubscribe(new DefaultLoadingSubscriber<QuestionAndAnwserBean>() {
                    @Override
                    public void _onNext(QuestionAndAnwserBean entity) {
                        getView().getDetails(entity);
                    }
                });
    }
}
