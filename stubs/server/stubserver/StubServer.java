// Stand-in for the app's backend (its API, feed and share hosts), written for the tests and the
// README's start command. A small HTTP server on 127.0.0.1 that answers the app's endpoints in the
// envelope the app reads ({"code":200,"msg":"","data":...}), from made-up articles and videos in
// stubs/server/data.json; what callers do (sessions, likes) is kept in memory and changes what
// later calls return.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {
    /** An answer: the HTTP status, the content type and the body. */
    record Reply(int status, String type, byte[] body, String setCookie) {
        Reply(int status, String type, byte[] body) {
            this(status, type, body, null);
        }

        static Reply json(int code, String msg, JsonElement data) {
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", code);
            envelope.addProperty("msg", msg);
            envelope.add("data", data == null ? new JsonObject() : data);
            return new Reply(200, "application/json; charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
        }

        static Reply ok(JsonElement data) {
            return json(200, "", data);
        }

        static Reply error(int code, String msg) {
            return json(code, msg, null);
        }
    }

    /** What one request carries: path, query, JSON body, the session and the region header. */
    record Call(String path, Map<String, String> query, JsonObject body, String session, String region, String host) {
        String text(String name, String fallback) {
            if (query.containsKey(name)) return query.get(name);
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? fallback : e.getAsString();
        }

        int number(String name, int fallback) {
            String v = text(name, null);
            try {
                return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    static final String SESSION_COOKIE = "session";

    private final HttpServer http;
    private final Store store;

    private StubServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
    }

    /** Starts on 127.0.0.1 at the port (0: any free one). */
    public static StubServer start(int port) {
        try {
            Store store = new Store(loadData());
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            StubServer server = new StubServer(http, store);
            http.createContext("/", server::handle);
            http.setExecutor(Executors.newFixedThreadPool(4));
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stub server: cannot start", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8787);
        System.out.println("stub server at " + server.baseUrl());
        Thread.currentThread().join();
    }

    private static JsonObject loadData() throws IOException {
        Path path = Path.of(System.getProperty("stubserver.data", "stubs/server/data.json"));
        return JsonParser.parseString(Files.readString(path)).getAsJsonObject();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = route(read(exchange));
        } catch (IllegalArgumentException e) {
            reply = Reply.error(400, e.getMessage());
        } catch (RuntimeException e) {
            reply = Reply.error(500, String.valueOf(e));
        }
        if (reply.setCookie() != null) {
            exchange.getResponseHeaders().add("Set-Cookie", reply.setCookie());
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type());
        exchange.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body());
        }
    }

    private Call read(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        JsonObject body = new JsonObject();
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                JsonElement parsed;
                try {
                    parsed = JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    throw new IllegalArgumentException("malformed JSON body");
                }
                if (!parsed.isJsonObject()) throw new IllegalArgumentException("the body is not a JSON object");
                body = parsed.getAsJsonObject();
            }
        }
        String session = null;
        for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", java.util.List.of())) {
            for (String cookie : header.split(";")) {
                String[] kv = cookie.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(SESSION_COOKIE)) session = kv[1];
            }
        }
        String region = exchange.getRequestHeaders().getFirst("x-region");
        String host = exchange.getRequestHeaders().getFirst("Host");
        return new Call(path, query, body, session, region == null ? "" : region.toLowerCase(), host);
    }

    private Reply route(Call call) {
        String base = "http://" + (call.host() == null ? "127.0.0.1:" + port() : call.host()) + "/";
        switch (call.path()) {
            case "v1/app/ipinfo":
                return Reply.ok(store.ipInfo(call.region()));
            case "v1/app/localconfig":
                return Reply.ok(store.localConfig());
            case "v1/startup/config":
                return Reply.ok(store.startupConfig());
            case "v1/news/category":
                return Reply.ok(store.categories(call));
            case "v1/newsv2/list":
            case "v1/newsv2/foryou":
            case "v1/news/topstories":
            case "v1/news/headlines":
            case "v1/newsv2/startuplist":
            case "v1/newsv2/startupforyou":
                return Reply.ok(store.newsPage(call, base, true));
            case "v1/news/top":
            case "v1/newsv2/startupforyoutop":
            case "v1/newsv2/startuplisttop":
                return Reply.ok(store.newsPage(call, base, false));
            case "v1/news/related":
                return Reply.ok(store.related(call, base));
            case "v1/news/detail":
                return store.detail(call, base);
            case "v1/news/download":
                return store.download(call, base);
            case "v1/news/ids":
                return Reply.ok(store.ids(call));
            case "v1/news/like":
                return store.like(call);
            case "v1/user/reportspam":
                return store.report(call);
            case "v1/news/view":
                return store.page(call, base);
            default:
                if (call.path().startsWith("img/")) return new Reply(200, "image/png", Images.png(call.path()));
                return new Reply(404, "text/plain", ("no such path: " + call.path()).getBytes(StandardCharsets.UTF_8));
        }
    }

}
