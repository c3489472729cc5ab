/*
 * Gathers the app's tunable settings into one singleton. Each property is a read-only delegate
 * that gets this object, a key string and a value written in code. Flags and counts go through
 * booleanConfig and intConfig, while maps and lists go through jsonConfig. Typed settings go
 * through objectConfig, which also receives the target class. The region settings form a chain:
 * apiRegionConfigs maps a lowercase country code to one of am, as, af or eu, and the three domain
 * maps use those same four codes as keys to pick a base URL. Only preloadElapsedTime is computed
 * here; it clamps another delegated value.
 */
package adconfig

import cc.AppConfigInit
import cc.CacheConfig
import cc.CountryFlag
import cc.NewUserRewardConfig
import cc.NotificationConfig
import cc.TradeResult
import cc.WifiDownloadConfig
import cc.WorkerConfig

import com.quadevik.remoteConfig.BooleanConfig as booleanConfig
import com.quadevik.remoteConfig.IntConfig as intConfig
import com.quadevik.mitevel.webview.jsbridge.manager.ApiExceptionMapper.jsonConfig
import com.quadevik.mitevel.webview.jsbridge.manager.ApiExceptionMapper.mixpanelTokenConfig
import com.quadevik.mitevel.webview.jsbridge.manager.ApiExceptionMapper.objectConfig
import com.quadevik.mitevel.webview.jsbridge.manager.ApiExceptionMapper.preloadElapsedTimeConfig
import com.quadevik.remoteConfig.RemoteConfig

/**
 * Being an object, there is one instance, and it is the `this` handed to every delegate. Property
 * initializers run from top to bottom, so any plain value used as a delegate's in-code value has
 * to be declared above the delegate that uses it. Several property names differ from their key
 * strings: reportEventSample2 reads report_event_sample, enablePreloadRefresh2 reads
 * enable_preload_next_refresh, and preloadCategoryEnabled reads enable_news_category_preload.
 * Trace a setting by its key, not by its name. The sampling keys have in-code values of either
 * 10000 or -1, and nothing in this object interprets those numbers.
 */
object RemoteConfigImpl : RemoteConfig {
    //本地推送时长
    val localPushDuration by intConfig(this,"local_push_duration", 21600000)

    //推送开始日期
    val localPushStartDay by intConfig(this,"local_push_start_day", 0)

    //忽略证书校验
    val enableTrustAllCerts by booleanConfig(this,"enable_trust_all_certs", false)

    //禁用HttpDns
    val disableHttpDns by booleanConfig(this,"disable_http_dns_resolve", false)

    //启用Worker
    val enableInitWorker by booleanConfig(this,"enable_init_worker", true)

    //禁用奖励页面
    val disableRewardPage by booleanConfig(this,"disable_reward_page", false)

    //禁用提现
    val disableWithdraw by booleanConfig(this,"disable_withdraw", false)

    //禁用NewsStartupPreload
    val disableNewsStartupPreload by booleanConfig(this,"disable_news_startup_preload", false)

    //启用VideoStartupPreload
    val enableVideoStartupPreload by booleanConfig(this,"enable_video_startup_preload",false)

    //report事件采样
    val reportEventSample2 by intConfig(this,"report_event_sample", 10000)

    //启用页面浏览上报
    val enableScreenViewReport by booleanConfig(this,"enable_screen_view_report", false)

    //启用HttpSuccess事件上报
    val enableHttpSuccessReport by booleanConfig(this,"enable_http_success_report", false)

    //api埋点采样
    val reportEventApiSample by intConfig(this,"report_event_api_sample", -1)

    //http埋点采样
    val reportEventHttpSample by intConfig(this,"report_event_http_sample", -1)

    //main埋点采样
    val reportEventMainSample by intConfig(this,"report_event_main_sample", 10000)

    //push埋点采样
    val reportEventPushSample by intConfig(this,"report_event_push_sample", 10000)

