package app.ads

import app.listeners.ListenerGroup
import app.playback.PlaybackListener
import prefs.AdPreferences
import app.sync.Guard
import app.transport.TransportTarget
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.fenmero.framework.frame.utils.DateUtil
import com.fenmero.ads.stat.AdStatEvent
import com.fenmero.global.statistics.CommonEventValue
import com.tencent.mmkv.MMKV

/**
 * Each role reads receiver and argument differently: execute expects TransportUploader and
 * TransportTarget, while onPaidEvent expects AdView and an ad unit id String.
 */
class AdEventHandler(private val type: Int, private val receiver: Any, private val argument: Any) : Guard.Section, ListenerGroup.Event, OnPaidEventListener {

    override fun execute(): Any? {
        val uploader = receiver as TransportUploader
        val target = argument as TransportTarget
        return uploader.store.load(target)
    }

    override fun invoke(listener: Any) {
        // Type 1 reports onPrepared followed by onStateChanged. Any other type reports only
        // onStopped.
        when (type) {
            1 -> {
                val playbackListener = listener as PlaybackListener
                playbackListener.onPrepared()
                playbackListener.onStateChanged()
            }
            else -> (listener as PlaybackListener).onStopped()
        }
    }

    /**
     * payment callback of admob ad
     */
    override fun onPaidEvent(value: AdValue) {
        val adView = receiver as AdView
        val adUnitId = argument as String
        // AdMob reports revenue in micro-units of the currency, so 1500000 means 1.5 units.
        val valueMicros = value.valueMicros
        val currencyCode = value.currencyCode
        val precisionType = value.precisionType
        val adSourceName = adView.responseInfo?.loadedAdapterResponseInfo?.adSourceName
        AdStatEvent(CommonEventValue.Action.PAIED).apply {
            from.set(AdStatEvent.From.NATIVE_AD)
            this.value.set(valueMicros)
            network.set(adSourceName)
            currencyType.set(currencyCode)
            precision.set(precisionType)
            adKey.set(adUnitId)
            installDay.set(AdPreferences.getInstallDay())
            report()
        }
        val currentTime =
            DateUtil.formatDate(System.currentTimeMillis())
        // The key embeds the formatted current date, so totals accumulate separately for each date
        // string.
        val key = "conversion_value_ad_$currentTime"
        val conversionValueAd =
            MMKV.y("ad_local_data_mitevel.app.config").g(0L, key)

        // The stored total, with null taken as 0, plus this event's micros goes back under the
        // same key; for example, 200000 + 150000 gives 350000.
        MMKV.y("ad_local_data_mitevel.app.config").n(
            (conversionValueAd ?: 0L) + valueMicros, "conversion_value_ad_$currentTime"
        )
    }

}
