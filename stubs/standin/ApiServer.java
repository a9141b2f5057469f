package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.IntUnaryOperator;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app maker's API server: the endpoints app.network.ApiRepository calls, with
 * their state in memory. Every answer is the envelope {code, msg, out_trade_no, data}. The user
 * is the one whose unique_id comes as the "token" header. WeChat login finds the user of a login
 * code, or creates one and answers HTTP 201. Orders stay unpaid until the billing stand-in posts
 * the pay notice (pay/notify/alipay, pay/notify/wechat); only that adds VIP time. Conversion tasks
 * run on a worker: 执行中, then 执行完 with output_url = a PNG this server made by a plain image
 * transform of the uploaded image (served under output/), or 执行失败 when the image can't be
 * read, or (the face effects) with 没找到人脸 when it is one colour all over. The face score is
 * computed from the image and sent as output_url. The price config, notices and vip_state come
 * from stubs/standin/api_data.json.
 */
public class ApiServer {

    static class User {
        int id;
        String unique_id;
        String wechat_openid;
        String wechat_nickname;
        String wechat_avatar_url;
        long vip_expire_time;
    }

    static class Task {
        long id;
        String convert_type;
        String input_url;
        String output_url;
        String task_state;
        String error_messages;
        transient int userId;
        transient String date;
    }

    static class Order {
        String outTradeNo;
        String prepayId;
        int userId;
        int days;
        boolean paid;
    }

    static class Envelope {
        String code;
        String msg;
        String out_trade_no;
        Object data;
    }

    /** The ID-photo specs' pixel sizes, as the app's size picker shows them. */
    private static final Map<String, Dimension> ID_PHOTO_SIZES = Map.of("一寸", new Dimension(295, 413), "二寸", new Dimension(413, 579),
            "小一寸", new Dimension(260, 378), "大一寸", new Dimension(390, 567), "小二寸", new Dimension(413, 531), "身份证", new Dimension(358, 441));

    private final Gson gson = new Gson();
    private final String base;
    private final HttpServer server;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final JsonObject data;
    private final Map<String, User> usersByToken = new LinkedHashMap<>();
    private final Map<String, User> usersByCode = new LinkedHashMap<>();
    private final Map<Long, Task> tasks = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, byte[]> outputs = new LinkedHashMap<>();
    /** Saved feedback, pay reports and the count of activations, for tests to read. */
    public final List<Map<String, String>> feedback = new ArrayList<>();
    public final List<Map<String, String>> payReports = new ArrayList<>();
    public int activations;
    private long lastTaskId;

