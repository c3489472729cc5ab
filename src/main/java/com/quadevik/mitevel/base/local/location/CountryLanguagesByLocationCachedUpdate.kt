package com.quadevik.mitevel.base.local.location

import com.quadevik.mitevel.base.local.data.CountryLangEntity

/**
 * Built only after a null check, so cached is non-null here.
 */
internal class CountryLanguagesByLocationCachedUpdate(private val cached: List<CountryLangEntity>?) :
    (LocationViewModel) -> LocationViewModel {
    override fun invoke(oldState: LocationViewModel): LocationViewModel {
        return oldState.copy(
            isLoading = true,
            countryLangs = cached!!
        )
    }
}
