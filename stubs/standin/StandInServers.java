/*
 * Holds one ApiServer and one LeanCloudServer in static fields, changed only under the class lock.
 * stop() also resets Billing, so every start() begins unpaid. The helpers read settings from
 * config.xml, gather query and form fields, and write responses for both servers.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Starts and stops the stand-in servers of this folder: the app maker's API server (ApiServer) and
 * LeanCloud (LeanCloudServer), at the URLs of the app's own setting, src/main/res/values/config.xml
 * (api_base_url, leancloud_server_url), with their data from stubs/standin. Paths are taken from
 * the project's root, the working folder of the tests and the start example. start() may be
 * called again: it stops what runs and starts with fresh state.
 */
public final class StandInServers {

    static final File DIR = new File("stubs/standin");

    private static ApiServer api;
    private static LeanCloudServer leanCloud;

    private StandInServers() {
    }

    public static synchronized void start() throws IOException {
        stop();
        String config = new String(Files.readAllBytes(new File("src/main/res/values/config.xml").toPath()), StandardCharsets.UTF_8);
        api = new ApiServer(setting(config, "api_base_url"));
        leanCloud = new LeanCloudServer(setting(config, "leancloud_server_url"));
    }

    public static synchronized void stop() {
        Billing.reset();
        if (api != null) {
            api.stop();
            api = null;
        }
        if (leanCloud != null) {
            leanCloud.stop();
            leanCloud = null;
        }
    }

    public static ApiServer api() {
        return api;
    }

    public static LeanCloudServer leanCloud() {
        return leanCloud;
    }

    static String setting(String xml, String name) {
        Matcher matcher = Pattern.compile("<string name=\"" + name + "\"[^>]*>([^<]*)</string>").matcher(xml);
        if (!matcher.find()) {
            throw new IllegalStateException("config.xml has no " + name);
        }
        return matcher.group(1).trim();
    }

    /** The query and, for a form post, the body's fields. */
    static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        }
        return params;
    }

    static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                into.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static int port(String url) {
        return URI.create(url).getPort();
    }

    static String host(String url) {
        return URI.create(url).getHost();
    }
}
