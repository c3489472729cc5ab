/*
 * Reducer for a successful remote config load: it sets result to true and stores the fetched
 * config list, leaving other fields unchanged.
 */
package com.quadevik.mitevel.base.local.location

import app.config.LocalConfigResult

class RemoteLocalConfigUpdate(private val config: LocalConfigResult) :
    (CountryLanguagesState) -> CountryLanguagesState {

    override fun invoke(preState: CountryLanguagesState): CountryLanguagesState {
        return preState.copy(result = true, countryCountryLangConfigs = config.configs)
    }

}
