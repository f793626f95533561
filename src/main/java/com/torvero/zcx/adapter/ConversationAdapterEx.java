/*
 * Renders each chat message into one inflated row whose views are cached in a tagged ViewHolder.
 * For each message, bindView decides whether the time line shows, which avatar side is used, where
 * the bubble aligns and what content appears. It reads the previous message through the parent
 * adapter's getItem and reads avatars from the RongIM user cache.
 */
package com.torvero.zcx.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvero.zcx.R;
import com.torvero.zcx.tools.AppUtil;
import com.torvero.zcx.tools.GlideUtil;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

/**
 * Chat messages drawn from item_conversation_msg: the other side on the left, own messages on the
 * right, each with its sender's avatar; a time line when more than 5 minutes passed since the
 * message before; a voice message plays on tap.
 */
public class ConversationAdapterEx extends MessageListAdapter {
    /**
     * Five minutes in milliseconds, the same unit as Message sent times.
     */
    private static final long TIME_GAP = 5 * 60 * 1000;

    public ConversationAdapterEx(Context context) {
        super(context);
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_conversation_msg, group, false);
        ViewHolder holder = new ViewHolder();
        holder.tvTime = view.findViewById(R.id.tv_time);
        holder.ivLeft = view.findViewById(R.id.iv_head_left);
        holder.ivRight = view.findViewById(R.id.iv_head_right);
        holder.tvContent = view.findViewById(R.id.tv_content);
        view.setTag(holder);
        return view;
    }

    @Override
    protected void bindView(View v, int position, Message data) {
        ViewHolder holder = (ViewHolder) v.getTag();
        long time = data.getSentTime();
        // Example: for messages at 10:00 and 10:06 the gap is 6 minutes, more than 5, so the
        // second row shows its time; at 10:04 the time would be hidden. The first row shows its
        // time whenever its sent time is positive.
        boolean showTime = time > 0 && (position == 0 || time - getItem(position - 1).getSentTime() > TIME_GAP);
        holder.tvTime.setVisibility(showTime ? View.VISIBLE : View.GONE);
        // The text is set even when the line is hidden, so a recycled row never keeps another
        // message's time.
        holder.tvTime.setText(AppUtil.getDateTime(time, "MM-dd HH:mm"));

        boolean send = data.getMessageDirection() == Message.MessageDirection.SEND;
        ImageView head = send ? holder.ivRight : holder.ivLeft;
        // INVISIBLE, not GONE, keeps the unused avatar's space in the layout.
        holder.ivLeft.setVisibility(send ? View.INVISIBLE : View.VISIBLE);
        holder.ivRight.setVisibility(send ? View.VISIBLE : View.INVISIBLE);
        UserInfo sender = RongUserInfoManager.getInstance().getUserInfo(data.getSenderUserId());
        // When the sender is not cached or has no portrait, the default circle image replaces
        // whatever the recycled view showed.
        if (sender != null && sender.getPortraitUri() != null) {
            GlideUtil.loadCircleImage3(sender.getPortraitUri().toString(), head);
        } else {
            head.setImageResource(R.mipmap.circle_defult);
        }

        // The selected state is true only for sent messages, which lets state-based drawables on
        // tv_content tell the two sides apart.
        holder.tvContent.setSelected(send);
        // The cast requires tv_content's parent to be a FrameLayout.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) holder.tvContent.getLayoutParams();
        lp.gravity = send ? Gravity.END : Gravity.START;
        holder.tvContent.setLayoutParams(lp);
        // Cleared first because rows are recycled; otherwise a text row could keep an earlier
        // voice row's play handler.
        holder.tvContent.setOnClickListener(null);
        if (data.getContent() instanceof TextMessage) {
            holder.tvContent.setText(((TextMessage) data.getContent()).getContent());
        } else if (data.getContent() instanceof VoiceMessage) {
            VoiceMessage voice = (VoiceMessage) data.getContent();
            holder.tvContent.setText("[语音] " + voice.getDuration() + "\"");
            holder.tvContent.setOnClickListener(view -> {
                // Each tap creates a new MediaPlayer from the voice URI, which is released when
                // playback completes. create returns null when the source cannot be prepared, and
                // then nothing plays.
                MediaPlayer player = MediaPlayer.create(mContext, voice.getUri());
                if (player != null) {
                    player.setOnCompletionListener(MediaPlayer::release);
                    player.start();
                }
            });
        } else {
            holder.tvContent.setText("[暂不支持的消息]");
        }
    }

    static class ViewHolder {
        TextView tvTime, tvContent;
        ImageView ivLeft, ivRight;
    }
}
