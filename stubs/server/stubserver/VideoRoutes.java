// Stand-in for the app's backend, written for the app's tests and the README's start command.
// Video lists, detail, categories, related videos and likes. Files are served by MediaRoutes.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

final class VideoRoutes extends Routes {
    VideoRoutes(Store store) {
        super(store);
    }

    @Override
    void register(StubServer s) {
        s.api("v1/video/list", r -> videoPage(r, true));
        s.api("v1/video/foryou", r -> videoPage(r, false));
        s.api("v1/video/startuplist", r -> videoPage(r, true));
        s.api("v1/video/startupforyou", r -> videoPage(r, false));
        s.api("v1/video/detail", this::detail);
        s.api("v1/video/category", this::categories);
        s.api("v1/video/related", this::related);
        s.api("v1/video/like", this::like);
    }

    Catalog.Video video(String vid) throws ApiError {
        Catalog.Video v = catalog.videos.get(vid == null ? "" : vid.trim());
        if (v == null) {
            throw ApiError.notFound("unknown vid: " + vid);
        }
        return v;
    }

    List<Catalog.Video> visibleVideos(Req r, String country, String lang) {
        List<Catalog.Video> out = new ArrayList<>();
        for (Catalog.Video v : catalog.videos(country, lang)) {
            if (!store.isHidden(r.actor(), v.vid)) {
                out.add(v);
            }
        }
        return out;
    }

    int likeCount(Catalog.Video v) {
        return (v.id * 11) % 60 + store.videoLikes.getOrDefault(v.vid, Collections.emptySet()).size();
    }

    /** Size in bytes of the made-up file MediaRoutes serves for this video. */
    static int fileSize(Catalog.Video v) {
        return 8192 + (v.id % 16) * 256;
    }

    /** A Video object as the app's Video class reads it (times and duration in seconds). */
    JsonObject videoJson(Req r, Catalog.Video v, String recId) {
        String file = r.baseUrl + "media/video/" + v.vid;
        boolean liked = store.videoLikes.getOrDefault(v.vid, Collections.emptySet()).contains(r.actor());
        return Js.obj(
                "id", v.id,
                "vid", v.vid,
                "source", v.source,
                "category", v.category,
                "description", v.description,
                "thumbnail", Js.obj("width", v.width / 2, "height", v.height / 2,
                        "url", r.baseUrl + "media/img/" + v.vid + ".png?w=" + v.width / 4 + "&h=" + v.height / 4),
                "rates", Js.obj("p144", 0, "p240", 0, "p360", 1, "p480", 0, "p540", 0, "p720", 1),
                "create_ts", v.createTs,
                "duration", v.duration,
                "size", fileSize(v),
                "width", v.width,
                "height", v.height,
                "show_time", 0,
                "m3u8_url", file + ".m3u8",
                "download_url", file + ".mp4",
                "url", file + ".mp4",
                "headers", new JsonObject(),
                "source_type", 1,
                "source_url", file + ".mp4",
                "source_id", v.vid,
                "like_cnt", likeCount(v),
                "like_status", liked ? 1 : 0,
                "rec_id", recId + "-" + v.vid,
                "createTime", v.createTs * 1000,
                "state", 1);
    }

    JsonArray videoArray(Req r, List<Catalog.Video> list, String recId) {
        JsonArray out = new JsonArray();
        for (Catalog.Video v : list) {
            out.add(videoJson(r, v, recId));
        }
        return out;
    }

    /** VideoResult: rec_id, has_more, list. VideoRequest pages by page (from 1) and count. */
    private JsonElement videoPage(Req r, boolean byCategory) throws ApiError {
        String country = country(r);
        List<Catalog.Video> all = visibleVideos(r, country, lang(r, country));
        String category = r.str("category").trim();
        if (byCategory && !category.isEmpty()) {
            all.removeIf(v -> !v.category.equalsIgnoreCase(category));
        }
        int size = r.pageSize(20);
        int page = r.integer(1, "page");
        String recId = store.nextRecId();
        return Js.obj("rec_id", recId, "has_more", hasMore(all, page, size), "list", videoArray(r, page(all, page, size), recId));
    }

    private JsonElement detail(Req r) throws ApiError {
        Catalog.Video v = video(r.requireStr("vid", "video_id"));
        String recId = store.nextRecId();
        return Js.obj("order_id", "o" + recId + "-" + v.vid, "ts", store.nowSec(), "video", videoJson(r, v, recId));
    }

    private JsonElement categories(Req r) {
        String country = country(r);
        return Js.obj("list", catalog.videoCategories(country, lang(r, country)));
    }

    private JsonElement related(Req r) throws ApiError {
        Catalog.Video v = video(r.requireStr("vid", "video_id"));
        List<Catalog.Video> out = new ArrayList<>();
        for (Catalog.Video other : visibleVideos(r, v.country, v.lang)) {
            if (!other.vid.equals(v.vid) && other.category.equals(v.category)) {
                out.add(other);
            }
        }
        String recId = store.nextRecId();
        return Js.obj("rec_id", recId, "has_more", false, "list", videoArray(r, out, recId));
    }

    /** VideoLikeRequest: rec_id, vid, status (1 like, 0 unlike). */
    private JsonElement like(Req r) throws ApiError {
        Catalog.Video v = video(r.requireStr("vid", "video_id"));
        int status = r.integer(-1, "status");
        if (status != 0 && status != 1) {
            throw ApiError.badRequest("status must be 0 or 1");
        }
        var likes = store.videoLikes.computeIfAbsent(v.vid, k -> new HashSet<>());
        if (status == 1) {
            likes.add(r.actor());
        } else {
            likes.remove(r.actor());
        }
        return Js.obj("vid", v.vid, "like_status", status, "like_cnt", likeCount(v));
    }
}
