package com.quadevik.mitevel.base.local.location

import app.config.LocalConfigResult

class RemoteLocalConfigUpdate(private val config: LocalConfigResult) :
    (LocationViewModel) -> LocationViewModel {

    /**
     * Marks the server config as loaded and takes its configs as the country-language list.
     */
    override fun invoke(preState: LocationViewModel): LocationViewModel {
        return preState.copy(isServerLocationLoaded = true, countryLangs = config.configs)
    }

}
