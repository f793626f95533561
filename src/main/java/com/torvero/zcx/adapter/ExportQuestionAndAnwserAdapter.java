/*
 * Binds each question-and-answer record into a list row and wires the row's tap to a detail
 * screen. The mode passed to the constructor is read on every bind. It picks which of the money
 * text, expert line, status label and review-state block are shown, and which details activity a
 * tap opens with what mode number. After the mode-specific part, the avatar, nickname, time,
 * content and price are filled the same way for every mode, so the price text is always written
 * last.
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

public class ExportQuestionAndAnwserAdapter extends BaseQuickAdapter<QuestionAndAnwserBean, BaseViewHolder> {

    /**
     * Display and navigation mode, from 1 to 6. Other values skip both switches, so only the
     * shared fields are bound and a tap does nothing. The constructor always replaces the default
     * of 1.
     */
    private int type = 1;

    public ExportQuestionAndAnwserAdapter(int type) {
        super(R.layout.item_question_anwser);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionAndAnwserBean item) {
        // In BaseViewHolder, setGone(id, true) makes a view visible and setGone(id, false) makes
        // it GONE, while setVisible(id, false) makes it INVISIBLE so it still takes space.
        switch (type) {
            case 1:
                // Mode 1 keeps the money view's space but hides it, and shows the price in the
                // status label instead.
                helper.setVisible(R.id.tv_money, false)
                        .setGone(R.id.rtv_desc, false)
                        .setText(R.id.tv_status, "¥" + item.money);
                break;
            case 2:
                helper.setGone(R.id.tv_money, false)
                        .setGone(R.id.rtv_desc, true)
                        .setGone(R.id.tv_status, false);
                // The expert line is the first answer's expert name, a bar, then the expertise,
                // with each null or empty part replaced by "". For example, name "A" with no
                // expertise gives "A | ". With no answers the line is removed.
                if (!item.answers.isEmpty()) {
                    helper.setText(R.id.rtv_desc, (TextUtils.isEmpty(item.answers.get(0).getExpert_user().true_name) ? "" : item.answers.get(0).getExpert_user().true_name) + " | "
                            + (TextUtils.isEmpty(item.answers.get(0).getExpert_user().expertise) ? "" : item.answers.get(0).getExpert_user().expertise));
                } else {
                    helper.setGone(R.id.rtv_desc, false);
                }
                break;
            case 3:
                if (!item.answers.isEmpty()) {
                    helper.setText(R.id.rtv_desc, (TextUtils.isEmpty(item.answers.get(0).getExpert_user().true_name) ? "" : item.answers.get(0).getExpert_user().true_name) + " | "
                            + (TextUtils.isEmpty(item.answers.get(0).getExpert_user().expertise) ? "" : item.answers.get(0).getExpert_user().expertise));
                } else {
                    helper.setGone(R.id.rtv_desc, false);
                }
                // These visibility calls run after the text is set, so whether the expert line
                // shows depends only on whether any answer exists.
                helper.setGone(R.id.tv_money, false)
                        .setGone(R.id.rtv_desc, !item.answers.isEmpty())
                        .setGone(R.id.tv_status, false);
                break;
            case 4:
                // Mode 4 branches on the cancel flag, then on the review flag. Pending, rejected,
                // refunding and refunded states each show a fixed status label beside the price,
                // with the review-state block visible. Flag values not listed here leave the row's
                // views as they were.
                if (item.is_cancel == 0) {
                    if (item.is_check == 0) {
                        helper.setGone(R.id.rtv_desc, false);
                        helper.setGone(R.id.tv_status, true);
                        helper.setGone(R.id.llayout_status_check, true);
                        helper.setText(R.id.tv_money, "¥" + item.money).
                                setText(R.id.tv_status, "审核中");
                    } else if (item.is_check == 1) {
                        // After review passes, status 0 shows only the price and the review-state
                        // block. Any other status shows the expert line when answers exist and
                        // hides both the status label and the review-state block.
                        if (item.status == 0) {
                            helper.setGone(R.id.rtv_desc, false);
                            helper.setGone(R.id.tv_status, false);
                            helper.setGone(R.id.llayout_status_check, true);
                            helper.setText(R.id.tv_money, "¥" + item.money);
                        } else {
                            if (!item.answers.isEmpty()) {
                                helper.setText(R.id.rtv_desc, (TextUtils.isEmpty(item.answers.get(0).getExpert_user().true_name) ? "" : item.answers.get(0).getExpert_user().true_name) + " | "
                                        + (TextUtils.isEmpty(item.answers.get(0).getExpert_user().expertise) ? "" : item.answers.get(0).getExpert_user().expertise));
                            } else {
                                helper.setGone(R.id.rtv_desc, false);
                            }
                            helper.setGone(R.id.rtv_desc, !item.answers.isEmpty());
                            helper.setGone(R.id.llayout_status_check, false);
                            helper.setGone(R.id.tv_status, false);
                            helper.setText(R.id.tv_money, "¥" + item.money);
                        }
                    } else if (item.is_check == 2) {
                        helper.setGone(R.id.llayout_status_check, true);
                        helper.setGone(R.id.rtv_desc, false);
                        helper.setGone(R.id.tv_status, true);
                        helper.setText(R.id.tv_money, "¥" + item.money).
                                setText(R.id.tv_status, "审核未通过");
                    }
                } else if (item.is_cancel == 1) {
                    helper.setGone(R.id.llayout_status_check, true);
                    helper.setGone(R.id.rtv_desc, false);
                    helper.setGone(R.id.tv_status, true);
                    helper.setText(R.id.tv_money, "¥" + item.money).
                            setText(R.id.tv_status, "退款中");
                } else if (item.is_cancel == 2) {
                    helper.setGone(R.id.llayout_status_check, true);
                    helper.setGone(R.id.rtv_desc, false);
                    helper.setGone(R.id.tv_status, true);
                    helper.setText(R.id.tv_money, "¥" + item.money).
                            setText(R.id.tv_status, "已退款");
                }
                break;
            case 5:
            // Modes 5 and 6 bind the same way and differ only in the screen a tap opens.
            case 6:
                if (!item.answers.isEmpty()) {
                    helper.setText(R.id.rtv_desc, (TextUtils.isEmpty(item.answers.get(0).getExpert_user().true_name) ? "" : item.answers.get(0).getExpert_user().true_name) + " | "
                            + (TextUtils.isEmpty(item.answers.get(0).getExpert_user().expertise) ? "" : item.answers.get(0).getExpert_user().expertise));
                } else {
                    helper.setGone(R.id.rtv_desc, false);
                }
                helper.setGone(R.id.rtv_desc, !item.answers.isEmpty());
                helper.setGone(R.id.llayout_status_check, false);
                break;
        }
        // These fields are bound for every mode. The price is set again here, so in mode 1 the
        // hidden money view also holds it.
        GlideUtil.loadCircleImage(item.face, (ImageView) helper.getView(R.id.iv_header_img));
        helper.setText(R.id.tv_nickname, item.nickname)
                .setText(R.id.tv_time, TimeUtils.timeStampYY(item.add_time))
                .setText(R.id.tv_content, item.contents)
                .setText(R.id.tv_money, "¥" + item.money);
        // A new handler replaces the previous one on each bind, so it always refers to the item
        // now shown in this row.
        helper.getView(R.id.rllayout_to_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case 1:
                        QuestionDetailsActivity.start(mContext, 4, 0, item.id);
                        break;
                    case 2:
                        QuestionDetailsActivity.start(mContext, 5, 0, item.id);
                        break;
                    case 3:
                        AskQuestionDetailsActivity.start(mContext, 2, item.id);
                        break;
                    case 4:
                        // Mode 4 opens details only once review has passed, passing the item's
                        // status as the second argument. Other review states ignore the tap.
                        if (item.is_check == 1) {
                            QuestionDetailsActivity.start(mContext, 1, item.status, item.id);
                        }
                        break;
                    case 5:
                        AskQuestionDetailsActivity.start(mContext, 1, item.id);
                        break;
                    case 6:
                        QuestionDetailsActivity.start(mContext, 3, item.status, item.id);
                        break;
                }

            }
        });
    }
}
