// Stand-in for RongCloud's io.rong.imlib.model.Conversation: one conversation of the connected user, with its latest message and unread count.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        NONE("none"), PRIVATE("private"), DISCUSSION("discussion"), GROUP("group"),
        CHATROOM("chatroom"), CUSTOMER_SERVICE("customer_service"), SYSTEM("system");

        private final String name;

        ConversationType(String name) { this.name = name; }

        /** Lower-case name used in conversation Uris, e.g. "private". */
        public String getName() { return name; }
    }

    private ConversationType conversationType;
    private String targetId;
    private String conversationTitle;
    private String portraitUrl;
    private int unreadMessageCount;
    private MessageContent latestMessage;
    private int latestMessageId;
    private String senderUserId;
    private long sentTime;

    public static Conversation obtain(ConversationType type, String targetId, String title) {
        Conversation c = new Conversation();
        c.conversationType = type;
        c.targetId = targetId;
        c.conversationTitle = title;
        return c;
    }

    public ConversationType getConversationType() { return conversationType; }

    public String getTargetId() { return targetId; }

    public String getConversationTitle() { return conversationTitle; }

    public void setConversationTitle(String title) { this.conversationTitle = title; }

    public String getPortraitUrl() { return portraitUrl; }

    public void setPortraitUrl(String portraitUrl) { this.portraitUrl = portraitUrl; }

    public int getUnreadMessageCount() { return unreadMessageCount; }

    public void setUnreadMessageCount(int count) { this.unreadMessageCount = count; }

    public MessageContent getLatestMessage() { return latestMessage; }

    public int getLatestMessageId() { return latestMessageId; }

    public String getSenderUserId() { return senderUserId; }

    public long getSentTime() { return sentTime; }

    /** Makes m the latest message of this conversation. */
    public void setLatest(Message m) {
        latestMessage = m.getContent();
        latestMessageId = m.getMessageId();
        senderUserId = m.getSenderUserId();
        sentTime = m.getSentTime();
    }
}
