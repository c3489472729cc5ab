/*
 * Error callback for a failed location bind: it logs the message and requests the location from
 * the server instead.
 */
package com.quadevik.mitevel.base.local.location

import android.util.Log

class UserLocationErrorHandler(private val viewModel: CountryLanguagesViewModel) :
    (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Log.e("ChooseCountryFragment", "locationManager getLocation error ${error.message}")
        viewModel.getLocationFromServer()
    }

}
