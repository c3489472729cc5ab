/*
 * Reducer that marks the remote config load as failed by setting result to false, leaving all
 * other state fields as they were.
 */
package com.quadevik.mitevel.base.local.location

object RemoteLocalConfigReset : (CountryLanguagesState) -> CountryLanguagesState {

    override fun invoke(preState: CountryLanguagesState): CountryLanguagesState {
        return preState.copy(
            result = false,
        )
    }

}
