/*
 * Fetches the market page's data for an IGoodsShoppingView: the banner list, the shopping content
 * and the cart count each come from a separate call on the shared HttpRequestRepository instance,
 * and each successful result goes straight to the matching view callback. The three requests are
 * independent and can be made in any order. Only getShoppingData subscribes through
 * DefaultLoadingSubscriber; the other two use DefaultSubscriber.
 */
package com.torvero.zcx.ui.act.market.presenter;

import com.torvero.zcx.base.BasePresenter;
import com.torvero.zcx.bean.Banner_List_Bean;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.ShoppingBean;
import com.torvero.zcx.bean.SimpleStringEntity;
import com.torvero.zcx.http.DefaultLoadingSubscriber;
import com.torvero.zcx.http.DefaultSubscriber;
import com.torvero.zcx.http.HttpRequestRepository;
import com.torvero.zcx.ui.act.market.view.IGoodsShoppingView;

public class GoodsShoppingPresenter extends BasePresenter<IGoodsShoppingView> {


    public void getBanner(){
        HttpRequestRepository.getInstance().shopBanner()
                .safeSubscribe(new DefaultSubscriber<BaseListEntity<Banner_List_Bean>>(){

                    @Override
                    public void _onNext(BaseListEntity<Banner_List_Bean> entity) {
                        // Only the list inside the wrapper reaches the view. Errors are left to
                        // DefaultSubscriber's own handling, since _onError isn't overridden here.
                        getView().bannerData(entity.data);
                    }
                });


    }
    public void getShoppingData(){
        HttpRequestRepository.getInstance().shoppingData()
                .safeSubscribe(new DefaultLoadingSubscriber<ShoppingBean>() {
                    @Override
                    public void _onNext(ShoppingBean shoppingBean) {
                        getView().shoppingData(shoppingBean);
                    }
                });

    }

    public void getShopNum(){
        HttpRequestRepository.getInstance().getShopNum()
                .safeSubscribe(new DefaultSubscriber<SimpleStringEntity>() {
                    @Override
                    public void _onNext(SimpleStringEntity simpleStringEntity) {
                        // The reply's num field is passed on as the cart count.
                        getView().shopCarNum(simpleStringEntity.num);
                    }
                });
    }
}
