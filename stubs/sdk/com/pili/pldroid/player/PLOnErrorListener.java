// Stand-in for PLDroidPlayer's com.pili.pldroid.player.PLOnErrorListener: playback failed; return true when handled.
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    int ERROR_CODE_IO_ERROR = -3;

    boolean onError(int errorCode);
}
