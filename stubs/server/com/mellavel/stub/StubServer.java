/*
 * The project's backend replacement: a small HTTP server on this machine that answers what the app
 * asks of its backend, written from the callers (MainApi of com.mellavel.ework and AhzyApi of
 * com.welsalia.common), with a stand-in for WeChat's sign-in endpoints beside it. It keeps users,
 * documents, templates, goods, orders, feedback and statistics in memory (see Backend). Billing is
 * a stand-in: orders stay unpaid; only test code marks one paid, through markPaid.
 *
 * The app finds it through the system properties ework.api.schema / ework.api.domain /
 * ework.api.port (http, localhost, 8787). Tests start it in-process with StubServer.start(port)
 * and stop it with StubServer.stop(); main starts it alone:
 *   java -cp target/test-classes com.mellavel.stub.StubServer [port]
 * It needs nothing beyond the JDK.
 */
package com.mellavel.stub;

import com.mellavel.stub.Http.Reply;
import com.mellavel.stub.Http.Request;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    public static final int DEFAULT_PORT = 8787;
    public static final int DEFAULT_LATEST_VERSION_CODE = 100;

    private interface Route {
        Reply handle(Request request, String rest);
    }

    private static HttpServer server;
    private static ExecutorService executor;
    private static volatile Backend backend = newBackend();
    private static volatile boolean log = Boolean.getBoolean("ework.stub.log");

    private static final Map<String, Route> EXACT = new LinkedHashMap<>();
    private static final Map<String, Route> PREFIX = new LinkedHashMap<>();

    static {
        // MainApi (E/data/net/MainApi.kt)
        exact("GET", "/v3/3rd/list", (r, x) -> backend.documents(r));
        exact("GET", "/v3/3rd/templates", (r, x) -> backend.templates(r));
        exact("POST", "/v3/3rd/blank/templates", (r, x) -> backend.blank(r));
        exact("POST", "/v3/3rd/app/open", (r, x) -> backend.open(r));
        exact("POST", "/v3/3rd/app/upload", (r, x) -> backend.upload(r));
        exact("DELETE", "/v3/3rd/remove", (r, x) -> backend.remove(r));
        exact("PUT", "/v3/3rd/rename", (r, x) -> backend.rename(r));
        prefix("GET", "/v3/3rd/file/", (r, id) -> backend.documentFile(r, id));
        prefix("GET", "/v3/3rd/template/file/", (r, id) -> backend.templateFile(id));
        prefix("GET", "/static/template/", (r, name) -> backend.templatePicture(name.replace(".png", "")));
        prefix("GET", "/static/avatar/", (r, name) -> backend.avatar(name));

        // AhzyApi (W/common/net/AhzyApi.kt)
        exact("POST", "/v3/user/login", (r, x) -> backend.login(r));
        exact("POST", "/v3/user/phone/oneKeyLogin", (r, x) -> backend.phoneOneKeyLogin(r));
        exact("POST", "/v3/user/phone/code", (r, x) -> backend.sendPhoneCode(r));
        exact("POST", "/v3/user/phone/codeLogin", (r, x) -> backend.phoneCodeLogin(r));
        exact("GET", "/v3/user/info", (r, x) -> backend.userInfo(r));
        exact("POST", "/v3/user/logout", (r, x) -> backend.logout(r));
        exact("GET", "/v3/good/list", (r, x) -> backend.goodList(r));
        exact("GET", "/v3/good/withOutToken/list", (r, x) -> backend.goodListWithOutToken(r));
        exact("GET", "/v3/good/withOutToken/info", (r, x) -> backend.goodInfo(r));
        exact("GET", "/v3/good/token/info", (r, x) -> backend.goodTokenInfo(r));
        exact("POST", "/v3/good/token/consume", (r, x) -> backend.consumeGoodToken(r));
        exact("POST", "/v3/order/wechat", (r, x) -> backend.weChatOrder(r));
        exact("POST", "/v3/order/wechat/withOutToken", (r, x) -> backend.weChatOrderWithOutToken(r));
        exact("GET", "/v3/order/wechat/status", (r, x) -> backend.weChatOrderStatus(r));
        exact("GET", "/v3/order/wechat/withOutToken/status", (r, x) -> backend.weChatOrderStatusWithOutToken(r));
        exact("POST", "/v3/order/alipay", (r, x) -> backend.alipayOrder(r));
        exact("POST", "/v3/order/alipay/withOutToken", (r, x) -> backend.alipayOrderWithOutToken(r));
        exact("GET", "/v3/order/alipay/status", (r, x) -> backend.alipayOrderStatus(r));
        exact("GET", "/v3/order/alipay/withOutToken/status", (r, x) -> backend.alipayOrderStatusWithOutToken(r));
        exact("POST", "/v3/order/alipay/sign", (r, x) -> backend.alipaySign(r));
        exact("GET", "/v3/order/alipay/sign/status", (r, x) -> backend.alipaySignStatus(r));
        exact("POST", "/v3/order/alipay/paySign", (r, x) -> backend.alipayPaySign(r));
        exact("GET", "/v3/app/update", (r, x) -> backend.updateInfo(r));
        prefix("GET", "/v3/app/download/", (r, name) -> backend.download(name));
        exact("POST", "/v3/app/feedback", (r, x) -> backend.feedback(r));
        exact("GET", "/v3/app/adOption", (r, x) -> backend.adOption(r));
        exact("POST", "/v3/app/statistics", (r, x) -> backend.statistics(r));
        prefix("GET", "/v3/app/page/", (r, page) -> backend.page(r, page));

        // WeChat sign-in stand-in (WeChatStandIn)
        exact("GET", "/sns/oauth2/access_token", (r, x) -> backend.weChatAccessToken(r));
        exact("GET", "/sns/userinfo", (r, x) -> backend.weChatUserInfo(r));
        exact("GET", "/sns/auth", (r, x) -> backend.weChatAuth(r));
    }

    private StubServer() {
    }

    private static void exact(String method, String path, Route route) {
        EXACT.put(method + " " + path, route);
    }

    private static void prefix(String method, String path, Route route) {
        PREFIX.put(method + " " + path, route);
    }

    private static Backend newBackend() {
        return new Backend(Integer.getInteger("ework.stub.latestVersionCode", DEFAULT_LATEST_VERSION_CODE));
    }

    // ------------------------------------------------------------------ lifecycle

    /** Starts on the port of the system property ework.api.port (default 8787). */
    public static synchronized void start() throws IOException {
        start(Integer.getInteger("ework.api.port", DEFAULT_PORT));
    }

    /** Starts on port (0: any free one, see port()). Starting again on the same port is a no-op. */
    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            if (port == 0 || port == server.getAddress().getPort()) {
                return;
            }
            throw new IllegalStateException("backend replacement already runs on port " + server.getAddress().getPort());
        }
        HttpServer created = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService pool = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        created.createContext("/", StubServer::serve);
        created.setExecutor(pool);
        created.start();
        server = created;
        executor = pool;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    public static synchronized boolean isRunning() {
        return server != null;
    }

    public static synchronized int port() {
        if (server == null) {
            throw new IllegalStateException("backend replacement is not running");
        }
        return server.getAddress().getPort();
    }

    /** e.g. http://localhost:8787 */
    public static String baseUrl() {
        return "http://localhost:" + port();
    }

    /** Forgets every user, token, document, order, feedback and statistic; the update settings stay. */
    public static synchronized void reset() {
        Backend old = backend;
        backend = newBackend();
        backend.setLatestVersionCode(old.updateVersionCode());
        backend.setForceUpdate(old.updateForced());
        backend.setUpdatePackage(old.updatePackageBytes());
    }

    public static void setLogging(boolean enabled) {
        log = enabled;
    }

    // ------------------------------------------------------------------ hooks for test code

    /**
     * The billing side reports the order (its outTradeNo, or the prepayId of a WeChat order) paid:
     * its user gets the good (VIP days from now or from the current expiry, or uses). False when
     * it was paid already.
     */
    public static boolean markPaid(String orderNo) {
        return backend.markPaid(orderNo);
    }

    /** The outTradeNo of the newest order, or null. */
    public static String lastOrderNo() {
        return backend.lastOrderNo();
    }

    /** Every order: outTradeNo, prepayId, channel, userId, goodId, goodName, price, paid. */
    public static List<Map<String, Object>> orders() {
        return backend.orders();
    }

    /** Every statistics entry uploaded so far, as sent (StatisticsEntity fields) plus receivedAt. */
    public static List<Map<String, Object>> statistics() {
        return backend.statisticsList();
    }

    /** Every feedback received, as sent plus userId and receivedAt. */
    public static List<Map<String, Object>> feedbacks() {
        return backend.feedbackList();
    }

    /** The last code "texted" to phone by /v3/user/phone/code. */
    public static String phoneCode(String phone) {
        return backend.lastPhoneCode(phone);
    }

    /** The version the update check offers (default 100, or the property ework.stub.latestVersionCode). */
    public static void setLatestVersionCode(int versionCode) {
        backend.setLatestVersionCode(versionCode);
    }

    public static void setForceUpdate(boolean force) {
        backend.setForceUpdate(force);
    }

    /** A package to serve under the update info's url (none by default: the app then goes to a store). */
    public static void setUpdatePackage(byte[] apk) {
        backend.setUpdatePackage(apk);
    }

    /**
     * What WeChat's token endpoint answers for this code, as if the WeChat app had handed the code
     * over: access_token, openid, unionid (same code, same WeChat user).
     */
    public static Map<String, Object> issueWeChatToken(String code) {
        return backend.weChat.accessToken(Backend.weChatAppId(), "stub-secret", code, "authorization_code");
    }

    // ------------------------------------------------------------------ HTTP

    private static void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        String method = exchange.getRequestMethod().toUpperCase(java.util.Locale.ROOT);
        String path = exchange.getRequestURI().getRawPath();
        try {
            byte[] body = readBody(exchange.getRequestBody());
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null || host.isEmpty() ? "localhost:" + exchange.getLocalAddress().getPort() : host);
            Request request = new Request(method, Http.decode(path), exchange.getRequestURI().getRawQuery(),
                    exchange.getRequestHeaders(), body, base);
            reply = route(request);
        } catch (TooLarge e) {
            reply = Reply.envelope(Http.TOO_LARGE, "文件不能超过100M", null);
        } catch (Reply.Failure f) {
            reply = Reply.envelope(f.code, f.getMessage(), f.data);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.envelope(500, "服务器错误: " + e, null);
        }
        if (log) {
            System.out.println("[stub-server] " + method + " " + exchange.getRequestURI() + " -> " + reply.status
                    + (reply.contentType.startsWith("application/json") && reply.body.length < 400
                    ? " " + new String(reply.body, StandardCharsets.UTF_8) : " (" + reply.body.length + " bytes)"));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        for (Map.Entry<String, String> header : reply.headers.entrySet()) {
            exchange.getResponseHeaders().set(header.getKey(), header.getValue());
        }
        boolean head = method.equals("HEAD");
        exchange.sendResponseHeaders(reply.status, head ? -1 : (reply.body.length == 0 ? -1 : reply.body.length));
        if (!head && reply.body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        exchange.close();
    }

    private static Reply route(Request request) {
        Route route = EXACT.get(request.method + " " + request.path);
        if (route != null) {
            return route.handle(request, "");
        }
        for (Map.Entry<String, Route> entry : PREFIX.entrySet()) {
            String key = entry.getKey();
            String prefix = key.substring(key.indexOf(' ') + 1);
            if (key.startsWith(request.method + " ") && request.path.startsWith(prefix) && request.path.length() > prefix.length()) {
                return entry.getValue().handle(request, request.path.substring(prefix.length()));
            }
        }
        for (String key : EXACT.keySet()) {
            if (key.substring(key.indexOf(' ') + 1).equals(request.path)) {
                return new Reply(405, "application/json; charset=utf-8",
                        Json.write(Backend.envelopeMap(405, "method not allowed", null)).getBytes(StandardCharsets.UTF_8));
            }
        }
        return Backend.notFound();
    }

    private static final class TooLarge extends RuntimeException {
    }

    /** Reads the whole body; one larger than an upload may be is drained and refused. */
    private static byte[] readBody(InputStream in) throws IOException {
        long limit = Backend.MAX_UPLOAD_BYTES + 1024 * 1024;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[64 * 1024];
        long total = 0;
        boolean tooLarge = false;
        int n;
        while ((n = in.read(buffer)) > 0) {
            total += n;
            if (total > limit) {
                tooLarge = true;
            } else {
                out.write(buffer, 0, n);
            }
        }
        if (tooLarge) {
            throw new TooLarge();
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("ework.api.port", DEFAULT_PORT);
        setLogging(true);
        start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(StubServer::stop));
        System.out.println("[stub-server] backend replacement listening on http://localhost:" + port()
                + " (MainApi, AhzyApi, WeChat sign-in stand-in); Ctrl-C stops it");
    }
}
