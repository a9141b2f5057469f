package com.bytedance.applog;

import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for Ocean Engine's AppLog (not served here; ad conversion reporting is not rebuilt).
 * Each event is only written to the log.
 */
public class AppLog {

    private static final String TAG = "AppLog";

    public static void onEventV3(String event, JSONObject params) {
        Log.d(TAG, event + (params == null ? "" : " " + params));
    }
}