    //network埋点采样
    val reportEventNetworkSample by intConfig(this,"report_event_network_sample", -1)

    //关闭Key事件上报
    val reportKeyActionDisable by booleanConfig(this,"disable_report_event_key_action", false)

    //关闭api上报
    val reportApiEventDisable by booleanConfig(this,"disable_report_event_api", false)

    //track埋点采样
    val reportEventTrackSample by intConfig(this,"report_event_track_sample", -1)

    //禁用NewsBarHighLevel
    val disableNewsBarHighLevel by booleanConfig(this,"disable_news_bar_high_level", false)

    //启用NewsCategoryPreload
    val preloadCategoryEnabled by booleanConfig(this,"enable_news_category_preload", false)

    //启用VideoCategoryPreload
    val enableVideoCategoryPreload by booleanConfig(this,"enable_video_category_preload", false)

    //支持任务的地区默认值
    val supportTaskRegionDefaults = mapOf(
        "ng" to true,
        "ke" to true,
        "za" to true,
        "ug" to true,
        "tz" to true,
        "mw" to true,
        "et" to true,
        "zm" to true,
        "gh" to true,
        "rw" to true,
        "ci" to true,
        "cm" to true,
        "sn" to true,
        "mz" to true
    )
    /**
     * supportTaskRegionDefaults has to be declared above this line so that the map exists when the
     * delegate is built. It holds 14 lowercase two-letter codes, and every one maps to true.
     * Because no code in it is listed as false, the in-code map only names regions that are
     * supported; it never names an unsupported one.
     */
    val supportTaskRegion by jsonConfig(this,"support_task_region_config", supportTaskRegionDefaults)

    //启用预加载下一页
    val enablePreloadNext2 by booleanConfig(this,"enable_preload_next_page", true)

    //启用预加载刷新
    val enablePreloadRefresh2 by booleanConfig(this,"enable_preload_next_refresh", true)

    //转化计数
    val viewConversionCountVal by intConfig(this,"view_conversion_count", 5)
    /**
     * This uses the same in-code value of 5 as viewConversionCountVal on the line above, but the
     * two are read from separate keys, so each can be changed remotely without touching the other.
     */
    val adConversionCountVal by intConfig(this,"ad_conversion_count", 5)
    /**
     * The keys am, as, af and eu are exactly the values used in apiRegionConfigs below, and that
     * lookup is how a country reaches its host. For example, "ke" maps to "af" there, and "af"
     * maps here to the af API host. Every URL ends with a slash, which matters for any code that
     * appends a path to it.
     */
    val apiRegionDomains by jsonConfig(
        this,
        "api_region_domains", mapOf(
            "am" to "https://api-region-am.readnews.live/",
            "as" to "https://api-region-as.readnews.live/",
            "af" to "https://api-region-af.readnews.live/",
            "eu" to "https://api-region-eu.readnews.live/"
        )
    )
    /**
     * This map has the same four region keys as apiRegionDomains, so a single region code picks
     * both an API host and a feed host. Adding a region means adding it here, in apiRegionDomains,
     * in shareRegionDomains and as a value in apiRegionConfigs.
     */
    val feedRegionDomains by jsonConfig(
        this,
        "feed_region_domains", mapOf(
            "am" to "https://feed-region-am.readnews.live/",
            "as" to "https://feed-region-as.readnews.live/",
            "af" to "https://feed-region-af.readnews.live/",
            "eu" to "https://feed-region-eu.readnews.live/"
        )
    )
    /**
     * The share hosts follow a different naming pattern and domain from the API and feed maps, but
     * they are keyed by the same four region codes. A region code that is missing from this map
     * has no in-code share host.
     */
    val shareRegionDomains by jsonConfig(
        this,
        "share_region_domains", mapOf(
            "am" to "https://share-am.readnews.info/",
            "as" to "https://share-as.readnews.info/",
            "af" to "https://share-af.readnews.info/",
            "eu" to "https://share-eu.readnews.info/"
        )
    )

