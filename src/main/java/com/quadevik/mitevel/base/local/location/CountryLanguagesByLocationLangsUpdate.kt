package com.quadevik.mitevel.base.local.location

import com.quadevik.mitevel.base.local.data.CountryLangEntity

/**
 * Replaces the list with database rows and sets isLoading to true.
 */
internal class CountryLanguagesByLocationLangsUpdate(private val langs: List<CountryLangEntity>) :
    (LocationViewModel) -> LocationViewModel {
    override fun invoke(old: LocationViewModel): LocationViewModel {
        return old.copy(
            isLoading = true,
            countryLangs = langs
        )
    }
}
