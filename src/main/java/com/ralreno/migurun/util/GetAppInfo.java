/*
 * Collects device and network facts as strings for the request headers. Each of the four system
 * lookups wraps its platform call in a try, logs any exception through LogUtil and returns an
 * empty string. orEmpty also turns a null from the platform into an empty string, so these four
 * lookups never return null.
 */
package com.ralreno.migurun.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * 获取设备及应用信息，用于请求头 Authorization；系统拒绝提供的值返回 ""
 */
public class GetAppInfo {

    private static final String TAG = "GetAppInfo";

    /**
     * 当前网络类型，如 WIFI、MOBILE
     */
    public static String getNetMode(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            // With no active network, getActiveNetworkInfo returns null, which is reported as an
            // empty string.
            return info == null ? "" : orEmpty(info.getTypeName());
        } catch (Exception e) {
            LogUtil.e(TAG, "getNetMode: " + e);
            return "";
        }
    }

    public static String getPackageName(Context context) {
        return Utils.getPackageName(context);
    }

    public static String getSDKVersion() {
        // Returns the API level as decimal text, so level 28 becomes "28".
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without phone-state permission the platform throws SecurityException; the catch
            // below reports that as an empty string.
            return orEmpty(tm.getDeviceId());
        } catch (Exception e) {
            LogUtil.e(TAG, "getIMEI: " + e);
            return "";
        }
    }

    public static String getIMSI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return orEmpty(tm.getSubscriberId());
        } catch (Exception e) {
            LogUtil.e(TAG, "getIMSI: " + e);
            return "";
        }
    }

    public static String getMacAddress(Context context) {
        try {
            // Reaches the Wi-Fi service through the application context. A null connection info
            // would throw inside the try, and that case also yields an empty string.
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return orEmpty(wm.getConnectionInfo().getMacAddress());
        } catch (Exception e) {
            LogUtil.e(TAG, "getMacAddress: " + e);
            return "";
        }
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
