// Stand-in for JPush's cn.jpush.android.api.JPushInterface: push is a service this build can't reach, so calls only keep their settings and nothing is ever delivered.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean debugMode;
    private static boolean stopped;
    private static String alias;

    public static void setDebugMode(boolean enable) { debugMode = enable; }

    public static void init(Context context) { stopped = false; }

    /** Keeps the alias locally; no push server learns it. */
    public static void setAlias(Context context, int sequence, String alias) { JPushInterface.alias = alias; }

    public static void deleteAlias(Context context, int sequence) { alias = null; }

    public static String getAlias() { return alias; }

    /** No registration id without the push service. */
    public static String getRegistrationID(Context context) { return ""; }

    public static void stopPush(Context context) { stopped = true; }

    public static void resumePush(Context context) { stopped = false; }

    public static boolean isPushStopped(Context context) { return stopped; }
}
