/*
 * The stand-in shop server: a small working replacement of the shop's backend for tests and the
 * start example, not the real backend. It listens on 127.0.0.1 at a free port, keeps its state in
 * memory (seeded from shop-data.json beside it) and answers in the envelope the app unwraps
 * (GlobalHttpHandlerImpl):
 *   success: {"result":{"success":true,"code":"0","msg":"成功"},"data":<data>}
 *   paged:   the same plus "morePage":{pageNum,pageSize,total,pages,currentPage,hasNextPage,...};
 *            "data" holds the page's list (the app moves it into morePage.list)
 *   error:   {"result":{"success":false,"code":"<code>","msg":"<text>"},"data":null}
 *
 * Tokens: POST /gateXdApi/auth issues a fresh anonymous token; every other /gateXdApi request must
 * carry a "token" header that this server issued, else it answers W0001 (the app then clears its
 * token and authenticates again). A login binds a user to the token (ShopData.bindUser). When a
 * request also carries "timestamp" and "signature" headers, the signature must equal
 * md5(signatureSalt + timestamp + token).
 *
 * Usage: ShopServer s = ShopServer.start(); s.address() -> "127.0.0.1:PORT"; s.stop().
 * ShopServer.start(jsonText) seeds other data (see seedText() for the default text).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ShopServer {

    /** The default seed data, read from the classpath. */
    public static final String SEED_RESOURCE = "/server/shop-data.json";

    /** Answers one request; returns the data (a JsonElement, any object Gson can write, or a Page). */
    public interface Handler {
        Object handle(Call call);
    }

    /** A failed answer: the app reads code and msg from the envelope's result. */
    public static final class ApiError extends RuntimeException {
        public final String code;

        public ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One page of a list: "data" is the list, "morePage" the paging fields. */
    public static final class Page {
        public final JsonArray list;
        public final int pageNum;
        public final int pageSize;
        public final int total;

        public Page(JsonArray list, int pageNum, int pageSize, int total) {
            this.list = list;
            this.pageNum = pageNum;
            this.pageSize = pageSize;
            this.total = total;
        }

        /** Cuts page pageNum (from 1) of size pageSize out of all. */
        public static Page of(JsonArray all, int pageNum, int pageSize) {
            if (pageNum < 1) pageNum = 1;
            if (pageSize < 1) pageSize = 10;
            JsonArray list = new JsonArray();
            int from = (pageNum - 1) * pageSize;
            for (int i = from; i < all.size() && i < from + pageSize; i++) list.add(all.get(i));
            return new Page(list, pageNum, pageSize, all.size());
        }

        JsonObject morePage() {
            int pages = total == 0 ? 0 : (total + pageSize - 1) / pageSize;
            boolean hasNext = pageNum < pages;
            JsonObject o = new JsonObject();
            o.addProperty("pageNum", pageNum);
            o.addProperty("currentPage", pageNum);
            o.addProperty("pageSize", pageSize);
            o.addProperty("size", list.size());
            o.addProperty("total", total);
            o.addProperty("pages", pages);
            o.addProperty("hasNextPage", hasNext);
            o.addProperty("hasPreviousPage", pageNum > 1);
            o.addProperty("isFirstPage", pageNum == 1);
            o.addProperty("isLastPage", !hasNext);
            o.addProperty("lastPage", !hasNext);
            return o;
        }
    }

    /** One request: verb, path, parameters (query + JSON or form body merged), headers, session. */
    public static final class Call {
        public final String method;
        public final String path;
        public final JsonObject params;
        public final Map<String, String> headers;
        /** The session of the token header; null only for routes that need no token. */
        public ShopData.Session session;
        public final ShopData data;

        Call(String method, String path, JsonObject params, Map<String, String> headers, ShopData data) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.headers = headers;
            this.data = data;
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        /** A parameter as text; null when absent, JSON null or blank. */
        public String str(String name) {
            JsonElement e = params.get(name);
            if (e == null || e.isJsonNull()) return null;
            String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            s = s.trim();
            return s.isEmpty() ? null : s;
        }

        /** A numeric parameter; null when absent, blank or not a number. */
        public Double dbl(String name) {
            String s = str(name);
            if (s == null) return null;
            try {
                return Double.valueOf(s);
            } catch (NumberFormatException ex) {
                return null;
            }
        }

        public int integer(String name, int dflt) {
            Double d = dbl(name);
            return d == null ? dflt : d.intValue();
        }

        public JsonArray array(String name) {
            JsonElement e = params.get(name);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }

        /** The logged-in user of the token, or null when anonymous. */
        public JsonObject user() {
            return session == null || session.userId == null ? null : data.user(session.userId);
        }

        /** The logged-in user; W0002 (the app shows its login dialog) when anonymous. */
        public JsonObject requireUser() {
            JsonObject u = user();
            if (u == null) throw new ApiError("W0002", "请先登录");
            return u;
        }
    }

    private static final class Route {
        final String method;
        final boolean needsToken;
        final Handler handler;

        Route(String method, boolean needsToken, Handler handler) {
            this.method = method;
            this.needsToken = needsToken;
            this.handler = handler;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private ShopData data;

    private ShopServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
    }

    /** Starts a server seeded with the default data file. */
    public static ShopServer start() {
        return start(seedText());
    }

    /** Starts a server seeded with the given data (the same structure as shop-data.json). */
    public static ShopServer start(String dataJsonText) {
        try {
            ShopServer s = new ShopServer();
            String base = "http://" + s.address();
            // "{server}" in the data (picture URLs) points at this server.
            s.data = new ShopData(JsonParser.parseString(dataJsonText.replace("{server}", base)).getAsJsonObject());
            s.registerRoutes();
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("shop server did not start", e);
        }
    }

    /** The text of the default seed data, for tests that change a part of it. */
    public static String seedText() {
        try (InputStream in = ShopServer.class.getResourceAsStream(SEED_RESOURCE)) {
            if (in == null) throw new IllegalStateException("missing " + SEED_RESOURCE);
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** "127.0.0.1:PORT". */
    public String address() {
        return "127.0.0.1:" + http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT". */
    public String baseUrl() {
        return "http://" + address();
    }

    /** The in-memory state, for tests that look at or change it (synchronize on it). */
    public ShopData data() {
        return data;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Registers a route that needs a token. Paths are kept without a leading slash's doubles. */
    public void route(String method, String path, Handler handler) {
        route(method, path, true, handler);
    }

    public void route(String method, String path, boolean needsToken, Handler handler) {
        routes.put(normalize(path), new Route(method, needsToken, handler));
    }

    private void registerRoutes() {
        route("POST", "/gateXdApi/auth", false, this::auth);
        LocationApi.register(this);
        HomeApi.register(this);
        CouponApi.register(this);
        GiftCardApi.register(this);
        OrderListApi.register(this);
        RefundApi.register(this);
        CatalogApi.register(this);
        RecipeApi.register(this);
        FlashSaleApi.register(this);
        CartApi.register(this);
        OrderApi.register(this);
        AddressApi.register(this);
        UserApi.register(this);
        UserCenterApi.register(this);
        MessageApi.register(this);
        SearchApi.register(this);
        AppVersionApi.register(this);
        CustomerQaApi.register(this);
        AccountApi.register(this);
    }

    // ---- auth ----

    private Object auth(Call c) {
        JsonObject app = data.app();
        String appCode = c.str("appCode");
        if (appCode == null || !appCode.equals(ShopData.s(app, "appCode"))) {
            throw new ApiError("W0008", "应用编码错误");
        }
        String signature = c.str("signature");
        String timestamp = c.str("timestamp");
        if (signature != null) {
            String expected = ShopData.md5(appCode + ShopData.s(app, "appSecret") + (timestamp == null ? "" : timestamp));
            if (!expected.equalsIgnoreCase(signature)) throw new ApiError("W0008", "应用签名错误");
        }
        ShopData.Session s = data.newSession();
        JsonObject o = new JsonObject();
        o.addProperty("token", s.token);
        o.addProperty("expires", ShopData.TOKEN_LIFETIME_MS / 1000);
        o.addProperty("expireTime", ShopData.TOKEN_LIFETIME_MS);
        o.addProperty("endTime", s.createdAt + ShopData.TOKEN_LIFETIME_MS);
        return o;
    }

    // ---- HTTP plumbing ----

    static String normalize(String path) {
        String p = path.replaceAll("/{2,}", "/");
        if (!p.startsWith("/")) p = "/" + p;
        if (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = normalize(ex.getRequestURI().getRawPath());
            if (path.startsWith("/img/") && "GET".equals(ex.getRequestMethod())) {
                String name = path.substring(5);
                if (name.endsWith(".png")) name = name.substring(0, name.length() - 4);
                send(ex, 200, "image/png", Png.solid(name));
                return;
            }
            Object[] rawFile = "GET".equals(ex.getRequestMethod()) ? RawFiles.get(data, path) : null;
            if (rawFile != null) {
                send(ex, rawFile[1] == null ? 404 : 200, (String) rawFile[0], rawFile[1] == null ? new byte[0] : (byte[]) rawFile[1]);
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            String raw = new String(body, StandardCharsets.UTF_8);
            if (path.equals(UploadApi.PATH)) {
                sendJson(ex, UploadApi.upload(data, ex.getRequestHeaders().getFirst("Host"), ex.getRequestURI().getRawQuery(), body));
                return;
            }
            Map<String, String> headers = new LinkedHashMap<>();
            for (Map.Entry<String, java.util.List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (h.getKey() != null && !h.getValue().isEmpty()) headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            JsonObject params = new JsonObject();
            addForm(params, ex.getRequestURI().getRawQuery());
            String type = headers.getOrDefault("content-type", "");
            if (!raw.trim().isEmpty()) {
                if (type.contains("x-www-form-urlencoded")) {
                    addForm(params, raw);
                } else if (!type.contains("multipart")) {
                    try {
                        JsonElement e = JsonParser.parseString(raw);
                        if (e.isJsonObject()) {
                            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) params.add(en.getKey(), en.getValue());
                        } else {
                            params.add("body", e);
                        }
                    } catch (RuntimeException notJson) {
                        // other bodies are not read
                    }
                }
            }
            Call call = new Call(ex.getRequestMethod(), path, params, headers, data);
            sendJson(ex, answer(call));
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, error("S0500", "服务器错误: " + e));
        } finally {
            ex.close();
        }
    }

    private JsonObject answer(Call call) {
        Route route = routes.get(call.path);
        if (route == null) return error("A0404", "接口不存在: " + call.path);
        if (!route.method.equalsIgnoreCase(call.method)) return error("A0405", "请求方式错误: " + call.method);
        try {
            synchronized (data) {
                if (route.needsToken) {
                    ShopData.Session s = data.session(call.header("token"));
                    if (s == null) return error("W0001", "token无效，请重新获取");
                    String sig = call.header("signature");
                    String ts = call.header("timestamp");
                    if (sig != null && ts != null) {
                        String expected = ShopData.md5(ShopData.s(data.app(), "signatureSalt") + ts + s.token);
                        if (!expected.equalsIgnoreCase(sig)) return error("W0007", "签名校验失败");
                    }
                    call.session = s;
                }
                Object result = route.handler.handle(call);
                JsonObject env = new JsonObject();
                env.add("result", result(true, "0", "成功"));
                if (result instanceof Page) {
                    Page p = (Page) result;
                    env.add("data", p.list);
                    env.add("morePage", p.morePage());
                } else {
                    env.add("data", result == null ? JsonNull.INSTANCE
                            : result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result));
                }
                return env;
            }
        } catch (ApiError e) {
            return error(e.code, e.getMessage());
        }
    }

    private static JsonObject result(boolean success, String code, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("success", success);
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        return r;
    }

    static JsonObject error(String code, String msg) {
        JsonObject env = new JsonObject();
        env.add("result", result(false, code, msg));
        env.add("data", JsonNull.INSTANCE);
        return env;
    }

    private static void addForm(JsonObject params, String form) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.add(k, new JsonPrimitive(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException | IllegalArgumentException e) {
            return s;
        }
    }

    private static void sendJson(HttpExchange ex, JsonObject env) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
