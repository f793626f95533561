/*
 * Gathers device facts for reports: an identifier, the OS release string and a coarse network
 * label. Each method is static and independent. The identifier and network methods catch runtime
 * failures from system services and fall back to a default instead of throwing.
 */
package com.pelvador.datareport.Utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * 上报用的设备信息。
 */
public class SystemTool {

    /** 设备 IMEI；无权限或系统不允许时用 ANDROID_ID，都取不到时为 "" */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        String id = null;
        // The permission is checked first because getDeviceId needs READ_PHONE_STATE. Any
        // RuntimeException, such as a SecurityException, leaves id null so that the ANDROID_ID
        // fallback runs.
        try {
            if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    id = tm.getDeviceId();
                }
            }
        } catch (RuntimeException e) {
            id = null;
        }
        // Null and empty device IDs both fall back. The returned value is never null, so callers
        // can use it without a null check.
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return id == null ? "" : id;
    }

    /** 系统版本号，如 "9" */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /** 网络类型：WIFI / 2G / 3G / 4G / MOBILE（其他移动网络）/ NONE */
    public static String getNetworkType(Context context) {
        NetworkInfo info;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            info = cm == null ? null : cm.getActiveNetworkInfo();
        } catch (RuntimeException e) {
            info = null;
        }
        // A missing service, a failed lookup and a network that exists but is not connected all
        // give "NONE".
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        // Any connection type other than Wi-Fi and mobile, such as Ethernet, is also labelled
        // "MOBILE".
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "MOBILE";
        }
        // Cellular subtypes are mapped by generation; for example, NETWORK_TYPE_HSPAP gives "3G".
        // LTE is the only "4G" case, and any subtype not listed falls through to "MOBILE".
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            default:
                return "MOBILE";
        }
    }
}
