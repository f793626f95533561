// Stand-in for RongCloud's io.rong.imlib.RongIMClient: an in-memory IM client with no server; users, conversations and messages live in this process.
package io.rong.imlib;

import android.text.TextUtils;

import io.rong.imlib.TypingMessage.TypingStatus;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps every user's conversations and messages in maps inside this process, keyed by owner, so
 * one app instance can act as both sides of a chat. Unlike the library client, nothing goes to a
 * server, and callbacks run on the calling thread before the method returns.
 */
public class RongIMClient {
    /** Tokens are issued by the app's backend as "rong-<userId>". */
    public static final String TOKEN_PREFIX = "rong-";
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static TypingStatusListener typingStatusListener;
    private static ConnectionStatusListener connectionStatusListener;

    // owner user id -> (type:targetId -> conversation); messages under "owner|type|targetId"
    private final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    private final Map<String, List<Message>> messages = new HashMap<>();
    private final List<Runnable> changeListeners = new CopyOnWriteArrayList<>();
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private String currentUserId;
    private int nextMessageId = 1;

    public static RongIMClient getInstance() { return INSTANCE; }

    /** An empty token fails with an error; any other connects as the user named in it. */
    public static RongIMClient connect(String token, ConnectCallback callback) {
        // Unlike the library, which checks the token with its server and can report
        // onTokenIncorrect, this stub accepts any non-empty token. It takes the user id from the
        // text after the prefix ("rong-alice" gives "alice"), or the whole token when the prefix
        // is missing.
        if (TextUtils.isEmpty(token)) {
            INSTANCE.setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
            if (callback != null) callback.onError(ErrorCode.RC_CONN_USER_OR_PASSWD_ERROR);
            return INSTANCE;
        }
        String userId = token.startsWith(TOKEN_PREFIX) ? token.substring(TOKEN_PREFIX.length()) : token;
        synchronized (INSTANCE) {
            INSTANCE.currentUserId = userId;
        }
        INSTANCE.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) callback.onSuccess(userId);
        return INSTANCE;
    }

    public static void setTypingStatusListener(TypingStatusListener listener) { typingStatusListener = listener; }

    public static TypingStatusListener getTypingStatusListener() { return typingStatusListener; }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) { connectionStatusListener = listener; }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() { return status; }

    public synchronized String getCurrentUserId() { return currentUserId; }

    public void disconnect() {
        synchronized (this) {
            currentUserId = null;
        }
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    public void logout() { disconnect(); }

    private void setStatus(ConnectionStatusListener.ConnectionStatus s) {
        status = s;
        if (connectionStatusListener != null) connectionStatusListener.onChanged(s);
        notifyChanged();
    }

    /** Observers (the conversation screens) run after any change of conversations, messages or users. */
    public void addChangeListener(Runnable r) { changeListeners.add(r); }

    public void removeChangeListener(Runnable r) { changeListeners.remove(r); }

    public void notifyChanged() {
        for (Runnable r : changeListeners) r.run();
    }

    private static String key(Conversation.ConversationType type, String targetId) { return type + ":" + targetId; }

    private Conversation conversationOf(String owner, Conversation.ConversationType type, String targetId, boolean create) {
        Map<String, Conversation> map = conversations.get(owner);
        if (map == null) {
            if (!create) return null;
            conversations.put(owner, map = new LinkedHashMap<>());
        }
        Conversation c = map.get(key(type, targetId));
        if (c == null && create) map.put(key(type, targetId), c = Conversation.obtain(type, targetId, null));
        return c;
    }

    private List<Message> messagesOf(String owner, Conversation.ConversationType type, String targetId) {
        String k = owner + "|" + key(type, targetId);
        List<Message> list = messages.get(k);
        if (list == null) messages.put(k, list = new ArrayList<>());
        return list;
    }

    /**
     * Sends content from the connected user. The message goes into the sender's conversation with targetId and,
     * for a private chat, into the target's conversation with the sender, where it counts as unread.
     */
    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content, ResultCallback<Message> callback) {
        Message sent;
        synchronized (this) {
            if (currentUserId == null || TextUtils.isEmpty(targetId) || content == null) {
                sent = null;
            } else {
                long now = System.currentTimeMillis();
                sent = store(currentUserId, type, targetId, content, Message.MessageDirection.SEND, now);
                // Delivery is simulated only for private chats: the copy and the unread count go
                // straight into the target's store. Group and other conversation types stay with
                // the sender alone, where the library would route them through its server.
                if (type == Conversation.ConversationType.PRIVATE && !targetId.equals(currentUserId)) {
                    store(targetId, type, currentUserId, content, Message.MessageDirection.RECEIVE, now);
                    Conversation theirs = conversationOf(targetId, type, currentUserId, true);
                    theirs.setUnreadMessageCount(theirs.getUnreadMessageCount() + 1);
                }
            }
        }
        if (sent == null) {
            if (callback != null) callback.onError(currentUserId == null ? ErrorCode.RC_NET_UNAVAILABLE : ErrorCode.PARAMETER_ERROR);
            return;
        }
        notifyChanged();
        if (callback != null) callback.onSuccess(sent);
    }

    private Message store(String owner, Conversation.ConversationType type, String targetId, MessageContent content,
                          Message.MessageDirection direction, long time) {
        Message m = Message.obtain(targetId, type, content);
        m.setMessageId(nextMessageId++);
        m.setSenderUserId(currentUserId);
        m.setMessageDirection(direction);
        m.setSentTime(time);
        messagesOf(owner, type, targetId).add(m);
        conversationOf(owner, type, targetId, true).setLatest(m);
        return m;
    }

    /** The connected user's conversations, newest first. */
    public synchronized List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>();
        Map<String, Conversation> map = currentUserId == null ? null : conversations.get(currentUserId);
        if (map != null) list.addAll(map.values());
        list.sort((a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        return list;
    }

    public synchronized Conversation getConversation(Conversation.ConversationType type, String targetId) {
        return currentUserId == null ? null : conversationOf(currentUserId, type, targetId, false);
    }

    /** The connected user's messages with targetId, oldest first. */
    public synchronized List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        return currentUserId == null ? new ArrayList<>() : new ArrayList<>(messagesOf(currentUserId, type, targetId));
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean removed;
        synchronized (this) {
            Map<String, Conversation> map = currentUserId == null ? null : conversations.get(currentUserId);
            removed = map != null && map.remove(key(type, targetId)) != null;
        }
        done(removed, callback);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean ok;
        synchronized (this) {
            ok = currentUserId != null;
            if (ok) {
                messagesOf(currentUserId, type, targetId).clear();
                Conversation c = conversationOf(currentUserId, type, targetId, false);
                if (c != null) c.setUnreadMessageCount(0);
            }
        }
        done(ok, callback);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean ok;
        synchronized (this) {
            Conversation c = getConversation(type, targetId);
            ok = c != null;
            if (ok) c.setUnreadMessageCount(0);
        }
        done(ok, callback);
    }

    private void done(boolean ok, ResultCallback<Boolean> callback) {
        if (ok) notifyChanged();
        if (callback != null) callback.onSuccess(ok);
    }

    public synchronized int getUnreadCount(Conversation.ConversationType type, String targetId) {
        Conversation c = getConversation(type, targetId);
        return c == null ? 0 : c.getUnreadMessageCount();
    }

    public synchronized int getTotalUnreadCount() {
        int n = 0;
        for (Conversation c : getConversationList()) n += c.getUnreadMessageCount();
        return n;
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        /** The token is not valid for this app (never raised here: any non-empty token connects). */
        public abstract void onTokenIncorrect();
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode e);
    }

    public enum ErrorCode {
        UNKNOWN(-1, "unknown error"),
        RC_NET_UNAVAILABLE(30002, "not connected"),
        RC_CONN_USER_OR_PASSWD_ERROR(31004, "token is empty"),
        PARAMETER_ERROR(33003, "parameter error");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() { return value; }

        public String getMessage() { return message; }
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus { NETWORK_UNAVAILABLE, CONNECTED, CONNECTING, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT, TOKEN_INCORRECT }

        void onChanged(ConnectionStatus status);
    }

    public interface TypingStatusListener {
        void onTypingStatusChanged(Conversation.ConversationType type, String targetId, Collection<TypingStatus> typingStatusSet);
    }
}
