package androidx.privacysandbox.ads.adservices.java.internal

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd
import com.fenmero.ads.stat.AdStatEvent
import com.fenmero.framework.frame.utils.DateUtil
import com.fenmero.global.statistics.CommonEventValue
import com.tencent.mmkv.MMKV
import playerevents.PlayerEventListener
import prefs.AdPreferences

/**
 * Callback shared by several call sites: forwards a player event to a listener,
 * or records the paid event of a native ad, where [a] is the ad and [b] its unit id.
 */
class a_2(@JvmField val a: Any?, @JvmField val b: Any?) : (Any?) -> Unit, OnPaidEventListener {

    /**
     * The cast throws ClassCastException unless the argument is a PlayerEventListener; [a] and [b]
     * are not read on this path.
     */
    override fun invoke(p1: Any?) {
        (p1 as PlayerEventListener).onEvent()
    }

    override fun onPaidEvent(adValue: AdValue) {
        val ad = a as NativeAd
        val adUnitId = b as String
        val valueMicros = adValue.valueMicros
        val currencyCode = adValue.currencyCode
        val precisionType = adValue.precisionType
        // The network name is null when no adapter response is attached, and it is reported as
        // null.
        val adSourceName = ad.responseInfo?.loadedAdapterResponseInfo?.adSourceName
        AdStatEvent(CommonEventValue.Action.PAIED).apply {
            this.from.set(AdStatEvent.From.NATIVE_AD)
            // AdValue gives the amount in micros of the currency, so 1.5 units arrive as
            // 1,500,000.
            this.value.set(valueMicros)
            this.network.set(adSourceName)
            this.currencyType.set(currencyCode)
            this.precision.set(precisionType)
            this.adKey.set(adUnitId)
            this.installDay.set(AdPreferences.getInstallDay())
        }.reportEvent()
        // Adds the paid value to today's stored total.
        val day = DateUtil.formatDate(System.currentTimeMillis())
        val storedValue = MMKV.mmkvWithID("ad_local_data_mitevel.app.config").g(0L, "conversion_value_ad_$day")
        // A missing stored value counts as zero. For example, 1,500 stored plus 2,000 micros gives
        // 3,500. The key holds the formatted day, so each day's total starts fresh.
        val total = (storedValue ?: 0L) + valueMicros
        MMKV.mmkvWithID("ad_local_data_mitevel.app.config").n(total, "conversion_value_ad_$day")
    }
}
