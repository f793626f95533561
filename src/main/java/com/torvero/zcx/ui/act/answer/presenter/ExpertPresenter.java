/*
 * Loads the data for an expert screen and hands it to the attached IExpertView. getBanner
 * re-serialises the untyped banner response with Gson, parses that text with fastjson and passes
 * its "data" field on as a string. getListData requests one page of experts for a sort order and
 * forwards the typed list entity unchanged.
 */
package com.torvero.zcx.ui.act.answer.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.torvero.zcx.base.BasePresenter;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.ExpertBean;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpAnswerRepository;
import com.torvero.zcx.ui.act.answer.view.IExpertView;

public class ExpertPresenter extends BasePresenter<IExpertView> {
    public void getBanner() {
        HttpAnswerRepository.getInstance().answer_banner().safeSubscribe(new DefaultSubscriber<Object>() {
            @Override
            public void _onNext(Object entity) {
                // The response arrives as a plain Object, so it is turned back into JSON text
                // first; that lets fastjson read the "data" key by name.
                JSONObject jsonObject=JSON.parseObject(new Gson().toJson(entity));
                getView().bannerData(jsonObject.getString("data"));
            }
        });
    }


    public void getListData(int orderby,int page){
        HttpAnswerRepository.getInstance().answer_experts_list(orderby,page).safeSubscribe(new DefaultLoadingSubscriber<BaseListEntity<ExpertBean>>() {
            @Override
            public void _onNext(BaseListEntity<ExpertBean> entity) {
                getView().listData(entity);
            }
        });
    }
}
