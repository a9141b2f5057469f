package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for the Umeng common SDK's UMConfigure (the Umeng jar fails to load on the JVM here,
 * and analytics services are not rebuilt). It keeps the key and channel it is given and whether
 * logging is on; MobclickAgent reads that switch. Nothing is sent anywhere.
 */
public class UMConfigure {

    public static String appKey;
    public static String channel;
    public static boolean logEnabled;

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
