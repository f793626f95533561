// Stand-in for PLDroidPlayer's com.pili.pldroid.player.AVOptions: player options by key.
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

public class AVOptions {
    public static final String KEY_PREPARE_TIMEOUT = "timeout";
    public static final String KEY_LIVE_STREAMING = "live-streaming";
    public static final String KEY_MEDIACODEC = "mediacodec";
    public static final String KEY_START_POSITION = "start-position";
    public static final String KEY_CACHE_BUFFER_DURATION = "cache-buffer-duration";
    public static final String KEY_MAX_CACHE_BUFFER_DURATION = "max-cache-buffer-duration";
    public static final String KEY_LOG_LEVEL = "log-level";
    public static final String KEY_FAST_OPEN = "fast-open";
    public static final int MEDIA_CODEC_SW_DECODE = 0;
    public static final int MEDIA_CODEC_HW_DECODE = 1;
    public static final int MEDIA_CODEC_AUTO = 2;

    /**
     * Values are only stored here, unlike PLDroidPlayer, which hands them to its native player;
     * the video view reads only KEY_START_POSITION.
     */
    private final Map<String, Object> values = new HashMap<>();

    public void setInteger(String key, int value) { values.put(key, value); }

    public void setString(String key, String value) { values.put(key, value); }

    public int getInteger(String key, int defaultValue) {
        Object v = values.get(key);
        return v instanceof Integer ? (Integer) v : defaultValue;
    }

    public String getString(String key) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : null;
    }

    public boolean containsKey(String key) { return values.containsKey(key); }
}
