/*
 * Lazily builds one OkHttp client with 10-second connect, read and write timeouts, and returns
 * that same instance to every caller.
 */
package com.pelvador.datareport.Utils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 数据上报共用的 OkHttpClient（懒加载单例）。
 */
public class OkHttpUtils {
    private static volatile OkHttpClient client;

    public static OkHttpClient getOkHttpClient() {
        if (client == null) {
            synchronized (OkHttpUtils.class) {
                // Checked again under the lock so that two threads which both saw null build only
                // one client.
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(10, TimeUnit.SECONDS)
                            .writeTimeout(10, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return client;
    }
}
