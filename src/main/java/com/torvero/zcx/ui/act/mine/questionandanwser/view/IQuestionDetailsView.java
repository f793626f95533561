package com.torvero.zcx.ui.act.mine.questionandanwser.view;

import com.torvero.zcx.base.IBaseStatusView;
import com.torvero.zcx.bean.QuestionAndAnwserBean;

/**
 * 提问详情界面
 */
public interface IQuestionDetailsView extends IBaseStatusView {

    /**
     * 获取详情成功
     * @param bean
     */
    void getDetails(QuestionAndAnwserBean bean);

    /**
     * 取消提问是否成功
     * @param isCancelSuccess
     * @param content
     */
    void cancelSuccess(boolean isCancelSuccess,String content);


}
