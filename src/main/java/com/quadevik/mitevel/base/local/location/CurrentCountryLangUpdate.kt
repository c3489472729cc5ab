package com.quadevik.mitevel.base.local.location

import com.quadevik.mitevel.base.local.data.CountryLangEntity

class CurrentCountryLangUpdate(private val item: CountryLangEntity) :
    (LocationViewModel) -> LocationViewModel {

    /**
     * Replaces only the current language item; other fields are kept.
     */
    override fun invoke(preState: LocationViewModel): LocationViewModel {
        return preState.copy(currentLangItem = item)
    }

}
