/*
 * Gathers ad-related remote settings into one singleton. Each setting is a delegated property with
 * a remote key and an in-code default. The values come in a base tier plus parallel one-day and
 * two-day tiers, covering global duration, interstitial limits, conversion limits, home
 * interstitial toggles and open-ad caps. Many delegates are private and are reached through a
 * public getter with the same name and a 2 suffix, which re-reads the delegate on every call.
 */
package adconfig

import com.quadevik.mitevel.webview.jsbridge.manager.ApiExceptionMapper
import com.quadevik.remoteConfig.BooleanConfig
import com.quadevik.remoteConfig.IntConfig
import com.quadevik.remoteConfig.RemoteConfigOwner

/**
 * The object passes itself as the owner argument to the string-list delegates, which is why it
 * implements RemoteConfigOwner.
 */
object AdRemoteConfig : RemoteConfigOwner {

    val adMediumNativeAdTypeCountries by ApiExceptionMapper.stringListConfig(this, "medium_native_ad_countries", listOf("us", "br", "uk", "de", "ca"))

    private val globalAdDuration by IntConfig("global_ad_duration", 30)

    /**
     * Exposes the private delegate as a read-only property, so each access reads the current
     * remote value rather than a copy taken once.
     */
    val globalAdDuration2 get() = globalAdDuration

    private val openAdDuration by IntConfig("open_ad_duration", 30)

    private val openAdLimitDaily by IntConfig("open_ad_limit_daily", 20)

    /**
     * 禁用 open ad
     */
    private val disableOpenAd by BooleanConfig("disable_open_ad", false)

    private val homeInterAdEffectDuration by IntConfig("home_inter_ad_effect_duration", 20)

    /**
     * This one is public directly rather than through a 2 getter. Its default of 3 contrasts with
     * 20 for the home counterpart above.
     */
    val newsInterAdEffectDuration by IntConfig("news_inter_ad_effect_duration", 3)

    /**
     * 插屏广告每日次数限制
     */
    private val interAdLimit by IntConfig("inter_ad_limit_daily", 3)

    /**
     * The default daily interstitial cap is 3. The interAdRewardLimit below is a separate count
     * whose default is 10.
     */
    val interAdLimit2 get() = interAdLimit

    /**
     * 激励插屏广告限制（inter ad reward）
     */
    val interAdRewardLimit by IntConfig("inter_ad_reward_limit_daily", 10)

    /**
     * 插屏广告转化限制
     */
    private val interAdConversionLimit by IntConfig("inter_ad_conversion_limit", 0)

    /**
     * The base tier defaults this to 0, the one-day tier to 1 and the two-day tier to 0.
     */
    val interAdConversionLimit2 get() = interAdConversionLimit

    /**
     * 是否启用推送中的插屏广告
     */
    private val enableInterAdPush by BooleanConfig("enable_inter_ad_push", true)

    val enableInterAdPush2 get() = enableInterAdPush

    /**
     * 是否启用分享中的插屏广告
     */
    private val enableInterAdShare by BooleanConfig("enable_inter_ad_share", false)

    val enableInterAdShare2 get() = enableInterAdShare

    val nativeAdVideoDetailPlacer by ApiExceptionMapper.stringListConfig(this, "native_ad_video_detail_placer", listOf("video_detail_slot_1", "video_detail_slot_2"))

    val enableHomeVideoNativeAd by BooleanConfig("enable_home_video_native_ad", true)

    private val enableNewsDetailNativeAdTop by BooleanConfig("enable_news_detail_native_ad_top", true)

    private val enableNewsDetailNativeAdMiddle by BooleanConfig("enable_news_detail_native_ad_middle", true)

    /**
     * The one-day tier starts here. Its defaults differ from the base tier: a global duration of
     * 60 instead of 30 and an interstitial limit of 6 instead of 3.
     */
    private val oneDayGlobalAdDuration by IntConfig("one_day_global_ad_duration", 60)

    val oneDayGlobalAdDuration2 get() = oneDayGlobalAdDuration

    private val oneDayInterAdLimit by IntConfig("one_day_inter_ad_limit_daily", 6)

    val oneDayInterAdLimit2 get() = oneDayInterAdLimit

    private val oneDayInterAdConversionLimit by IntConfig("one_day_inter_ad_conversion_limit", 1)

    val oneDayInterAdConversionLimit2 get() = oneDayInterAdConversionLimit

    private val oneDayEnableHomeInterAd by BooleanConfig("one_day_enable_home_inter_ad", false)

    /**
     * open ad
     */
    private val oneDayOpenAdDuration by IntConfig("one_day_open_ad_duration", 60)

    /**
     * The default open-ad daily limit here is 8, against 20 in the base tier and 10 in the two-day
     * tier.
     */
    private val oneDayOpenAdLimitDaily by IntConfig("one_day_open_ad_limit_daily", 8)

    /**
     * Two-day defaults fall between the other tiers for global duration: 40, against 30 in the
     * base tier and 60 for one day.
     */
    private val twoDayGlobalAdDuration by IntConfig("two_day_global_ad_duration", 40)

    val twoDayGlobalAdDuration2 get() = twoDayGlobalAdDuration

    private val twoDayInterAdLimit by IntConfig("two_day_inter_ad_limit_daily", 5)

    val twoDayInterAdLimit2 get() = twoDayInterAdLimit

    private val twoDayEnableHomeInterAd by BooleanConfig("two_day_enable_home_inter_ad", false)

    /**
     * open ad
     */
    private val twoDayOpenAdDuration by IntConfig("two_day_open_ad_duration", 60)

    private val twoDayOpenAdLimitDaily by IntConfig("two_day_open_ad_limit_daily", 10)

    private val twoDayInterAdConversionLimit by IntConfig("two_day_inter_ad_conversion_limit", 0)

    val twoDayInterAdConversionLimit2 get() = twoDayInterAdConversionLimit

    /**
     * 禁用激励广告
     */
    private val disableFeaturedRewardAd by BooleanConfig("disable_featured_reward_ad", false)

    /**
     * 激励广告总限制
     */
    private val rewardAdLimit by IntConfig("reward_ad_limit", 30)

    /**
     * This total reward limit of 30 is distinct from the per-day frequency cap rewardAdDayShow,
     * whose default is 2.
     */
    val rewardAdLimit2 get() = rewardAdLimit

    /**
     * The reward-ad duration defaults to 180, which is six times the base global duration of 30.
     */
    private val rewardAdDuration by IntConfig("reward_ad_duration", 180)

    /**
     * 激励广告按天频控，默认 2
     */
    val rewardAdDayShow by IntConfig("reward_ad_day_show", 2)

    /**
     * 新闻列表广告类型切换
     */
    val nativeAdNewsListDefaultAdType: Int by IntConfig("native_ad_news_list_default_type", 2)
}
