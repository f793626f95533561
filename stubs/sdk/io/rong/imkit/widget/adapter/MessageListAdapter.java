// Stand-in for RongCloud's io.rong.imkit.widget.adapter.MessageListAdapter: a BaseAdapter of a conversation's messages built by newView/bindView.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MessageListAdapter extends BaseAdapter {
    protected Context mContext;
    private final List<Message> mList = new ArrayList<>();

    public MessageListAdapter(Context context) { mContext = context; }

    public void clear() { mList.clear(); }

    public void add(Message message) { mList.add(message); }

    public void addCollection(Collection<Message> messages) { mList.addAll(messages); }

    @Override
    public int getCount() { return mList.size(); }

    @Override
    public Message getItem(int position) { return mList.get(position); }

    @Override
    public long getItemId(int position) { return getItem(position).getMessageId(); }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView != null ? convertView : newView(mContext, position, parent);
        bindView(v, position, getItem(position));
        return v;
    }

    /** Default row: one TextView. */
    protected View newView(Context context, int position, ViewGroup group) {
        TextView tv = new TextView(context);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /** Default row: "sender: text" (own messages on the right); a voice row plays its audio on tap. */
    protected void bindView(View v, int position, Message data) {
        // This stub draws only text and voice messages, as plain text, and other content shows an
        // empty body. The library renders each content type through its registered provider.
        if (!(v instanceof TextView)) return;
        TextView tv = (TextView) v;
        UserInfo sender = RongUserInfoManager.getInstance().getUserInfo(data.getSenderUserId());
        String name = sender != null && sender.getName() != null ? sender.getName() : data.getSenderUserId();
        String body = "";
        v.setOnClickListener(null);
        if (data.getContent() instanceof TextMessage) {
            body = ((TextMessage) data.getContent()).getContent();
        } else if (data.getContent() instanceof VoiceMessage) {
            VoiceMessage voice = (VoiceMessage) data.getContent();
            body = "[语音] " + voice.getDuration() + "\"";
            v.setOnClickListener(view -> {
                MediaPlayer player = MediaPlayer.create(mContext, voice.getUri());
                if (player != null) {
                    player.setOnCompletionListener(MediaPlayer::release);
                    player.start();
                }
            });
        }
        tv.setGravity(data.getMessageDirection() == Message.MessageDirection.SEND ? Gravity.END : Gravity.START);
        tv.setText(name + ": " + body);
    }
}
