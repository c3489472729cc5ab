// Stand-in for the app's backend, written for the app's tests and the README's start command.
// Search: title matching with paging cursors, popular news, and hot words counted from queries.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class SearchRoutes extends Routes {
    private final VideoRoutes videos;

    SearchRoutes(Store store) {
        super(store);
        this.videos = new VideoRoutes(store);
    }

    @Override
    void register(StubServer s) {
        s.api("v1/search/popular", this::popular);
        s.api("v1/search/hotwords", this::hotwords);
        s.api("v1/search/news", r -> first(r, "news"));
        s.api("v1/search/morenews", r -> more(r, "news"));
        s.api("v1/search/videos", r -> first(r, "videos"));
        s.api("v1/search/morevideos", r -> more(r, "videos"));
    }

    /** Search requests nest the SearchRequest filters under "search"; lift them to the top level. */
    private static void liftFilters(Req r) throws ApiError {
        JsonElement nested = r.params.get("search");
        if (nested != null && nested.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : r.obj("search").entrySet()) {
                if (!r.params.has(e.getKey())) {
                    r.params.add(e.getKey(), e.getValue());
                }
            }
        }
    }

    static String normalizeWord(String word) {
        return word.trim().replaceAll("\\s+", " ").toLowerCase(Locale.ROOT);
    }

    static boolean matches(String text, String word) {
        String t = text.toLowerCase(Locale.ROOT);
        for (String token : word.split(" ")) {
            if (!t.contains(token)) {
                return false;
            }
        }
        return true;
    }

    /** GetPopularNewsResponse: search_popular holds TrendingNews (title, news_id, rec_id). */
    private JsonElement popular(Req r) throws ApiError {
        String country = country(r);
        List<Catalog.Article> all = visibleArticles(r, country, lang(r, country));
        all.sort(Comparator.comparingInt((Catalog.Article a) -> -score(a)).thenComparingLong(a -> -a.createTs));
        int count = r.pageSize(10);
        String recId = store.nextRecId();
        JsonArray out = new JsonArray();
        for (Catalog.Article a : page(all, 1, count)) {
            out.add(Js.obj("title", a.title, "news_id", a.newsId, "rec_id", recId + "-" + a.newsId));
        }
        return Js.obj("search_popular", out);
    }

    /** The most searched words for the country and language, then the data file's seed words. */
    private JsonElement hotwords(Req r) throws ApiError {
        String country = country(r);
        String key = Catalog.key(country, lang(r, country));
        int count = r.pageSize(10);
        Map<String, Integer> counts = store.queryCounts.getOrDefault(key, new HashMap<>());
        List<String> words = new ArrayList<>(counts.keySet());
        words.sort(Comparator.comparingInt((String w) -> -counts.get(w)).thenComparing(w -> w));
        for (String seed : catalog.hotwords.getOrDefault(key, List.of())) {
            if (!words.contains(normalizeWord(seed))) {
                words.add(normalizeWord(seed));
            }
        }
        return Js.arr(words.subList(0, Math.min(count, words.size())));
    }

    private JsonElement first(Req r, String kind) throws ApiError {
        liftFilters(r);
        String word = normalizeWord(r.str("search_word", "word", "keyword", "query", "q"));
        if (word.isEmpty()) {
            throw ApiError.badRequest("missing search_word");
        }
        Store.Cursor cursor = new Store.Cursor();
        cursor.kind = kind;
        cursor.word = word;
        cursor.country = country(r);
        cursor.lang = lang(r, cursor.country);
        cursor.count = r.pageSize(10);
        cursor.offset = 0;
        store.queryCounts.computeIfAbsent(Catalog.key(cursor.country, cursor.lang), k -> new HashMap<>())
                .merge(word, 1, Integer::sum);
        return answer(r, cursor);
    }

    private JsonElement more(Req r, String kind) throws ApiError {
        liftFilters(r);
        String recId = r.requireStr("rec_id", "recId");
        Store.Cursor cursor = store.cursors.get(NewsRoutes.recBase(recId));
        if (cursor == null || !cursor.kind.equals(kind)) {
            throw ApiError.badRequest("unknown or expired rec_id: " + recId);
        }
        if (r.has("count")) {
            cursor.count = r.pageSize(cursor.count);
        }
        return answer(r, cursor);
    }

    /** One page from the cursor; the answer's rec_id continues after it. */
    private JsonElement answer(Req r, Store.Cursor cursor) {
        String recId = store.nextRecId();
        if (cursor.kind.equals("news")) {
            List<Catalog.Article> hits = new ArrayList<>();
            for (Catalog.Article a : visibleArticles(r, cursor.country, cursor.lang)) {
                if (matches(a.title, cursor.word)) {
                    hits.add(a);
                }
            }
            List<Catalog.Article> slice = hits.subList(Math.min(cursor.offset, hits.size()), Math.min(hits.size(), cursor.offset + cursor.count));
            boolean next = cursor.offset + cursor.count < hits.size();
            store.cursors.put(recId, advanced(cursor));
            return Js.obj("rec_id", recId, "is_next", next ? 1 : 0, "search_news", newsArray(r, slice, recId));
        }
        List<Catalog.Video> hits = new ArrayList<>();
        for (Catalog.Video v : videos.visibleVideos(r, cursor.country, cursor.lang)) {
            if (matches(v.description, cursor.word)) {
                hits.add(v);
            }
        }
        List<Catalog.Video> slice = hits.subList(Math.min(cursor.offset, hits.size()), Math.min(hits.size(), cursor.offset + cursor.count));
        int remaining = Math.max(0, hits.size() - cursor.offset - cursor.count);
        store.cursors.put(recId, advanced(cursor));
        JsonArray list = videos.videoArray(r, slice, recId);
        // SearchPage is missing from the app's tree: callers read videos, total (> 0 means more)
        // and recId, so both spellings are sent.
        JsonObject out = Js.obj("rec_id", recId, "recId", recId, "videos", list, "search_videos", list,
                "total", remaining, "is_next", remaining > 0 ? 1 : 0);
        return out;
    }

    private static Store.Cursor advanced(Store.Cursor c) {
        Store.Cursor n = new Store.Cursor();
        n.kind = c.kind;
        n.word = c.word;
        n.country = c.country;
        n.lang = c.lang;
        n.count = c.count;
        n.offset = c.offset + c.count;
        return n;
    }
}
