package com.quadevik.mitevel.main

import com.quadevik.mitevel.base.local.data.CountryLangEntity
import com.quadevik.mitevel.base.local.location.LocationViewModel

internal object MainFragmentObserveViewEventsClosure :
    Function1<LocationViewModel, CountryLangEntity?> {
    override fun invoke(locationVM: LocationViewModel): CountryLangEntity? {
        return locationVM.currentCountryLangConfig
    }
}
