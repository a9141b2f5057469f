package standin;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the money side of Alipay and WeChat Pay, used by the PayTask and IWXAPI stand-ins:
 * the payer cancels every payment unless a test's own call has set setAlipayPays(true) or
 * setWeChatPays(true). A paid payment first sends the pay notice to the merchant's server (the API
 * stand-in), as the pay services do; nothing else marks an order paid. StandInServers.start() and
 * stop() set both back to unpaid.
 */
public final class Billing {

    private static volatile boolean alipayPays;
    private static volatile boolean weChatPays;
    /** WeChat Pay's side of an order: prepay id → the merchant's notify URL given at ordering. */
    private static final Map<String, String> weChatNotifyUrls = new ConcurrentHashMap<>();

    private Billing() {
    }

    public static void setAlipayPays(boolean pays) {
        alipayPays = pays;
    }

    public static void setWeChatPays(boolean pays) {
        weChatPays = pays;
    }

    public static boolean alipayPays() {
        return alipayPays;
    }

    public static boolean weChatPays() {
        return weChatPays;
    }

    static void reset() {
        alipayPays = false;
        weChatPays = false;
        weChatNotifyUrls.clear();
    }

    /** The merchant's server registers a WeChat order with its notify URL. */
    public static void registerWeChatOrder(String prepayId, String notifyUrl) {
        weChatNotifyUrls.put(prepayId, notifyUrl);
    }

    public static String weChatNotifyUrl(String prepayId) {
        return prepayId == null ? null : weChatNotifyUrls.get(prepayId);
    }

    /**
     * Posts the form to the notify URL on a thread of its own (callers may be on the main thread)
     * and waits for it; true when the merchant's server answered 200.
     */
    public static boolean notifyPaid(String notifyUrl, String form) {
        if (notifyUrl == null) {
            return false;
        }
        boolean[] done = new boolean[1];
        Thread thread = new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(notifyUrl).openConnection();
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
                done[0] = connection.getResponseCode() == 200;
                connection.disconnect();
            } catch (IOException e) {
                done[0] = false;
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return done[0];
    }
}