    ApiServer(String baseUrl) throws IOException {
        base = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        data = JsonParser.parseString(new String(Files.readAllBytes(new File(StandInServers.DIR, "api_data.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(StandInServers.host(base), StandInServers.port(base)), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                reply(exchange, 500, e.toString(), null, null);
            } finally {
                exchange.close();
            }
        });
        server.start();
    }

    void stop() {
        server.stop(0);
        worker.shutdownNow();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> params = StandInServers.params(exchange);
        User user = usersByToken.get(String.valueOf(exchange.getRequestHeaders().getFirst("token")));
        if (path.startsWith("output/") && outputs.containsKey(path)) {
            StandInServers.send(exchange, 200, "image/png", outputs.get(path));
            return;
        }
        switch (path) {
            case "activate":
                activations++;
                reply(exchange, 200, "ok", null, null);
                return;
            case "user/wechat_login":
                login(exchange, params.get("code"));
                return;
            case "app/vip_state":
                JsonObject versionControl = new JsonObject();
                versionControl.add("vip_state", data.get("vip_state"));
                reply(exchange, 200, "ok", versionControl, null);
                return;
            case "app/price_config":
                reply(exchange, 200, "ok", data.get("price_config"), null);
                return;
            case "vip/notices":
                JsonObject notices = new JsonObject();
                notices.add("notices", data.get("notices"));
                reply(exchange, 200, "ok", notices, null);
                return;
            case "feedback":
                boolean saved = params.get("content") != null && !params.get("content").trim().isEmpty();
                if (saved) {
                    params.put("user_id", user == null ? "" : String.valueOf(user.id));
                    feedback.add(params);
                }
                JsonObject result = new JsonObject();
                result.addProperty("save_result", saved);
                reply(exchange, 200, "ok", result, null);
                return;
            case "pay/notify/alipay":
                // Alipay signs its payment notices, and a merchant server checks sign before it
                // trusts trade_status; nothing is checked here. The "success" body is the reply
                // Alipay expects.
                Order alipayOrder = orders.get(params.get("out_trade_no"));
                if (alipayOrder != null && "TRADE_SUCCESS".equals(params.get("trade_status"))) {
                    markPaid(alipayOrder);
                }
                StandInServers.send(exchange, alipayOrder == null ? 404 : 200, "text/plain", "success".getBytes(StandardCharsets.UTF_8));
                return;
            case "pay/notify/wechat":
                // WeChat Pay sends a signed XML notice (in API v3, encrypted JSON) that names
                // out_trade_no and carries no prepay_id; here plain form fields are read, the
                // order is found by prepay_id, no signature is checked, and the reply is plain
                // text.
                Order weChatOrder = orders.values().stream()
                        .filter(order -> order.prepayId != null && order.prepayId.equals(params.get("prepay_id"))).findFirst().orElse(null);
                if (weChatOrder != null && "SUCCESS".equals(params.get("result_code"))) {
                    markPaid(weChatOrder);
                }
                StandInServers.send(exchange, weChatOrder == null ? 404 : 200, "text/plain", "SUCCESS".getBytes(StandardCharsets.UTF_8));
                return;
        }
        if (user == null) {
            reply(exchange, 401, "请先登录", null, null);
            return;
        }
        switch (path) {
            case "user/info":
                reply(exchange, 200, "ok", user, null);
                return;
            case "order/alipay":
            case "order/wechat":
                createOrder(exchange, user, params.get("product_unique_id"), path.equals("order/wechat"));
                return;
            case "order/state":
                Order order = orders.get(params.get("out_trade_no"));
                if (order == null || order.userId != user.id) {
                    reply(exchange, 404, "订单不存在", null, null);
                    return;
                }
                JsonObject state = new JsonObject();
                state.addProperty("state", order.paid ? "支付成功" : "未支付");
                reply(exchange, 200, "ok", state, order.outTradeNo);
                return;
            case "order/report":
                params.put("token_user_id", String.valueOf(user.id));
                payReports.add(params);
                reply(exchange, 200, "ok", null, null);
                return;
            case "convert/task":
            case "convert/task/update":
                Task task = tasks.get(Long.parseLong(params.getOrDefault("id", "0")));
                if (task == null || task.userId != user.id) {
                    reply(exchange, 404, "任务不存在", null, null);
                    return;
                }
                if (path.equals("convert/task/update")) {
                    task.output_url = params.get("url");
                }
                reply(exchange, 200, "ok", task, null);
                return;
            case "convert/records":
                Map<String, JsonObject> byDate = new LinkedHashMap<>();
                List<Task> finished = new ArrayList<>(tasks.values());
                Collections.reverse(finished);
                for (Task record : finished) {
                    if (record.userId == user.id && "执行完".equals(record.task_state)) {
                        JsonObject group = byDate.computeIfAbsent(record.date, date -> {
                            JsonObject recordBean = new JsonObject();
                            recordBean.addProperty("date", date);
                            recordBean.add("records", new JsonArray());
                            return recordBean;
                        });
                        group.getAsJsonArray("records").add(gson.toJsonTree(record));
                    }
                }
                reply(exchange, 200, "ok", new ArrayList<>(byDate.values()), null);
                return;
            case "convert/records/delete":
                for (String id : params.getOrDefault("ids", "").split(",")) {
                    Task deleted = id.isEmpty() ? null : tasks.get(Long.parseLong(id));
                    if (deleted != null && deleted.userId == user.id) {
                        tasks.remove(deleted.id);
                    }
                }
                reply(exchange, 200, "ok", null, null);
                return;
        }
        if (path.startsWith("convert/")) {
            convert(exchange, user, path.substring("convert/".length()), params);
        } else {
            reply(exchange, 404, "not found", null, null);
        }
    }

    private void login(HttpExchange exchange, String code) throws IOException {
        if (code == null || code.isEmpty()) {
            reply(exchange, 400, "缺少code", null, null);
            return;
        }
        User user = usersByCode.get(code);
        if (user != null) {
            reply(exchange, 200, "ok", user, null);
            return;
        }
        user = new User();
        user.id = usersByToken.size() + 1;
        user.unique_id = UUID.randomUUID().toString();
        user.wechat_openid = "openid_" + code;
        user.wechat_nickname = "微信用户" + user.id;
        usersByToken.put(user.unique_id, user);
        usersByCode.put(code, user);
        reply(exchange, 201, "created", user, null);
    }

    private void createOrder(HttpExchange exchange, User user, String productId, boolean weChat) throws IOException {
        JsonObject product = null;
        for (Map.Entry<String, JsonElement> list : data.getAsJsonObject("price_config").entrySet()) {
            for (JsonElement item : list.getValue().getAsJsonArray()) {
                product = item.getAsJsonObject().get("product_unique_id").getAsString().equals(productId) ? item.getAsJsonObject() : product;
            }
        }
        if (product == null) {
            reply(exchange, 400, "商品不存在", null, null);
            return;
        }
        Order order = new Order();
        order.outTradeNo = "PS" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (orders.size() + 1);
        order.userId = user.id;
        order.days = product.get("days").getAsInt();
        orders.put(order.outTradeNo, order);
        if (!weChat) {
            // Alipay's app payment takes a signed order string, with the trade fields inside
            // biz_content plus sign and sign_type; this string has no signature and puts the
            // fields at the top level.
            String orderString = "app_id=standin&method=alipay.trade.app.pay&out_trade_no=" + order.outTradeNo
                    + "&total_amount=" + product.get("price").getAsString()
                    + "&subject=" + URLEncoder.encode(product.get("name").getAsString(), StandardCharsets.UTF_8)
                    + "&notify_url=" + URLEncoder.encode(base + "pay/notify/alipay", StandardCharsets.UTF_8);
            reply(exchange, 200, "ok", orderString, order.outTradeNo);
            return;
        }
        order.prepayId = "wx" + UUID.randomUUID().toString().replace("-", "");
        Billing.registerWeChatOrder(order.prepayId, base + "pay/notify/wechat");
        Map<String, String> payRequest = new LinkedHashMap<>();
        payRequest.put("appid", "wx_standin");
        payRequest.put("partnerid", "standin_merchant");
        payRequest.put("prepayid", order.prepayId);
        payRequest.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        payRequest.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // WeChat Pay's app request also needs package set to Sign=WXPay, and it is signed with MD5
        // or HMAC-SHA256 over the sorted fields and the merchant key; here package is absent and
        // sign is only the hash code of the map's text.
        payRequest.put("sign", Integer.toHexString(payRequest.toString().hashCode()));
        reply(exchange, 200, "ok", payRequest, order.outTradeNo);
    }

    private void markPaid(Order order) {
        if (order.paid) {
            return;
        }
        order.paid = true;
        for (User user : usersByToken.values()) {
            if (user.id == order.userId) {
                user.vip_expire_time = Math.max(System.currentTimeMillis() / 1000, user.vip_expire_time) + order.days * 86400L;
            }
        }
    }

    private void convert(HttpExchange exchange, User user, String type, Map<String, String> params) throws IOException {
        String style = params.get("style");
        String name = Map.of("repair", "照片修复", "coloring", "照片上色", "sketch", "AI素描", "cartoon", "sketch".equals(style) ? "铅笔画" : "照片变卡通",
                "gender", "异性的自己", "age", "变老变年轻", "enlarge", style == null ? "无损放大" : style, "id_photo", "证件照制作",
                "appearance", "颜值评估").get(type);
        if (name == null) {
            reply(exchange, 404, "not found", null, null);
            return;
        }
        Task task = new Task();
        task.id = ++lastTaskId;
        task.convert_type = name;
        task.input_url = params.get("url");
        task.task_state = "执行中";
        task.userId = user.id;
        task.date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        tasks.put(task.id, task);
        String image = params.getOrDefault("image", "");
        worker.execute(() -> run(task, type, style, params.get("spec"), params.get("color"), image));
        reply(exchange, 200, "ok", task, null);
    }

    private void run(Task task, String type, String style, String spec, String color, String base64) {
        String output = null;
        String error = "图片无法读取";
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
            if (image != null && !type.matches("repair|coloring|enlarge") && flat(image)) {
                error = "没找到人脸";
            } else if (image != null && type.equals("appearance")) {
                output = String.valueOf(faceScore(image));
            } else if (image != null) {
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(transform(type, style, spec, color, image), "png", png);
                synchronized (this) {
                    outputs.put("output/" + task.id + ".png", png.toByteArray());
                }
                output = base + "output/" + task.id + ".png";
            }
        } catch (IOException | IllegalArgumentException e) {
            output = null;
        }
        synchronized (this) {
            task.output_url = output;
            task.task_state = output == null ? "执行失败" : "执行完";
            task.error_messages = output == null ? error : null;
        }
    }

