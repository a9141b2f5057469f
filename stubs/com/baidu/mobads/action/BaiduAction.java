package com.baidu.mobads.action;

import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for Baidu OCPC's BaiduAction (not served here; ad conversion reporting is not
 * rebuilt). Each conversion is only written to the log.
 */
public class BaiduAction {

    private static final String TAG = "BaiduAction";

    public static void logAction(String actionType) {
        logAction(actionType, null);
    }

    public static void logAction(String actionType, JSONObject actionParameters) {
        Log.d(TAG, actionType + (actionParameters == null ? "" : " " + actionParameters));
    }
}
