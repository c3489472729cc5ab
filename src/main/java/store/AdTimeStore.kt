package store

import com.fenmero.framework.frame.utils.DateUtil
import com.tencent.mmkv.MMKV
import prefs.AdPreferences

/**
 * When the last full-screen ad was on screen, for the app-open ad's interval checks. It is the same
 * time the interstitial ads record, so an open ad never follows another full-screen ad at once.
 */
class AdTimeStore {
    fun getLastAdTime(): Long = AdPreferences().lastFullScreenAdShowTime

    fun setLastAdTime(time: Long) {
        AdPreferences().lastFullScreenAdShowTime = time
    }

    /**
     * Today's ad revenue, summed in micros under conversion_value_ad_<date> by the paid-event
     * listeners.
     */
    class ConversionStore {
        fun getConversionValue(): Long {
            val key = "conversion_value_ad_" + DateUtil.formatDate(System.currentTimeMillis())
            return MMKV.y("ad_local_data_mitevel.app.config").g(0L, key) ?: 0L
        }
    }

    companion object {
        /** Last time an app-open ad was shown in this process. */
        @JvmStatic
        var lastShowMillis: Long = 0L

        @JvmStatic
        val conversionStore = ConversionStore()
    }
}
