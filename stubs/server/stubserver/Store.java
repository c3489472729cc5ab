// Stand-in for the app's backend, written for the app's tests and the README's start command.
// All mutable state, kept in memory: users and sessions, coins, likes, comments, reports, shares,
// messages, phones and orders, search counts and paging cursors. Callers hold the store's lock.
package stubserver;

import java.security.SecureRandom;
import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {
    static final String SESSION_COOKIE = "sid";
    static final int MAX_ACCOUNTS_PER_DEVICE = 3;

    static final class User {
        long uid;
        String loginKey;
        String type;
        String nickname;
        int sex;
        String avatar;
        String birthday;
        String inviteCode;
        long invitedBy;
        boolean regComplete;
        boolean seed;
        String deviceId;
        long createdTs;
        boolean loginRewardGiven;
        LocalDate lastSignIn;
        int signStreak;
        int totalSignInCoins;
        int invitedCount;
        final List<Income> incomes = new ArrayList<>();
        final Map<LocalDate, Long> readSec = new HashMap<>();
        final Set<String> readMilestones = new HashSet<>();
        final Set<String> notifyRewarded = new HashSet<>();
        final List<Phone> phones = new ArrayList<>();
        final List<Order> orders = new ArrayList<>();
        final List<Message> messages = new ArrayList<>();
        final Map<Integer, Long> seenMessageId = new HashMap<>();
        String pushToken;
    }

    static final class Income {
        String orderId;
        String kind;
        String remark;
        int coins;
        long createdTs;
        LocalDate day;
    }

    static final class Comment {
        long id;
        String newsId;
        long uid;
        String content;
        long createTs;
        long parentId;
        long toUid;
        final Set<Long> likedBy = new HashSet<>();
        /** Reply ids, oldest first. */
        final List<Long> replyIds = new ArrayList<>();
    }

    static final class Message {
        long id;
        int type;
        String title = "";
        String content = "";
        String images;
        String comment;
        String newsId;
        Long commentId;
        Long replyCommentId;
        String replyComment;
        long fromUid;
        long toUid;
        String action;
        Boolean isLike;
        long createdTs;
    }

    static final class Phone {
        long id;
        String code;
        String number;
    }

    static final class Order {
        long id;
        String orderId;
        long uid;
        Catalog.Product product;
        String account;
        long createdTs;
    }

    static final class Share {
        String shareId;
        long uid;
        String newsId;
        boolean rewarded;
        long createdTs;
    }

    /** Where a search result list continues. */
    static final class Cursor {
        String kind;
        String word;
        String country;
        String lang;
        int offset;
        int count;
    }

    final Catalog catalog;
    Clock clock = Clock.systemUTC();
    private final SecureRandom random = new SecureRandom();

    final Map<Long, User> users = new LinkedHashMap<>();
    final java.util.List<String> diagnosticReports = new java.util.ArrayList<>();
    final Map<String, Long> usersByLoginKey = new HashMap<>();
    final Map<String, Long> usersByInviteCode = new HashMap<>();
    final Map<String, Long> sessions = new HashMap<>();
    final Map<String, Set<Long>> accountsByDevice = new HashMap<>();
    final Map<String, Set<String>> newsLikes = new HashMap<>();
    final Map<String, Set<String>> videoLikes = new HashMap<>();
    final Map<Long, Comment> comments = new HashMap<>();
    /** news_id -> top-level comment ids, oldest first. */
    final Map<String, List<Long>> commentsByNews = new HashMap<>();
    final Set<String> hidden = new HashSet<>();
    final List<Map<String, Object>> reports = new ArrayList<>();
    final Map<String, Share> shares = new HashMap<>();
    final Map<String, Integer> shareCounts = new HashMap<>();
    final Map<String, Map<String, Integer>> queryCounts = new HashMap<>();
    final Map<String, Cursor> cursors = new HashMap<>();
    final Map<String, String> pushTokens = new HashMap<>();

    private long nextUid = 100001;
    private long nextCommentId = 5001;
    private long nextMessageId = 1;
    private long nextOrderId = 1;
    private long nextPhoneId = 1;
    private long nextRecSeq = 1;
    private long nextIncomeSeq = 1;

    Store(Catalog catalog) {
        this.catalog = catalog;
        for (Map.Entry<Long, String> e : catalog.seedUsers.entrySet()) {
            User u = new User();
            u.uid = e.getKey();
            u.nickname = e.getValue();
            u.seed = true;
            u.regComplete = true;
            u.inviteCode = inviteCodeFor(u.uid);
            users.put(u.uid, u);
            usersByInviteCode.put(u.inviteCode, u.uid);
        }
        for (Catalog.SeedComment seed : catalog.seedComments) {
            if (!catalog.articles.containsKey(seed.newsId) || !users.containsKey(seed.uid)) {
                continue;
            }
            Comment top = addComment(seed.newsId, seed.uid, seed.content, 0, 0, seed.createTs);
            for (Catalog.SeedComment reply : seed.replies) {
                if (users.containsKey(reply.uid)) {
                    addComment(seed.newsId, reply.uid, reply.content, top.id, seed.uid, reply.createTs);
                }
            }
        }
    }

    long nowSec() {
        return clock.millis() / 1000;
    }

    LocalDate today() {
        return LocalDate.ofInstant(clock.instant(), ZoneOffset.UTC);
    }

    String token() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    String nextRecId() {
        return "r" + (nextRecSeq++);
    }

    static String inviteCodeFor(long uid) {
        return "I" + Long.toString(uid * 7919L + 12345L, 36).toUpperCase();
    }

    User createUser(String type, String loginKey, String deviceId) {
        User u = new User();
        u.uid = nextUid++;
        u.type = type;
        u.loginKey = loginKey;
        u.deviceId = deviceId;
        u.nickname = "Reader " + u.uid;
        u.inviteCode = inviteCodeFor(u.uid);
        u.createdTs = nowSec();
        users.put(u.uid, u);
        usersByLoginKey.put(loginKey, u.uid);
        usersByInviteCode.put(u.inviteCode, u.uid);
        accountsByDevice.computeIfAbsent(deviceId, k -> new HashSet<>()).add(u.uid);
        return u;
    }

    void deleteUser(User u) {
        users.remove(u.uid);
        if (u.loginKey != null) {
            usersByLoginKey.remove(u.loginKey);
        }
        usersByInviteCode.remove(u.inviteCode);
        sessions.values().removeIf(uid -> uid == u.uid);
    }

    String createSession(User u) {
        String sid = token();
        sessions.put(sid, u.uid);
        return sid;
    }

    User userBySession(String sid) {
        Long uid = sid == null ? null : sessions.get(sid);
        return uid == null ? null : users.get(uid);
    }

    int coins(User u) {
        int sum = 0;
        for (Income i : u.incomes) {
            sum += i.coins;
        }
        return sum;
    }

    Income addIncome(User u, String kind, int coins, String remark) {
        Income i = new Income();
        i.orderId = "C" + nowSec() + "-" + (nextIncomeSeq++);
        i.kind = kind;
        i.remark = remark;
        i.coins = coins;
        i.createdTs = nowSec();
        i.day = today();
        u.incomes.add(i);
        return i;
    }

    /** Coins earned today of one kind (or of every positive kind when kind is null). */
    int todayIncome(User u, String kind) {
        LocalDate today = today();
        int sum = 0;
        for (Income i : u.incomes) {
            if (i.day.equals(today) && i.coins > 0 && (kind == null || kind.equals(i.kind))) {
                sum += i.coins;
            }
        }
        return sum;
    }

    long readSecToday(User u) {
        return u.readSec.getOrDefault(today(), 0L);
    }

    Message addMessage(User to, int type) {
        Message m = new Message();
        m.id = nextMessageId++;
        m.type = type;
        m.toUid = to.uid;
        m.createdTs = nowSec();
        to.messages.add(m);
        return m;
    }

    Comment addComment(String newsId, long uid, String content, long parentId, long toUid, long createTs) {
        Comment c = new Comment();
        c.id = nextCommentId++;
        c.newsId = newsId;
        c.uid = uid;
        c.content = content;
        c.parentId = parentId;
        c.toUid = toUid;
        c.createTs = createTs;
        comments.put(c.id, c);
        if (parentId == 0) {
            commentsByNews.computeIfAbsent(newsId, k -> new ArrayList<>()).add(c.id);
        } else {
            comments.get(parentId).replyIds.add(c.id);
        }
        return c;
    }

    /** Every comment on an article, replies included. */
    int commentCount(String newsId) {
        int n = 0;
        for (Long id : commentsByNews.getOrDefault(newsId, List.of())) {
            n += 1 + comments.get(id).replyIds.size();
        }
        return n;
    }

    Phone addPhone(User u, String code, String number) {
        Phone p = new Phone();
        p.id = nextPhoneId++;
        p.code = code;
        p.number = number;
        u.phones.add(p);
        return p;
    }

    Order addOrder(User u, Catalog.Product product, String account) {
        Order o = new Order();
        o.id = nextOrderId++;
        o.orderId = "W" + nowSec() + "-" + o.id;
        o.uid = u.uid;
        o.product = product;
        o.account = account;
        o.createdTs = nowSec();
        u.orders.add(o);
        return o;
    }

    boolean isHidden(String actor, String id) {
        return hidden.contains(actor + "|" + id);
    }

    void hide(String actor, String id) {
        hidden.add(actor + "|" + id);
    }
}
