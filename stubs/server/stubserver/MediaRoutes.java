// Stand-in for the app's backend, written for the app's tests and the README's start command.
// Non-envelope answers: article HTML for the feed host, the share page, generated PNG images,
// made-up video files (with byte ranges) and a few small web pages.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class MediaRoutes extends Routes {
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");
    private static final String HTML = "text/html; charset=utf-8";

    MediaRoutes(Store store) {
        super(store);
    }

    @Override
    void register(StubServer s) {
        s.raw("v1/news/view", this::articlePage);
        s.raw("v1/news/origin", this::originPage);
        s.raw("v1/news/share", this::sharePage);
        s.rawPrefix("media/img/", this::image);
        s.rawPrefix("media/video/", this::videoFile);
        s.rawPrefix("h5/", this::webPage);
    }

    private static void html(HttpExchange ex, int status, String body) throws IOException {
        StubServer.send(ex, status, HTML, body.getBytes(StandardCharsets.UTF_8));
    }

    private static String page(String lang, String title, String head, String body) {
        return "<!DOCTYPE html>\n<html lang=\"" + Html.escape(lang) + "\">\n<head>\n<meta charset=\"utf-8\">\n"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n"
                + "<title>" + Html.escape(title) + "</title>\n" + head + "</head>\n<body>\n" + body + "</body>\n</html>\n";
    }

    private static void notFound(HttpExchange ex, String what) throws IOException {
        html(ex, 404, page("en", "Not found", "", "<h1>Not found</h1>\n<p>" + Html.escape(what) + "</p>\n"));
    }

    private Catalog.Article articleOf(Req r) {
        return catalog.articles.get(r.query.getOrDefault("news_id", "").trim());
    }

    /** Feed host: GET v1/news/view?news_id=... */
    private void articlePage(Req r, HttpExchange ex) throws IOException {
        Catalog.Article a = articleOf(r);
        if (a == null) {
            notFound(ex, "unknown news_id");
            return;
        }
        String body = "<article>\n<h1>" + Html.escape(a.title) + "</h1>\n<p class=\"meta\">" + Html.escape(a.source)
                + " · " + Html.escape(a.category) + "</p>\n" + articleHtml(r.baseUrl, a) + "</article>\n";
        html(ex, 200, page(a.lang, a.title, "", body));
    }

    /** The article's "original page", used when the app opens origin_url. */
    private void originPage(Req r, HttpExchange ex) throws IOException {
        Catalog.Article a = articleOf(r);
        if (a == null) {
            notFound(ex, "unknown news_id");
            return;
        }
        String body = "<header><p>" + Html.escape(a.source) + "</p></header>\n<main>\n<h1>" + Html.escape(a.title)
                + "</h1>\n" + articleHtml(r.baseUrl, a) + "</main>\n<footer><p>" + Html.escape(a.source) + "</p></footer>\n";
        html(ex, 200, page(a.lang, a.title + " - " + a.source, "", body));
    }

    /** Share host: GET v1/news/share?news_id=...&redirect=... */
    private void sharePage(Req r, HttpExchange ex) throws IOException {
        Catalog.Article a = articleOf(r);
        if (a == null) {
            notFound(ex, "unknown news_id");
            return;
        }
        String redirect = r.query.getOrDefault("redirect", "");
        String target = redirect.startsWith("http://") || redirect.startsWith("https://")
                ? redirect : r.baseUrl + "v1/news/view?news_id=" + a.newsId;
        List<String> images = imageUrls(r.baseUrl, a);
        String image = images.isEmpty() ? r.baseUrl + "media/img/" + a.newsId + "-share.png" : images.get(0);
        String head = "<meta property=\"og:title\" content=\"" + Html.escape(a.title) + "\">\n"
                + "<meta property=\"og:description\" content=\"" + Html.escape(a.body.isEmpty() ? "" : a.body.get(0)) + "\">\n"
                + "<meta property=\"og:image\" content=\"" + Html.escape(image) + "\">\n"
                + "<meta property=\"og:url\" content=\"" + Html.escape(target) + "\">\n";
        String body = "<h1>" + Html.escape(a.title) + "</h1>\n<img src=\"" + Html.escape(image) + "\" alt=\"\">\n<p>"
                + Html.escape(a.body.isEmpty() ? "" : a.body.get(0)) + "</p>\n<p><a href=\"" + Html.escape(target)
                + "\">Read the full story</a></p>\n";
        html(ex, 200, page(a.lang, a.title, head, body));
    }

    private static int intParam(Req r, String key, int fallback) {
        try {
            return Integer.parseInt(r.query.getOrDefault(key, String.valueOf(fallback)));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** GET media/img/<name>.png[?w=&h=]: any name gives an image; the name picks the colour. */
    private void image(Req r, HttpExchange ex) throws IOException {
        String name = r.path.substring("media/img/".length());
        if (!name.toLowerCase(Locale.ROOT).endsWith(".png") || name.length() <= 4) {
            notFound(ex, "images are .png");
            return;
        }
        boolean avatar = name.startsWith("avatar-");
        int w = intParam(r, "w", avatar ? 96 : 320);
        int h = intParam(r, "h", avatar ? 96 : 180);
        ex.getResponseHeaders().set("Cache-Control", "public, max-age=86400");
        StubServer.send(ex, 200, "image/png", Png.forKey(name, w, h));
    }

    /** Made-up MP4 bytes: an ftyp box, then an mdat box filled from the video id, exactly size long. */
    static byte[] mp4Bytes(Catalog.Video v) {
        int size = VideoRoutes.fileSize(v);
        byte[] b = new byte[size];
        byte[] ftyp = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
        System.arraycopy(ftyp, 0, b, 0, ftyp.length);
        int mdat = size - ftyp.length;
        b[24] = (byte) (mdat >>> 24);
        b[25] = (byte) (mdat >>> 16);
        b[26] = (byte) (mdat >>> 8);
        b[27] = (byte) mdat;
        b[28] = 'm';
        b[29] = 'd';
        b[30] = 'a';
        b[31] = 't';
        fill(b, 32, v.id);
        return b;
    }

    /** Made-up MPEG-TS bytes: 188-byte packets starting with the 0x47 sync byte. */
    static byte[] tsBytes(Catalog.Video v) {
        byte[] b = new byte[188 * 40];
        fill(b, 0, v.id);
        for (int i = 0; i < b.length; i += 188) {
            b[i] = 0x47;
        }
        return b;
    }

    private static void fill(byte[] b, int from, int seed) {
        int x = seed * 2654435 + 1;
        for (int i = from; i < b.length; i++) {
            x = x * 1103515245 + 12345;
            b[i] = (byte) (x >>> 16);
        }
    }

    /** GET media/video/<vid>.mp4 | .m3u8 | .ts, with single byte ranges for the binary files. */
    private void videoFile(Req r, HttpExchange ex) throws IOException {
        String name = r.path.substring("media/video/".length());
        int dot = name.lastIndexOf('.');
        Catalog.Video v = dot > 0 ? catalog.videos.get(name.substring(0, dot)) : null;
        String ext = dot > 0 ? name.substring(dot + 1).toLowerCase(Locale.ROOT) : "";
        if (v == null) {
            notFound(ex, "unknown video");
            return;
        }
        switch (ext) {
            case "mp4":
                sendRange(ex, "video/mp4", mp4Bytes(v));
                break;
            case "ts":
                sendRange(ex, "video/mp2t", tsBytes(v));
                break;
            case "m3u8":
                String playlist = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + v.duration
                        + "\n#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:" + v.duration + ".0,\n" + v.vid + ".ts\n#EXT-X-ENDLIST\n";
                StubServer.send(ex, 200, "application/vnd.apple.mpegurl", playlist.getBytes(StandardCharsets.UTF_8));
                break;
            default:
                notFound(ex, "videos are .mp4, .m3u8 or .ts");
        }
    }

    private static void sendRange(HttpExchange ex, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        ex.getResponseHeaders().set("Content-Type", type);
        String range = ex.getRequestHeaders().getFirst("Range");
        int from = 0;
        int to = data.length - 1;
        int status = 200;
        if (range != null && !range.isBlank()) {
            Matcher m = RANGE.matcher(range.trim());
            boolean ok = m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty());
            if (ok) {
                try {
                    if (m.group(1).isEmpty()) {
                        from = Math.max(0, data.length - Integer.parseInt(m.group(2)));
                    } else {
                        from = Integer.parseInt(m.group(1));
                        if (!m.group(2).isEmpty()) {
                            to = Math.min(to, Integer.parseInt(m.group(2)));
                        }
                    }
                } catch (NumberFormatException e) {
                    ok = false;
                }
            }
            if (!ok || from > to || from >= data.length) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            status = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
        }
        int length = to - from + 1;
        if (ex.getRequestMethod().equalsIgnoreCase("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(length));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data, from, length);
        }
    }

    /** Small pages behind the wallet, withdraw and invite URLs. */
    private void webPage(Req r, HttpExchange ex) throws IOException {
        String name = r.path.substring("h5/".length()).toLowerCase(Locale.ROOT);
        String body;
        synchronized (store) {
            Store.User u = r.user;
            switch (name) {
                case "wallet":
                case "withdraw":
                    body = u == null ? "<h1>Wallet</h1>\n<p>Log in to see your coins.</p>\n"
                            : "<h1>Wallet</h1>\n<p>Coins: " + store.coins(u) + "</p>\n<p>Cash-outs: " + u.orders.size() + "</p>\n";
                    break;
                case "invite":
                    body = "<h1>Join me</h1>\n<p>Invite code: " + Html.escape(r.query.getOrDefault("code", "")) + "</p>\n";
                    break;
                case "update":
                    body = "<h1>Update</h1>\n<p>" + Html.escape(catalog.appStr("update_message", "")) + "</p>\n";
                    break;
                default:
                    body = null;
            }
        }
        if (body == null) {
            notFound(ex, "no such page");
            return;
        }
        html(ex, 200, page("en", name, "", body));
    }
}
