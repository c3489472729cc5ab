/*
 * Holds the country and language selection state and applies LocationEvent actions as setState
 * reducers. ShowSettings marks the list as loading and starts a QueryHelper location query whose
 * callback runs getLocationFromServer. That method turns the IP info from the remote API into an
 * entry for bindUserCountryLang. LoadingChanged and Dismiss read every stored row from the common
 * DAO and publish the list with result set to true. AppLocalConfigManager keeps the saved
 * selection, which bindUserCountryLang writes and the list ordering reads.
 */
package com.quadevik.mitevel.base.local.location

import androidx.fragment.app.FragmentActivity
import app.remote.api.RemoteConfigApi
import com.fenmero.framework.frame.mvi.MviViewModel
import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.global.locale.location.QueryHelper
import com.quadevik.mitevel.base.BaseEffect
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.db.DBManager
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.base.local.data.CountryLangEntity
import com.quadevik.mitevel.base.network.ApiHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import page.PageNameProvider
import countrylang.CountryLangProvider
import network.ApiResult
import java.util.Locale
import kotlin.coroutines.CoroutineContext

class CountryLanguagesViewModel(initialState: CountryLanguagesState) :
    MviViewModel<CountryLanguagesState, LocationEvent, BaseEffect>(initialState), PageNameProvider,
    CoroutineScope {

    /**
     * The supervisor job keeps one failed child from cancelling the others, and it backs
     * coroutineContext, which matters because the view model is passed to QueryHelper.initialize.
     */
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    override val coroutineContext: CoroutineContext
        get() = ioScope.coroutineContext

    /**
     * appHttpService() is called on each request to get the RemoteConfigApi.
     */
    internal val appHttpService: () -> RemoteConfigApi by ApiHolder(RemoteConfigApi::class.java)

    // Lets the loaders of this package (RemoteLocalConfigLoader, LocationLangLoader) update the state
    internal fun updateState(reducer: CountryLanguagesState.() -> CountryLanguagesState) = setState(reducer)

    override val pageName: String
        get() = ""

    /**
     * Only a successful result with non-null data changes state. For example, lang en and country
     * US give an entry with country us and, under an English default locale, the label United
     * States - English; when no installed locale matches case-insensitively, the label is the raw
     * US - en.
     */
    fun getLocationFromServer() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = appHttpService().getIpInfo()
            if (result is ApiResult.Success) {
                result.data.data?.run {
                    if (this.lang.isNotEmpty() && this.country.isNotEmpty()) {
                        val findLocale = Locale(this.lang, this.country)
                        val find = Locale.getAvailableLocales().find {
                            it.country.lowercase() == findLocale.country.lowercase() &&
                                    it.language.lowercase() == findLocale.language.lowercase()
                        }
                        bindUserCountryLang(
                            CountryLangEntity(
                                lang = findLocale.language,
                                country = findLocale.country.lowercase(),
                                show = find?.let { "${it.displayCountry} - ${it.displayLanguage}" }
                                    ?: "${findLocale.country} - ${findLocale.language}",
                                isChoose = false
                            )
                        )
                    } else {
                        // A missing lang or country yields a retry placeholder with lang retry, an
                        // empty country and the localized retry text as its label.
                        setState {
                            copy(myCountryLangEntity = CountryLangEntity(
                                lang = "retry",
                                country = "",
                                show = ContextUtils.getResString(R.string.common_retry),
                                isChoose = false
                            ))
                        }
                    }
                }
            }
        }
    }

    /**
     * Only a non-null item arriving while no current config is set is persisted and becomes
     * current, marked chosen; any other call, including Refresh with null, just replaces
     * myCountryLangEntity.
     */
    internal fun bindUserCountryLang(item: CountryLangEntity?) {
        setState {
            if (this.currentCountryLangConfig == null && item != null) {
                AppLocalConfigManager.saveCurrentCountryLang(item)
                this.copy(currentCountryLangConfig = item, myCountryLangEntity = item.copy(isChoose = true))
            } else {
                this.copy(myCountryLangEntity = item)
            }
        }
    }

    private fun setCurrentCountryLang(item: CountryLangEntity): CountryLanguagesState.() -> CountryLanguagesState =
        { copy(currentCountryLangConfig = item) }

    /**
     * Reducer that clears result, marking the list as not loaded before a location lookup.
     */
    private fun getUserLocation(): CountryLanguagesState.() -> CountryLanguagesState = { copy(result = false) }

    /**
     * A non-null cached list is published as is; otherwise all rows read from the common DAO are
     * published. The only caller, Dismiss, passes null.
     */
    private fun getCountryLanguagesByLocation(cached: List<CountryLangEntity>?) {
        viewModelScope.launch(Dispatchers.IO) {
            if (cached != null) {
                setState(CountryLanguagesByLocationCachedUpdate(cached))
                return@launch
            }
            val langs = DBManager.getCommonDao().getAll().toList()
            setState(CountryLanguagesByLocationLangsUpdate(langs))
        }
    }

    override fun handleAction(action: LocationEvent) {
        when (action) {
            is LocationEvent.Refresh -> bindUserCountryLang(null)

            is LocationEvent.Reset -> viewModelScope.launch(Dispatchers.IO) {
                // The outer coroutine only triggers getLocationFromServer, which launches its own
                // coroutine.
                getLocationFromServer()
            }

            is LocationEvent.CountrySelected -> setState(setCurrentCountryLang(action.country))
            is LocationEvent.LoadingChanged -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // Rows split three ways: the match for the saved country and language, the
                    // other languages of the saved country, and the rest.
                    val findAll = DBManager.getCommonDao().getAll()
                    val temp = mutableListOf<CountryLangEntity>()
                    var current: CountryLangEntity? = null
                    val currentLang = mutableListOf<CountryLangEntity>()
                    findAll.forEach {
                        // With isHidCurrent set, rows whose country is global are dropped.
                        if (it.country == "global" && action.isHidCurrent) return@forEach
                        if (it.country == AppLocalConfigManager.currentCountryLang.country) {
                            if (it.lang == AppLocalConfigManager.currentCountryLang.lang) {
                                current = it.copy(isChoose = true)
                            } else {
                                currentLang.add(it)
                            }
                        } else {
                            temp.add(it)
                        }
                    }
                    // The selected entry goes first, then the other languages of the current country
                    var index = 0
                    current?.let {
                        temp.add(index, it)
                        index++
                    }
                    // If no row matches but the provider is valid, the saved entry itself goes
                    // first, marked chosen.
                    if (current == null && CountryLangProvider().isValid) {
                        temp.add(
                            index,
                            AppLocalConfigManager.currentCountryLang.copy(
                                isChoose = true
                            )
                        )
                        index++
                    }
                    // Same-country languages follow the chosen entry, so saved en/us with rows
                    // fr/fr, en/us and es/us gives en/us chosen, then es/us, then fr/fr.
                    currentLang.forEachIndexed { i: Int, c: CountryLangEntity ->
                        temp.add(i + index, c)
                    }
                    setState {
                        copy(result = true, countryCountryLangConfigs = temp)
                    }
                }

            }

            is LocationEvent.ShowSettings -> {
                val activity: FragmentActivity = action.activity
                // The list is marked not loaded before the query, whose callback fetches the
                // location from the server.
                setState(getUserLocation())
                // Init
                val manager = QueryHelper.initialize(this@CountryLanguagesViewModel)
                manager.initLocation(activity)
                // begin the query
                manager.query {
                    getLocationFromServer()
                }
            }

            is LocationEvent.Dismiss -> getCountryLanguagesByLocation(null)
        }
    }
}
