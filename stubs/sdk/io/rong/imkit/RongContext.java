// Stand-in for RongCloud's io.rong.imkit.RongContext: holds the app context and the conversation-list behaviour listener.
package io.rong.imkit;

import android.content.Context;

public class RongContext {
    private static final RongContext INSTANCE = new RongContext();
    private Context context;
    private RongIM.ConversationListBehaviorListener conversationListBehaviorListener;

    public static RongContext getInstance() { return INSTANCE; }

    static void init(Context context) { INSTANCE.context = context.getApplicationContext(); }

    public Context getContext() { return context; }

    public RongIM.ConversationListBehaviorListener getConversationListBehaviorListener() { return conversationListBehaviorListener; }

    void setConversationListBehaviorListener(RongIM.ConversationListBehaviorListener l) { conversationListBehaviorListener = l; }
}
