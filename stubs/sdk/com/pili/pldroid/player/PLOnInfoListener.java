// Stand-in for PLDroidPlayer's com.pili.pldroid.player.PLOnInfoListener: playback events (what, extra).
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    int MEDIA_INFO_BUFFERING_START = 701;
    int MEDIA_INFO_BUFFERING_END = 702;
    /** Sent about twice a second while playing; extra is the play position in milliseconds. */
    int MEDIA_INFO_VIDEO_FRAME_RENDERING = 10004;

    void onInfo(int what, int extra);
}
