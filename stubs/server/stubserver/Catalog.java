// Stand-in for the app's backend, written for the app's tests and the README's start command.
// Read-only content loaded from the data file: countries, languages, categories, articles, videos,
// products, hot-word seeds and seed comments.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Catalog {
    static final String DATA_PROPERTY = "stubserver.data";
    static final String DEFAULT_DATA_PATH = "stubs/server/data.json";

    static final class Country {
        String code;
        String name;
        List<String> langs = new ArrayList<>();
        String currency;
        String symbol;
    }

    static final class Article {
        long id;
        String newsId;
        String title;
        String source;
        String country;
        String lang;
        String category;
        int images;
        List<String> body = new ArrayList<>();
        long createTs;
    }

    static final class Video {
        int id;
        String vid;
        String description;
        String source;
        String country;
        String lang;
        String category;
        long duration;
        int width;
        int height;
        long createTs;
    }

    static final class Product {
        int skuId;
        String title;
        String value;
        int coins;
        String currency;
        String symbol;
        String country;
    }

    static final class SeedComment {
        String newsId;
        long uid;
        String content;
        long createTs;
        List<SeedComment> replies = new ArrayList<>();
    }

    String defaultCountry;
    final Map<String, Country> countries = new LinkedHashMap<>();
    final Map<String, Article> articles = new LinkedHashMap<>();
    final Map<String, Video> videos = new LinkedHashMap<>();
    /** "US/en" -> category names in file order. */
    final Map<String, List<String>> newsCategories = new LinkedHashMap<>();
    final Map<String, List<String>> videoCategories = new LinkedHashMap<>();
    final Map<String, List<String>> hotwords = new LinkedHashMap<>();
    final Map<String, List<Product>> products = new LinkedHashMap<>();
    final Map<Long, String> seedUsers = new LinkedHashMap<>();
    final List<SeedComment> seedComments = new ArrayList<>();
    JsonObject app = new JsonObject();

    /** The system property stubserver.data, else stubs/server/data.json under the working directory. */
    static Path dataPath() {
        String configured = System.getProperty(DATA_PROPERTY);
        return Paths.get(configured != null && !configured.isBlank() ? configured : DEFAULT_DATA_PATH);
    }

    static Catalog load(Path path, long nowSec) throws IOException {
        String text = Files.readString(path, StandardCharsets.UTF_8);
        JsonElement root = Js.parseStrict(text);
        if (!root.isJsonObject()) {
            throw new IOException("data file must hold a JSON object: " + path);
        }
        Catalog c = new Catalog();
        c.read(root.getAsJsonObject(), nowSec);
        return c;
    }

    static String key(String country, String lang) {
        return country + "/" + lang;
    }

    static String langName(String lang) {
        switch (lang) {
            case "en": return "English";
            case "es": return "Español";
            case "hi": return "हिन्दी";
            case "pt": return "Português";
            default: return lang;
        }
    }

    private void read(JsonObject root, long nowSec) {
        defaultCountry = root.get("default_country").getAsString().toUpperCase(Locale.ROOT);
        for (JsonElement e : root.getAsJsonArray("countries")) {
            JsonObject o = e.getAsJsonObject();
            Country country = new Country();
            country.code = o.get("code").getAsString().toUpperCase(Locale.ROOT);
            country.name = o.get("name").getAsString();
            for (JsonElement l : o.getAsJsonArray("langs")) {
                country.langs.add(l.getAsString());
            }
            country.currency = o.get("currency").getAsString();
            country.symbol = o.get("symbol").getAsString();
            countries.put(country.code, country);
        }
        for (JsonElement e : root.getAsJsonArray("feeds")) {
            JsonObject feed = e.getAsJsonObject();
            String country = feed.get("country").getAsString().toUpperCase(Locale.ROOT);
            String lang = feed.get("lang").getAsString();
            List<String> cats = newsCategories.computeIfAbsent(key(country, lang), k -> new ArrayList<>());
            for (JsonElement ce : feed.getAsJsonArray("categories")) {
                JsonObject cat = ce.getAsJsonObject();
                String name = cat.get("name").getAsString();
                cats.add(name);
                for (JsonElement ae : cat.getAsJsonArray("articles")) {
                    JsonObject a = ae.getAsJsonObject();
                    Article article = new Article();
                    article.id = a.get("id").getAsLong();
                    article.newsId = a.get("news_id").getAsString();
                    article.title = a.get("title").getAsString();
                    article.source = a.get("source").getAsString();
                    article.country = country;
                    article.lang = lang;
                    article.category = name;
                    article.images = a.has("images") ? a.get("images").getAsInt() : 1;
                    for (JsonElement p : a.getAsJsonArray("body")) {
                        article.body.add(p.getAsString());
                    }
                    article.createTs = nowSec - 60L * a.get("age_min").getAsLong();
                    articles.put(article.newsId, article);
                }
            }
        }
        for (JsonElement e : root.getAsJsonArray("videos")) {
            JsonObject feed = e.getAsJsonObject();
            String country = feed.get("country").getAsString().toUpperCase(Locale.ROOT);
            String lang = feed.get("lang").getAsString();
            List<String> cats = videoCategories.computeIfAbsent(key(country, lang), k -> new ArrayList<>());
            for (JsonElement ce : feed.getAsJsonArray("categories")) {
                JsonObject cat = ce.getAsJsonObject();
                String name = cat.get("name").getAsString();
                cats.add(name);
                for (JsonElement ve : cat.getAsJsonArray("items")) {
                    JsonObject v = ve.getAsJsonObject();
                    Video video = new Video();
                    video.id = v.get("id").getAsInt();
                    video.vid = v.get("vid").getAsString();
                    video.description = v.get("description").getAsString();
                    video.source = v.get("source").getAsString();
                    video.country = country;
                    video.lang = lang;
                    video.category = name;
                    video.duration = v.get("duration").getAsLong();
                    video.width = v.get("width").getAsInt();
                    video.height = v.get("height").getAsInt();
                    video.createTs = nowSec - 60L * v.get("age_min").getAsLong();
                    videos.put(video.vid, video);
                }
            }
        }
        if (root.has("hotwords")) {
            for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("hotwords").entrySet()) {
                List<String> words = new ArrayList<>();
                for (JsonElement w : e.getValue().getAsJsonArray()) {
                    words.add(w.getAsString());
                }
                hotwords.put(e.getKey(), words);
            }
        }
        if (root.has("products")) {
            for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("products").entrySet()) {
                String country = e.getKey().toUpperCase(Locale.ROOT);
                List<Product> list = new ArrayList<>();
                for (JsonElement pe : e.getValue().getAsJsonArray()) {
                    JsonObject p = pe.getAsJsonObject();
                    Product product = new Product();
                    product.skuId = p.get("sku_id").getAsInt();
                    product.title = p.get("title").getAsString();
                    product.value = p.get("value").getAsString();
                    product.coins = p.get("coins").getAsInt();
                    product.currency = p.get("currency").getAsString();
                    product.symbol = p.get("currency_symbol").getAsString();
                    product.country = country;
                    list.add(product);
                }
                products.put(country, list);
            }
        }
        if (root.has("users")) {
            for (JsonElement ue : root.getAsJsonArray("users")) {
                JsonObject u = ue.getAsJsonObject();
                seedUsers.put(u.get("uid").getAsLong(), u.get("name").getAsString());
            }
        }
        if (root.has("comments")) {
            for (JsonElement ce : root.getAsJsonArray("comments")) {
                seedComments.add(readSeedComment(ce.getAsJsonObject(), null, nowSec));
            }
        }
        if (root.has("app")) {
            app = root.getAsJsonObject("app");
        }
    }

    private static SeedComment readSeedComment(JsonObject o, String newsId, long nowSec) {
        SeedComment c = new SeedComment();
        c.newsId = o.has("news_id") ? o.get("news_id").getAsString() : newsId;
        c.uid = o.get("uid").getAsLong();
        c.content = o.get("content").getAsString();
        c.createTs = nowSec - 60L * (o.has("age_min") ? o.get("age_min").getAsLong() : 10);
        if (o.has("replies")) {
            JsonArray replies = o.getAsJsonArray("replies");
            for (JsonElement r : replies) {
                c.replies.add(readSeedComment(r.getAsJsonObject(), c.newsId, nowSec));
            }
        }
        return c;
    }

    Country country(String code) {
        return countries.get(code.toUpperCase(Locale.ROOT));
    }

    /** Articles of one country and language, newest first. */
    List<Article> articles(String country, String lang) {
        List<Article> out = new ArrayList<>();
        for (Article a : articles.values()) {
            if (a.country.equalsIgnoreCase(country) && a.lang.equalsIgnoreCase(lang)) {
                out.add(a);
            }
        }
        out.sort(Comparator.comparingLong((Article a) -> -a.createTs).thenComparingLong(a -> a.id));
        return out;
    }

    List<String> categories(String country, String lang) {
        return newsCategories.getOrDefault(key(country, lang), Collections.emptyList());
    }

    /** Videos of one country and language, newest first. */
    List<Video> videos(String country, String lang) {
        List<Video> out = new ArrayList<>();
        for (Video v : videos.values()) {
            if (v.country.equalsIgnoreCase(country) && v.lang.equalsIgnoreCase(lang)) {
                out.add(v);
            }
        }
        out.sort(Comparator.comparingLong((Video v) -> -v.createTs).thenComparingInt(v -> v.id));
        return out;
    }

    List<String> videoCategories(String country, String lang) {
        return videoCategories.getOrDefault(key(country, lang), Collections.emptyList());
    }

    List<Product> products(String country) {
        return products.getOrDefault(country.toUpperCase(Locale.ROOT), Collections.emptyList());
    }

    Product product(int skuId) {
        for (List<Product> list : products.values()) {
            for (Product p : list) {
                if (p.skuId == skuId) {
                    return p;
                }
            }
        }
        return null;
    }

    int appInt(String key, int fallback) {
        return app.has(key) ? app.get(key).getAsInt() : fallback;
    }

    String appStr(String key, String fallback) {
        return app.has(key) ? app.get(key).getAsString() : fallback;
    }
}