    //facebook添加购物车上报次数上限
    val fbAddToCartLimit by intConfig(this,"fb_add_to_cart_limit", 5)

    //mixpanel的token配置
    val mixpanelToken by mixpanelTokenConfig(this)

    //国家到API地区的映射
    val apiRegionConfigs by jsonConfig(
        this,
        "api_region_config", mapOf(
            "pk" to "as",
            "id" to "as",
            "in" to "as",
            "bd" to "as",
            "qa" to "as",
            "sa" to "as",
            "kw" to "as",
            "ae" to "as",
            "iq" to "as",
            "bh" to "as",
            "om" to "as",
            "ng" to "af",
            "ke" to "af",
            "ug" to "af",
            "za" to "af",
            "tz" to "af",
            "gh" to "af",
            "zm" to "af",
            "zw" to "af",
            "ao" to "af",
            "cm" to "af",
            "us" to "am",
            "br" to "am",
            "ar" to "am",
            "ca" to "am",
            "co" to "am",
            "cl" to "am",
            "mx" to "am",
            "pe" to "am",
            "et" to "eu",
            "eg" to "eu",
            "cd" to "eu",
            "ss" to "eu",
            "dz" to "eu",
            "ma" to "eu",
            "mz" to "eu",
            "ci" to "eu",
            "ne" to "eu",
            "ml" to "eu",
            "bf" to "eu",
            "mw" to "eu",
            "td" to "eu",
            "so" to "eu",
            "sn" to "eu",
            "gn" to "eu",
            "rw" to "eu",
            "bj" to "eu",
            "bi" to "eu",
            "tn" to "eu",
            "sd" to "eu",
            "tg" to "eu",
            "sl" to "eu",
            "de" to "eu",
            "fr" to "eu",
            "uk" to "eu",
            "es" to "eu",
            "pl" to "eu",
            "it" to "eu",
            "tr" to "eu",
            "ru" to "eu",
            "ua" to "eu",
            "er" to "eu",
            "mr" to "eu",
            "dj" to "eu",
            "st" to "eu",
            "cv" to "eu",
            "gw" to "eu",
            "ga" to "eu",
            "cg" to "eu",
            "mg" to "eu",
            "lr" to "eu",
        )
    )

