// Stand-in for the Pelvador live SDK's com.pelvador.business.MessageServer: the live event channel's callback and event type.
package com.pelvador.business;

public class MessageServer {
    public interface Callback {
        void onMsgServerConnected();

        void onEvent(MsgInfo msgInfo);

        void onConnectFailed();

        void onMsgServerClosed();
    }

    public static class MsgInfo {
        public int event;
    }
}
