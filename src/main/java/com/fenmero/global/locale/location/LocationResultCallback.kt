package com.fenmero.global.locale.location

import android.location.Location
import errors.LocationError

/**
 * Receives the outcome of a location request: a location, or the reason there is none.
 */
interface LocationResultCallback {
    fun onLocation(location: Location)

    fun onError(error: LocationError)
}