    //本地支持的国家数据
    val countryFlags = listOf(
        CountryFlag("https://cdn.readnews.live/flags/Argentina.jpg", "AR", "54"),
        CountryFlag("https://cdn.readnews.live/flags/Brazil.jpg", "BR", "55"),
        CountryFlag("https://cdn.readnews.live/flags/Kenya.jpg", "KE", "254"),
        CountryFlag("https://cdn.readnews.live/flags/Tanzania.jpg", "TZ", "255"),
        CountryFlag("https://cdn.readnews.live/flags/Nigeria.jpg", "NG", "234"),
        CountryFlag("https://cdn.readnews.live/flags/Uganda.jpg", "UG", "256"),
        CountryFlag("https://cdn.readnews.live/flags/India.jpg", "IN", "91"),
        CountryFlag("https://cdn.readnews.live/flags/South_Africa.jpg", "ZA", "27"),
        CountryFlag("https://cdn.readnews.live/flags/Ghana.jpg", "GH", "233"),
        CountryFlag("https://cdn.readnews.live/flags/Angola.png", "AO", "244"),
        CountryFlag("https://cdn.readnews.live/flags/Cameroon.png", "CM", "237"),
        CountryFlag("https://cdn.readnews.live/flags/Zambia.png", "ZM", "260"),
        CountryFlag("https://cdn.readnews.live/flags/Zimbabwe.png", "ZW", "263"),
        CountryFlag("https://cdn.readnews.live/flags/Pakistan.jpg", "PK", "92"),
        CountryFlag("https://cdn.readnews.live/flags/America.jpeg", "US", "1"),
        CountryFlag("https://cdn.readnews.live/flags/Indonesia.jpg", "ID", "62"),
        CountryFlag("https://cdn.readnews.live/flags/Global.jpg", "GLOBAL", "0"),
        CountryFlag("https://cdn.readnews.live/flags/et.jpeg", "ET", "251"),
        CountryFlag("https://cdn.readnews.live/flags/eg.png", "EG", "20"),
        CountryFlag("https://cdn.readnews.live/flags/cd.png", "CD", "243"),
        CountryFlag("https://cdn.readnews.live/flags/SS.jpg", "SS", "211"),
        CountryFlag("https://cdn.readnews.live/flags/DZ.jpg", "DZ", "213"),
        CountryFlag("https://cdn.readnews.live/flags/MA.png", "MA", "212"),
        CountryFlag("https://cdn.readnews.live/flags/MZ.jpg", "MZ", "258"),
        CountryFlag("https://cdn.readnews.live/flags/CI.jpg", "CI", "225"),
        CountryFlag("https://cdn.readnews.live/flags/NE.jpg", "NE", "227"),
        CountryFlag("https://cdn.readnews.live/flags/ML.jpg", "ML", "223"),
        CountryFlag("https://cdn.readnews.live/flags/BF.jpg", "BF", "226"),
        CountryFlag("https://cdn.readnews.live/flags/MW.jpg", "MW", "265"),
        CountryFlag("https://cdn.readnews.live/flags/TD.jpg", "TD", "235"),
        CountryFlag("https://cdn.readnews.live/flags/SO.jpg", "SO", "252"),
        CountryFlag("https://cdn.readnews.live/flags/SN.jpg", "SN", "221"),
        CountryFlag("https://cdn.readnews.live/flags/GN.jpg", "GN", "224"),
        CountryFlag("https://cdn.readnews.live/flags/RW.jpg", "RW", "250"),
        CountryFlag("https://cdn.readnews.live/flags/BJ.jpg", "BJ", "229"),
        CountryFlag("https://cdn.readnews.live/flags/BI.jpg", "BI", "257"),
        CountryFlag("https://cdn.readnews.live/flags/TN.jpg", "TN", "216"),
        CountryFlag("https://cdn.readnews.live/flags/SD.jpg", "SD", "249"),
        CountryFlag("https://cdn.readnews.live/flags/TG.jpg", "TG", "228"),
        CountryFlag("https://cdn.readnews.live/flags/SL.jpg", "SL", "232"),
        CountryFlag("https://cdn.readnews.live/flags/AE.png", "AE", "971"),
        CountryFlag("https://cdn.readnews.live/flags/BD.png", "BD", "880"),
        CountryFlag("https://cdn.readnews.live/flags/BH.png", "BH", "973"),
        CountryFlag("https://cdn.readnews.live/flags/CA.png", "CA", "001"),
        CountryFlag("https://cdn.readnews.live/flags/CG.png", "CG", "242"),
        CountryFlag("https://cdn.readnews.live/flags/CL.png", "CL", "56"),
        CountryFlag("https://cdn.readnews.live/flags/CO.png", "CO", "57"),
        CountryFlag("https://cdn.readnews.live/flags/CV.png", "CV", "238"),
        CountryFlag("https://cdn.readnews.live/flags/DJ.png", "DJ", "253"),
        CountryFlag("https://cdn.readnews.live/flags/ER.png", "ER", "291"),
        CountryFlag("https://cdn.readnews.live/flags/ES.png", "ES", "34"),
        CountryFlag("https://cdn.readnews.live/flags/GA.png", "GA", "241"),
        CountryFlag("https://cdn.readnews.live/flags/GW.png", "GW", "245"),
        CountryFlag("https://cdn.readnews.live/flags/IQ.png", "IQ", "964"),
        CountryFlag("https://cdn.readnews.live/flags/IT.png", "IT", "39"),
        CountryFlag("https://cdn.readnews.live/flags/KW.png", "KW", "965"),
        CountryFlag("https://cdn.readnews.live/flags/LR.png", "LR", "231"),
        CountryFlag("https://cdn.readnews.live/flags/MG.png", "MG", "261"),
        CountryFlag("https://cdn.readnews.live/flags/MR.png", "MR", "222"),
        CountryFlag("https://cdn.readnews.live/flags/MX.png", "MX", "52"),
        CountryFlag("https://cdn.readnews.live/flags/OM.png", "OM", "968"),
        CountryFlag("https://cdn.readnews.live/flags/PE.png", "PE", "51"),
        CountryFlag("https://cdn.readnews.live/flags/PL.png", "PL", "48"),
        CountryFlag("https://cdn.readnews.live/flags/QA.png", "QA", "974"),
        CountryFlag("https://cdn.readnews.live/flags/RU.png", "RU", "7"),
        CountryFlag("https://cdn.readnews.live/flags/SA.png", "SA", "966"),
        CountryFlag("https://cdn.readnews.live/flags/ST.png", "ST", "239"),
        CountryFlag("https://cdn.readnews.live/flags/TR.png", "TR", "90"),
        CountryFlag("https://cdn.readnews.live/flags/UA.png", "UA", "380"),
        CountryFlag("https://cdn.readnews.live/flags/UK.jpeg", "UK", "44"),
        CountryFlag("https://cdn.readnews.live/flags/FR.png", "FR", "33"),
        CountryFlag("https://cdn.readnews.live/flags/DE.png", "DE", "49")
    )

