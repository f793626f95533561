/*
 * Lists questions in item_question_anwser in one of three modes chosen at construction. Every row
 * gets the time, contents, nickname and avatar, and rtv_desc first receives the first answering
 * expert's name and expertise. The mode switch then decides which of rtv_desc, tv_status and
 * llayout_status_check stay visible, and in mode 1 it also writes the money and a review or refund
 * label. A tap opens a detail screen whose target and conditions depend on the mode.
 */
package com.torvero.zcx.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmenia.library_base.utils.TimeUtils;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.QuestionAndAnwserBean;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.ui.act.mine.questionandanwser.AskQuestionDetailsActivity;
import com.torvero.zcx.ui.act.mine.questionandanwser.QuestionDetailsActivity;

public class QuestionAndAnwserAdapter extends BaseQuickAdapter<QuestionAndAnwserBean, BaseViewHolder> {

    /**
     * Both convert and the click listener read this value. Modes 1, 2 and 3 have branches; any
     * other value skips the switch and takes the last click branch.
     */
    private int type = 1;

    public QuestionAndAnwserAdapter(int type) {
        super(R.layout.item_question_anwser);
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, QuestionAndAnwserBean item) {
//        设置时间、内容和用户名
        helper.setText(R.id.tv_time, TimeUtils.timeStampYY(item.add_time))
                .setText(R.id.tv_content, item.contents)
                .setText(R.id.tv_nickname, item.nickname);

//        设置首个回答专家的姓名和专长

        if (!item.answers.isEmpty()) {
            // An empty name or expertise becomes an empty string next to the separator, so a
            // missing true_name with expertise X gives " | X".
            helper.setText(R.id.rtv_desc, (TextUtils.isEmpty(item.answers.get(0).getExpert_user().true_name) ? "" : item.answers.get(0).getExpert_user().true_name) + " | " + (TextUtils.isEmpty(item.answers.get(0).getExpert_user().expertise) ? "" : item.answers.get(0).getExpert_user().expertise));
        } else {
            // The switch below keeps this hide for type 2 and 3, while type 1 sets rtv_desc again
            // from its status.
            helper.setGone(R.id.rtv_desc, false);
        }
//        设置头像
        GlideUtil.loadCircleImage(item.face, (ImageView) helper.getView(R.id.iv_header_img));


        // setGone with true shows a view and with false removes it from layout. Mode 1 checks
        // is_cancel before is_check. An is_cancel or is_check value outside the listed ones
        // changes no view, so the recycled row's state stays.
        switch (type) {
            case 1:

                if (item.is_cancel == 0) {

                    if (item.is_check == 0) {
                        helper.setGone(R.id.rtv_desc, false)
                                .setGone(R.id.tv_status, true)
                                .setGone(R.id.llayout_status_check, true)
                                .setText(R.id.tv_money, "¥" + item.money)
                                .setText(R.id.tv_status, "审核中");

                    } else if (item.is_check == 1) {
                        // A checked question with status 0 keeps llayout_status_check and hides
                        // the label. Any other status shows rtv_desc and hides
                        // llayout_status_check.
                        if (item.status == 0) {
                            helper.setGone(R.id.rtv_desc, false)
                                    .setGone(R.id.tv_status, false)
                                    .setGone(R.id.llayout_status_check, true)
                                    .setText(R.id.tv_money, "¥" + item.money);

                        } else {
                            helper.setGone(R.id.rtv_desc, true)
                                    .setGone(R.id.llayout_status_check, false)
                                    .setGone(R.id.tv_status, false)
                                    .setText(R.id.tv_money, "¥" + item.money);
                        }
                    } else if (item.is_check == 2) {
                        helper.setGone(R.id.llayout_status_check, true)
                                .setGone(R.id.rtv_desc, false)
                                .setGone(R.id.tv_status, true)
                                .setText(R.id.tv_money, "¥" + item.money)
                                .setText(R.id.tv_status, "审核未通过");
                    }
                } else if (item.is_cancel == 1) {
                    // Refund states 1 and 2 set their own label without reading is_check.
                    helper.setGone(R.id.llayout_status_check, true)
                            .setGone(R.id.rtv_desc, false)
                            .setGone(R.id.tv_status, true)
                            .setText(R.id.tv_money, "¥" + item.money)
                            .setText(R.id.tv_status, "退款中");

                } else if (item.is_cancel == 2) {
                    helper.setGone(R.id.llayout_status_check, true)
                            .setGone(R.id.rtv_desc, false)
                            .setGone(R.id.tv_status, true)
                            .setText(R.id.tv_money, "¥" + item.money)
                            .setText(R.id.tv_status, "已退款");

                }

                break;
            case 2:
                // Modes 2 and 3 leave tv_status and tv_money as they are and only toggle rtv_desc
                // on whether answers exist.
                helper.setGone(R.id.rtv_desc, !item.answers.isEmpty())
                        .setGone(R.id.llayout_status_check, false);
                break;
            case 3:
                helper.setGone(R.id.rtv_desc, !item.answers.isEmpty())
                        .setGone(R.id.llayout_status_check, false);
                break;
        }




        helper.getView(R.id.rllayout_to_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Mode 2 opens AskQuestionDetailsActivity with a fixed 1 and the id. Mode 1 opens
                // QuestionDetailsActivity only when is_check is 1, so taps on rows in review or
                // rejected do nothing. Every other mode opens it with no condition.
                if (type == 2) {
                    AskQuestionDetailsActivity.start(mContext, 1, item.id);
                } else if (type == 1) {
                    if (item.is_check==1) {
                        QuestionDetailsActivity.start(mContext, type, item.status, item.id);
                    }
                } else {
                    QuestionDetailsActivity.start(mContext, type, item.status, item.id);
                }

            }
        });
    }
}
