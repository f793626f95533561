// Stand-in for PLDroidPlayer's com.pili.pldroid.player.PLOnPreparedListener: the video is ready to play.
package com.pili.pldroid.player;

public interface PLOnPreparedListener {
    void onPrepared(int preparedTime);
}
