// Stand-in for the app's backend, written for the app's tests and the README's start command.
// Login with a third-party token, session cookie, profile, invites, account deletion, feedback and
// the message box.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Registers account and message endpoints on the StubServer, each handler reading a Req and
 * reading or changing the shared Store: login finds or creates a user by type and token and sets a
 * session cookie, bind credits the inviter and posts a message, and the message list and unread
 * counts share the per-type seenMessageId high-water mark.
 */
final class AccountRoutes extends Routes {
    static final int REGISTER_REWARD = 100;
    static final int INVITE_REWARD = 500;
    static final int MESSAGE_PAGE = 10;
    static final int SESSION_MAX_AGE = 30 * 24 * 3600;

    AccountRoutes(Store store) {
        super(store);
    }

    @Override
    void register(StubServer s) {
        s.api("v1/user/login", this::login);
        s.api("v1/user/addprofile", this::updateProfile);
        s.api("v1/user/logout", this::logout);
        s.api("v1/user/delete", this::deleteAccount);
        s.api("v1/user/report", this::feedback);
        s.api("v1/user/myprofile", r -> userJson(r.baseUrl, r.requireUser()));
        s.api("v1/user/invite", this::invite);
        s.api("v1/user/bindinvite", this::bindInvite);
        s.api("v1/messaging/listsv3", this::messages);
        s.api("v1/messaging/unreadnumv2", this::unread);
    }

    /** LoginResult: user_profile, is_reg_complete, is_reg, reg_reward. */
    private JsonObject loginResult(Req r, Store.User u, boolean isReg, int reward) {
        return Js.obj("user_profile", userJson(r.baseUrl, u), "is_reg_complete", u.regComplete,
                "is_reg", isReg, "reg_reward", reward);
    }

    /**
     * LoginRequest (type, token, invite code). The same type and token always give the same user;
     * a new one is created otherwise, up to three per device (x-client id), after which 6010.
     */
    private JsonElement login(Req r) throws ApiError {
        String type = r.requireStr("type", "login_type", "third_type", "auth_type").toLowerCase(Locale.ROOT);
        String token = r.requireStr("token", "access_token", "id_token");
        String key = type + ":" + token;
        Long existing = store.usersByLoginKey.get(key);
        Store.User u;
        boolean isReg = false;
        int reward = 0;
        if (existing != null) {
            u = store.users.get(existing);
        } else {
            Set<Long> onDevice = store.accountsByDevice.get(r.deviceId());
            if (onDevice != null && onDevice.size() >= Store.MAX_ACCOUNTS_PER_DEVICE) {
                throw new ApiError(ApiError.LOGIN_LIMIT, "too many accounts on this device");
            }
            u = store.createUser(type, key, r.deviceId());
            isReg = true;
            reward = REGISTER_REWARD;
            store.addIncome(u, "register", reward, "Welcome bonus");
            Store.Message m = store.addMessage(u, 1);
            m.title = "Welcome";
            m.content = "Thanks for joining. Read a few minutes a day to earn coins.";
            String code = r.str("invite_code", "inviteCode", "invitation_code").trim();
            if (!code.isEmpty()) {
                try {
                    bind(u, code);
                } catch (ApiError ignored) {
                    // A bad invite code does not stop the login.
                }
            }
        }
        String sid = store.createSession(u);
        r.user = u;
        r.setCookie = Store.SESSION_COOKIE + "=" + sid + "; Path=/; Max-Age=" + SESSION_MAX_AGE + "; HttpOnly";
        return loginResult(r, u, isReg, reward);
    }

    /** ProfileRequest (gender, avatar, nickname, invite code): any subset; answers AddProfileResult (profile). */
    private JsonElement updateProfile(Req r) throws ApiError {
        Store.User u = r.requireUser();
        if (r.has("nickname") || r.has("nick_name") || r.has("nickName")) {
            String name = r.str("nickname", "nick_name", "nickName").trim();
            if (name.isEmpty() || name.length() > 30) {
                throw ApiError.badRequest("nickname must be 1 to 30 characters");
            }
            u.nickname = name;
        }
        if (r.has("sex") || r.has("gender")) {
            String sex = r.str("sex", "gender").trim().toLowerCase(Locale.ROOT);
            switch (sex) {
                case "0": case "unknown": case "": u.sex = 0; break;
                case "1": case "male": u.sex = 1; break;
                case "2": case "female": u.sex = 2; break;
                default: throw ApiError.badRequest("sex must be 0, 1 or 2");
            }
        }
        if (r.has("avatar")) {
            String avatar = r.str("avatar").trim();
            if (!avatar.isEmpty() && !avatar.startsWith("http://") && !avatar.startsWith("https://")) {
                throw ApiError.badRequest("avatar must be an http(s) URL");
            }
            u.avatar = avatar.isEmpty() ? null : avatar;
        }
        if (r.has("birthday")) {
            u.birthday = r.str("birthday").trim();
        }
        String code = r.str("invite_code", "inviteCode", "invitation_code").trim();
        if (!code.isEmpty() && u.invitedBy == 0) {
            bind(u, code);
        }
        u.regComplete = true;
        return Js.obj("profile", userJson(r.baseUrl, u));
    }

    private JsonElement logout(Req r) throws ApiError {
        r.requireUser();
        store.sessions.remove(r.sessionId);
        r.setCookie = Store.SESSION_COOKIE + "=; Path=/; Max-Age=0; HttpOnly";
        return new JsonObject();
    }

    private JsonElement deleteAccount(Req r) throws ApiError {
        Store.User u = r.requireUser();
        store.deleteUser(u);
        r.setCookie = Store.SESSION_COOKIE + "=; Path=/; Max-Age=0; HttpOnly";
        return Js.obj("uid", u.uid);
    }

