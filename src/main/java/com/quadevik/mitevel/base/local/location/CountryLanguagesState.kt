/*
 * Holds the Mavericks state for picking a country and language: the entries, the current, own and
 * region entries, and several flags and a counter, all defaulting to false, zero, null or empty.
 */
package com.quadevik.mitevel.base.local.location

import com.airbnb.mvrx.MavericksState
import com.quadevik.mitevel.base.local.data.CountryLangEntity

data class CountryLanguagesState(
    val result: Boolean = false,
    val currentCountryLangChanged: Boolean = false,
    val currentCountryLangConfig: CountryLangEntity? = null,
    val countryCountryLangConfigs: List<CountryLangEntity> = emptyList(),
    val changeCurrentRegion: CountryLangEntity? = null,
    val currentRefresh: Int = 0,
    val myCountryLangEntity: CountryLangEntity? = null,

    ) : MavericksState
