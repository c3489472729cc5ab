// Stand-in for the app's backend, written for the app's tests and the README's start command.
// News feeds, article detail, likes, related news, notifications, reports and comments.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

final class NewsRoutes extends Routes {
    static final int COMMENT_PAGE = 10;
    static final int REPLY_PREVIEW = 2;

    NewsRoutes(Store store) {
        super(store);
    }

    @Override
    void register(StubServer s) {
        s.api("v1/newsv2/foryou", r -> feedPage(r, "foryou"));
        s.api("v1/newsv2/list", r -> feedPage(r, "list"));
        s.api("v1/news/headlines", r -> feedPage(r, "headlines"));
        s.api("v1/news/topstories", r -> feedPage(r, "topstories"));
        s.api("v1/newsv2/startupforyou", r -> feedPage(r, "foryou"));
        s.api("v1/newsv2/startuplist", r -> feedPage(r, "list"));
        s.api("v1/news/top", this::top);
        s.api("v1/newsv2/startupforyoutop", this::top);
        s.api("v1/newsv2/startuplisttop", this::top);
        s.api("v1/news/category", this::categories);
        s.api("v1/news/detail", this::detail);
        s.api("v1/news/download", this::download);
        s.api("v1/news/ids", this::ids);
        s.api("v1/news/like", this::like);
        s.api("v1/news/related", this::related);
        s.api("v1/news/notifyv2", this::notifyNews);
        s.api("v1/user/reportspam", this::reportSpam);
        s.api("v1/comment/list", this::commentList);
        s.api("v1/comment/morecomment", this::moreComments);
        s.api("v1/comment/comment", this::postComment);
        s.api("v1/comment/likecomment", this::likeComment);
        s.api("v1/comment/reportcomment", this::reportComment);
    }

    /** Articles for a feed mode, already filtered for the caller. */
    List<Catalog.Article> feed(Req r, String mode) {
        String country = country(r);
        String lang = lang(r, country);
        List<Catalog.Article> all = visibleArticles(r, country, lang);
        String category = r.str("category").trim();
        List<Catalog.Article> out = new ArrayList<>();
        for (Catalog.Article a : all) {
            boolean keep;
            switch (mode) {
                case "list":
                    keep = category.isEmpty() || a.category.equalsIgnoreCase(category);
                    break;
                case "topstories":
                    keep = a.images > 0 && (category.isEmpty() || a.category.equalsIgnoreCase(category));
                    break;
                default:
                    keep = true;
            }
            if (keep) {
                out.add(a);
            }
        }
        if (mode.equals("headlines")) {
            out.sort(Comparator.comparingInt((Catalog.Article a) -> -score(a)).thenComparingLong(a -> -a.createTs));
        }
        return out;
    }

    /** NewsResultV2: rec_id, has_more, list. Paging by page (from 1) and count. */
    private JsonElement feedPage(Req r, String mode) throws ApiError {
        List<Catalog.Article> all = feed(r, mode);
        int size = r.pageSize(20);
        int page = r.integer(1, "page");
        String recId = store.nextRecId();
        return Js.obj(
                "rec_id", recId,
                "has_more", hasMore(all, page, size),
                "list", newsArray(r, page(all, page, size), recId));
    }

    /** NewsTopResultV2: rec_id and a few leading stories with images under "news". */
    private JsonElement top(Req r) throws ApiError {
        List<Catalog.Article> picked = new ArrayList<>();
        for (Catalog.Article a : feed(r, "list")) {
            if (a.images > 0 && picked.size() < r.integer(3, "count")) {
                picked.add(a);
            }
        }
        String recId = store.nextRecId();
        return Js.obj("rec_id", recId, "news", newsArray(r, picked, recId));
    }

    private JsonElement categories(Req r) {
        String country = country(r);
        return Js.obj("list", catalog.categories(country, lang(r, country)));
    }

