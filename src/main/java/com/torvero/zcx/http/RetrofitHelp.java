/*
 * Builds one OkHttp client and one Retrofit instance and creates all three service proxies from
 * them, tied to the resolved base URL. On each call getIns compares the stored URL with the
 * current one and swaps in a whole new instance when they differ. Callers that keep an old service
 * therefore keep using the old server. Every request passes through addLoginHeaders before it is
 * sent.
 */
package com.torvero.zcx.http;

import android.text.TextUtils;

import com.melmenia.library_base.utils.ACache;
import com.torvero.zcx.BuildConfig;
import com.torvero.zcx.common.MyApp;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 唯一的 Retrofit：IAppService、IAnswerService、ILybService 共用。
 * 服务器地址取系统属性 zcx.base_url，默认 BuildConfig.BASE_URL；属性变化后下次 getIns() 重建。
 * 已登录时每个请求带请求头 uid 与 logintoken（取自 ACache）。
 */
public class RetrofitHelp {
    public static final String BASE_URL_PROPERTY = "zcx.base_url";
    /**
     * Volatile for the double-checked locking in getIns, which may replace the instance more than
     * once.
     */
    private static volatile RetrofitHelp ins;

    private final String baseUrl;
    private final IAppService service;
    private final IAnswerService answerService;
    private final ILybService lybService;

    private RetrofitHelp(String baseUrl) {
        this.baseUrl = baseUrl;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(RetrofitHelp::addLoginHeaders)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        service = retrofit.create(IAppService.class);
        answerService = retrofit.create(IAnswerService.class);
        lybService = retrofit.create(ILybService.class);
    }

    public static RetrofitHelp getIns() {
        String url = baseUrl();
        // The outer check avoids locking on the common path. The inner one stops two threads that
        // both saw a stale URL from building twice.
        if (ins == null || !ins.baseUrl.equals(url)) {
            synchronized (RetrofitHelp.class) {
                if (ins == null || !ins.baseUrl.equals(url)) {
                    ins = new RetrofitHelp(url);
                }
            }
        }
        return ins;
    }

    /** 当前服务器地址，保证以 "/" 结尾 */
    public static String baseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY, BuildConfig.BASE_URL);
        // Retrofit's baseUrl rejects a URL whose path lacks a trailing slash, so one is appended
        // when missing.
        return url.endsWith("/") ? url : url + "/";
    }

    public IAppService getService() {
        return service;
    }

    public IAnswerService getAnswerService() {
        return answerService;
    }

    public ILybService getLyBService() {
        return lybService;
    }

    private static Response addLoginHeaders(okhttp3.Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Before the application object exists, the request goes out unchanged. An empty uid or
        // token is skipped, and header() replaces any same-named header already set.
        if (MyApp.getApp() != null) {
            ACache cache = ACache.get(MyApp.getApp());
            String uid = cache.getAsString("uid");
            String token = cache.getAsString("logintoken");
            Request.Builder builder = request.newBuilder();
            if (!TextUtils.isEmpty(uid)) {
                builder.header("uid", uid);
            }
            if (!TextUtils.isEmpty(token)) {
                builder.header("logintoken", token);
            }
            request = builder.build();
        }
        return chain.proceed(request);
    }
}
