/*
 * Callbacks the expert presenter delivers results through: the banner "data" string and one page
 * of experts.
 */
package com.torvero.zcx.ui.act.answer.view;

import com.torvero.zcx.base.IBaseStatusView;
import com.torvero.zcx.bean.BaseListEntity;
import com.torvero.zcx.bean.ExpertBean;

public interface IExpertView extends IBaseStatusView {
    void bannerData(String url);
    void listData(BaseListEntity<ExpertBean> entity);
}
