/*
 * Shared keys, a network-change action name, and the network status codes 1 for connected and -1
 * for disconnected.
 */
package com.melmenia.library_base.common;

public class Constant {
    public static final String NET_STATUS = "NET_STATUS";
    public static final String ACTION_RECEIVE_NET_CHANGE = "com.hy.frame.ACTION_NET_CHANGE";
    public static final int NET_CONNECTED = 1;
    public static final int NET_DISCONNECT = -1;
    public static final String LAST_ACT = "LAST_ACT";
}
