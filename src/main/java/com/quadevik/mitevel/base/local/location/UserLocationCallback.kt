/*
 * Receives the platform location result. A location is reverse-geocoded inside a view-model
 * coroutine, while a location error is logged and falls back to asking the server for the
 * location.
 */
package com.quadevik.mitevel.base.local.location

import android.location.Location
import android.util.Log
import com.fenmero.global.locale.location.LocationResultCallback
import com.quadevik.mitevel.base.CoroutineLauncher
import errors.LocationError

class UserLocationCallback(private val viewModel: CountryLanguagesViewModel) : LocationResultCallback {
    override fun onLocation(location: Location) {
        // The handler passed here logs any error from binding and also falls back to the server
        // lookup.
        CoroutineLauncher.launchInViewModel(viewModel, UserLocationErrorHandler(viewModel)) {
            UserLocationBinder(location, viewModel).bind()
        }
    }

    override fun onError(error: LocationError) {
        Log.e("ChooseCountryFragment", "locationManager getLocation onFailed ${error.message}")
        viewModel.getLocationFromServer()
    }
}
