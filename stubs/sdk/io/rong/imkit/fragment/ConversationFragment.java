// Stand-in for RongCloud's io.rong.imkit.fragment.ConversationFragment: shows one conversation's messages (MessageListAdapter) with a text input that sends.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import io.rong.imkit.RongIM;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.util.Locale;

public class ConversationFragment extends Fragment {
    private Uri mUri;
    private Conversation.ConversationType mConversationType;
    private String mTargetId;
    private MessageListAdapter mAdapter;
    private final Runnable refresh = () -> {
        if (getActivity() != null) getActivity().runOnUiThread(this::refreshMessages);
    };

    /** rong://<package>/conversation/<type>?targetId=.. */
    public void setUri(Uri uri) {
        mUri = uri;
        mTargetId = uri.getQueryParameter("targetId");
        String type = uri.getLastPathSegment();
        mConversationType = type == null ? null : Conversation.ConversationType.valueOf(type.toUpperCase(Locale.US));
    }

    public Uri getUri() { return mUri; }

    public String getTargetId() { return mTargetId; }

    public Conversation.ConversationType getConversationType() { return mConversationType; }

    public MessageListAdapter onResolveAdapter(Context context) { return new MessageListAdapter(context); }

    /**
     * Only a plain text field with a send button is built here; RongCloud's ConversationFragment
     * shows its full input bar with voice, emoji and plugin panels, and other message kinds
     * besides text.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context ctx = inflater.getContext();
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(ctx);
        list.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        list.setStackFromBottom(true);
        mAdapter = onResolveAdapter(ctx);
        list.setAdapter(mAdapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bar = new LinearLayout(ctx);
        EditText input = new EditText(ctx);
        Button send = new Button(ctx);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (TextUtils.isEmpty(text.trim()) || mConversationType == null) return;
            RongIM.getInstance().sendMessage(mConversationType, mTargetId, TextMessage.obtain(text), null);
            input.setText("");
        });
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(send);
        root.addView(bar);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().addChangeListener(refresh);
        refreshMessages();
    }

    @Override
    public void onPause() {
        RongIMClient.getInstance().removeChangeListener(refresh);
        super.onPause();
    }

    /** Reloads the messages and marks the conversation read. */
    public void refreshMessages() {
        if (mAdapter == null || mConversationType == null) return;
        mAdapter.clear();
        mAdapter.addCollection(RongIMClient.getInstance().getHistoryMessages(mConversationType, mTargetId));
        mAdapter.notifyDataSetChanged();
        if (RongIMClient.getInstance().getUnreadCount(mConversationType, mTargetId) > 0) {
            RongIMClient.getInstance().clearMessagesUnreadStatus(mConversationType, mTargetId, null);
        }
    }
}
