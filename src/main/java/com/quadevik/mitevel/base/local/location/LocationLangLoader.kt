/*
 * Builds the ordered country-language list for one country and pushes it into the view model. A
 * load first shows the previous result if it is still cached, then reads all rows from the common
 * DAO. It splits the rows by country and app language, publishes the reordered list, and caches
 * that list for the next call.
 */
package com.quadevik.mitevel.base.local.location

import com.fenmero.global.locale.language.getLocateManager
import com.quadevik.mitevel.base.db.DBManager
import com.quadevik.mitevel.base.local.data.CountryLangEntity
import java.lang.ref.WeakReference

class LocationLangLoader(private val viewModel: CountryLanguagesViewModel, private val country: String) {

    fun load() {
        val cacheDta = cachedLangs?.get()
        // The weak reference may already be cleared by garbage collection, so a null or empty
        // cache just skips this early update.
        if (!cacheDta.isNullOrEmpty()) {
            viewModel.updateState(CountryLanguagesByLocationCachedUpdate(cacheDta))
        }
        val data = DBManager.getCommonDao().getAll()
        val countryLangList = mutableListOf<CountryLangEntity>()
        val appLanguage = getLocateManager().language
        var appLangItem: CountryLangEntity? = null
        val otherLangList = mutableListOf<CountryLangEntity>()
        data.forEach {
            if (it.country == country) {
                // If several rows match both the country and the app language, only the last one
                // is kept.
                if (it.lang == appLanguage) {
                    appLangItem = it.copy(isChoose = true)
                } else {
                    otherLangList.add(it)
                }
            } else {
                countryLangList.add(it)
            }
        }
        // The app language of this country comes first, then its other languages, then all other countries
        var pos = 0
        appLangItem?.apply {
            pos = 1
            countryLangList.add(0, this)
        }
        // Example: rows A(us,en), B(us,fr), C(de,de), D(us,es) with country us and app language en
        // give [A, C] and pos 1, so B and D go to 1 and 2, giving [A, B, D, C].
        otherLangList.forEachIndexed { index, countryLangEntity ->
            countryLangList.add(index + pos, countryLangEntity)
        }
        viewModel.updateState(CountryLanguagesByLocationLangsUpdate(countryLangList))
        cachedLangs = WeakReference(countryLangList)
    }

    companion object {
        /** The list of the last load, shown at once by the next one. */
        private var cachedLangs: WeakReference<List<CountryLangEntity>>? = null
    }


}
