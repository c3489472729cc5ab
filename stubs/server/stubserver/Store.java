// Stand-in for the app's backend (see StubServer.java in this folder): the articles and videos of
// the data file, and what callers change (sessions, likes, reports), kept in memory.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {
    private final JsonObject data;
    private final Map<String, JsonObject> articles = new LinkedHashMap<>();
    /** session id -> user id */
    final Map<String, String> sessions = new HashMap<>();
    /** news id -> users who like it */
    private final Map<String, Set<String>> likes = new HashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();

    Store(JsonObject data) {
        this.data = data;
        for (JsonElement e : data.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            articles.put(a.get("news_id").getAsString(), a);
        }
    }

    private String country(StubServer.Call call) {
        String c = call.text("country", "");
        if (c.isEmpty()) c = call.region();
        return c.isEmpty() ? data.getAsJsonObject("default").get("country").getAsString() : c.toLowerCase();
    }

    private String lang(StubServer.Call call, String country) {
        String l = call.text("lang", "");
        if (!l.isEmpty()) return l;
        for (JsonElement e : data.getAsJsonArray("countries")) {
            if (e.getAsJsonObject().get("country").getAsString().equals(country)) {
                return e.getAsJsonObject().get("lang").getAsString();
            }
        }
        return "en";
    }

    synchronized JsonObject ipInfo(String region) {
        JsonObject out = new JsonObject();
        String country = region.isEmpty() ? data.getAsJsonObject("default").get("country").getAsString() : region;
        boolean known = false;
        for (JsonElement e : data.getAsJsonArray("countries")) {
            known |= e.getAsJsonObject().get("country").getAsString().equals(country);
        }
        if (!known) country = data.getAsJsonObject("default").get("country").getAsString();
        out.addProperty("country", country);
        out.addProperty("lang", lang(new StubServer.Call("", Map.of(), new JsonObject(), null, country, null), country));
        return out;
    }

    synchronized JsonObject localConfig() {
        JsonArray list = new JsonArray();
        JsonObject first = null;
        for (JsonElement e : data.getAsJsonArray("countries")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject entity = new JsonObject();
            entity.addProperty("lang", c.get("lang").getAsString());
            entity.addProperty("country", c.get("country").getAsString());
            entity.addProperty("show", c.get("country").getAsString().toUpperCase() + " - " + c.get("lang").getAsString());
            entity.addProperty("choose", false);
            list.add(entity);
            if (first == null) first = entity;
        }
        JsonObject out = new JsonObject();
        out.addProperty("version", 1);
        out.add("default", first);
        out.add("list", list);
        return out;
    }

    synchronized JsonObject startupConfig() {
        JsonObject out = new JsonObject();
        out.add("trade", new JsonObject());
        return out;
    }

    synchronized JsonObject categories(StubServer.Call call) {
        JsonObject out = new JsonObject();
        out.add("list", data.getAsJsonArray("categories"));
        return out;
    }

    /** The articles of the caller's country and language, of one category if it names one. */
    private List<JsonObject> select(StubServer.Call call) {
        String country = country(call);
        String lang = lang(call, country);
        String category = call.text("category", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : articles.values()) {
            if (a.get("country").getAsString().equals(country) && a.get("lang").getAsString().equals(lang)
                && (category.isEmpty() || a.get("category").getAsString().equals(category))) {
                out.add(a);
            }
        }
        return out;
    }

    /** One page of a list: NewsResultV2 (with hasMore) or NewsTopResultV2. */
    synchronized JsonObject newsPage(StubServer.Call call, String base, boolean paged) {
        List<JsonObject> all = select(call);
        int count = Math.max(1, call.number("count", 10));
        int page = Math.max(1, call.number("page", 1));
        int from = paged ? Math.min(all.size(), (page - 1) * count) : 0;
        int to = Math.min(all.size(), from + (paged ? count : 3));
        JsonArray news = new JsonArray();
        for (JsonObject a : all.subList(from, to)) news.add(news(a, base, call.session()));
        JsonObject out = new JsonObject();
        out.addProperty("recId", "rec-" + page);
        if (paged) out.addProperty("hasMore", to < all.size());
        out.add("news", news);
        out.addProperty("cacheTime", System.currentTimeMillis());
        return out;
    }

    synchronized JsonObject related(StubServer.Call call, String base) {
        JsonObject source = articles.get(call.text("newsId", call.text("news_id", "")));
        JsonArray news = new JsonArray();
        if (source != null) {
            for (JsonObject a : articles.values()) {
                if (a != source && a.get("category").equals(source.get("category"))
                    && a.get("country").equals(source.get("country")) && a.get("lang").equals(source.get("lang")) && news.size() < 5) {
                    news.add(news(a, base, call.session()));
                }
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("recId", "related");
        out.addProperty("hasMore", false);
        out.add("news", news);
        return out;
    }

    synchronized StubServer.Reply detail(StubServer.Call call, String base) {
        JsonObject a = articles.get(call.text("news_id", ""));
        if (a == null) return StubServer.Reply.error(404, "no such news");
        JsonObject out = new JsonObject();
        out.addProperty("order_id", a.get("news_id").getAsString());
        out.addProperty("ts", a.get("create_ts").getAsLong());
        out.add("news", news(a, base, call.session()));
        out.addProperty("hasLoadSuccess", true);
        return StubServer.Reply.ok(out);
    }

    synchronized StubServer.Reply download(StubServer.Call call, String base) {
        JsonObject a = articles.get(call.text("news_id", ""));
        if (a == null) return StubServer.Reply.error(404, "no such news");
        JsonObject n = news(a, base, call.session());
        n.addProperty("content", html(a, base));
        return StubServer.Reply.ok(n);
    }

    /** category -> ids of the newest articles in it, for the categories asked for (all if none). */
    synchronized JsonObject ids(StubServer.Call call) {
        Set<String> wanted = new HashSet<>();
        JsonElement asked = call.body().get("categories");
        if (asked != null && asked.isJsonArray()) asked.getAsJsonArray().forEach(e -> wanted.add(e.getAsString()));
        int count = Math.max(1, call.number("count", 20));
        JsonObject out = new JsonObject();
        for (JsonObject a : select(new StubServer.Call(call.path(), Map.of(), new JsonObject(), call.session(), country(call), call.host()))) {
            String category = a.get("category").getAsString();
            if (!wanted.isEmpty() && !wanted.contains(category)) continue;
            if (!out.has(category)) out.add(category, new JsonArray());
            JsonArray list = out.getAsJsonArray(category);
            if (list.size() < count) list.add(a.get("news_id").getAsString());
        }
        return out;
    }

    /** Needs a session; status 1 likes, anything else takes the like back. */
    synchronized StubServer.Reply like(StubServer.Call call) {
        String user = sessions.get(call.session());
        if (user == null) return StubServer.Reply.error(401, "please log in");
        String id = call.text("news_id", "");
        if (!articles.containsKey(id)) return StubServer.Reply.error(404, "no such news");
        Set<String> users = likes.computeIfAbsent(id, k -> new HashSet<>());
        if (call.number("status", 1) == 1) users.add(user); else users.remove(user);
        return StubServer.Reply.ok(new JsonObject());
    }

    synchronized StubServer.Reply report(StubServer.Call call) {
        reports.add(call.body());
        return StubServer.Reply.ok(new JsonObject());
    }

    /** The feed host's article page. */
    synchronized StubServer.Reply page(StubServer.Call call, String base) {
        JsonObject a = articles.get(call.text("news_id", ""));
        if (a == null) return new StubServer.Reply(404, "text/plain", "no such news".getBytes(StandardCharsets.UTF_8));
        return new StubServer.Reply(200, "text/html; charset=utf-8", html(a, base).getBytes(StandardCharsets.UTF_8));
    }

    private String html(JsonObject a, String base) {
        StringBuilder page = new StringBuilder("<html><head><title>").append(escape(a.get("title").getAsString()))
            .append("</title></head><body><h1>").append(escape(a.get("title").getAsString())).append("</h1>");
        int images = a.get("images").getAsInt();
        JsonArray paragraphs = a.getAsJsonArray("paragraphs");
        for (int i = 0; i < paragraphs.size(); i++) {
            page.append("<p>").append(escape(paragraphs.get(i).getAsString())).append("</p>");
            if (i < images) page.append("<img src=\"").append(image(a, i, base)).append("\"/>");
        }
        return page.append("</body></html>").toString();
    }

    private static String image(JsonObject a, int index, String base) {
        return base + "img/" + a.get("news_id").getAsString() + "-" + index + ".png";
    }

    private JsonObject news(JsonObject a, String base, String session) {
        String id = a.get("news_id").getAsString();
        Set<String> users = likes.getOrDefault(id, new HashSet<>());
        String user = session == null ? null : sessions.get(session);
        JsonArray imgs = new JsonArray();
        for (int i = 0; i < a.get("images").getAsInt(); i++) imgs.add(image(a, i, base));
        JsonObject n = new JsonObject();
        n.addProperty("id", a.get("id").getAsLong());
        n.addProperty("news_id", id);
        n.addProperty("source", a.get("source").getAsString());
        n.addProperty("category", a.get("category").getAsString());
        n.addProperty("title", a.get("title").getAsString());
        n.addProperty("imgs", imgs.toString());
        n.addProperty("create_ts", a.get("create_ts").getAsLong());
        n.addProperty("order_ts", a.get("create_ts").getAsLong());
        n.addProperty("order_id", id);
        n.addProperty("deal_url", base + "v1/news/view?news_id=" + id);
        n.addProperty("origin_url", base + "v1/news/view?news_id=" + id);
        n.addProperty("like_cnt", users.size());
        n.addProperty("like_status", user != null && users.contains(user) ? 1 : 0);
        n.addProperty("comment_num", 0);
        n.addProperty("rec_id", "rec-1");
        return n;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
