// Stand-in for UMeng's com.umeng.socialize.PlatformConfig: keeps the platform app keys (nothing uses them without the platform apps).
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    private static final Map<String, String[]> configs = new HashMap<>();

    public static void setWeixin(String appId, String appSecret) { configs.put("weixin", new String[]{appId, appSecret}); }

    public static void setQQZone(String appId, String appKey) { configs.put("qq", new String[]{appId, appKey}); }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        configs.put("sina", new String[]{appKey, appSecret, redirectUrl});
    }

    public static String[] getConfig(String platform) { return configs.get(platform); }
}
