// Stand-in for the app's backend (API host, feed host and share host on one base URL), written for
// the app's tests and the README's start command. Plain JDK HTTP server plus Gson; loopback only.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Clock;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public final class StubServer {
    /** An API endpoint: answers the payload that goes under "data" in the envelope. */
    interface Api {
        JsonElement handle(Req r) throws ApiError;
    }

    /** A non-envelope endpoint (HTML pages, images, video files). */
    interface Raw {
        void handle(Req r, HttpExchange ex) throws IOException;
    }

    static final int DEFAULT_PORT = 8787;
    private static final Pattern SAFE_HOST = Pattern.compile("[A-Za-z0-9.\\-]+(:[0-9]{1,5})?|\\[[0-9A-Fa-f:.]+\\](:[0-9]{1,5})?");
    private static final int MAX_BODY = 1 << 20;

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final Map<String, Api> apis = new LinkedHashMap<>();
    private final Map<String, Raw> raws = new LinkedHashMap<>();
    private final Map<String, Raw> rawPrefixes = new LinkedHashMap<>();
    private final Map<String, Raw> puts = new LinkedHashMap<>();
    private final boolean log = Boolean.getBoolean("stubserver.log");

    private StubServer(int port, Catalog catalog) throws IOException {
        this.store = new Store(catalog);
        new NewsRoutes(store).register(this);
        new VideoRoutes(store).register(this);
        new SearchRoutes(store).register(this);
        new AccountRoutes(store).register(this);
        new TaskRoutes(store).register(this);
        new PaymentRoutes(store).register(this);
        new AppRoutes(store).register(this);
        new MediaRoutes(store).register(this);
        new DiagnosticsRoutes(store).register(this);
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        server = HttpServer.create(new InetSocketAddress(loopback, port), 64);
        executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread t = new Thread(runnable, "stubserver");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
    }

    /**
     * Starts on 127.0.0.1; port 0 picks any free port. Data comes from {@link Catalog#dataPath()}.
     * A missing or unreadable data file, or a port in use, throws UncheckedIOException.
     */
    public static StubServer start(int port) {
        try {
            Path data = Catalog.dataPath();
            Catalog catalog = Catalog.load(data, Clock.systemUTC().millis() / 1000);
            StubServer s = new StubServer(port, catalog);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Replaces the clock used for "today" (sign-in, daily limits) and timestamps. */
    public void setClock(Clock clock) {
        synchronized (store) {
            store.clock = clock;
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StubServer s = start(port);
        System.out.println("stub server listening on " + s.baseUrl() + " (data: " + Catalog.dataPath().toAbsolutePath() + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }

    void api(String path, Api handler) {
        apis.put(path, handler);
    }

    void raw(String path, Raw handler) {
        raws.put(path, handler);
    }

    void put(String path, Raw handler) {
        puts.put(path, handler);
    }

    /** The network-check reports uploaded so far, unzipped, oldest first. */
    public java.util.List<String> diagnosticReports() {
        synchronized (store) {
            return new java.util.ArrayList<>(store.diagnosticReports);
        }
    }

    /** The push tokens registered so far (FCM or TPNS, the latest of each device), by device id. */
    public java.util.Map<String, String> pushTokens() {
        synchronized (store) {
            return new java.util.HashMap<>(store.pushTokens);
        }
    }

    void rawPrefix(String prefix, Raw handler) {
        rawPrefixes.put(prefix, handler);
    }

    static String normalize(String rawPath) {
        String p = rawPath == null ? "" : rawPath;
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p.replaceAll("/{2,}", "/");
    }

    private String requestBase(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host != null && SAFE_HOST.matcher(host.trim()).matches()) {
            return "http://" + host.trim() + "/";
        }
        return baseUrl();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = normalize(ex.getRequestURI().getPath());
            String key = path.toLowerCase(Locale.ROOT);
            Req r = new Req(method, path, ex.getRequestHeaders(), ex.getRequestURI().getRawQuery(), requestBase(ex));
            if (log) {
                System.err.println(method + " /" + path);
            }
            Raw put = puts.get(key);
            if (put != null && method.equals("PUT")) {
                put.handle(r, ex);
                return;
            }
            Api api = apis.get(key);
            if (api != null) {
                serveApi(api, r, ex);
                return;
            }
            Raw raw = raws.get(key);
            if (raw == null) {
                for (Map.Entry<String, Raw> e : rawPrefixes.entrySet()) {
                    if (key.startsWith(e.getKey())) {
                        raw = e.getValue();
                        break;
                    }
                }
            }
            if (raw != null) {
                if (!method.equals("GET") && !method.equals("HEAD")) {
                    sendJson(ex, 405, envelope(405, "method not allowed", null));
                    return;
                }
                resolveSession(r);
                raw.handle(r, ex);
                return;
            }
            sendJson(ex, 404, envelope(404, "no such path: /" + path, null));
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, envelope(500, "internal error: " + e, null));
        } finally {
            ex.close();
        }
    }

    private void serveApi(Api api, Req r, HttpExchange ex) throws IOException {
        if (!r.method.equals("POST") && !r.method.equals("GET")) {
            sendJson(ex, 405, envelope(405, "method not allowed", null));
            return;
        }
        byte[] raw = readBody(ex.getRequestBody());
        if (raw == null) {
            sendJson(ex, 413, envelope(413, "body too large", null));
            return;
        }
        String body = new String(raw, StandardCharsets.UTF_8).trim();
        String contentType = r.header("Content-Type").toLowerCase(Locale.ROOT);
        if ("1".equals(r.header("x-crypt"))) {
            sendJson(ex, 200, envelope(400, "encrypted bodies are not supported", null));
            return;
        }
        if (!body.isEmpty()) {
            if (contentType.startsWith("application/x-www-form-urlencoded")) {
                for (Map.Entry<String, String> e : Req.parseForm(body).entrySet()) {
                    r.params.addProperty(e.getKey(), e.getValue());
                }
            } else {
                JsonElement parsed;
                try {
                    parsed = Js.parseStrict(body);
                } catch (IOException | RuntimeException e) {
                    sendJson(ex, 200, envelope(400, "malformed JSON body", null));
                    return;
                }
                if (parsed.isJsonObject()) {
                    r.params = parsed.getAsJsonObject();
                } else if (parsed.isJsonArray()) {
                    r.bodyArray = parsed.getAsJsonArray();
                    r.params.add("data", r.bodyArray);
                } else if (!parsed.isJsonNull()) {
                    sendJson(ex, 200, envelope(400, "body must be a JSON object", null));
                    return;
                }
            }
        }
        r.mergeQuery();
        JsonObject answer;
        synchronized (store) {
            resolveSession(r);
            try {
                JsonElement data = api.handle(r);
                answer = envelope(200, "", data == null ? new JsonObject() : data);
            } catch (ApiError e) {
                answer = envelope(e.code, e.getMessage(), null);
            }
        }
        if (r.setCookie != null) {
            ex.getResponseHeaders().add("Set-Cookie", r.setCookie);
        }
        sendJson(ex, 200, answer);
    }

    private void resolveSession(Req r) {
        List<String> cookies = r.headers.get("Cookie");
        if (cookies == null) {
            return;
        }
        for (String line : cookies) {
            for (String part : line.split(";")) {
                String p = part.trim();
                if (p.startsWith(Store.SESSION_COOKIE + "=")) {
                    String sid = p.substring(Store.SESSION_COOKIE.length() + 1);
                    if (sid.length() >= 2 && sid.startsWith("\"") && sid.endsWith("\"")) {
                        sid = sid.substring(1, sid.length() - 1);
                    }
                    synchronized (store) {
                        Store.User u = store.userBySession(sid);
                        if (u != null) {
                            r.user = u;
                            r.sessionId = sid;
                            return;
                        }
                    }
                }
            }
        }
    }

    private static byte[] readBody(InputStream in) throws IOException {
        byte[] data = in.readNBytes(MAX_BODY + 1);
        return data.length > MAX_BODY ? null : data;
    }

    static JsonObject envelope(int code, String msg, JsonElement data) {
        return Js.obj("code", code, "msg", msg == null ? "" : msg, "data", data);
    }

    static void sendJson(HttpExchange ex, int status, JsonObject body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", Js.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : (bytes.length == 0 ? -1 : bytes.length));
        if (!head && bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
