package com.quadevik.mitevel.base.local.location

object RemoteLocalConfigReset : (LocationViewModel) -> LocationViewModel {

    /**
     * Only the loaded flag is cleared; the previous countryLangs stay in the state.
     */
    override fun invoke(preState: LocationViewModel): LocationViewModel {
        return preState.copy(
            isServerLocationLoaded = false,
        )
    }

}
