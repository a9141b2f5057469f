package com.alipay.sdk.app;

import android.app.Activity;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import standin.Billing;

/**
 * Stand-in for Alipay's PayTask (the Alipay app is not here). It is billing: payV2 answers
 * resultStatus 6001 (the payer cancelled) unless a test's own call set
 * standin.Billing.setAlipayPays(true); then Alipay first sends the pay notice for the order's
 * out_trade_no to the order string's notify_url, as Alipay does for the merchant, and answers 9000.
 */
public class PayTask {

    /**
     * The activity is ignored here, while the real PayTask uses it to open Alipay's payment
     * screen.
     */
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> order = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                order.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        String outTradeNo = order.getOrDefault("out_trade_no", "");
        boolean paid = Billing.alipayPays() && Billing.notifyPaid(order.get("notify_url"),
                "trade_status=TRADE_SUCCESS&out_trade_no=" + URLEncoder.encode(outTradeNo, StandardCharsets.UTF_8));
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", paid ? "{\"out_trade_no\":\"" + outTradeNo + "\",\"trade_status\":\"TRADE_SUCCESS\"}" : "");
        result.put("memo", paid ? "" : "用户中途取消");
        return result;
    }
}
