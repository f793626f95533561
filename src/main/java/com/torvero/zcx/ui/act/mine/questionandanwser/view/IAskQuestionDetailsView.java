/*
 * Callback the details presenter uses to hand a loaded follow-up question bean to the screen.
 */
package com.torvero.zcx.ui.act.mine.questionandanwser.view;

import com.torvero.zcx.base.IBaseStatusView;
import com.torvero.zcx.bean.QuestionAndAnwserBean;

/**
 * 追问详情界面
 */
public interface IAskQuestionDetailsView extends IBaseStatusView {

    void getDetails(QuestionAndAnwserBean bean);
}
