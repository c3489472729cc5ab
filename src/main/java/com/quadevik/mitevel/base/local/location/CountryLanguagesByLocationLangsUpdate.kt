/*
 * Reducer that marks the country-language state as loaded and replaces its list with the given
 * languages, used after reading them from the database.
 */
package com.quadevik.mitevel.base.local.location

import com.quadevik.mitevel.base.local.data.CountryLangEntity

internal class CountryLanguagesByLocationLangsUpdate(private val langs: List<CountryLangEntity>) :
    (CountryLanguagesState) -> CountryLanguagesState {
    override fun invoke(old: CountryLanguagesState): CountryLanguagesState {
        return old.copy(
            result = true,
            countryCountryLangConfigs = langs
        )
    }
}
