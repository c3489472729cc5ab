package com.quadevik.mitevel.base.local.location

object UserLocationReset : (LocationViewModel) -> LocationViewModel {
    /**
     * Clears only the detected user country-language; all other state is kept.
     */
    override fun invoke(preState: LocationViewModel): LocationViewModel {
        return preState.copy(userCountryLang = null)
    }

}
