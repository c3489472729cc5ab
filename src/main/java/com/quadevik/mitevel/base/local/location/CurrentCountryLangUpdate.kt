/*
 * State reducer that returns a copy of the previous CountryLanguagesState with only the current
 * country-language config replaced by the given entity; every other field carries over.
 */
package com.quadevik.mitevel.base.local.location

import com.quadevik.mitevel.base.local.data.CountryLangEntity

class CurrentCountryLangUpdate(private val item: CountryLangEntity) :
    (CountryLanguagesState) -> CountryLanguagesState {

    override fun invoke(preState: CountryLanguagesState): CountryLanguagesState {
        return preState.copy(currentCountryLangConfig = item)
    }

}
