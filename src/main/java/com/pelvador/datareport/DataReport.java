/*
 * Sends analytics events as HTTP GET requests through one lazily created shared instance, and its
 * fields stay null until init runs. init stores the report host and business flag and captures the
 * device model, OS version, network type and IMEI once. Each onCollection overload turns the
 * caller's JSON into a Base64, URL-encoded token via createInnerDataJson. onReport then fills
 * hostFormat with the event, a time-based id and a session id, and enqueues the request on OkHttp
 * without acting on the outcome.
 */
package com.pelvador.datareport;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.pelvador.datareport.Utils.OkHttpUtils;
import com.pelvador.datareport.Utils.SystemTool;

import java.io.IOException;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据统计
 */

public final class DataReport {

    /**
     * These are the values for bu; init logs an error when bu is PAAS and appId is empty.
     */
    public static final String PAAS = "1";
    public static final String SAAS = "0";

    /**
     * Example: host "h", event "*init", bu "0" gives
     * "h?k=*init&id=Android<millis>&s=<session>&bu=0&token=<URL-encoded base64 json>".
     */
    public static final String hostFormat = "%s?k=%s&id=%s&s=%s&bu=%s&token=%s";

    public static final String TAG = DataReport.class.getName();

    public static final String COLLECTION_EVENT_INIT = "*init";
    public static final String COLLECTION_EVENT_PUNLISH = "*publish";
    public static final String COLLECTION_EVENT_WATCHLIVE = "*watchlive";
    public static final String COLLECTION_EVENT_WATCHPLAYBACK = "*watchplayback";

    private static DataReport mInstance;
    private String mVersion;
    private String mPhone;
    private String host;
    private Context context;
    private String os;
    private String cn;
    private String bu;
    private String imei;
    private String appId;
    private String third_party_user_id;
    private String session_id;

    private boolean isShow = false;

    /**
     * Creates the shared instance on first call; the state that init sets lives on it.
     */
    public static DataReport getInstance() {
        if (mInstance == null) {
            mInstance = new DataReport();
        }
        return mInstance;
    }

    /**
     * 初始化
     *
     * @param context 上下文
     * @param version 版本号
     * @param host    数据上报host
     * @param bu      业务标识 0 saas 1 paas
     */
    public void init(Context context, String host, String version, String bu) {
        // Passes an empty appId and user name, so the user id falls back to the IMEI, and a PAAS
        // bu triggers the missing-appId log.
        init(context, host, version, bu, "", "");
    }

    /**
     * log日志开关
     *
     * @param flag true显示 false不显示
     */
    public void showLog(boolean flag) {
        // Call this before init to also see init's device-info log; it gates every log except the
        // missing-appId error.
        this.isShow = flag;
    }

    /**
     * 初始化
     *
     * @param context  上下文
     * @param version  版本号
     * @param host     数据上报host
     * @param bu       业务标识 0 saas 1 paas
     * @param appId    如果bu是1 paas appId必传
     * @param userName 第三方用户id，为空时使用IMEI
     */
    public void init(Context context, String host, String version, String bu, String appId, String userName) {
        this.context = context;
        this.host = host;
        this.bu = bu;
        this.appId = appId;
        this.third_party_user_id = userName;

        if (bu.equals(PAAS) && TextUtils.isEmpty(appId)) {
            Log.e(TAG, " appid = null !!!!!!!");
        }

        if (TextUtils.isEmpty(userName)) {
            this.third_party_user_id = SystemTool.getIMEI(context);
        }

        // Device fields are captured once here and reused by every report, so cn does not follow
        // later network changes.
        this.mPhone = Build.MANUFACTURER + Build.MODEL;
        this.mVersion = version;
        this.os = "android " + SystemTool.getSystemVersion();
        this.cn = SystemTool.getNetworkType(context);
        this.imei = SystemTool.getIMEI(context);

        if (isShow) {
            Log.e(TAG, "version = " + version + " mPhone = " + mPhone + " host = " + host
                    + " os = " + os + " cn = " + cn + " imei = " + imei);
        }
    }

    private void onReport(String event, String sessionId, String jsonObject) {

        // A missing session id, including the literal text "null", becomes a random number below
        // 9999999 followed by the current millis; for example, 42 and 1000 give "421000".
        if (TextUtils.isEmpty(sessionId) || sessionId.equals("null")) {
            Random random = new Random();
            sessionId = "" + random.nextInt(9999999) + System.currentTimeMillis();
        }

        // The id slot is "Android" plus the current millis, so it differs per report; the token is
        // already Base64 and URL-encoded.
        String url = String.format(hostFormat, host, event, "Android" + System.currentTimeMillis(),
                sessionId, bu, jsonObject);

        if (isShow) {
            Log.e(TAG, " host = " + url);
        }
        //创建请求
        Request request = new Request.Builder().url(url).get().build();
        //创建call对象
        Call call = OkHttpUtils.getOkHttpClient().newCall(request);

        // 上报结果不做处理
        call.enqueue(new Callback() {
            // Failures are dropped silently and never retried.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Closing the response releases the connection even though the body is never read.
                response.close();
            }
        });
    }


    /**
     * 数据统计
     *
     * @param eventName  事件名
     * @param success    true成功false失败
     * @param jsonObject json对象
     */
    public void onCollection(String eventName, boolean success, JSONObject jsonObject) {
        try {
            // On a JSON error the trace is printed and nothing is sent; a null session makes
            // onReport generate a random one.
            String jsonStr = createInnerDataJson(success, jsonObject);
            onReport(eventName, null, jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void onCollection(String eventName, JSONObject jsonObject) {
        try {
            // This overload always reports success, so no err field is added.
            String jsonStr = createInnerDataJson(true, jsonObject);
            onReport(eventName, null, jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void onCollection(String eventName, String session_id, boolean success, JSONObject jsonObject) {
        try {
            // Callers can group reports under one session id; a null or empty id still gets a
            // random one.
            String jsonStr = createInnerDataJson(success, jsonObject);
            onReport(eventName, session_id, jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 生成数据统计json
     *
     * @param success        成功失败上报
     * @param collectionParam json对象
     * @return 字符串
     */
    private String createInnerDataJson(boolean success, JSONObject collectionParam) throws JSONException {
        // A null payload becomes an empty object; a non-null one is modified in place, so the
        // caller's object gains these fields.
        if (collectionParam == null) {
            collectionParam = new JSONObject();
        }
        collectionParam.put("cv", mVersion);
        collectionParam.put("dt", mPhone);
        collectionParam.put("os", os);
        collectionParam.put("cn", cn);
        collectionParam.put("imei", imei);
        // Failure is marked only by adding err.
        if (!success) {
            collectionParam.put("err", "err");
        }

        String collectionStr = collectionParam.toString();
        if (isShow) {
            Log.e(TAG, "collectionStr = " + collectionStr);
        }

        // The bytes come from the default charset and are Base64-encoded without line breaks, then
        // URL-encoded so that '+', '/' and '=' survive in the query string.
        return Uri.encode(new String(Base64.encode(collectionStr.getBytes(), Base64.NO_WRAP)));
    }
}
