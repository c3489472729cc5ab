// Stand-in for the app's backend, written for the app's tests and the README's start command.
// One incoming request: path, headers, merged parameters (JSON body first, then query string).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class Req {
    final String method;
    final String path;
    final Headers headers;
    final Map<String, String> query;
    final String baseUrl;
    /** Parameters: the JSON object body, with query parameters added for keys it lacks. */
    JsonObject params = new JsonObject();
    /** Set when the body was a JSON array (kept under params "data" as well). */
    JsonArray bodyArray;
    Store.User user;
    String sessionId;
    /** A Set-Cookie value to send with the answer (login, logout). */
    String setCookie;

    Req(String method, String path, Headers headers, String rawQuery, String baseUrl) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.query = parseForm(rawQuery);
        this.baseUrl = baseUrl;
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String part : raw.split("&")) {
            if (part.isEmpty()) {
                continue;
            }
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            String v = eq < 0 ? "" : part.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    void mergeQuery() {
        for (Map.Entry<String, String> e : query.entrySet()) {
            if (!params.has(e.getKey())) {
                params.addProperty(e.getKey(), e.getValue());
            }
        }
    }

    String header(String name) {
        String v = headers.getFirst(name);
        return v == null ? "" : v.trim();
    }

    /** x-client is "<id>,<locale>,<versionCode>,<versionName>". */
    private String clientPart(int index) {
        String[] parts = header("x-client").split(",");
        return index < parts.length ? parts[index].trim() : "";
    }

    String deviceId() {
        String id = clientPart(0);
        return id.isEmpty() ? "anonymous" : id;
    }

    String clientLocale() {
        return clientPart(1);
    }

    int clientVersionCode() {
        try {
            return Integer.parseInt(clientPart(2));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    String region() {
        return header("x-region").toUpperCase(Locale.ROOT);
    }

    /** The key likes and reports are kept under: the user when logged in, else the device. */
    String actor() {
        return user != null ? "u" + user.uid : "d" + deviceId();
    }

    Store.User requireUser() throws ApiError {
        if (user == null) {
            throw new ApiError(ApiError.NOT_LOGGED_IN, "login required");
        }
        return user;
    }

    boolean has(String key) {
        JsonElement e = params.get(key);
        return e != null && !e.isJsonNull();
    }

    /** First non-null value among the given keys, as a string (aliases cover guessed names). */
    String str(String... keys) {
        for (String k : keys) {
            String v = Js.str(params, k);
            if (v != null) {
                return v;
            }
        }
        return "";
    }

    String requireStr(String... keys) throws ApiError {
        String v = str(keys).trim();
        if (v.isEmpty()) {
            throw ApiError.badRequest("missing " + keys[0]);
        }
        return v;
    }

    long lng(long fallback, String... keys) throws ApiError {
        for (String k : keys) {
            String v = Js.str(params, k);
            if (v == null || v.isEmpty()) {
                continue;
            }
            try {
                return (long) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw ApiError.badRequest(k + " must be a number");
            }
        }
        return fallback;
    }

    int integer(int fallback, String... keys) throws ApiError {
        return (int) lng(fallback, keys);
    }

    JsonObject obj(String key) throws ApiError {
        JsonElement e = params.get(key);
        if (e == null || e.isJsonNull()) {
            return new JsonObject();
        }
        if (!e.isJsonObject()) {
            throw ApiError.badRequest(key + " must be an object");
        }
        return e.getAsJsonObject();
    }

    /** Page size from count/size/page_size, kept within 1..50. */
    int pageSize(int fallback) throws ApiError {
        int n = integer(fallback, "count", "size", "page_size", "pageSize");
        return Math.max(1, Math.min(50, n));
    }
}