    /** One colour all over: no face for the face effects to find. */
    static boolean flat(BufferedImage image) {
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                if (image.getRGB(x, y) != image.getRGB(0, 0)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** 60 to 99: higher for a mid brightness and for more contrast. */
    static int faceScore(BufferedImage image) {
        double sum = 0, squares = 0;
        int count = image.getWidth() * image.getHeight();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int luma = luma(image.getRGB(x, y));
                sum += luma;
                squares += luma * luma;
            }
        }
        double mean = sum / count;
        double deviation = Math.sqrt(Math.max(0, squares / count - mean * mean));
        return 60 + (int) Math.round(20 * (1 - Math.abs(mean - 128) / 128) + 19 * Math.min(1, deviation / 64));
    }

    static BufferedImage transform(String type, String style, String spec, String color, BufferedImage image) {
        switch (type) {
            case "repair": // stretches the faded range of the channel values to the full range
                int low = 255, high = 0;
                for (int y = 0; y < image.getHeight(); y++) {
                    for (int x = 0; x < image.getWidth(); x++) {
                        int rgb = image.getRGB(x, y);
                        low = Math.min(low, Math.min(red(rgb), Math.min(green(rgb), blue(rgb))));
                        high = Math.max(high, Math.max(red(rgb), Math.max(green(rgb), blue(rgb))));
                    }
                }
                int darkest = low, span = Math.max(1, high - low);
                return map(image, rgb -> rgb(red(rgb), green(rgb), blue(rgb), channel -> (channel - darkest) * 255 / span));
            case "coloring":
                return map(image, rgb -> {
                    int luma = luma(rgb);
                    return rgb(luma * 11 / 10 + 20, luma, luma * 4 / 5, channel -> channel);
                });
            case "sketch":
                return sketch(image);
            case "cartoon":
                return "sketch".equals(style) || "handdrawn".equals(style) ? sketch(image) : "3d".equals(style) ? relief(image)
                        : map(image, rgb -> rgb(red(rgb), green(rgb), blue(rgb), channel -> channel / 64 * 64 + 32));
            case "gender":
                boolean toMan = "change_to_man".equals(style);
                return map(image, rgb -> toMan ? rgb(red(rgb) - 20, green(rgb), blue(rgb) + 40, channel -> channel) : rgb(red(rgb) + 40, green(rgb) - 10, blue(rgb) + 10, channel -> channel));
            case "age":
                double old = Math.max(0, Math.min(1, (parse(style) - 10) / 70.0));
                return map(image, rgb -> {
                    int luma = luma(rgb);
                    return rgb((int) (red(rgb) * (1 - old) + (luma + 30) * old), (int) (green(rgb) * (1 - old) + (luma + 15) * old),
                            (int) (blue(rgb) * (1 - old) + luma * old), channel -> channel);
                });
            case "enlarge":
                return draw(image, image.getWidth() * 2, image.getHeight() * 2, null, 0);
            default: // id_photo: the photo at the spec's size on a background of the chosen colour
                Color background = "white".equals(color) ? Color.WHITE : "red".equals(color) ? new Color(0xD9, 0x1E, 0x18) : new Color(0x43, 0x8E, 0xDB);
                Dimension size = ID_PHOTO_SIZES.getOrDefault(spec, new Dimension(image.getWidth() * 6 / 5, image.getHeight() * 6 / 5));
                return draw(image, size.width, size.height, background, 10);
        }
    }

