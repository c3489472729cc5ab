// Stand-in for the app's backend, written for the app's tests and the README's start command.
// Coins and tasks: reading rewards, the daily sign-in, shares, notification reads, wallet and the
// task screens.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

final class TaskRoutes extends Routes {
    /** Reading milestones: minutes read today -> coins. */
    static final int[][] READ_MILESTONES = {{1, 10}, {3, 20}, {5, 30}, {10, 50}};
    static final int[] SIGN_IN_REWARDS = {10, 20, 30, 40, 50, 60, 100};
    static final int SHARE_REWARD = 20;
    static final int SHARE_MAX = 100;
    static final int NOTIFY_REWARD = 10;
    static final int NOTIFY_MAX = 50;
    static final int LOGIN_REWARD = 50;
    static final int FIRST_WITHDRAW_REWARD = 200;
    static final int MAX_READ_SEC_PER_ITEM = 600;

    TaskRoutes(Store store) {
        super(store);
    }

    @Override
    void register(StubServer s) {
        s.api("v1/task/notificationincome", r -> Js.obj("amount", r.user == null ? 0 : store.todayIncome(r.user, "notify")));
        s.api("v1/assist/readtask", this::readTask);
        s.api("v1/task/read", this::reportRead);
        s.api("v1/task/lists", this::taskLists);
        s.api("v1/assist/withdrawlist", this::withdrawTips);
        s.api("v1/task/todayincome", this::todayIncome);
        s.api("v1/task/featuredlists", this::featured);
        s.api("v1/assist/tasks", this::assistTasks);
        s.api("v1/task/articlelists", this::shareArticles);
        s.api("v1/task/notificationlists", this::notificationNews);
        s.api("v1/task/notificationcallback", this::notificationCallback);
        s.api("v1/task/logincallback", this::loginCallback);
        s.api("v1/task/guidestatus", this::guideStatus);
        s.api("v1/user/signin", this::signIn);
        s.api("v1/task/shareid", this::shareId);
        s.api("v1/task/sharecallback", this::shareCallback);
        s.api("v1/task/userdatav2", this::wallet);
    }

    static int readMaxCoins() {
        int sum = 0;
        for (int[] m : READ_MILESTONES) {
            sum += m[1];
        }
        return sum;
    }

    private int readMinutes(Req r) {
        return r.user == null ? 0 : (int) (store.readSecToday(r.user) / 60);
    }

    private boolean milestoneDone(Store.User u, int minutes) {
        return u != null && u.readMilestones.contains(store.today() + ":" + minutes);
    }

    /** NewsReadingTask for the article being read: today's reading minutes and milestones. */
    private JsonElement readTask(Req r) throws ApiError {
        article(r.requireStr("news_id", "newsId"));
        JsonArray items = new JsonArray();
        for (int[] m : READ_MILESTONES) {
            items.add(Js.obj("reward_coins", m[1], "reading_min", m[0], "has_complete", milestoneDone(r.user, m[0])));
        }
        return Js.obj(
                "is_login", r.user != null,
                "ad_key", 0,
                "reading_min", readMinutes(r),
                "reward_coins", r.user == null ? 0 : store.todayIncome(r.user, "read"),
                "today_max_reward_coins", readMaxCoins(),
                "task_list", items);
    }

