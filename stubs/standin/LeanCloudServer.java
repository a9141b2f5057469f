/*
 * Loads every file under stubs/standin/files into memory once, at construction, then serves class
 * queries, the three-step upload and stored files from that map. An upload token maps an object id
 * to its file path until the PUT consumes it, so a second PUT to the same id gets 404. Any
 * RuntimeException in a handler becomes a 500 JSON error.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

/**
 * Stand-in for LeanCloud's storage service: the REST calls that the storage-core SDK makes for the
 * app. Class queries (GET /1.1/classes/{class}?order=key or -key) answer the rows of
 * stubs/standin/{class}.json. A file save takes three calls, as the SDK makes them: POST /1.1/fileTokens
 * hands out an object id, a file URL and an upload URL; PUT /upload/{id} stores the bytes;
 * POST /1.1/fileCallback ends the save. GET /files/{id}/{name} serves a stored file, so that Glide
 * and the API stand-in can fetch it. The files under stubs/standin/files are stored from the start,
 * under their paths there: the home entries' art (home/) and the content server's files
 * (folder/file, the app's content_base_url setting points here).
 */
public class LeanCloudServer {

    private final String base;
    private final HttpServer server;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Upload id → file path under /files/, from the token until the upload. */
    private final Map<String, String> pendingUploads = new ConcurrentHashMap<>();

    LeanCloudServer(String baseUrl) throws IOException {
        base = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
        Path stored = new File(StandInServers.DIR, "files").toPath();
        try (Stream<Path> walk = Files.walk(stored)) {
            for (Path file : (Iterable<Path>) walk.filter(Files::isRegularFile)::iterator) {
                files.put(stored.relativize(file).toString().replace(File.separatorChar, '/'), Files.readAllBytes(file));
            }
        }
        server = HttpServer.create(new InetSocketAddress(StandInServers.host(base), StandInServers.port(base)), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                StandInServers.send(exchange, 500, "application/json", error(1, e.toString()));
            } finally {
                exchange.close();
            }
        });
        server.start();
    }

    void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        if (method.equals("GET") && path.startsWith("/1.1/classes/")) {
            query(exchange, path.substring("/1.1/classes/".length()));
        } else if (method.equals("POST") && path.equals("/1.1/fileTokens")) {
            JsonObject request = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            String name = request.has("name") ? request.get("name").getAsString() : "file";
            String objectId = UUID.randomUUID().toString().replace("-", "");
            String filePath = objectId + "/" + name.substring(name.lastIndexOf('/') + 1);
            pendingUploads.put(objectId, filePath);
            JsonObject token = new JsonObject();
            token.addProperty("objectId", objectId);
            token.addProperty("url", base + "/files/" + filePath);
            token.addProperty("upload_url", base + "/upload/" + objectId);
            token.addProperty("provider", "s3");
            token.addProperty("token", objectId);
            token.addProperty("bucket", "standin");
            token.addProperty("key", filePath);
            json(exchange, 200, token.toString());
        } else if (method.equals("PUT") && path.startsWith("/upload/")) {
            String filePath = pendingUploads.remove(path.substring("/upload/".length()));
            if (filePath == null) {
                StandInServers.send(exchange, 404, "text/plain", new byte[0]);
                return;
            }
            files.put(filePath, exchange.getRequestBody().readAllBytes());
            StandInServers.send(exchange, 200, "text/plain", new byte[0]);
        } else if (method.equals("POST") && path.equals("/1.1/fileCallback")) {
            json(exchange, 200, "{}");
        } else if (method.equals("GET") && path.startsWith("/files/") && files.containsKey(path.substring(7))) {
            String type = URLConnection.guessContentTypeFromName(path);
            StandInServers.send(exchange, 200, type == null ? "application/octet-stream" : type, files.get(path.substring(7)));
        } else {
            StandInServers.send(exchange, 404, "application/json", error(404, "not found"));
        }
    }

    private void query(HttpExchange exchange, String className) throws IOException {
        File data = new File(StandInServers.DIR, className + ".json");
        List<JsonObject> rows = new ArrayList<>();
        if (className.matches("\\w+") && data.isFile()) {
            String text = new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8).replace("${server}", base);
            for (JsonElement row : JsonParser.parseString(text).getAsJsonObject().getAsJsonArray("objects")) {
                rows.add(row.getAsJsonObject());
            }
        }
        // Only the single order key is applied here. The where, limit and skip parameters that
        // LeanCloud's REST queries honour are ignored, so every row of the file comes back. Values
        // are compared as numbers, and a row without the key sorts as 0.
        String order = StandInServers.params(exchange).get("order");
        if (order != null && !order.isEmpty()) {
            String key = order.startsWith("-") ? order.substring(1) : order;
            Comparator<JsonObject> byKey = Comparator.comparing(row -> row.has(key) ? row.get(key).getAsDouble() : 0);
            rows.sort(order.startsWith("-") ? byKey.reversed() : byKey);
        }
        JsonArray results = new JsonArray();
        rows.forEach(results::add);
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        json(exchange, 200, answer.toString());
    }

    private static void json(HttpExchange exchange, int status, String json) throws IOException {
        StandInServers.send(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("error", message);
        return new Gson().toJson(error).getBytes(StandardCharsets.UTF_8);
    }
}