    private JsonElement feedback(Req r) throws ApiError {
        String content = r.requireStr("content", "report_text", "text");
        store.reports.add(Map.of("kind", "feedback", "by", r.actor(), "text", content, "ts", store.nowSec()));
        return new JsonObject();
    }

    /** InviteInfo: money, invite_url, reward_coins_one. */
    private JsonElement invite(Req r) throws ApiError {
        Store.User u = r.requireUser();
        return Js.obj("money", money(INVITE_REWARD), "invite_url", r.baseUrl + "h5/invite?code=" + u.inviteCode,
                "reward_coins_one", INVITE_REWARD, "invite_code", u.inviteCode, "invited_count", u.invitedCount);
    }

    /** BindInviteRequest (invite code): once per user, never one's own; the inviter gets coins. */
    private JsonElement bindInvite(Req r) throws ApiError {
        Store.User u = r.requireUser();
        Store.User inviter = bind(u, r.requireStr("invite_code", "inviteCode", "code", "invitation_code"));
        return Js.obj("inviter_uid", inviter.uid);
    }

    private Store.User bind(Store.User u, String code) throws ApiError {
        if (u.invitedBy != 0) {
            throw new ApiError(ApiError.CONFLICT, "an invite code is already bound");
        }
        Long inviterId = store.usersByInviteCode.get(code.trim().toUpperCase(Locale.ROOT));
        if (inviterId == null) {
            throw ApiError.notFound("unknown invite code");
        }
        if (inviterId == u.uid) {
            throw ApiError.badRequest("cannot use your own invite code");
        }
        Store.User inviter = store.users.get(inviterId);
        u.invitedBy = inviter.uid;
        inviter.invitedCount++;
        store.addIncome(inviter, "invite", INVITE_REWARD, "Invited " + u.nickname);
        Store.Message m = store.addMessage(inviter, 1);
        m.title = "A friend joined";
        m.content = u.nickname + " used your invite code. You earned " + INVITE_REWARD + " coins.";
        m.fromUid = u.uid;
        return inviter;
    }

    /** MessageInfoV2. */
    private JsonObject messageJson(Req r, Store.Message m) {
        Store.User from = store.users.get(m.fromUid);
        return Js.obj(
                "message_id", m.id,
                "title", m.title,
                "content", m.content,
                "images", m.images,
                "comment", m.comment,
                "news_id", m.newsId,
                "comment_id", m.commentId,
                "reply_comment_id", m.replyCommentId,
                "reply_comment", m.replyComment,
                "type", m.type,
                "uid", m.fromUid,
                "to_uid", m.toUid,
                "nickname", m.fromUid == 0 ? "" : userName(m.fromUid),
                "avatar", m.fromUid == 0 ? null : avatarUrl(r.baseUrl, from),
                "created_time", m.createdTs * 1000,
                "action", m.action,
                "status", 0,
                "is_like", m.isLike);
    }

    private static List<Store.Message> ofType(Store.User u, int type) {
        List<Store.Message> out = new ArrayList<>();
        for (Store.Message m : u.messages) {
            if (type == 0 || m.type == type) {
                out.add(m);
            }
        }
        out.sort(Comparator.comparingLong((Store.Message m) -> -m.id));
        return out;
    }

    /**
     * MessageRequest (type 1 notification, 7 reply, 8 like; 0 for all; max, pre). With pre: the ten
     * messages older than pre. Otherwise: the ten newest newer than max. Answers GetMessageResultV2:
     * max (highest id seen), offset (lowest id returned, the cursor for older pages), lists.
     */
    private JsonElement messages(Req r) throws ApiError {
        Store.User u = r.requireUser();
        int type = r.integer(0, "type");
        long max = r.lng(0, "max");
        long pre = r.lng(0, "pre", "offset");
        List<Store.Message> picked = new ArrayList<>();
        for (Store.Message m : ofType(u, type)) {
            boolean wanted = pre > 0 ? m.id < pre : m.id > max;
            if (wanted && picked.size() < MESSAGE_PAGE) {
                picked.add(m);
            }
        }
        long newMax = Math.max(max, u.seenMessageId.getOrDefault(type, 0L));
        JsonArray lists = new JsonArray();
        for (Store.Message m : picked) {
            newMax = Math.max(newMax, m.id);
            lists.add(messageJson(r, m));
        }
        long offset = picked.isEmpty() ? pre : picked.get(picked.size() - 1).id;
        if (!picked.isEmpty()) {
            u.seenMessageId.merge(type, newMax, Math::max);
        }
        return Js.obj("max", newMax, "offset", offset, "lists", lists);
    }

    /** Unread counts per type: messages newer than the highest one listed so far (or than max). */
    private JsonElement unread(Req r) throws ApiError {
        Store.User u = r.requireUser();
        int[] types = {1, 7, 8};
        int[] counts = new int[3];
        long max = r.lng(-1, "max");
        for (int i = 0; i < types.length; i++) {
            long seen = max >= 0 ? max : Math.max(u.seenMessageId.getOrDefault(types[i], 0L), u.seenMessageId.getOrDefault(0, 0L));
            for (Store.Message m : u.messages) {
                if (m.type == types[i] && m.id > seen) {
                    counts[i]++;
                }
            }
        }
        int type = r.integer(0, "type");
        int total = counts[0] + counts[1] + counts[2];
        int num = type == 1 ? counts[0] : type == 7 ? counts[1] : type == 8 ? counts[2] : total;
        return Js.obj("num", num, "total", total, "notification", counts[0], "reply", counts[1], "like", counts[2]);
    }
}