    private JsonElement detail(Req r) throws ApiError {
        Catalog.Article a = article(r.requireStr("news_id", "newsId", "id"));
        String recId = r.str("rec_id").isEmpty() ? store.nextRecId() : recBase(r.str("rec_id"));
        JsonObject news = newsJson(r, a, recId);
        news.addProperty("content", articleHtml(r.baseUrl, a));
        return Js.obj("order_id", news.get("order_id"), "ts", store.nowSec(), "news", news);
    }

    /** A rec_id sent back by the app may be an item's ("r12-n1001"); keep its list part. */
    static String recBase(String recId) {
        int dash = recId.indexOf('-');
        return dash > 0 ? recId.substring(0, dash) : recId;
    }

    private JsonElement download(Req r) throws ApiError {
        Catalog.Article a = article(r.requireStr("news_id", "newsId", "id"));
        JsonObject news = newsJson(r, a, store.nextRecId());
        news.addProperty("content", articleHtml(r.baseUrl, a));
        return news;
    }

    /** GetOfflineNewsRequest: country, lang, data {category: count} -> {category: [news_id]}. */
    private JsonElement ids(Req r) throws ApiError {
        String country = country(r);
        String lang = lang(r, country);
        JsonObject wanted = r.obj("data");
        JsonObject out = new JsonObject();
        List<Catalog.Article> all = visibleArticles(r, country, lang);
        for (Map.Entry<String, JsonElement> e : wanted.entrySet()) {
            int count;
            try {
                count = Math.max(0, Math.min(50, e.getValue().getAsInt()));
            } catch (RuntimeException ex) {
                throw ApiError.badRequest("data values must be counts");
            }
            JsonArray idsOut = new JsonArray();
            for (Catalog.Article a : all) {
                if (idsOut.size() < count && a.category.equalsIgnoreCase(e.getKey())) {
                    idsOut.add(a.newsId);
                }
            }
            out.add(e.getKey(), idsOut);
        }
        return out;
    }

    /** NewsLikeRequest: rec_id, news_id, status (1 like, 0 unlike). Kept per user, or per device. */
    private JsonElement like(Req r) throws ApiError {
        Catalog.Article a = article(r.requireStr("news_id", "newsId"));
        int status = r.integer(-1, "status");
        if (status != 0 && status != 1) {
            throw ApiError.badRequest("status must be 0 or 1");
        }
        var likes = store.newsLikes.computeIfAbsent(a.newsId, k -> new HashSet<>());
        if (status == 1) {
            likes.add(r.actor());
        } else {
            likes.remove(r.actor());
        }
        return Js.obj("news_id", a.newsId, "like_status", status, "like_cnt", likeCount(a));
    }

    /** NewsResult: other articles of the same category, country and language. */
    private JsonElement related(Req r) throws ApiError {
        Catalog.Article a = article(r.requireStr("news_id", "newsId"));
        List<Catalog.Article> out = new ArrayList<>();
        for (Catalog.Article other : visibleArticles(r, a.country, a.lang)) {
            if (!other.newsId.equals(a.newsId) && other.category.equals(a.category) && out.size() < 6) {
                out.add(other);
            }
        }
        String recId = store.nextRecId();
        return Js.obj("rec_id", recId, "has_more", false, "list", newsArray(r, out, recId));
    }

    /** NewsNotifyResult: the newest articles as notification items. */
    private JsonElement notifyNews(Req r) throws ApiError {
        int count = Math.max(1, Math.min(20, r.integer(10, "count")));
        String recId = store.nextRecId();
        JsonArray items = new JsonArray();
        for (Catalog.Article a : feed(r, "foryou")) {
            if (items.size() >= count) {
                break;
            }
            List<String> images = imageUrls(r.baseUrl, a);
            items.add(Js.obj(
                    "news_id", a.newsId,
                    "title", a.title,
                    "thumbnail", images.isEmpty() ? "" : images.get(0),
                    "goto", "lvns://mitevel/news/detail?extra_news_id=" + a.newsId,
                    "extra", Js.obj("news_id", a.newsId, "category", a.category).toString(),
                    "type", 1,
                    "isSound", false,
                    "state", 0,
                    "created_time", a.createTs,
                    "isVibrate", false,
                    "isSilent", false,
                    "msgId", a.id,
                    "msgRecId", recId + "-" + a.newsId,
                    "msgType", 1,
                    "msgTime", a.createTs,
                    "msgLabel", a.category));
        }
        return Js.obj("news", items, "rec_id", recId);
    }

