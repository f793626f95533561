/*
 * Process-wide holder of one location client that delivers a single high-accuracy fix, with
 * address, to the most recent caller. startLocation stores the callback and (re)starts the client.
 * The client's listener stops the client, clears the callback and then hands over the result.
 * destoryLocation drops the callback and frees the client, so the next start builds a new one.
 */
package com.torvero.zcx.tools;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.torvero.zcx.common.MyApp;

/**
 * 高德单次定位（带地址），结果回调后自动停止
 */
public class LocationUtils {

    public interface Loaction {
        /** 定位结果，getErrorCode()==0 为成功 */
        void location(AMapLocation aMapLocation);
    }

    /**
     * The field is volatile so that the double-checked locking in getInstance never sees a partly
     * built object.
     */
    private static volatile LocationUtils instance;
    private AMapLocationClient client;
    private Loaction callback;

    private LocationUtils() {
    }

    public static LocationUtils getInstance() {
        if (instance == null) {
            synchronized (LocationUtils.class) {
                if (instance == null) {
                    instance = new LocationUtils();
                }
            }
        }
        return instance;
    }

    /** 开始一次定位；上一次未结束的定位会被这次取代 */
    public void startLocation(Loaction loaction) {
        callback = loaction;
        if (client == null) {
            client = new AMapLocationClient(MyApp.getApp());
            // The listener is attached once per client and reads the callback field on each
            // result, so it always reports to whoever called startLocation last.
            client.setLocationListener(location -> {
                if (client != null) {
                    client.stopLocation();
                }
                Loaction cb = callback;
                // The field is cleared before the call, so a callback that starts a new location
                // does not have its new callback wiped afterwards.
                callback = null;
                if (cb != null) {
                    cb.location(location);
                }
            });
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setOnceLocationLatest(true);
        option.setNeedAddress(true);
        // The timeout is in milliseconds, so this is 20 seconds.
        option.setHttpTimeOut(20000);
        client.setLocationOption(option);
        // Stopping first makes a request that is already running restart with the new options.
        client.stopLocation();
        client.startLocation();
    }

    /** 页面退出时调用：停止定位、释放客户端，未回来的结果不再回调 */
    public void destoryLocation() {
        callback = null;
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
            client = null;
        }
    }
}
