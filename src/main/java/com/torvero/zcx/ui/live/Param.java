/*
 * Serializable holder of live-room ids and video settings, in which every string defaults to empty
 * and every number to a fixed starting value.
 */
package com.torvero.zcx.ui.live;

import java.io.Serializable;

public class Param implements Serializable {
    /** 广播员id*/
    public String broId = "";

    /** 观看id*/
    public String watchId = "";

    /** 房间私密校验安全值*/
    public String key = "";

    /** 广播观看码*/
    public String broToken = "";

    public int pixel_type = 1;

    public int videoBitrate = 500;

    public int videoFrameRate = 20;

    public int bufferSecond = 6;

    public int interactive_definition = 0;
}
