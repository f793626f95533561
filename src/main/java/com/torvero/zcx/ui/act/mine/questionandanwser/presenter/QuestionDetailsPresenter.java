/*
 * Backs the question detail screen with two requests, one for details and one for cancelling.
 * getDetails passes the fetched bean to IQuestionDetailsView, and cancelQuestion reports a boolean
 * outcome plus a message to the same view.
 */
package com.torvero.zcx.ui.act.mine.questionandanwser.presenter;

import com.torvero.zcx.base.BasePresenter;
import com.torvero.zcx.bean.QuestionAndAnwserBean;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.ui.act.mine.questionandanwser.view.IQuestionDetailsView;

/**
 * 提问详情控制器，所需的方法：获取详情、取消
 */
public class QuestionDetailsPresenter extends BasePresenter<IQuestionDetailsView> {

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

    /**
     * Both outcomes reach the view: success sends true with a fixed message, and failure sends
     * false with the error text.
     */
    public void cancelQuestion(String id){
        HttpRequestRepository
                .getInstance()
                .cancelQuestion(id)
                .safeSubscribe(new DefaultLoadingSubscriber<Object>() {
                    @Override
                    public void _onNext(Object entity) {
                        getView().cancelSuccess(true,"取消成功");
                    }

                    @Override
                    public void _onError(String e) {
                        // The base error handling runs first, then the view is told the cancel
                        // failed.
                        super._onError(e);
                        getView().cancelSuccess(false,e);
                    }
                });
    }
}
