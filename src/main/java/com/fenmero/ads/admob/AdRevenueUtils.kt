package com.fenmero.ads.admob

import com.fenmero.ads.stat.AdStatEvent
import com.fenmero.framework.frame.utils.DateUtil
import com.fenmero.global.statistics.CommonEventValue
import com.google.android.gms.ads.AdValue
import com.tencent.mmkv.MMKV
import prefs.AdPreferences

/**
 * The ad formats a paid event is reported for, with the name sent for each.
 */
enum class FirebaseAdFormat(val value: String, val from: AdStatEvent.From) {
    REWARDED("rewarded", AdStatEvent.From.REWARD_AD)
}

object AdRevenueUtils {
    /**
     * Reports the revenue of one impression and adds it to today's total under
     * conversion_value_ad_<date>, as the other paid-event listeners do.
     */
    fun logAdPaidEvent(adValue: AdValue, placement: String, format: FirebaseAdFormat, adUnitId: String) {
        AdStatEvent(CommonEventValue.Action.PAIED).apply {
            from.set(format.from)
            value.set(adValue.valueMicros)
            currencyType.set(adValue.currencyCode)
            precision.set(adValue.precisionType)
            adKey.set(adUnitId)
            installDay.set(AdPreferences.getInstallDay())
            reportAll()
        }
        val key = "conversion_value_ad_" + DateUtil.formatDate(System.currentTimeMillis())
        val kv = MMKV.y("ad_local_data_mitevel.app.config")
        kv.n((kv.g(0L, key) ?: 0L) + adValue.valueMicros, key)
    }
}
