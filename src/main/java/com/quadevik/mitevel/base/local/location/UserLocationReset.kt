/*
 * Reducer that clears the user's own country-language entity to null and keeps all other state
 * fields.
 */
package com.quadevik.mitevel.base.local.location

object UserLocationReset : (CountryLanguagesState) -> CountryLanguagesState {
    override fun invoke(preState: CountryLanguagesState): CountryLanguagesState {
        return preState.copy(myCountryLangEntity = null)
    }

}
