package prefs

import com.fenmero.framework.frame.storage.mmkv.MMKVOwner
import com.fenmero.framework.frame.storage.mmkv.mmkvLong
import mitevel.store.AppPrefs
import java.util.concurrent.TimeUnit

/**
 * Times of the last ads and shares, kept in MMKV so the interval checks hold across restarts.
 */
class AdPreferences : MMKVOwner {
    override val id = "ad_local_data_mitevel.app.config"

    /** Last show or dismissal of an interstitial ad. */
    var lastInterstitialShowTime by mmkvLong(0L)

    /** Last show of any full-screen ad; the app-open ad waits after it (see store.AdTimeStore). */
    var lastFullScreenAdShowTime by mmkvLong(0L)

    /** Last show of a rewarded ad. */
    var lastShowTime by mmkvLong(0L)

    /** Last time the user shared something. */
    var runLastShareTimeMillis by mmkvLong(0L)

    /**
     * Opens the store before the first read, so the first check of a session reads stored values.
     */
    fun init() {
        kv
    }

    companion object {
        /**
         * Days since the app was first started: 0 on the first day. 0 too when no start is recorded.
         */
        @JvmStatic
        fun getInstallDay(): Int {
            val startTime = AppPrefs().startTime
            if (startTime <= 0) return 0
            return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - startTime).toInt()
        }
    }
}
