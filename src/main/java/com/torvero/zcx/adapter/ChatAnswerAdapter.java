/*
 * Renders a sample chat with four row types: left and right text, and left and right voice, each
 * mapped to its own layout in the constructor. Text rows only set their content. A voice row sizes
 * its bubble by clip length, growing linearly from 70dp at zero to the full screen width at one
 * minute. Its label shows whole seconds clamped to 1–60.
 */
package com.torvero.zcx.adapter;

import android.widget.RelativeLayout;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;
import com.torvero.zcx.R;
import com.torvero.zcx.bean.ChatAnswerBean;
import com.torvero.zcx.view.title.TitleBarView;

import java.util.List;

/**
 * 聊天回答示例
 */
public class ChatAnswerAdapter extends BaseMultiItemQuickAdapter<ChatAnswerBean, BaseViewHolder> {

    /**
     * Each item's getItemType must be one of the four registered types, since
     * BaseMultiItemQuickAdapter picks the layout from it.
     */
    public ChatAnswerAdapter(List<ChatAnswerBean> data) {
        super(data);
        addItemType(ChatAnswerBean.CHAT_LEFT_TEXT, R.layout.chat_left_text);
        addItemType(ChatAnswerBean.CHAT_LEFT_VOICE, R.layout.chat_left_voice);
        addItemType(ChatAnswerBean.CHAT_RIGHT_TEXT, R.layout.chat_right_text);
        addItemType(ChatAnswerBean.CHAT_RIGHT_VOICE, R.layout.chat_right_voice);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatAnswerBean item) {
        switch (item.getItemType()) {
            case ChatAnswerBean.CHAT_LEFT_TEXT:
                helper.setText(R.id.tv_chat_left_content, item.content);
                break;
            case ChatAnswerBean.CHAT_LEFT_VOICE:
                RadiusLinearLayout mLllayout1 = helper.getView(R.id.rllayout_voice_lenth);
                // New params replace the view's own on each bind. They pin the bubble to the
                // parent's left with margins of 12dp left, 16dp top and 20dp right.
                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

                // time is in milliseconds. This is its fraction of one minute, capped at 1, e.g.
                // 30000 ms gives 0.5.
                double pencent1 = Math.min(1.0, ((item.time / 1000.0) / 60.0));
                params1.setMargins(TitleBarView.dip2px(12), TitleBarView.dip2px(16), TitleBarView.dip2px(20), 0);
                // Width is 70dp plus that fraction of the remaining screen width. On a 1080px
                // screen where 70dp is 210px, 30000 ms gives 870 × 0.5 + 210 = 645px, and clips of
                // a minute or more fill the screen width.
                params1.width = (int) ((ScreenUtils.getScreenWidth(mContext) - TitleBarView.dip2px(70)) * pencent1) + TitleBarView.dip2px(70);
                mLllayout1.setLayoutParams(params1);

                // Seconds are truncated and clamped to 1–60, so 500 ms shows "1s" and 90000 ms
                // shows "60s".
                helper.setText(R.id.tv_chat_left_voice, ((int) (item.time / 1000) >= 60 ? 60 : (int) (item.time / 1000) <= 1 ? 1 : (int) (item.time / 1000)) + "s");
                break;
            case ChatAnswerBean.CHAT_RIGHT_TEXT:
                helper.setText(R.id.tv_chat_right_content, item.content);
                break;
            case ChatAnswerBean.CHAT_RIGHT_VOICE:
                RadiusLinearLayout mLllayout = helper.getView(R.id.rllayout_voice_lenth);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Mirrors the left case: the bubble is aligned right with 20dp left and 12dp right
                // margins, and the same width and label rules apply.
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                double pencent = Math.min(1.0, ((item.time / 1000.0) / 60.0));
                params.setMargins(TitleBarView.dip2px(20), TitleBarView.dip2px(16), TitleBarView.dip2px(12), 0);
                params.width = (int) ((ScreenUtils.getScreenWidth(mContext) - TitleBarView.dip2px(70)) * pencent) + TitleBarView.dip2px(70);
                mLllayout.setLayoutParams(params);

                helper.setText(R.id.tv_chat_right_voice, ((int) (item.time / 1000) >= 60 ? 60 : (int) (item.time / 1000) <= 1 ? 1 : (int) (item.time / 1000)) + "s");
                break;
        }
    }
}
