// Stand-in for the app's backend, written for the app's tests and the README's start command.
// Shared helpers for the route groups: country/language resolution, paging and JSON shapes that
// more than one group returns (news items, users).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

abstract class Routes {
    final Store store;
    final Catalog catalog;

    Routes(Store store) {
        this.store = store;
        this.catalog = store.catalog;
    }

    abstract void register(StubServer server);

    /** The body/query country if given, else x-region when it is a served country, else the default. */
    String country(Req r) {
        String explicit = r.str("country").trim();
        if (!explicit.isEmpty()) {
            return explicit.toUpperCase(Locale.ROOT);
        }
        String region = r.region();
        if (!region.isEmpty() && catalog.country(region) != null) {
            return region;
        }
        return catalog.defaultCountry;
    }

    /** The body/query lang if given, else the x-client locale's language when the country has it, else its first. */
    String lang(Req r, String country) {
        String explicit = normalizeLang(r.str("lang", "language"));
        if (!explicit.isEmpty()) {
            return explicit;
        }
        Catalog.Country c = catalog.country(country);
        if (c == null || c.langs.isEmpty()) {
            return "en";
        }
        String locale = normalizeLang(r.clientLocale());
        return c.langs.contains(locale) ? locale : c.langs.get(0);
    }

    static String normalizeLang(String lang) {
        String l = lang == null ? "" : lang.trim().toLowerCase(Locale.ROOT);
        int cut = l.indexOf('_') >= 0 ? l.indexOf('_') : l.indexOf('-');
        return cut > 0 ? l.substring(0, cut) : l;
    }

    /** One page (1-based) of a list. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = (Math.max(page, 1) - 1) * size;
        if (from >= all.size()) {
            return Collections.emptyList();
        }
        return all.subList(from, Math.min(all.size(), from + size));
    }

    static boolean hasMore(List<?> all, int page, int size) {
        return Math.max(page, 1) * (long) size < all.size();
    }

    Catalog.Article article(String newsId) throws ApiError {
        Catalog.Article a = catalog.articles.get(newsId == null ? "" : newsId.trim());
        if (a == null) {
            throw ApiError.notFound("unknown news_id: " + newsId);
        }
        return a;
    }

    List<Catalog.Article> visibleArticles(Req r, String country, String lang) {
        List<Catalog.Article> out = new ArrayList<>();
        for (Catalog.Article a : catalog.articles(country, lang)) {
            if (!store.isHidden(r.actor(), a.newsId)) {
                out.add(a);
            }
        }
        return out;
    }

    static List<String> imageUrls(String base, Catalog.Article a) {
        List<String> urls = new ArrayList<>();
        for (int i = 1; i <= a.images; i++) {
            urls.add(base + "media/img/" + a.newsId + "-" + i + ".png");
        }
        return urls;
    }

    /** News.imgs is a string holding a JSON array of URLs; empty when there is no image. */
    static String imgsField(String base, Catalog.Article a) {
        List<String> urls = imageUrls(base, a);
        return urls.isEmpty() ? "" : Js.GSON.toJson(urls);
    }

    /** NewsLayout: 1 title only, 2 small image on the right, 4 big image. */
    static int layout(Catalog.Article a) {
        return a.images == 0 ? 1 : a.images == 1 ? 2 : 4;
    }

    int likeCount(Catalog.Article a) {
        return (int) ((a.id * 7) % 40) + store.newsLikes.getOrDefault(a.newsId, Collections.emptySet()).size();
    }

    /** Popularity used by headlines and popular searches. */
    int score(Catalog.Article a) {
        return likeCount(a) + 2 * store.commentCount(a.newsId);
    }

    boolean liked(Req r, Catalog.Article a) {
        return store.newsLikes.getOrDefault(a.newsId, Collections.emptySet()).contains(r.actor());
    }

    /** A News object as the app's News class reads it (times in seconds). */
    JsonObject newsJson(Req r, Catalog.Article a, String recId) {
        return Js.obj(
                "id", a.id,
                "news_id", a.newsId,
                "source", a.source,
                "category", a.category,
                "title", a.title,
                "imgs", imgsField(r.baseUrl, a),
                "create_ts", a.createTs,
                "order_ts", a.createTs,
                "order_id", "o" + recId + "-" + a.newsId,
                "deal_url", r.baseUrl + "v1/news/view?news_id=" + a.newsId,
                "origin_url", r.baseUrl + "v1/news/origin?news_id=" + a.newsId,
                "show_time", 0,
                "like_cnt", likeCount(a),
                "like_status", liked(r, a) ? 1 : 0,
                "type", 0,
                "layout", layout(a),
                "comment_num", store.commentCount(a.newsId),
                "is_collection", 0,
                "rec_id", recId + "-" + a.newsId,
                "content", "");
    }

    JsonArray newsArray(Req r, List<Catalog.Article> list, String recId) {
        JsonArray out = new JsonArray();
        for (Catalog.Article a : list) {
            out.add(newsJson(r, a, recId));
        }
        return out;
    }

    /** Article body as an HTML fragment (title excluded). */
    static String articleHtml(String base, Catalog.Article a) {
        StringBuilder sb = new StringBuilder();
        List<String> images = imageUrls(base, a);
        for (int i = 0; i < a.body.size(); i++) {
            sb.append("<p>").append(Html.escape(a.body.get(i))).append("</p>\n");
            if (i < images.size()) {
                sb.append("<img src=\"").append(Html.escape(images.get(i))).append("\" alt=\"\">\n");
            }
        }
        return sb.toString();
    }

    static String avatarUrl(String base, Store.User u) {
        if (u != null && u.avatar != null && !u.avatar.isEmpty()) {
            return u.avatar;
        }
        return base + "media/img/avatar-" + (u == null ? 0 : u.uid) + ".png";
    }

    String userName(long uid) {
        Store.User u = store.users.get(uid);
        return u == null ? "Deleted user" : u.nickname;
    }

    /** UserInfo. */
    static JsonObject userJson(String base, Store.User u) {
        return Js.obj(
                "uid", u.uid,
                "nickname", u.nickname,
                "sex", u.sex,
                "avatar", avatarUrl(base, u),
                "birthday", u.birthday,
                "fans_count", 0,
                "follow_count", 0,
                "friend_count", 0,
                "invite_code", u.inviteCode);
    }

    /** Coins shown as money, e.g. 1250 coins at 1000 per unit is "1.25". */
    String money(int coins) {
        int perUnit = Math.max(1, catalog.appInt("coins_per_dollar", 1000));
        return String.format(Locale.ROOT, "%.2f", coins / (double) perUnit);
    }
}