    /**
     * ReadRequest: data is a list of ReadInfo (order_id, news_id, read_sec, ts). Seconds on known
     * articles add to today's reading time; each milestone reached pays its coins once a day.
     */
    private JsonElement reportRead(Req r) throws ApiError {
        Store.User u = r.requireUser();
        JsonElement data = r.params.get("data");
        if (data == null || !data.isJsonArray()) {
            throw ApiError.badRequest("data must be a list of read records");
        }
        long added = 0;
        int known = 0;
        for (JsonElement e : data.getAsJsonArray()) {
            if (!e.isJsonObject()) {
                throw ApiError.badRequest("read records must be objects");
            }
            JsonObject info = e.getAsJsonObject();
            String newsId = Js.str(info, "news_id");
            if (newsId == null || !catalog.articles.containsKey(newsId)) {
                continue;
            }
            known++;
            long sec;
            try {
                sec = info.has("read_sec") ? info.get("read_sec").getAsLong() : 0;
            } catch (RuntimeException ex) {
                throw ApiError.badRequest("read_sec must be a number");
            }
            added += Math.max(0, Math.min(MAX_READ_SEC_PER_ITEM, sec));
        }
        if (known == 0 && data.getAsJsonArray().size() > 0) {
            throw ApiError.notFound("no known news_id in the read records");
        }
        LocalDate today = store.today();
        long total = u.readSec.merge(today, added, Long::sum);
        int earned = 0;
        for (int[] m : READ_MILESTONES) {
            if (total >= m[0] * 60L && u.readMilestones.add(today + ":" + m[0])) {
                store.addIncome(u, "read", m[1], "Read " + m[0] + " min");
                earned += m[1];
            }
        }
        return Js.obj("reading_min", total / 60, "reward_coins", earned, "remain_coins", store.coins(u));
    }

    private JsonObject rewardTask(String title, String content, boolean done, int reward, long durationMs) {
        return Js.obj("title", title, "content", content, "state", done ? 1 : 0, "reward", reward,
                "duration", durationMs, "ad_key_1", 0, "ad_key_2", 0, "ad_key_3", 0);
    }

    /** TaskListsResult. Task state: 0 to do, 1 done. */
    private JsonElement taskLists(Req r) {
        JsonArray readTasks = new JsonArray();
        for (int[] m : READ_MILESTONES) {
            readTasks.add(rewardTask("Read " + m[0] + " min", "Read articles for " + m[0] + " minutes today",
                    milestoneDone(r.user, m[0]), m[1], m[0] * 60_000L));
        }
        JsonArray rewardTasks = new JsonArray();
        boolean signed = r.user != null && store.today().equals(r.user.lastSignIn);
        rewardTasks.add(rewardTask("Daily sign-in", "Sign in once a day", signed, signInState(r.user).reward, 0));
        int shared = r.user == null ? 0 : store.todayIncome(r.user, "share");
        rewardTasks.add(rewardTask("Share an article", "Share an article with friends", shared >= SHARE_MAX, SHARE_REWARD, 0));
        return Js.obj(
                "read_earn_coins", r.user == null ? 0 : store.todayIncome(r.user, "read"),
                "read_min", readMinutes(r),
                "ad_tasks", new JsonArray(),
                "read_tasks", readTasks,
                "reward_tasks", rewardTasks);
    }

    /** NewUserTips: recent cash-outs across users (masked), newest first. */
    private JsonElement withdrawTips(Req r) {
        List<Store.Order> orders = new ArrayList<>();
        for (Store.User u : store.users.values()) {
            orders.addAll(u.orders);
        }
        orders.sort((a, b) -> Long.compare(b.id, a.id));
        JsonArray out = new JsonArray();
        for (Store.Order o : orders) {
            if (out.size() >= 10) {
                break;
            }
            String uid = String.valueOf(o.uid);
            out.add(Js.obj("text", "User ***" + uid.substring(Math.max(0, uid.length() - 3)) + " cashed out " + o.product.title));
        }
        if (out.size() == 0) {
            out.add(Js.obj("text", "Read a few minutes a day and cash out your coins."));
        }
        return out;
    }

    /** TodayIncome: coins earned today by kind, and the daily caps. */
    private JsonElement todayIncome(Req r) throws ApiError {
        Store.User u = r.requireUser();
        return Js.obj(
                "read_income", store.todayIncome(u, "read"),
                "share_income", store.todayIncome(u, "share"),
                "notify_income", store.todayIncome(u, "notify"),
                "ad_income", 0,
                "read_max", readMaxCoins(),
                "share_max", SHARE_MAX,
                "notify_max", NOTIFY_MAX,
                "ad_max", 0);
    }

