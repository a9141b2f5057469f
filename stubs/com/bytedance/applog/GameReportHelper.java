package com.bytedance.applog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Ocean Engine AppLog's GameReportHelper (not served here). It turns the register and
 * purchase conversions into AppLog events with their arguments as parameters.
 */
public class GameReportHelper {

    public static void onEventRegister(String method, boolean isSuccess) {
        JSONObject params = new JSONObject();
        try {
            params.put("method", method);
            params.put("is_success", isSuccess);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog.onEventV3("register", params);
    }

    public static void onEventPurchase(String contentType, String contentName, String contentId,
                                       int contentNumber, String paymentChannel, String currency,
                                       boolean isSuccess, int currencyAmount) {
        JSONObject params = new JSONObject();
        try {
            params.put("content_type", contentType);
            params.put("content_name", contentName);
            params.put("content_id", contentId);
            params.put("content_num", contentNumber);
            params.put("payment_channel", paymentChannel);
            params.put("currency", currency);
            params.put("is_success", isSuccess);
            params.put("currency_amount", currencyAmount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog.onEventV3("purchase", params);
    }
}
