// Stand-in for the app's backend, written for the app's tests and the README's start command.
// App-level endpoints: country detection, country/language list, startup config, update check,
// daily tip and push-token registration.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;

final class AppRoutes extends Routes {
    AppRoutes(Store store) {
        super(store);
    }

    @Override
    void register(StubServer s) {
        s.api("v1/app/ipinfo", this::ipInfo);
        s.api("v1/app/localconfig", this::localConfig);
        s.api("v1/startup/config", this::startupConfig);
        s.api("v1/app/checkupdate", this::checkUpdate);
        s.api("v1/app/tipsconfig", this::dailyTip);
        s.api("v1/push/registerfcm", this::registerPush);
        s.api("v1/push/registerxg", this::registerPush);
        s.api("v1/push/xglogfile", this::pushLog);
    }

    /** The x-region country when it is served, else the default; lang from the x-client locale. */
    private Catalog.Country detectedCountry(Req r) {
        Catalog.Country c = catalog.country(r.region());
        return c != null ? c : catalog.country(catalog.defaultCountry);
    }

    private String detectedLang(Req r, Catalog.Country c) {
        String locale = normalizeLang(r.clientLocale());
        return c.langs.contains(locale) ? locale : c.langs.get(0);
    }

    /** CountryResult: country, lang. */
    private JsonElement ipInfo(Req r) {
        Catalog.Country c = detectedCountry(r);
        return Js.obj("country", c.code, "lang", detectedLang(r, c));
    }

    private static JsonObject entity(Catalog.Country c, String lang, boolean chosen) {
        return Js.obj("lang", lang, "country", c.code, "show", c.name + " - " + Catalog.langName(lang), "choose", chosen);
    }

    /** LocalConfigResult: version, default (CountryLangEntity), list of every country/language. */
    private JsonElement localConfig(Req r) {
        Catalog.Country detected = detectedCountry(r);
        String detectedLang = detectedLang(r, detected);
        JsonArray list = new JsonArray();
        for (Catalog.Country c : catalog.countries.values()) {
            for (String lang : c.langs) {
                list.add(entity(c, lang, c == detected && lang.equals(detectedLang)));
            }
        }
        return Js.obj("version", catalog.appInt("config_version", 1), "default", entity(detected, detectedLang, true), "list", list);
    }

    /**
     * ConfigRequest carries a list of config names (["trade"]); the answer maps each known name
     * to its values. The list may come under any key.
     */
    private JsonElement startupConfig(Req r) {
        JsonArray names = null;
        for (Map.Entry<String, JsonElement> e : r.params.entrySet()) {
            if (e.getValue().isJsonArray()) {
                names = e.getValue().getAsJsonArray();
                break;
            }
        }
        JsonObject out = new JsonObject();
        if (names == null) {
            names = new JsonArray();
            names.add("trade");
        }
        for (JsonElement n : names) {
            String name = n.isJsonPrimitive() ? n.getAsString() : "";
            if (name.equals("trade")) {
                Catalog.Country c = catalog.country(country(r));
                out.add("trade", Js.obj(
                        "enable", c != null && !catalog.products(c.code).isEmpty(),
                        "coins_per_unit", catalog.appInt("coins_per_dollar", 1000),
                        "currency", c == null ? "" : c.currency,
                        "min_withdraw_coins", catalog.products(country(r)).isEmpty() ? 0 : catalog.products(country(r)).get(0).coins));
            } else if (!name.isEmpty()) {
                out.add(name, new JsonObject());
            }
        }
        return out;
    }

    /** UpdateResult: the latest version from the data file. */
    private JsonElement checkUpdate(Req r) {
        int latest = catalog.appInt("latest_version_code", 1);
        int min = catalog.appInt("min_version_code", 0);
        int current = r.clientVersionCode();
        return Js.obj(
                "inner_version_code", latest,
                "inner_version_name", catalog.appStr("latest_version_name", ""),
                "install_package_url", "",
                "market_package_url", "",
                "package_signature", "",
                "patch_package_url", "",
                "release_version_code", latest,
                "release_version_name", catalog.appStr("latest_version_name", ""),
                "update_channel", 0,
                "update_message", catalog.appStr("update_message", ""),
                "update_title", catalog.appStr("update_title", ""),
                "update_type", current > 0 && current < min ? 2 : latest > current ? 1 : 0,
                "min_version_code", min);
    }

    /** DailyTipResult is missing from the app's tree; callers read newUserTip.duration (ms). */
    private JsonElement dailyTip(Req r) {
        JsonObject tip = Js.obj("duration", 60_000, "text", "Keep reading to finish today's reading task.");
        return Js.obj("new_user_tip", tip, "newUserTip", tip);
    }

    /** RegisterTokenRequest (token). */
    private JsonElement registerPush(Req r) throws ApiError {
        String token = r.requireStr("token");
        store.pushTokens.put(r.deviceId(), token);
        if (r.user != null) {
            r.user.pushToken = token;
        }
        return new JsonObject();
    }

    /** XgLogFileRequest (url). */
    private JsonElement pushLog(Req r) throws ApiError {
        String url = r.requireStr("url");
        store.reports.add(Map.of("kind", "push_log", "by", r.actor(), "url", url, "ts", store.nowSec()));
        return new JsonObject();
    }
}