    private boolean sharedByUser(Store.User u, String newsId) {
        if (u == null) {
            return false;
        }
        for (Store.Share s : store.shares.values()) {
            if (s.uid == u.uid && s.newsId.equals(newsId) && s.rewarded) {
                return true;
            }
        }
        return false;
    }

    private List<Catalog.Article> withImages(Req r, int limit) {
        String country = country(r);
        List<Catalog.Article> out = new ArrayList<>();
        for (Catalog.Article a : visibleArticles(r, country, lang(r, country))) {
            if (a.images > 0 && out.size() < limit) {
                out.add(a);
            }
        }
        return out;
    }

    /** ChoiceArticle list: popular articles with the coins a share pays. */
    private JsonElement featured(Req r) {
        String recId = store.nextRecId();
        List<Catalog.Article> list = withImages(r, 50);
        list.sort((a, b) -> Integer.compare(score(b), score(a)));
        JsonArray out = new JsonArray();
        for (Catalog.Article a : list.subList(0, Math.min(6, list.size()))) {
            out.add(Js.obj("news_id", a.newsId, "title", a.title, "revenue", (float) SHARE_REWARD,
                    "status", sharedByUser(r.user, a.newsId) ? 2 : 0, "imgs", imgsField(r.baseUrl, a),
                    "rec_id", recId + "-" + a.newsId, "layout", layout(a)));
        }
        return out;
    }

    /** ShareArticle list. status 2 once this user has shared it; shared_times counts everyone. */
    private JsonElement shareArticles(Req r) {
        String recId = store.nextRecId();
        JsonArray out = new JsonArray();
        for (Catalog.Article a : withImages(r, 6)) {
            float revenue = 0;
            if (r.user != null) {
                for (Store.Share s : store.shares.values()) {
                    if (s.uid == r.user.uid && s.newsId.equals(a.newsId) && s.rewarded) {
                        revenue += SHARE_REWARD;
                    }
                }
            }
            out.add(Js.obj("news_id", a.newsId, "title", a.title, "status", sharedByUser(r.user, a.newsId) ? 2 : 0,
                    "shared_times", store.shareCounts.getOrDefault(a.newsId, 0), "all_revenue", revenue,
                    "imgs", imgsField(r.baseUrl, a), "rec_id", recId + "-" + a.newsId, "layout", layout(a)));
        }
        return out;
    }

    /** NotificationNews list: the newest articles. */
    private JsonElement notificationNews(Req r) {
        String country = country(r);
        JsonArray out = new JsonArray();
        for (Catalog.Article a : visibleArticles(r, country, lang(r, country))) {
            if (out.size() < 5) {
                out.add(Js.obj("news_id", a.newsId, "title", a.title, "imgs", imgsField(r.baseUrl, a)));
            }
        }
        return out;
    }

    /** ReportReadNotificationRequest: pays once per article a day, up to the daily cap. */
    private JsonElement notificationCallback(Req r) throws ApiError {
        Store.User u = r.requireUser();
        Catalog.Article a = article(r.requireStr("news_id", "newsId"));
        int reward = 0;
        if (store.todayIncome(u, "notify") + NOTIFY_REWARD <= NOTIFY_MAX && u.notifyRewarded.add(store.today() + ":" + a.newsId)) {
            reward = NOTIFY_REWARD;
            store.addIncome(u, "notify", reward, "Read a notification");
        }
        return Js.obj("reward_coin", reward);
    }

    /** Pays the first-login reward once. */
    private JsonElement loginCallback(Req r) throws ApiError {
        Store.User u = r.requireUser();
        int reward = 0;
        if (!u.loginRewardGiven) {
            u.loginRewardGiven = true;
            reward = LOGIN_REWARD;
            store.addIncome(u, "login", reward, "First login");
        }
        return Js.obj("reward_coins", reward);
    }

