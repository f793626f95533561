// Stand-in for the Pelvador live SDK's com.pelvador.business.PelvadorSDK: the live service can't be had, so every watch request is answered with an error.
package com.pelvador.business;

import com.pelvador.business.data.RequestCallback;

public class PelvadorSDK {
    public static final int TYPE_LIVE = 1;
    public static final int TYPE_PLAYBACK = 4;
    public static final int ERROR_SERVICE_UNAVAILABLE = -1;
    public static final String MSG_SERVICE_UNAVAILABLE = "live service unavailable";

    /** Binds watch to the stream roomId (type 1 live, 4 playback); always fails here. */
    public static void initWatch(String roomId, String customId, String customNickname, String password, Watch watch, int type,
                                 RequestCallback callback) {
        if (watch != null) watch.onConnectFailed();
        if (callback != null) callback.onError(ERROR_SERVICE_UNAVAILABLE, MSG_SERVICE_UNAVAILABLE);
    }
}