    //缓存配置
    val cacheConfig2 by objectConfig(
        this,"cache_config", CacheConfig(),
        CacheConfig::class.java
    )

    /**
     * countryFlags has to be declared above this line because it is the in-code value for the
     * delegate. It holds 72 entries, and each one carries an image URL, a code and a dialing
     * prefix. Its codes are uppercase and include a GLOBAL entry with prefix "0", while
     * apiRegionConfigs and supportTaskRegion use lowercase codes, so comparing codes across these
     * settings requires a case conversion.
     */
    val localConfig2 by jsonConfig(this,"local_config", countryFlags)

    //firebase进行配置wifi配置对象
    val wifiDownloadConfig by objectConfig(
        this,"wifi_download_config", WifiDownloadConfig(),
        WifiDownloadConfig::class.java
    )

    //firebase进行配置
    val notificationConfig2 by objectConfig(
        this,"notification_config", NotificationConfig(),
        NotificationConfig::class.java
    )

    //后台同步间隔
    val workerConfig by objectConfig(
        this,"worker_config", WorkerConfig(),
        WorkerConfig::class.java
    )

    //firebase进行配置
    val tradeConfig by objectConfig(
        this,"trade_config", TradeResult(),
        TradeResult::class.java
    )

    //firebase进行配置
    val newUserConfig by objectConfig(
        this,"new_user_config", NewUserRewardConfig(),
        NewUserRewardConfig::class.java
    )

    /**
     * Unlike the other delegates, this call receives only `this`, so its key and in-code value
     * come from preloadElapsedTimeConfig itself. The value is compared against 0L below, and code
     * that needs a usable duration reads preloadElapsedTime rather than this raw value.
     */
    val preloadElapsedTimeValue by preloadElapsedTimeConfig(this)

    //预加载耗时，非正数时使用3000毫秒
    val preloadElapsedTime: Long
        get() = if (preloadElapsedTimeValue > 0L) preloadElapsedTimeValue else 3000L

    /**
     * Most feature toggles in this object have an in-code value of false, but this one is true, so
     * debug behaviour stays on unless the remote value turns it off. preloadElapsedTime, just
     * above, has no backing field: each read re-evaluates the raw value and returns 3000 when it
     * is zero or negative. For example, 0 or -5 gives 3000, while 1200 stays 1200.
     */
    val enableDebug by booleanConfig(this,"enable_debug", true)

    //初始化配置接口
    val initConfig by objectConfig(
        this,"app_init_config", AppConfigInit(), AppConfigInit::class.java
    )
}
