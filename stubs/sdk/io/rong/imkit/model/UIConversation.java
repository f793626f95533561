// Stand-in for RongCloud's io.rong.imkit.model.UIConversation: a conversation as a list row shows it (title, summary, time, icon, unread).
package io.rong.imkit.model;

import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public class UIConversation {
    public enum UnreadRemindType { NO_REMIND, REMIND_ONLY, REMIND_WITH_COUNTING }

    private final Conversation conversation;
    private int unReadMessageCount;
    private UnreadRemindType unreadType = UnreadRemindType.REMIND_WITH_COUNTING;

    public UIConversation(Conversation conversation) {
        this.conversation = conversation;
        this.unReadMessageCount = conversation.getUnreadMessageCount();
    }

    public static UIConversation obtain(Conversation conversation) { return new UIConversation(conversation); }

    public Conversation.ConversationType getConversationType() { return conversation.getConversationType(); }

    public String getConversationTargetId() { return conversation.getTargetId(); }

    /** The target's cached name, else the conversation title, else the target id. */
    public String getUIConversationTitle() {
        UserInfo info = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
        if (info != null && info.getName() != null) return info.getName();
        return conversation.getConversationTitle() != null ? conversation.getConversationTitle() : conversation.getTargetId();
    }

    public long getUIConversationTime() { return conversation.getSentTime(); }

    /** Summary of the latest message: its text, or "[语音]" for a voice message. */
    public Spannable getConversationContent() {
        // Only text and voice messages get a summary here, and any other content gives an empty
        // string. The library instead asks the provider registered for that content type.
        MessageContent c = conversation.getLatestMessage();
        if (c instanceof TextMessage) return new SpannableString(((TextMessage) c).getContent());
        if (c instanceof VoiceMessage) return new SpannableString("[语音]");
        return c == null ? null : new SpannableString("");
    }

    public MessageContent getMessageContent() { return conversation.getLatestMessage(); }

    public Uri getIconUrl() {
        UserInfo info = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
        if (info != null && info.getPortraitUri() != null) return info.getPortraitUri();
        return conversation.getPortraitUrl() == null ? null : Uri.parse(conversation.getPortraitUrl());
    }

    public int getUnReadMessageCount() { return unReadMessageCount; }

    public void setUnReadMessageCount(int count) { this.unReadMessageCount = count; }

    public UnreadRemindType getUnReadType() { return unreadType; }

    public void setUnreadType(UnreadRemindType type) { this.unreadType = type; }

    public String getSentId() { return conversation.getSenderUserId(); }
}