    /**
     * ReportRequest (rec_id, report_uid, report_text), shared by news and videos. The item is found
     * from the rec_id ("r12-n1001") or else from report_text; it is then hidden from the reporter.
     */
    private JsonElement reportSpam(Req r) throws ApiError {
        String recId = r.str("rec_id");
        String text = r.str("report_text");
        String id = recId.contains("-") ? recId.substring(recId.lastIndexOf('-') + 1) : "";
        if (!catalog.articles.containsKey(id) && !catalog.videos.containsKey(id)) {
            id = text.trim();
        }
        if (!catalog.articles.containsKey(id) && !catalog.videos.containsKey(id)) {
            throw ApiError.notFound("reported item not found");
        }
        store.hide(r.actor(), id);
        store.reports.add(Map.of("kind", "item", "id", id, "by", r.actor(), "text", text,
                "report_uid", r.str("report_uid"), "ts", store.nowSec()));
        return Js.obj("id", id);
    }

    // ---- comments ----

    Store.Comment comment(long id) throws ApiError {
        Store.Comment c = store.comments.get(id);
        if (c == null) {
            throw ApiError.notFound("unknown comment: " + id);
        }
        return c;
    }

    /** NewsComment; top-level comments carry their newest replies. */
    JsonObject commentJson(Req r, Store.Comment c) {
        JsonArray replies = new JsonArray();
        if (c.parentId == 0) {
            for (int i = c.replyIds.size() - 1; i >= 0 && replies.size() < REPLY_PREVIEW; i--) {
                Store.Comment reply = store.comments.get(c.replyIds.get(i));
                if (!store.isHidden(r.actor(), "c" + reply.id)) {
                    replies.add(commentJson(r, reply));
                }
            }
        }
        Store.User author = store.users.get(c.uid);
        return Js.obj(
                "comment_id", c.id,
                "content", c.content,
                "create_ts", c.createTs,
                "is_like", r.user != null && c.likedBy.contains(r.user.uid),
                "like_num", c.likedBy.size(),
                "reply_comment", replies,
                "reply_comment_num", c.replyIds.size(),
                "user", Js.obj("avatar", avatarUrl(r.baseUrl, author), "name", userName(c.uid), "uid", c.uid));
    }

    /** Pages are counted from 0; next_page is 0 when there is nothing more. */
    private JsonObject commentPage(Req r, List<Store.Comment> newestFirst, int page, String listKey) {
        JsonArray list = new JsonArray();
        int from = page * COMMENT_PAGE;
        for (int i = from; i < Math.min(newestFirst.size(), from + COMMENT_PAGE); i++) {
            list.add(commentJson(r, newestFirst.get(i)));
        }
        int next = from + COMMENT_PAGE < newestFirst.size() ? page + 1 : 0;
        // CommentPage and ReplyPage are missing from the app's tree; both spellings are sent.
        return Js.obj(listKey, list, "list", list,
                "next_page", next, "nextPage", next, "next_index", next, "nextIndex", next);
    }

    private List<Store.Comment> newestFirst(Req r, List<Long> ids) {
        List<Store.Comment> out = new ArrayList<>();
        for (int i = ids.size() - 1; i >= 0; i--) {
            Store.Comment c = store.comments.get(ids.get(i));
            if (!store.isHidden(r.actor(), "c" + c.id)) {
                out.add(c);
            }
        }
        return out;
    }

    /** CommentPageRequest (page, news id) -> comments, total, next_page. */
    private JsonElement commentList(Req r) throws ApiError {
        Catalog.Article a = article(r.requireStr("news_id", "id", "newsId", "content_id", "contentId"));
        int page = Math.max(0, r.integer(0, "page", "page_index", "pageIndex", "index"));
        JsonObject out = commentPage(r, newestFirst(r, store.commentsByNews.getOrDefault(a.newsId, List.of())), page, "comments");
        out.addProperty("total", store.commentCount(a.newsId));
        return out;
    }

