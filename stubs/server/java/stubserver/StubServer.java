// Stand-in for the merchant app's backend (the real server can't be had here): a small HTTP server on a free
// loopback port, run in the same JVM as the app. Every route is "POST /api/<ApiService member name>" with a JSON
// body; every answer is the envelope {"code":0,"msg":"...","data":...} computed from the request and the state
// kept in memory (Store, seeded from seed.json). Protected routes check "Authorization: <tokenType> <token>":
// an unknown token answers code 30001 (session ended), an expired one 30006 (refresh, see the refreshToken route).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    /** The system property ApiService reads its base URL from. */
    public static final String URL_PROPERTY = "merchant.api.url";

    /** One route: computes the reply's data from the call, or throws ApiError for a non-zero code. */
    public interface Handler {
        Object handle(Call call) throws ApiError;
    }

    /** A reply whose envelope code and message the route sets itself (the pay gateway's 10000 for success). */
    static final class Envelope {
        final int code;
        final String msg;
        final Object data;

        Envelope(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    private static final Map<String, Handler> ROUTES = new LinkedHashMap<>();
    private static final Map<String, Boolean> PUBLIC = new LinkedHashMap<>();

    private static HttpServer server;
    private static ExecutorService executor;
    private static String baseUrl;
    private static Store store;

    private StubServer() {
    }

    /** Adds a route that needs a valid session. */
    static void route(String name, Handler handler) {
        ROUTES.put(name, handler);
        PUBLIC.put(name, false);
    }

    /** Adds a route that answers without a session (login, agreements, captcha, ...). */
    static void publicRoute(String name, Handler handler) {
        ROUTES.put(name, handler);
        PUBLIC.put(name, true);
    }

    /** Runs another route's handler for the same call (a route whose reply is another route's reply). */
    static Object reuse(String route, Call call) {
        return ROUTES.get(route).handle(call);
    }

    /** The handler a route has now (for a route that answers one more shape of the same member and hands the rest on). */
    static Handler handler(String route) {
        return ROUTES.get(route);
    }

    /**
     * Starts the server once (later calls return the same URL), seeded from seed.json, and points the app's
     * setting (system property merchant.api.url) at it.
     *
     * @return the base URL, "http://127.0.0.1:PORT/"
     */
    public static synchronized String start() throws IOException {
        if (server != null) {
            return baseUrl;
        }
        store = Store.fromSeed();
        AuthRoutes.register(store);
        HomeRoutes.register(store);
        MoreRoutes.register(store);
        LedgerRoutes.register(store);
        AccountRoutes.register(store);
        PaymentRoutes.register(store);
        StaffRoutes.register(store);
        WalletRoutes.register(store);
        IncomeRoutes.register(store);
        InfoRoutes.register(store);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/", StubServer::serveApi);
        server.createContext("/page/", StubServer::servePage);
        server.createContext("/" + IncomeRoutes.BUCKET + "/", IncomeRoutes::serveOss);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        // The dispatcher thread takes its daemon flag from the thread that starts it: start from a daemon
        // thread so a running server never keeps the JVM alive.
        final HttpServer starting = server;
        Thread starter = new Thread(starting::start, "stub-server-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("interrupted while starting", e);
        }
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        store.baseUrl = baseUrl;
        // the seed names each device's picture by its storage path; a device holds the picture's URL on this server
        for (Object device : store.list("devices")) {
            ((JSONObject) device).put("devicePic", IncomeRoutes.withUrls(store, ((JSONObject) device).get("devicePic")));
        }
        System.setProperty(URL_PROPERTY, baseUrl);
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            baseUrl = null;
            store = null;
            System.clearProperty(URL_PROPERTY);
        }
    }

    public static synchronized String baseUrl() {
        return baseUrl;
    }

    /** The server's state (for a test that wants to look at or change it). */
    public static synchronized Store store() {
        return store;
    }

    /** Makes every access token issued so far expired, so the next protected call answers 30006. */
    public static synchronized void expireAccessTokens() {
        if (store != null) {
            store.sessions.expireAccessTokens();
        }
    }

    private static void serveApi(HttpExchange exchange) throws IOException {
        String route = exchange.getRequestURI().getPath().substring("/api/".length());
        JSONObject reply;
        byte[] bytes;
        try {
            Handler handler = ROUTES.get(route);
            if (handler == null) {
                throw new ApiError(40400, "stand-in server has no route " + route);
            }
            Call call = new Call(route, readBody(exchange), query(exchange.getRequestURI().getRawQuery()),
                    exchange.getRequestHeaders().getFirst("Authorization"));
            synchronized (store) {
                if (!PUBLIC.get(route)) {
                    call.session = store.sessions.check(call.authorization);
                }
                Object data = handler.handle(call);
                reply = data instanceof Envelope ? envelope(((Envelope) data).code, ((Envelope) data).msg, ((Envelope) data).data)
                        : envelope(0, "操作成功", data);
                // written while the state is held: the reply may hold the state's own objects
                bytes = toBytes(reply);
            }
        } catch (ApiError e) {
            bytes = toBytes(envelope(e.code, e.getMessage(), null));
        } catch (RuntimeException e) {
            e.printStackTrace();
            bytes = toBytes(envelope(500, "stand-in server error: " + e, null));
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] toBytes(JSONObject reply) {
        return JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue,
                SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
    }

    /** Plain HTML pages the replies link to (agreements: /page/agreement?type=N, banners: /page/banner?id=..). */
    private static void servePage(HttpExchange exchange) throws IOException {
        String html;
        int status = 200;
        synchronized (store) {
            html = store.page(exchange.getRequestURI().getPath(), query(exchange.getRequestURI().getRawQuery()));
        }
        if (html == null) {
            status = 404;
            html = "<html><body>not found</body></html>";
        }
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static JSONObject envelope(int code, String msg, Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", code);
        reply.put("msg", msg);
        reply.put("data", data);
        reply.put("timeStamp", System.currentTimeMillis());
        return reply;
    }

    /** The body as a JSON object: an object as sent, an empty body as {}, anything else as {"value": text}. */
    private static JSONObject readBody(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) > 0; ) {
                buffer.write(chunk, 0, n);
            }
        }
        String text = new String(buffer.toByteArray(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JSONObject();
        }
        if (text.startsWith("{")) {
            try {
                return JSON.parseObject(text);
            } catch (RuntimeException e) {
                throw new ApiError(400, "body is not JSON: " + e.getMessage());
            }
        }
        JSONObject wrapped = new JSONObject();
        wrapped.put("value", text);
        return wrapped;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw == null) {
            return params;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                params.put(key, value);
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return params;
    }
}
