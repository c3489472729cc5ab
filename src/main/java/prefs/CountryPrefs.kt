package prefs

import com.fenmero.framework.frame.storage.mmkv.MMKVOwner
import com.fenmero.framework.frame.storage.mmkv.mmkvLong

/** Times kept per install around the user's country: refreshes, pushes and reports. */
class CountryPrefs : MMKVOwner {
    override val id: String = "mitevel.country"

    /** When the last local news notification showed; the sync shows the next after an interval. */
    var lastRefreshTime: Long by mmkvLong(0L)
    var homeNewsExposeTime: Long by mmkvLong(0L)
    var countryUpdateTime: Long by mmkvLong(0L)
    var languageUpdateTime: Long by mmkvLong(0L)
    var lastUpdateTime: Long by mmkvLong(0L)
    var lastRequestTime: Long by mmkvLong(0L)
    var fcmReportTime: Long by mmkvLong(0L)
    var xgReportTime: Long by mmkvLong(0L)

    fun resetHomeNewsExposeTime(time: Long) {
        homeNewsExposeTime = time
    }

    companion object {
        /** The daily window (local time, HH:mm:ss) in which pushes and news-bar refreshes show. */
        const val pushStartTime = "08:00:00"
        const val pushEndTime = "22:00:00"
    }
}
