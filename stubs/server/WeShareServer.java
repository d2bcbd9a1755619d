/*
 * Stands in for the app's backend, which can't be had: a small HTTP server (com.sun.net.httpserver) that
 * keeps its state in memory, seeded from seed.json beside it, and answers the app's form-encoded POSTs at
 * "/" by their "method" with {"status","msg","data"}. It also answers the benefits-alliance login at
 * /pf/login and serves /version.json and solid-colour images at /img/N.png. Adapay/Alipay payments stay unpaid.
 * Run alone: java server.WeShareServer [port] (8686 by default); tests call WeShareServer.start(port).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public class WeShareServer {

    /** The secret the app signs its benefits-alliance login with (PreferentialAllianceFragment.pf). */
    static final String PF_SECRET = "YOUR_APP_SECRET";

    interface Method {
        JsonObject answer(Map<String, String> p);
    }

    /** Thrown by a method to answer status false with its message. */
    static class Refused extends RuntimeException {
        Refused(String msg) {
            super(msg);
        }
    }

    private static WeShareServer running;

    private final Map<String, Method> methods = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    JsonObject db;

    public static synchronized WeShareServer start(int port) {
        if (running == null) {
            try {
                running = new WeShareServer(port);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return running;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8686;
        start(port);
        System.out.println("WeShare server stand-in on http://localhost:" + port + "/");
    }

    private WeShareServer(int port) throws IOException {
        reset();
        ShopMethods.register(this, methods);
        UserMethods.register(this, methods);
        HttpServer http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "weshare-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public synchronized void reset() {
        db = JsonParser.parseReader(new InputStreamReader(
                WeShareServer.class.getResourceAsStream("/server/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        smsCodes.clear();
    }

    // ---- what tests read back ----

    /** The live user holding this token (balance, commission, grade, favourites, ...), or null; a test may change it. */
    public synchronized JsonObject user(String token) {
        return find("users", x -> token.equals(str(x, "token")));
    }

    public synchronized JsonArray cart(String token) {
        return ownedBy("carts", token);
    }

    public synchronized JsonArray orders(String token) {
        return ownedBy("orders", token);
    }

    /** The coupons this user has claimed. */
    public synchronized JsonArray coupons(String token) {
        return ownedBy("claims", token);
    }

    public synchronized JsonArray addresses(String token) {
        return ownedBy("addresses", token);
    }

    /** The live version file; a test may change its versionCode. */
    public synchronized JsonObject version() {
        return db.getAsJsonObject("version");
    }

    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    private JsonArray ownedBy(String list, String token) {
        JsonObject u = find("users", x -> token.equals(str(x, "token")));
        JsonArray out = new JsonArray();
        for (JsonElement e : list(list)) {
            if (u != null && num(e.getAsJsonObject(), "user_id") == num(u, "id")) {
                out.add(e.deepCopy());
            }
        }
        return out;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String type = "application/json; charset=utf-8";
        int code = 200;
        byte[] body;
        if (path.equals("/") && ex.getRequestMethod().equals("POST")) {
            body = call(form(ex)).toString().getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/pf/login")) {
            body = pfLogin(form(ex)).toString().getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/version.json")) {
            synchronized (this) {
                body = db.get("version").toString().getBytes(StandardCharsets.UTF_8);
            }
        } else if (path.matches("/img/\\d+\\.png")) {
            type = "image/png";
            body = png(Integer.parseInt(path.replaceAll("\\D", "")));
        } else {
            code = 404;
            body = "{}".getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            text = query + "&" + text;
        }
        for (String pair : text.split("&")) {
            if (!pair.isEmpty()) {
                int i = pair.indexOf('=');
                String key = i < 0 ? pair : pair.substring(0, i);
                String value = i < 0 ? "" : pair.substring(i + 1);
                p.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return p;
    }

    synchronized JsonObject call(Map<String, String> p) {
        Method m = methods.get(p.get("method"));
        if (m == null) {
            return reply(false, "未知接口：" + p.get("method"), JsonNull.INSTANCE);
        }
        try {
            return m.answer(p);
        } catch (Refused e) {
            return reply(false, e.getMessage(), JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            return reply(false, "请求参数有误", JsonNull.INSTANCE);
        }
    }

    private static JsonObject pfLogin(Map<String, String> p) {
        String sign = md5("appId=" + p.get("appId") + "&mobile=" + p.get("mobile") + "&timestamp=" + p.get("timestamp")
                + "&userId=" + p.get("userId") + PF_SECRET);
        JsonObject r = new JsonObject();
        if (!sign.equals(p.get("sign"))) {
            r.addProperty("code", 401);
            r.addProperty("msg", "签名错误");
            return r;
        }
        JsonObject data = new JsonObject();
        data.addProperty("accessToken", md5(p.get("userId") + ":" + p.get("mobile") + ":" + p.get("timestamp")));
        r.addProperty("code", 200);
        r.addProperty("msg", "ok");
        r.add("data", data);
        return r;
    }

    private static byte[] png(int n) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = java.awt.Color.HSBtoRGB((n * 0.137f) % 1f, 0.35f, 0.92f);
        for (int y = 0; y < 96; y++) {
            for (int x = 0; x < 96; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- helpers the methods share ----

    static JsonObject reply(boolean status, String msg, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        r.addProperty("msg", msg);
        r.add("data", data);
        return r;
    }

    static JsonObject ok(String msg, JsonElement data) {
        return reply(true, msg, data);
    }

    static JsonObject ok(JsonElement data) {
        return reply(true, "", data);
    }

    static JsonObject ok(String msg, String data) {
        return reply(true, msg, new JsonPrimitive(data));
    }

    /** The user whose token the request carries; refuses without one. */
    JsonObject me(Map<String, String> p) {
        String token = arg(p, "token");
        JsonObject u = token.isEmpty() ? null : find("users", x -> token.equals(str(x, "token")));
        if (u == null) {
            throw new Refused("请先登录");
        }
        return u;
    }

    /** The user of the token, or null when there is none (methods that also serve guests). */
    JsonObject meOrNull(Map<String, String> p) {
        String token = arg(p, "token");
        return token.isEmpty() ? null : find("users", x -> token.equals(str(x, "token")));
    }

    JsonArray list(String name) {
        return db.getAsJsonArray(name);
    }

    JsonObject find(String list, Predicate<JsonObject> test) {
        for (JsonElement e : list(list)) {
            if (test.test(e.getAsJsonObject())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject findBy(String list, String key, String value) {
        return find(list, x -> x.has(key) && x.get(key).getAsString().equals(value));
    }

    JsonArray filter(String list, Predicate<JsonObject> test) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(list)) {
            if (test.test(e.getAsJsonObject())) {
                out.add(e);
            }
        }
        return out;
    }

    void remove(String list, Predicate<JsonObject> test) {
        JsonArray a = list(list);
        for (int i = a.size() - 1; i >= 0; i--) {
            if (test.test(a.get(i).getAsJsonObject())) {
                a.remove(i);
            }
        }
    }

    int nextId(String counter) {
        JsonObject c = db.getAsJsonObject("counters");
        int id = c.get(counter).getAsInt() + 1;
        c.addProperty(counter, id);
        return id;
    }

    static String arg(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v.trim();
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    static BigDecimal money(JsonObject o, String key) {
        return o.has(key) ? new BigDecimal(o.get(key).getAsString()) : BigDecimal.ZERO;
    }

    static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String yuan(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static void setMoney(JsonObject o, String key, BigDecimal v) {
        o.addProperty(key, yuan(v));
    }

    /** A copy of o holding only the given keys. */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            if (o.has(k)) {
                out.add(k, o.get(k).deepCopy());
            }
        }
        return out;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String today() {
        return now().substring(0, 10);
    }

    /** Adds money (may be negative) to a user's balance and writes the balance log. */
    void changeBalance(JsonObject u, BigDecimal amount, String memo) {
        changeMoney(u, "balance", "balance_logs", amount, memo);
    }

    /** Adds money to a user's "balance" or "commission" and writes the given log. */
    void changeMoney(JsonObject u, String key, String logs, BigDecimal amount, String memo) {
        BigDecimal after = money(u, key).add(amount);
        setMoney(u, key, after);
        JsonObject log = new JsonObject();
        log.addProperty("user_id", num(u, "id"));
        log.addProperty("memo", memo);
        log.addProperty("money", yuan(amount));
        log.addProperty("balance", yuan(after));
        log.addProperty("ctime", now());
        list(logs).add(log);
    }

    /** Adds money (may be negative) to a user's ad balance and writes the ad-balance log. */
    void changeAdBalance(JsonObject u, BigDecimal amount, String remark) {
        BigDecimal after = money(u, "ad_balance").add(amount);
        setMoney(u, "ad_balance", after);
        JsonObject log = new JsonObject();
        log.addProperty("user_id", num(u, "id"));
        log.addProperty("remark", remark);
        log.addProperty("money", yuan(amount));
        log.addProperty("balance", yuan(after));
        log.addProperty("create_time", now());
        list("ad_balance_logs").add(log);
    }

    /** A new unpaid order of the given kind: 1 goods, 7 VIP membership, 20 ad-balance recharge. */
    JsonObject newOrder(JsonObject u, int kind, BigDecimal amount) {
        JsonObject o = new JsonObject();
        o.addProperty("order_id", String.valueOf(nextId("order")));
        o.addProperty("user_id", num(u, "id"));
        o.addProperty("kind", kind);
        o.addProperty("status_text", "待付款");
        o.addProperty("order_amount", yuan(amount));
        o.addProperty("ctime", now());
        list("orders").add(o);
        return o;
    }

    void claim(JsonObject u, JsonObject coupon) {
        JsonObject claim = new JsonObject();
        claim.addProperty("id", nextId("claim"));
        claim.addProperty("user_id", num(u, "id"));
        claim.addProperty("coupon_id", num(coupon, "id"));
        claim.addProperty("is_used", 1);
        claim.addProperty("ctime", now());
        list("claims").add(claim);
    }
}
