package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

/**
 * Stand-in for Umeng's MobclickAgent (the Umeng jar fails to load on the JVM here, and analytics
 * services are not rebuilt). It records nothing: events are only written to the log while
 * UMConfigure's log switch is on.
 */
public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    public enum PageMode {
        AUTO
    }

    public static PageMode pageCollectionMode;
    public static boolean catchUncaughtExceptions;

    public static void setPageCollectionMode(PageMode mode) {
        pageCollectionMode = mode;
    }

    /**
     * Only stores the flag; no crash handler is installed, whereas Umeng collects crashes while it
     * is on.
     */
    public static void setCatchUncaughtExceptions(boolean enabled) {
        catchUncaughtExceptions = enabled;
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> attributes) {
        if (UMConfigure.logEnabled) {
            Log.d(TAG, "event " + eventId + " " + attributes);
        }
    }

    public static void onKillProcess(Context context) {
        if (UMConfigure.logEnabled) {
            Log.d(TAG, "process killed");
        }
    }
}
