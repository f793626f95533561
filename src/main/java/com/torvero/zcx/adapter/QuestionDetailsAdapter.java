/*
 * Binds one AnswerBean per item_question_details row. Expert fields override the answer's own
 * fields, pictures go into a nested three-column grid, a voice link plays through the shared
 * MediaPlayerUtils, and the status button depends on type, status and is_asked. setStatus and
 * setIs_asked do not refresh rows, so callers must notify afterwards. Button taps are reported
 * through the base adapter's child-click listener.
 */
package com.torvero.zcx.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melmenia.library_base.utils.TimeUtils;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.AnswerBean;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.GlideUtil;
import com.torvero.zcx.tools.MediaPlayerUtils;

/**
 * Answers of a question: expert, text, pictures, voice. For type 1 (the asker's own question) each
 * answer has a button, R.id.tv_status: "采纳" while the question is open (status 0), else "追问"
 * unless a follow-up was already asked.
 */
public class QuestionDetailsAdapter extends BaseQuickAdapter<AnswerBean, BaseViewHolder> {
    /**
     * Fixed at construction; only type 1 can show the status button.
     */
    private final int type;
    private int status;
    private int is_asked;

    public QuestionDetailsAdapter(int type) {
        super(R.layout.item_question_details);
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setIs_asked(int is_asked) {
        this.is_asked = is_asked;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerBean item) {
        AnswerBean.ExpertUserBean expert = item.getExpert_user();
        // Face, name and expertise each fall back separately to the answer's own field when there
        // is no expert or that expert field is empty.
        String face = expert != null && AppUtil.isNoEmpty(expert.face) ? expert.face : item.getFace();
        String name = expert != null && AppUtil.isNoEmpty(expert.true_name) ? expert.true_name : item.getTrue_name();
        String expertise = expert != null && AppUtil.isNoEmpty(expert.expertise) ? expert.expertise : item.getExpertise();
        GlideUtil.loadCircleImage(face, (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, AppUtil.isNoEmpty(name) ? name : "")
                .setText(R.id.tv_expertise, AppUtil.isNoEmpty(expertise) ? expertise : "")
                .setText(R.id.tv_content, item.getContents())
                .setText(R.id.tv_time, item.getAdd_time() > 0 ? TimeUtils.timeStampYY(item.getAdd_time()) : "");

        RecyclerView rvPic = helper.getView(R.id.rv_pic);
        boolean hasPic = item.getImg_data() != null && !item.getImg_data().isEmpty();
        rvPic.setVisibility(hasPic ? View.VISIBLE : View.GONE);
        if (hasPic) {
            // A new layout manager and picture adapter are created on every bind, so a recycled
            // row never shows the previous answer's pictures.
            rvPic.setLayoutManager(new GridLayoutManager(mContext, 3));
            rvPic.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_goods_pic, item.getImg_data()) {
                @Override
                protected void convert(BaseViewHolder holder, String url) {
                    GlideUtil.loadNormalImage(url, (ImageView) holder.getView(R.id.iv_goods_pic));
                }
            });
        }

        TextView tvVoice = helper.getView(R.id.tv_voice);
        if (AppUtil.isNoEmpty(item.getVoice_url())) {
            tvVoice.setVisibility(View.VISIBLE);
            tvVoice.setText("点击播放语音");
            tvVoice.setOnClickListener(v -> {
                tvVoice.setText("播放中...");
                // The label returns to its idle text only through the completion callback passed
                // to MediaPlayerUtils.
                MediaPlayerUtils.getInstance().play(item.getVoice_url(), mp -> tvVoice.setText("点击播放语音"));
            });
        } else {
            tvVoice.setVisibility(View.GONE);
        }

        // Cases: status 0 shows "采纳" whatever is_asked is; a nonzero status with is_asked 1 hides
        // the button; a nonzero status with any other is_asked shows "追问".
        boolean showButton = type == 1 && (status == 0 || is_asked != 1);
        // BaseViewHolder's setGone treats its flag as "visible", so false sets the button to GONE.
        helper.setGone(R.id.tv_status, showButton);
        if (showButton) {
            helper.setText(R.id.tv_status, status == 0 ? "采纳" : "追问")
                    .addOnClickListener(R.id.tv_status);
        }
    }
}
