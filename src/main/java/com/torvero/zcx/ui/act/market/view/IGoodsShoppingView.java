/*
 * Callbacks through which GoodsShoppingPresenter delivers banners, the shopping page content and
 * the cart count to the screen, on top of the base status view.
 */
package com.torvero.zcx.ui.act.market.view;

import com.torvero.zcx.base.IBaseStatusView;
import com.torvero.zcx.bean.Banner_List_Bean;
import com.torvero.zcx.bean.ShoppingBean;

import java.util.List;

public interface IGoodsShoppingView extends IBaseStatusView{
    void bannerData(List<Banner_List_Bean> bean);

    void shoppingData(ShoppingBean entity);

    void shopCarNum(int num);
}
