// Stand-in for the Pelvador live SDK's com.pelvador.business.ChatServer: the live chat channel's callback and message type.
package com.pelvador.business;

public class ChatServer {
    public interface Callback {
        void onChatServerConnected();

        void onChatMessageReceived(ChatInfo chatInfo);

        void onConnectFailed();

        void onChatServerClosed();
    }

    public static class ChatInfo {
        public String event;
        public String msg;
    }
}