    /** Lit from the top left: each pixel brightened by how much darker it is than its upper-left neighbour. */
    private static BufferedImage relief(BufferedImage image) {
        BufferedImage out = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                int light = 2 * (luma(image.getRGB(Math.max(x - 1, 0), Math.max(y - 1, 0))) - luma(rgb)) + 16;
                out.setRGB(x, y, rgb(red(rgb), green(rgb), blue(rgb), channel -> channel + light));
            }
        }
        return out;
    }

    private static BufferedImage sketch(BufferedImage image) {
        BufferedImage out = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int luma = luma(image.getRGB(x, y));
                int edge = Math.abs(luma - luma(image.getRGB(Math.min(x + 1, image.getWidth() - 1), y)))
                        + Math.abs(luma - luma(image.getRGB(x, Math.min(y + 1, image.getHeight() - 1))));
                int gray = 255 - Math.min(255, edge * 3);
                out.setRGB(x, y, rgb(gray, gray, gray, channel -> channel));
            }
        }
        return out;
    }

    private static BufferedImage draw(BufferedImage image, int width, int height, Color background, int marginPercent) {
        BufferedImage out = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = out.createGraphics();
        graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        if (background != null) {
            graphics.setColor(background);
            graphics.fillRect(0, 0, width, height);
        }
        int left = width * marginPercent / 120, top = height * marginPercent / 120;
        graphics.drawImage(image, left, top, width - 2 * left, height - 2 * top, null);
        graphics.dispose();
        return out;
    }

    private static BufferedImage map(BufferedImage image, IntUnaryOperator pixel) {
        BufferedImage out = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                out.setRGB(x, y, pixel.applyAsInt(image.getRGB(x, y)));
            }
        }
        return out;
    }

    private static int parse(String number) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return 10;
        }
    }

    private static int red(int rgb) {
        return rgb >> 16 & 0xFF;
    }

    private static int green(int rgb) {
        return rgb >> 8 & 0xFF;
    }

    private static int blue(int rgb) {
        return rgb & 0xFF;
    }

    private static int luma(int rgb) {
        return (red(rgb) * 299 + green(rgb) * 587 + blue(rgb) * 114) / 1000;
    }

    private static int rgb(int red, int green, int blue, IntUnaryOperator each) {
        return clamp(each.applyAsInt(red)) << 16 | clamp(each.applyAsInt(green)) << 8 | clamp(each.applyAsInt(blue));
    }

    private static int clamp(int channel) {
        return Math.max(0, Math.min(255, channel));
    }

    private void reply(HttpExchange exchange, int status, String message, Object data, String outTradeNo) throws IOException {
        Envelope envelope = new Envelope();
        envelope.code = String.valueOf(status);
        envelope.msg = message;
        envelope.out_trade_no = outTradeNo;
        envelope.data = data;
        StandInServers.send(exchange, status, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }
}
