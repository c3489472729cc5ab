/*
 * Keeps the current country-language choice in memory and in persisted settings, and stores the
 * list of country-language configs in the database. initDefaultCountryLang sets a default once by
 * querying two sources in parallel and routing the result through saveCurrentCountryLang, the only
 * method that writes currentCountryLang.
 */
package com.quadevik.mitevel.base.local

import android.util.Log
import com.google.android.gms.internal.measurement.a1_2
import com.fenmero.framework.frame.coroutine.ThreadUtil
import com.fenmero.global.locale.language.getLocateManager
import com.quadevik.mitevel.base.db.DBManager
import com.quadevik.mitevel.base.local.data.CountryLangEntity
import config.AppLocalSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

object AppLocalConfigManager {

    private val settings = AppLocalSettings()

    /**
     * Loaded from settings when the object is first used. After that it changes only when
     * saveCurrentCountryLang stores a different entity.
     */
    var currentCountryLang = settings.loadCountryLang()
        private set

    fun initDefaultCountryLang() {
        if (!settings.hasSavedCountryLang()) {
            // This static flag also blocks a second run when a default was already set but the
            // settings do not yet report a saved value.
            if (AppLocalSettings.defaultLangSet) return

            // Both lookups start before either is awaited, so they run concurrently.
            val langAsync = ThreadUtil.getIoScope().async(Dispatchers.IO) {
                getLocateManager().language
            }
            val countryAsync = ThreadUtil.getIoScope().async(Dispatchers.IO) {
                a1_2.i()
            }
            // runBlocking holds the calling thread until both results arrive.
            runBlocking {
                try {
                    val startTime = System.currentTimeMillis()
                    val countryCode = countryAsync.await()
                    val languageCode = langAsync.await()
                    val localTime = System.currentTimeMillis()
                    // With an empty country, nothing is saved and both flags stay unset, so a
                    // later call tries again.
                    if (countryCode != "") {
                        // For example, country "US" with language "en" gives "US-en", and an empty
                        // language gives just "US".
                        val langShow =
                            if (languageCode.isEmpty()) countryCode else "$countryCode-$languageCode"
                        saveCurrentCountryLang(
                            CountryLangEntity(languageCode, countryCode, langShow, true)
                        )
                        settings.countryLangInitialized = true
                        AppLocalSettings.defaultLangSet = true
                    }
                } catch (e: Throwable) {
                    // Any failure is logged and swallowed, and no default is stored.
                    Log.e("locate", "init locale error=$e")
                }
            }
        }
    }

    fun saveCurrentCountryLang(entity: CountryLangEntity) {
        // This assignment runs before the equality check, so it happens even when nothing else
        // changes.
        a1_2.d = entity.country
        // Only lang and country are compared, so an entity that differs only in show or isChoose
        // is not saved.
        if (entity.lang == settings.loadCountryLang().lang &&
            entity.country == settings.loadCountryLang().country
        ) {
            return
        }
        settings.savedCountryLang = entity
        currentCountryLang = entity
    }

    /**
     * Writes the configs only when the table is empty or updateTime is newer. For example, with
     * rows present and a stored value of 100, an updateTime of 100 is skipped.
     */
    fun saveCountryLangConfigs(updateTime: Long, configs: List<CountryLangEntity>) {
        try {
            val count = DBManager.getCommonDao().count()
            if (count != 0) {
                if (updateTime <= settings.configUpdatedAt) {
                    return
                }
            }
            DBManager.getCommonDao().deleteAll()
            for (item in configs) {
                DBManager.getCommonDao().insert(item)
            }
            // This is written only after every insert succeeds, so a failed call leaves the old
            // timestamp in place.
            settings.configUpdatedAt = updateTime
        } catch (th: Throwable) {
            Log.e("locate", "save country lang configs error=$th")
        }
    }

}