    /** MoreCommentRequest (page, comment id) -> replies, total, next_page. */
    private JsonElement moreComments(Req r) throws ApiError {
        long id = r.lng(0, "comment_id", "commentId", "id");
        Store.Comment parent = comment(id);
        int page = Math.max(0, r.integer(0, "page", "page_index", "pageIndex", "index"));
        JsonObject out = commentPage(r, newestFirst(r, parent.replyIds), page, "replies");
        out.addProperty("total", parent.replyIds.size());
        out.add("comment", commentJson(r, parent));
        return out;
    }

    /** CommentRequest: content, news id, and for a reply the replied comment id and its author. */
    private JsonElement postComment(Req r) throws ApiError {
        Store.User user = r.requireUser();
        String content = r.str("content").trim();
        if (content.isEmpty() || content.length() > 500) {
            throw ApiError.badRequest("content must be 1 to 500 characters");
        }
        Catalog.Article a = article(r.requireStr("news_id", "content_id", "contentId", "newsId", "id"));
        long replyTo = r.lng(0, "reply_id", "replyId", "reply_comment_id", "comment_id", "commentId");
        Store.Comment created;
        if (replyTo > 0) {
            Store.Comment target = comment(replyTo);
            if (!target.newsId.equals(a.newsId)) {
                throw ApiError.badRequest("comment " + replyTo + " belongs to another article");
            }
            long threadId = target.parentId == 0 ? target.id : target.parentId;
            created = store.addComment(a.newsId, user.uid, content, threadId, target.uid, store.nowSec());
            Store.User author = store.users.get(target.uid);
            if (author != null && author.uid != user.uid) {
                Store.Message m = store.addMessage(author, 7);
                m.title = a.title;
                m.content = user.nickname + " replied to your comment";
                m.comment = target.content;
                m.newsId = a.newsId;
                m.commentId = created.id;
                m.replyCommentId = target.id;
                m.replyComment = content;
                m.fromUid = user.uid;
            }
        } else {
            created = store.addComment(a.newsId, user.uid, content, 0, 0, store.nowSec());
        }
        JsonObject json = commentJson(r, created);
        JsonObject out = json.deepCopy();
        out.add("comment", json);
        return out;
    }

    /** CommentLikeRequest (comment id, news id): toggles, or sets when status is given. */
    private JsonElement likeComment(Req r) throws ApiError {
        Store.User user = r.requireUser();
        Store.Comment c = comment(r.lng(0, "comment_id", "commentId", "id"));
        int status = r.integer(-1, "status");
        boolean like = status == -1 ? !c.likedBy.contains(user.uid) : status == 1;
        boolean changed = like ? c.likedBy.add(user.uid) : c.likedBy.remove(user.uid);
        Store.User author = store.users.get(c.uid);
        if (like && changed && author != null && author.uid != user.uid) {
            Catalog.Article a = catalog.articles.get(c.newsId);
            Store.Message m = store.addMessage(author, 8);
            m.title = a == null ? "" : a.title;
            m.content = user.nickname + " liked your comment";
            m.comment = c.content;
            m.newsId = c.newsId;
            m.commentId = c.id;
            m.fromUid = user.uid;
            m.isLike = true;
        }
        return Js.obj("comment_id", c.id, "is_like", like, "like_num", c.likedBy.size());
    }

    /** ReportCommentRequest (comment id): recorded, and hidden from the reporter afterwards. */
    private JsonElement reportComment(Req r) throws ApiError {
        Store.Comment c = comment(r.lng(0, "comment_id", "commentId", "id"));
        store.hide(r.actor(), "c" + c.id);
        store.reports.add(Map.of("kind", "comment", "id", c.id, "by", r.actor(), "ts", store.nowSec()));
        return Js.obj("comment_id", c.id);
    }
}
