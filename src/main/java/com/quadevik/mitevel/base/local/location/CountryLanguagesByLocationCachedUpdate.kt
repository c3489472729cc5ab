/*
 * Reducer that marks the country-language state as loaded and replaces its list with the given
 * cached list, which must be non-null or invoke throws.
 */
package com.quadevik.mitevel.base.local.location

import com.quadevik.mitevel.base.local.data.CountryLangEntity

internal class CountryLanguagesByLocationCachedUpdate(private val cached: List<CountryLangEntity>?) :
    (CountryLanguagesState) -> CountryLanguagesState {
    override fun invoke(oldState: CountryLanguagesState): CountryLanguagesState {
        return oldState.copy(
            result = true,
            countryCountryLangConfigs = cached!!
        )
    }
}