    /** NewUserReward: progress on the new-user steps (log in, bind an invite code). */
    private JsonElement guideStatus(Req r) {
        Store.User u = r.user;
        boolean login = u != null && u.loginRewardGiven;
        boolean invite = u != null && u.invitedBy != 0;
        boolean cashOut = u != null && !u.orders.isEmpty();
        return Js.obj(
                "login_coin_text", LOGIN_REWARD + " coins",
                "invite_coin_text", AccountRoutes.INVITE_REWARD + " coins",
                "all_coin_text", (LOGIN_REWARD + AccountRoutes.INVITE_REWARD) + " coins",
                "login_status", login,
                "invite_status", invite,
                "is_cash_out", cashOut,
                "open_range", 0,
                "is_open", !(login && invite),
                "first_open_time", 20000,
                "interval_time", 86_400_000,
                "deep_link", "/reward/new",
                "title", "New user bonus",
                "content", "Log in and enter an invite code to collect your bonus.",
                "button_text", "Join now",
                "is_empty", false);
    }

    static final class SignInState {
        boolean signedToday;
        int streak;
        int reward;
    }

    /** The week's sign-in progress: days done in the current run of consecutive days. */
    SignInState signInState(Store.User u) {
        SignInState s = new SignInState();
        LocalDate today = store.today();
        if (u != null && u.lastSignIn != null) {
            s.signedToday = u.lastSignIn.equals(today);
            boolean alive = s.signedToday || u.lastSignIn.equals(today.minusDays(1));
            s.streak = alive ? u.signStreak : 0;
            if (!s.signedToday && s.streak >= SIGN_IN_REWARDS.length) {
                s.streak = 0;
            }
        }
        int day = s.signedToday ? s.streak : s.streak + 1;
        s.reward = SIGN_IN_REWARDS[Math.max(0, Math.min(SIGN_IN_REWARDS.length, day) - 1)];
        return s;
    }

    /** TaskSignInBean. */
    JsonObject signInJson(Store.User u) {
        SignInState s = signInState(u);
        JsonArray days = new JsonArray();
        for (int d = 1; d <= SIGN_IN_REWARDS.length; d++) {
            days.add(Js.obj("id", d, "day", d, "reward", SIGN_IN_REWARDS[d - 1], "state", d <= s.streak ? 1 : 0));
        }
        return Js.obj(
                "today_sign_in_state", s.signedToday ? 1 : 0,
                "continue_sign_in_days", s.streak,
                "max_sign_in_days", SIGN_IN_REWARDS.length,
                "sign_in_earn_coins", s.reward,
                "ad_key", 0,
                "total_sign_in_reward_coins", u == null ? 0 : u.totalSignInCoins,
                "sign_in_days", days);
    }

    /** Once a day; consecutive days climb the week's rewards, a missed day starts again at day 1. */
    private JsonElement signIn(Req r) throws ApiError {
        Store.User u = r.requireUser();
        SignInState s = signInState(u);
        if (s.signedToday) {
            throw new ApiError(ApiError.ALREADY_SIGNED_IN, "already signed in today");
        }
        u.signStreak = s.streak + 1;
        u.lastSignIn = store.today();
        u.totalSignInCoins += s.reward;
        store.addIncome(u, "signin", s.reward, "Sign-in day " + u.signStreak);
        return signInJson(u);
    }

