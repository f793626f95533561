/*
 * Conversation fragment whose one change is to supply ConversationAdapterEx, so message rows are
 * rendered through that adapter.
 */
package com.torvero.zcx.ui.act.chat;

import android.content.Context;

import com.torvero.zcx.adapter.ConversationAdapterEx;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.widget.adapter.MessageListAdapter;

public class ConversationFragmentEx extends ConversationFragment {
    @Override
    public MessageListAdapter onResolveAdapter(Context context) {
        return new ConversationAdapterEx(context);
    }
}
