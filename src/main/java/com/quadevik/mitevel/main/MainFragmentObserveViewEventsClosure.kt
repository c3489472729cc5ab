/*
 * Selects currentCountryLangConfig from a CountryLanguagesState and returns it, or null when none
 * is set.
 */
package com.quadevik.mitevel.main

import com.quadevik.mitevel.base.local.data.CountryLangEntity
import com.quadevik.mitevel.base.local.location.CountryLanguagesState

internal object MainFragmentObserveViewEventsClosure :
    Function1<CountryLanguagesState, CountryLangEntity?> {
    override fun invoke(locationVM: CountryLanguagesState): CountryLangEntity? {
        return locationVM.currentCountryLangConfig
    }
}