    /** TasksResult for the task screen. */
    private JsonElement assistTasks(Req r) {
        Store.User u = r.user;
        JsonArray readingTasks = new JsonArray();
        for (int[] m : READ_MILESTONES) {
            readingTasks.add(Js.obj("id", m[0], "time", String.valueOf(m[0]), "state", milestoneDone(u, m[0]) ? 1 : 0, "reward", m[1]));
        }
        JsonObject tip = Js.obj("text", "Read 10 minutes today to earn " + readMaxCoins() + " coins", "action", "/news/main");
        return Js.obj(
                "tips", tip,
                "tips_v2", Js.arr(List.of(tip, Js.obj("text", "Invite a friend for " + AccountRoutes.INVITE_REWARD + " coins", "action", "/task/invite"))),
                "sign_in_task", signInJson(u),
                "new_user_task", Js.obj(
                        "login_state", u != null && u.loginRewardGiven ? 1 : 0,
                        "withdraw_state", u != null && !u.orders.isEmpty() ? 1 : 0,
                        "first_login_reward", LOGIN_REWARD,
                        "first_withdraw_reward", FIRST_WITHDRAW_REWARD),
                "daily_task", Js.obj(
                        "have_read_min", readMinutes(r),
                        "read_earn_coins", u == null ? 0 : store.todayIncome(u, "read"),
                        "reading_reward", readMaxCoins(),
                        "read_tasks", readingTasks,
                        "reward_task", rewardTask("Share an article", "Share an article with friends",
                                u != null && store.todayIncome(u, "share") >= SHARE_MAX, SHARE_REWARD, 0),
                        "invite_task", Js.obj(
                                "title", "Invite friends",
                                "content", "Each friend who joins with your code earns you coins",
                                "state", u != null && u.invitedCount > 0 ? 1 : 0,
                                "progress", u == null ? 0 : u.invitedCount,
                                "reward", AccountRoutes.INVITE_REWARD,
                                "invite_reward", AccountRoutes.INVITE_REWARD,
                                "value", 1,
                                "invite_url", u == null ? "" : r.baseUrl + "h5/invite?code=" + u.inviteCode,
                                "action", "/task/invite")),
                "task_reward", Js.obj("share_reward", SHARE_REWARD, "notify_reward", NOTIFY_REWARD));
    }

    /** GetShareIdRequest (news_id) -> share_id. */
    private JsonElement shareId(Req r) throws ApiError {
        Store.User u = r.requireUser();
        Catalog.Article a = article(r.requireStr("news_id", "newsId"));
        Store.Share s = new Store.Share();
        s.shareId = "s" + store.token().substring(0, 12);
        s.uid = u.uid;
        s.newsId = a.newsId;
        s.createdTs = store.nowSec();
        store.shares.put(s.shareId, s);
        return Js.obj("share_id", s.shareId);
    }

    /**
     * ShareCallbackRequest (share_id, share_status 2 = shared, record_status). A share pays once,
     * up to the daily cap; record_status 1 means the share is recorded.
     */
    private JsonElement shareCallback(Req r) throws ApiError {
        Store.User u = r.requireUser();
        Store.Share s = store.shares.get(r.requireStr("share_id"));
        if (s == null || s.uid != u.uid) {
            throw ApiError.notFound("unknown share_id");
        }
        int shareStatus = r.integer(2, "share_status");
        if (shareStatus == 2 && !s.rewarded) {
            s.rewarded = true;
            store.shareCounts.merge(s.newsId, 1, Integer::sum);
            if (store.todayIncome(u, "share") + SHARE_REWARD <= SHARE_MAX) {
                store.addIncome(u, "share", SHARE_REWARD, "Shared an article");
            }
        }
        return Js.obj("record_status", s.rewarded ? 1 : 0, "is_retry", false);
    }

    /** WalletInfo. */
    private JsonElement wallet(Req r) throws ApiError {
        Store.User u = r.requireUser();
        int coins = store.coins(u);
        return Js.obj(
                "withdraw_url", r.baseUrl + "h5/withdraw",
                "wallet_url", r.baseUrl + "h5/wallet",
                "remain_coins", coins,
                "remain_dollar", money(coins),
                "today_coins", store.todayIncome(u, null),
                "today_read_min", store.readSecToday(u) / 60);
    }
}
